/*
 * Shows a web page in a WebView, with the title and address taken from the "name" and "url" intent
 * extras that actionStart sets. initView installs its own WebViewClient and WebChromeClient,
 * applies the shared settings, starts the load and shows a loading dialog; the page-finished
 * callback or onPause dismisses that dialog. Links with a tel scheme go to the system dialer, and
 * a navigation to about:blank closes the screen. When the page asks for a file, the chrome client
 * goes through an explanation dialog, a permission request and a single-image camera or gallery
 * picker, and the result or a cancel answers the WebView's file callback. Back navigation walks
 * the WebView history before leaving, and onDestroy detaches and tears down the WebView.
 */
package com.briravo.zjjy.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.home.model.HomeModel;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.PermissionUtils;

import java.io.File;
import java.util.List;

/**
 * 类描述：客服中心
 */

public class H5KeFuActivity extends BaseActivity<NetPresenter, HomeModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;

    /**
     * Both fields start as "", but initView overwrites them with getStringExtra, which gives null
     * when the extra is absent.
     */
    private String mName = "";
    private String mUrl = "";
    @BindView(R.id.wv)
    WebView wv;

    /**
     * Created and shown in initView, then dismissed from MyWebViewClient.onPageFinished and from
     * onPause, so one dialog reference is shared by all three.
     */
    private Dialog loadingDialog;

    public H5KeFuActivity() {
    }

    /**
     * The extra keys "name" and "url" must match the keys initView reads, or the title and address
     * arrive as null.
     */
    public static void actionStart(Context context, String name, String url) {
        Intent starter = new Intent(context, H5KeFuActivity.class);
        starter.putExtra("name", name);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_kefu;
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
        if (getIntent() != null) {
            mName = getIntent().getStringExtra("name");
            mUrl = getIntent().getStringExtra("url");
        }
        ttTitleTv.setText(mName);
        // The clients are installed before loadUrl so that the first navigation and any file
        // request from the page already pass through them.
        wv.setWebViewClient(new MyWebViewClient());
        wv.setWebChromeClient(new MyChromeClient());
        WebSettings mSettings = wv.getSettings();
        AppUtils.getInstance().webSet(mSettings);
        LogUtils.getInstance().d("url---" + mUrl);
        wv.loadUrl(mUrl);
        // loadUrl returns at once and onPageFinished arrives later on the UI thread, so the dialog
        // is showing before the first dismissal can run.
        loadingDialog = DialogUtils.showLoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * Behaves like onBackPressed but calls finish directly once the WebView has no history left.
     */
    @OnClick({R.id.tt_back_iv})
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
     * Pops WebView history first: after following two links, two presses return to the first page
     * and the third leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The WebResourceRequest overload of shouldOverrideUrlLoading is a newer API level, which is
     * why the lint check is suppressed for this class.
     */
    @SuppressLint("NewApi")
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String s) {
            // This can fire once per finished navigation, so later pages repeat the dismissal of
            // the same dialog.
            DialogUtils.dismissDialog(loadingDialog);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load the address itself, which is also the result
            // for every address not matched below.
            if (request.getUrl() == null) {
                return false;
            }
            LogUtils.getInstance().d("---" + request.getUrl());
            // An address such as "tel:123" is handed to the dialer with the same Uri, and
            // returning true keeps the WebView from trying to load it.
            if (request.getUrl().toString().startsWith("tel://") || request.getUrl().toString().startsWith("tel:")) {
                //  如果是拨打电话的请求  自动跳转系统拨号界面
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(request.getUrl());
                startActivity(intent);
                return true;
            } else if (request.getUrl().toString().equals("about:blank")) {
                finish();
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            LogUtils.getInstance().d("JS调用原生方法   证书错误");
            handler.cancel();   //  证书有误的页面不再加载
        }
    }

    /**
     * Returning true from onShowFileChooser means this code owns filePathCallback and must answer
     * it, with null on cancel, or the page gets no reply to this file request.
     */
    private class MyChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // A capture-enabled request opens the camera; any other request opens the gallery.
            showPermissionsDialog(fileChooserParams.isCaptureEnabled(), filePathCallback);
            return true;
        }
    }

    /**
     * Shows the explanation dialog only when camera and storage access are not both granted.
     * Cancelling answers the callback with null so the page is not left waiting, and confirming
     * goes on to the permission request.
     */
    private void showPermissionsDialog(boolean isCameraCapture, ValueCallback<Uri[]> filePathCallback) {
        if (!XXPermissions.isGranted(this, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
            DialogUtils.showConfirmOneDialog(this, R.layout.dialog_confirm_one, "为了实现图片上传功能，需要访问您的相机和存储权限，" + getString(R.string.permissions_tips), new DialogUtils.ConfirmClick() {
                @Override
                public void cancel() {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                    }
                }

                @Override
                public void okClick() {

                    getPermissionsX(isCameraCapture, filePathCallback);
                }
            });

        } else {
            getPermissionsX(isCameraCapture, filePathCallback);
        }
    }

    /**
     * Asks PermissionUtils for the same two permissions and hands it dealPicture, wrapped in a
     * lambda, as the callback.
     */
    private void getPermissionsX(boolean isCameraCapture, ValueCallback<Uri[]> filePathCallback) {
        PermissionUtils.getInstance().getPermissions(this, () -> {

            dealPicture(isCameraCapture, filePathCallback);
        }, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE);
    }


    /**
     * Both branches use the same picker settings: images only, portrait, one item returned
     * directly and no cropping. The only difference is openCamera versus openGallery.
     */
    private void dealPicture(boolean isCameraCapture, ValueCallback<Uri[]> filePathCallback) {
        if (isCameraCapture) {
            PictureSelector.create(H5KeFuActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .isSingleDirectReturn(true)
                    .isEnableCrop(false)
                    .maxSelectNum(1)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {

                            if (filePathCallback != null) {
                                filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(result.get(0).getRealPath()))});
                            }
                        }

                        @Override
                        public void onCancel() {

                            if (filePathCallback != null) {
                                filePathCallback.onReceiveValue(null);
                            }
                        }
                    });
        } else {
            PictureSelector.create(H5KeFuActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .isSingleDirectReturn(true)
                    .isEnableCrop(false)
                    .maxSelectNum(1)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {

                            if (filePathCallback != null) {
                                filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(result.get(0).getRealPath()))});
                            }
                        }

                        @Override
                        public void onCancel() {

                            if (filePathCallback != null) {
                                filePathCallback.onReceiveValue(null);
                            }
                        }
                    });
        }
    }

    /**
     * This screen sends no presenter requests, so no responses or errors are handled.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    /**
     * Dismisses the loading dialog if the user leaves before the page has finished loading.
     */
    @Override
    protected void onPause() {
        super.onPause();

        DialogUtils.dismissDialog(loadingDialog);
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * The WebView is removed from its parent before destroy, because a WebView should not be
     * destroyed while still attached. It is stopped and emptied first, and super.onDestroy runs
     * last.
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
