package com.briravo.zjjy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.briravo.zjjy.R;

/**
 * Download button of a handout or material row. Its type is the row's download state: 0 and 1
 * not downloaded, 2 paused at a progress, 3 downloaded, 4 downloading at a progress; a tap
 * reports the type it shows.
 */
public class DownButtonView extends AppCompatTextView {

    public interface OnDownCtrlClick {
        void onDownCtrlClick(int downType);
    }

    private int downType;
    private OnDownCtrlClick onDownCtrlClick;

    public DownButtonView(Context context) {
        this(context, null);
    }

    public DownButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setType(0, 0);
        setOnClickListener(v -> {
            if (onDownCtrlClick != null) {
                onDownCtrlClick.onDownCtrlClick(downType);
            }
        });
    }

    public void setType(int downType, int progress) {
        this.downType = downType;
        switch (downType) {
            case 2:
                setText("继续 " + progress + "%");
                break;
            case 3:
                setText("打开");
                break;
            case 4:
                setText(progress + "%");
                break;
            default:
                setText("下载");
                break;
        }
        setTextColor(ContextCompat.getColor(getContext(), downType == 3 ? R.color.c_9a_b1 : R.color.c_blue_f0));
    }

    public void setOnDownCtrlClick(OnDownCtrlClick onDownCtrlClick) {
        this.onDownCtrlClick = onDownCtrlClick;
    }
}
