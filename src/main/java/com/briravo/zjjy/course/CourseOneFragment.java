/*
 * Shows a course description as HTML in a WebView, or an empty placeholder when there is no text.
 * newInstance stores the text as the "des" argument and initView reads it into re_des; what
 * appears on screen comes from the text the host passes to setWebView.
 */
package com.briravo.zjjy.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.model.CourseModel;

public class CourseOneFragment extends BaseFragment<NetPresenter, CourseModel> {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.empty_view)
    ConstraintLayout emptyView;

    private String re_des;

    public static CourseOneFragment newInstance(String desc) {
        CourseOneFragment fragment = new CourseOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("des", desc);
        fragment.setArguments(bundle);
        return fragment;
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
    protected int getLayoutId() {
        return R.layout.fragment_course_one;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            re_des = getArguments().getString("des");
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * If the views are not bound yet, only the placeholder is shown (when it exists), and the text
     * is dropped until a later call.
     */
    public void setWebView(String desc) {
        if (webview == null) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (!TextUtils.isEmpty(desc)) {
            // Wraps the text in a page that sets 16px fonts and scales images to at most the
            // view's width, so wide pictures don't scroll sideways.
            String desH = "<html><head><style>* {font-size:16px}{color:#333333;}img{max-width: 100%; width:auto; height: auto;}</style></head><body>"
                    + desc + "</body></html>";

            // A null base URL loads the page with no origin, so relative links in the text have
            // nothing to resolve against.
            webview.loadDataWithBaseURL(null, desH, "text/html", "UTF-8", null);
            webview.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else {
            webview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
