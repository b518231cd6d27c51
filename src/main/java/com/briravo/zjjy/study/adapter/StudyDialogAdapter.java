/*
 * Binds each course into a row with a progress bar and a label for time studied. convert formats
 * the learned duration and sets the bar to learned over total as a percentage. It then waits for
 * layout to learn the bar's width and slides the label to the matching x position.
 */
package com.briravo.zjjy.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.study.bean.StudyYgListBean;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.widget.TextViewZj;

/**
 * 学习
 *
 */

public class StudyDialogAdapter extends BaseQuickAdapter<StudyYgListBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public StudyDialogAdapter(Context context) {
        super(R.layout.item_dialog_study_all);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyYgListBean.DataDTO item) {
        ProgressBar proBar = helper.getView(R.id.progress_pb);
        TextViewZj proText = helper.getView(R.id.pro_text);
        if (!TextUtils.isEmpty(item.getLearnDuration())) {
            // The value is split as minutes: for example, 135 gives 2 hours and 15 minutes,
            // "2小时15分".
            long l = AppUtils.getInstance().stToLong(item.getLearnDuration());
            int min = (int) (l % 60);
            proText.setText((int) (l / 60) + "小时" + min + "分");
        } else {
            proText.setText("");
        }
        if (!TextUtils.isEmpty(item.getSubjectName())) {
            helper.setText(R.id.title_tv, item.getName() + "【" + item.getSubjectName() + "】");
        } else {
            helper.setText(R.id.title_tv, item.getName());
        }

        //1，计算进度条所到的进度
        long totalDuration = AppUtils.getInstance().stToLong(item.getTotalDuration());
        // A zero total gives 0 instead of dividing by zero, and negative results clamp to 0. For
        // example, 30 learned out of 120 total gives 25.
        int finalProgress = totalDuration == 0 ? 0 : Math.max(0, (int) (AppUtils.getInstance().stToLong(item.getLearnDuration()) * 100 / totalDuration));
        proBar.setProgress(finalProgress);
        //根据宽度中的比例，求出文字应该放置的位置
        final float[] barWidth = {0};
        proBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //先移除监听，否则会一直进行监听布局变化
                proBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                barWidth[0] = proBar.getWidth();
                // For example, a 400 px bar at progress 25 puts the label at 100 px.
                float positionX = barWidth[0] * finalProgress / 100;
                //避免文字超出
                LogUtils.getInstance().d("proText----" + proText.getWidth());
                // For example, at progress 90 on a 400 px bar with an 80 px label, 360 plus 80
                // exceeds 400. The label moves back to 320, so its right edge meets the end of the
                // bar.
                if ((positionX + proText.getWidth()) > barWidth[0]) {
                    positionX = barWidth[0] - proText.getWidth();
                }
                proText.setTranslationX(positionX);
            }
        });
    }
}
