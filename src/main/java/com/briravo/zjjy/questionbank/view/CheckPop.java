/*
 * Shows a full-width popup directly under a given top view, with two tappable options. The second
 * option's label and selected state follow a collect flag. The constructor sizes the popup once.
 * show() refreshes that label, rebinds both option clicks to the listener with indexes 0 and 1,
 * then displays the popup. Tapping the background area dismisses it.
 */
package com.briravo.zjjy.questionbank.view;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briravo.zjjy.R;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * description: 顶部导航popWindow
 */
public class CheckPop extends PopupWindow {
    private Activity mContext;
    private TextView tv0, tv1;

    public CheckPop(Activity activity, View topView) {
        super(activity);
        this.mContext = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_check, null);
        tv0 = view.findViewById(R.id.tv0);
        tv1 = view.findViewById(R.id.tv1);
        view.findViewById(R.id.bg).setOnClickListener(view1 -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //高:自适应
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // Height is the screen height minus the topView height minus the status bar height, for
        // example 2000 - 150 - 60 = 1790 px, so the popup fills the space below the top view.
        // topView must already be laid out, otherwise its height reads 0.
        setHeight(activity.getResources().getDisplayMetrics().heightPixels - topView.getHeight()
                - StatusBarUtils.getStatusBarHeight(activity));
        setBackgroundDrawable(null);
    }

    public void show(View parent, String isCollect, OnPopItemClickListener listener) {
        upCollectTv(isCollect);
        // The listeners are replaced on each show; with a null listener, taps do nothing and the
        // popup stays open.
        tv0.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(0);
                dismiss();
            }
        });
        tv1.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(1);
                dismiss();
            }
        });
        //设置点击非取消范围（外部范围）
        this.setOutsideTouchable(true);
        //设置此参数获得焦点，否则无法点击
        this.setFocusable(true);
        // With TOP gravity, a y offset equal to the parent's height places the popup just below
        // the parent.
        this.showAtLocation(parent, Gravity.TOP, 0, parent.getHeight());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        attributes.alpha = alpha;
        mContext.getWindow().setAttributes(attributes);
    }

    public void upCollectTv(String isCollect) {
        // isCollect must be non-null because equals is called on it. "1" selects the first label
        // and the selected state; any other value gives the second label and an unselected state.
        tv1.setText(isCollect.equals("1") ? "取消收藏" : "收藏本题");
        tv1.setSelected(isCollect.equals("1"));
    }

    public interface OnPopItemClickListener {
        void onItemClick(int pos);
    }
}
