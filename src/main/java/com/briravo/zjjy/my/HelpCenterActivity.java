/*
 * Help centre screen that loads a list of help categories and articles and shows a chosen
 * article's HTML in a WebView on the same page. initView sends request 41. Its reply builds one
 * tab per category and fills the list with the first category's articles. Tapping an article sends
 * request 76 with the article id. A successful reply sets isInWeb and swaps the list container for
 * the WebView. While isInWeb is true, both the back icon and the system back button return to the
 * list instead of closing the screen. onDestroy detaches and destroys the WebView before the base
 * teardown.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.adapter.HelpCenterAdapter;
import com.briravo.zjjy.my.bean.HelpCenterBean;
import com.briravo.zjjy.my.bean.HelpDetailsBean;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.item_ll)
    LinearLayout itemLl;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.empty_view)
    ConstraintLayout emptyView;
    @BindView(R.id.rv)
    RecyclerView rv;
    private HelpCenterAdapter helpCenterAdapter;

    /**
     * Last category-list reply; its data list is also captured by the tab and item listeners set
     * up in dealView.
     */
    private HelpCenterBean centerBean;
    /**
     * True while an article is shown in the WebView. It must be set before dealItemClick runs,
     * because that method picks its layout from this flag.
     */
    private boolean isInWeb;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("帮助中心");
        // Request 41 fetches the category list; its result comes back through onResponse or
        // onError with the same id.
        mPresenter.getData(41);
        helpCenterAdapter = new HelpCenterAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(helpCenterAdapter);
        // Setting a plain WebViewClient keeps any link navigation inside this WebView instead of
        // handing it to another app.
        webview.setWebViewClient(new WebViewClient());

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 41://帮助中心列表
                centerBean = (HelpCenterBean) t[0];
                // The code is compared as the string "200"; any other value leaves the tabs empty
                // and shows the empty view.
                if (centerBean.getCode().equals("200")) {
                    dealView(centerBean.getData());
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case 76://帮助内容
                HelpDetailsBean detailsBean = (HelpDetailsBean) t[0];
                if (detailsBean.getCode().equals("200")) {
                    // The flag is set first so dealItemClick takes its WebView branch.
                    isInWeb = true;
                    dealItemClick(detailsBean.getData().getContent(), detailsBean.getData().getTitle());
                } else {
                    showLongToast(detailsBean.getMsg());
                }
                break;
        }
    }


    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only a failed category request shows the empty view; a failed article request (76) has
        // no case here and changes nothing on screen.
        switch (whichApi){
            case 41:
                emptyView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.tt_back_iv})
    public void onClick() {
        if (isInWeb) {
            isInWeb = false;
            // With isInWeb already false, dealItemClick only restores the title and the list's
            // visibility; the "about:blank" text is not loaded into the WebView.
            dealItemClick("about:blank","帮助中心");
        } else {
            finish();
        }
    }


    private void dealView(List<HelpCenterBean.DataDTO> data) {
        // With no categories, no tabs, adapter data or listeners are set up, and the empty view is
        // left as it was.
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Each tab is added as selected, so after the loop the last one is selected. For
            // example, with 3 categories, tab 2 is selected until the next line selects tab 0. No
            // listener is attached yet, so these selections don't touch the list.
            tabLayout.addTab(tabLayout.newTab().setText(data.get(i).getCategoryName()), i, true);
        }
        tabLayout.getTabAt(0).select();
        helpCenterAdapter.setNewInstance(data.get(0).getSysHelpArticleList());
        // The listener is registered after the initial selection, so it only reacts to the user's
        // later tab changes. The size check skips any tab position that has no matching category.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.getInstance().d("-1--" + tab.getPosition());
                if (data.size() > tab.getPosition()) {
                    helpCenterAdapter.setNewInstance(data.get(tab.getPosition()).getSysHelpArticleList());
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each click requests that article's details with request 76; the content is shown when
        // onResponse handles the reply.
        helpCenterAdapter.setOnItemClickListener((adapter, view, position) -> {
            HelpCenterBean.DataDTO.SysHelpArticleListDTO datum = (HelpCenterBean.DataDTO.SysHelpArticleListDTO) adapter.getData().get(position);
            mPresenter.getData(76,datum.getId());
        });
    }

    private void dealItemClick(String content, String title) {
        ttTitleTv.setText(title);
        if (isInWeb) {
            itemLl.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            // Wraps the article's HTML fragment in a minimal document whose style sets a 16px font
            // and limits images to the view's width.
            String html = "<html><head><style>" +
                    "* {font-size:16px}" +
                    "{color:#333333;}" +
                    "img{max-width: 100%; width:auto; height: auto;}" +
                    "</style></head><body>" + content + "</body></html>";
            // With a null base URL, the content is loaded as UTF-8 HTML text rather than fetched
            // from an address.
            webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            itemLl.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // Same rule as the back icon: leave article view first, and only close the screen from the
        // list.
        if (isInWeb) {
            isInWeb = false;
            dealItemClick("about:blank","帮助中心");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            // The WebView is removed from its parent before it is destroyed, so the view tree no
            // longer holds a destroyed view.
            ViewParent parent = webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webview);
            }
            // Loading is stopped, JavaScript turned off, history cleared and the page blanked
            // before destroy() releases the WebView's resources; super.onDestroy runs last.
            webview.stopLoading();
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearHistory();
            webview.loadUrl("about:blank");
            webview.removeAllViews();
            webview.destroy();
        }
        super.onDestroy();
    }
}
