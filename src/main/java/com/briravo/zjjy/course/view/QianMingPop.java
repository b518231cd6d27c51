/*
 * Bottom popup where the user draws a signature on a LinePathView and saves it to
 * Constants.QM_FILEPATH. A hint is shown and the finish label keeps its first colour until the
 * view reports drawing. Finish saves and closes only if the view was touched; otherwise it shows a
 * toast. Showing, clearing and saving each reset the canvas, the hint and the label together. The
 * host window is dimmed while the popup is open, and a button opens QianMingActivity.
 */
package com.briravo.zjjy.course.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.briravo.zjjy.R;
import com.briravo.zjjy.course.QianMingActivity;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.widget.LinePathView;

import java.io.IOException;

/**
 * 签名的pop
 */

public class QianMingPop extends PopupWindow {

    private Activity mContext;
    private LinePathView linePathView;
    private TextView finishTv, qmTips;

    public QianMingPop(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_qianming, null);
        linePathView = view.findViewById(R.id.mPathView);
        qmTips = view.findViewById(R.id.qm_tips_tv);
        finishTv = view.findViewById(R.id.finish_tv);
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        finishTv.setOnClickListener(v -> {
            if (linePathView.getTouched()) {
                getImage();
            } else {
                Toast.makeText(mContext, "请先签名再点击完成", Toast.LENGTH_LONG).show();
            }
        });
        view.findViewById(R.id.clear_iv).setOnClickListener(v -> clearView());
        view.findViewById(R.id.full_iv).setOnClickListener(v -> startFullView());

        // Hides the hint when the callback passes false, and switches the finish label colour once
        // the view reports it was touched. clearView undoes both.
        linePathView.setTouch(touched -> {
            if (!touched){
                qmTips.setVisibility(View.GONE);
            }
            if (linePathView.getTouched()) {
                finishTv.setTextColor(Color.parseColor("#2A3036"));
            }
        });

        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.pop_from_bottom);
        setBackgroundDrawable(new ColorDrawable(0x7f));
    }

    /**
     * Opens QianMingActivity. The popup stays open behind it.
     */
    private void startFullView() {
        Intent i = new Intent(mContext, QianMingActivity.class);
        mContext.startActivity(i);
    }

    /**
     * The canvas is cleared and the popup closed even when saving throws, so after a failure the
     * signature must be drawn again.
     */
    private void getImage() {
        try {
            linePathView.save(Constants.QM_FILEPATH);
        } catch (IOException e) {
            LogUtils.getInstance().d("---" + e.toString());
            Toast.makeText(mContext, "签名文件保存失败", Toast.LENGTH_LONG).show();
        }
        clearView();
        dismiss();
    }

    private void clearView() {
        linePathView.clear();
        qmTips.setVisibility(View.VISIBLE);
        finishTv.setTextColor(Color.parseColor("#ffadb1b7"));
    }

    public void show(View view) {

        // Every show starts from a blank canvas with the hint visible.
        clearView();

        setOutsideTouchable(true);
        setFocusable(true);

        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        bgAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        bgAlpha(1f);
    }

    private void bgAlpha(float f) {
        WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        attributes.alpha = f;
        mContext.getWindow().setAttributes(attributes);
    }
}
