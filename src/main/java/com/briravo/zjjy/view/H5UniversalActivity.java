/*
 * Shows any web page in a WebView, with the title and address taken from the "name" and "url"
 * intent extras that actionStart sets, and keeps link navigation inside the WebView. The back icon
 * and the system back button both walk the WebView history before leaving, and onDestroy detaches
 * and tears down the WebView.
 */
package com.briravo.zjjy.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.home.model.HomeModel;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * 类描述：H5通用页面
 */

public class H5UniversalActivity extends BaseActivity<NetPresenter, HomeModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;

    @BindView(R.id.line)
    View line;
    private String mName = "";
    private String mUrl = "";
    @BindView(R.id.wv)
    WebView wv;

    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;

    public H5UniversalActivity() {
    }

    public static void actionStart(Context context, String name, String url) {
        Intent starter = new Intent(context, H5UniversalActivity.class);
        starter.putExtra("name", name);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_universal;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(H5UniversalActivity.this, titleView);

        // getStringExtra gives null for a missing extra, which replaces the "" defaults.
        if (getIntent() != null) {
            mName = getIntent().getStringExtra("name");
            mUrl = getIntent().getStringExtra("url");
        }
        ttTitleTv.setText(mName);
        // A plain WebViewClient keeps followed links inside this WebView.
        wv.setWebViewClient(new WebViewClient());

        WebSettings mSettings = wv.getSettings();
        AppUtils.getInstance().webSet(mSettings);
        LogUtils.getInstance().d("url---" + mUrl);
        wv.loadUrl(mUrl);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Both icons route here, but only the back icon has a branch, so a click on the right icon
     * changes nothing.
     */
    @OnClick({R.id.tt_back_iv, R.id.tt_right_iv})
    public void onClick(View v) {
        if (v.getId() == R.id.tt_back_iv) {
            if (wv.canGoBack()) {
                wv.goBack();
            } else {
                finish();
            }
        }
    }


    /**
     * Each press goes back one WebView page; once there is no history left, the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * The WebView is removed from its parent before destroy, then stopped, emptied and destroyed;
     * super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {

        if (wv != null) {
            ViewParent parent = wv.getParent();

            if (parent != null) {
                ((ViewGroup) parent).removeView(wv);
            }
            wv.stopLoading();
            wv.getSettings().setJavaScriptEnabled(false);
            wv.clearHistory();
            wv.loadUrl("about:blank");
            wv.removeAllViews();
            wv.destroy();
        }
        super.onDestroy();
    }
}
