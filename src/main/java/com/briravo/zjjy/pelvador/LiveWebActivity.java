/*
 * Loads the page named by the "url" extra into a WebView with settings applied through
 * AppUtils.webSet. Back walks the page history before the screen closes, and the WebView is
 * detached, stopped and destroyed with the activity.
 */
package com.briravo.zjjy.pelvador;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.model.CourseModel;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * Watches a live class in its web page: the "url" extra loaded in a WebView that fills the
 * screen.
 */
public class LiveWebActivity extends BaseActivity<NetPresenter, CourseModel> {

    @BindView(R.id.wv_play)
    WebView webView;
    @BindView(R.id.rl_web_content)
    RelativeLayout rlContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_web;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected void initView() {
        // Pads the content below the status bar.
        StatusBarUtils.setPaddingSmart(this, rlContent);
        // With a WebViewClient set, links open inside this WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        AppUtils.getInstance().webSet(settings);
        // Without a "url" extra, nothing is loaded and the WebView stays blank.
        if (getIntent() != null && getIntent().getStringExtra("url") != null) {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages opened in the WebView and leaves the screen only when there
        // is no page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView leaves its container before it is destroyed, so the window does not keep it.
        if (webView != null) {
            rlContent.removeView(webView);
            // Loading stops before destroy, so no page work continues on a WebView being torn
            // down.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
