/*
 * Shows one notice. actionStart passes an "id" extra, initView sends request 69 with it through
 * the presenter, and onResponse fills in the title, date and a fixed source label, then loads a
 * share address built from a host-config base plus the notice id. The title-bar menu reuses that
 * address and title to share to one of four targets, reload the page, open the address in an
 * external browser or copy it. Back navigation walks the WebView history first, onPause closes the
 * share dialog, and onDestroy tears down the WebView.
 */
package com.briravo.zjjy.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.config.HostConfig;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.JPUtils;
import com.briravo.zjjy.home.model.HomeModel;
import com.briravo.zjjy.my.bean.NoticyDetialsBean;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.DateUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;

public class H5NoticyActivity extends BaseActivity<NetPresenter, HomeModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.wv)
    WebView wv;

    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.com_name_tv)
    TextView comNameTv;

    /**
     * Stays "" until a successful response arrives; only the browser option checks for that, while
     * share and copy use whatever value is present.
     */
    private String mUrl = "";
    private String mTitle="";
    private String mContent = "";

    /**
     * Set from the "id" extra, which gives null if the extra is absent; that value is still sent
     * with request 69.
     */
    private String re_id = "";

    private Dialog shareDialog;

    public H5NoticyActivity() {
    }

    public static void actionStart(Context context, String id) {
        Intent starter = new Intent(context, H5NoticyActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_notify;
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
        StatusBarUtils.setPaddingSmart(H5NoticyActivity.this, titleView);
        if (getIntent() != null) {
            re_id = getIntent().getStringExtra("id");
        }

        // 69 is the code onResponse checks to recognise this reply. Nothing loads in the WebView
        // until that reply arrives.
        mPresenter.getData(69, re_id);
        LogUtils.getInstance().d("-------" + re_id);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external app.
        wv.setWebViewClient(new WebViewClient());

        WebSettings mSettings = wv.getSettings();
        AppUtils.getInstance().webSet(mSettings);

        // Shows the more icon whose click opens the share dialog through onClick.
        ttRightIv.setVisibility(View.VISIBLE);
        ttRightIv.setImageResource(R.drawable.ic_title_more);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

        if (whichApi == 69) {

            // Replies to code 69 are expected to carry the NoticyDetialsBean as their first
            // element.
            NoticyDetialsBean bean = (NoticyDetialsBean) t[0];

            // The fields and views are filled only for code "200"; for any other code, mUrl stays
            // "" and nothing loads.
            if (bean.getCode().equals("200")) {

                // With a base B and notice id 12, the loaded and shared address is B12.
                mUrl = HostConfig.getInstance().getShareNoticeUrl() + bean.getData().getId();
                mTitle = bean.getData().getTitle();
                mContent = bean.getData().getText() == null ? "" : bean.getData().getText();

                String createTime = bean.getData().getCreateTime();

                // The date text is set only when createTime is non-empty; otherwise timeTv keeps
                // its layout text.
                if (!TextUtils.isEmpty(createTime)) {
                    String dateStr = DateUtils.getDateStr(DateUtils.strToDate(createTime));
                    timeTv.setText(dateStr == null ? "" : dateStr);
                }

                comNameTv.setText("星河学苑");
                nameTv.setText(mTitle == null ? "" : mTitle);
                wv.loadUrl(mUrl);
                LogUtils.getInstance().d("mUrl: " + mUrl);
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_iv})
    public void onClick(View view){

        switch (view.getId()){
            case R.id.tt_back_iv:
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    finish();
                }
                break;

            case R.id.tt_right_iv:

                showShareDialog();
                break;
        }
    }

    /**
     * Each call builds a new dialog and stores it in shareDialog, so onPause dismisses the most
     * recent one.
     */
    private void showShareDialog() {

        shareDialog = DialogUtils.showShareDialog(this, R.layout.dialog_share_msg, 2, new DialogUtils.OnClick() {

            @Override
            public void registeClick(int id) {

                switch (id) {
                    case R.id.wechat_ll:
                        dealShare(Wechat.Name);
                        break;
                    case R.id.pyq_ll:
                        dealShare(WechatMoments.Name);

                        break;
                    case R.id.qq_ll:
                        dealShare(QQ.Name);
                        break;
                    case R.id.qzone_ll:
                        dealShare(QZone.Name);
                        break;
                    // Reloads the page the WebView is currently showing, which after link
                    // navigation may no longer be mUrl.
                    case R.id.refresh_ll:
                        wv.reload();
                        break;
                    case R.id.browser_ll:
                        // This skips an empty address, so no VIEW intent is started before the
                        // response has set mUrl.
                        if (TextUtils.isEmpty(mUrl)) {
                            break;
                        }
                        Uri uri = Uri.parse(mUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        break;
                    case R.id.copy_ll:

                        //得到剪贴板管理器
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies mUrl as it stands, which is "" before a successful response.
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", mUrl));

                        showLongToast("已复制" + mUrl);
                        break;
                }
            }
        });
    }

    /**
     * Shares the notice title, a fixed description line and mUrl; mContent is not passed.
     */
    private void dealShare(String nameType) {
        JPUtils.getInstance().shareUrl(this, nameType, mTitle, "更多资讯，尽在星河", mUrl);
    }

    /**
     * Pops WebView history before leaving the screen, the same as the back icon in onClick.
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

        // Closes the share dialog so it is not left showing when the screen is paused.
        DialogUtils.dismissDialog(shareDialog);
    }

    /**
     * Same teardown as the other WebView screens: the WebView is detached from its parent, stopped
     * and emptied before destroy, and super.onDestroy runs last.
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
