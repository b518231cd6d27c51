/*
 * Shows a single-choice bottom popup over a list of TypeDTO items, with the chosen label kept in
 * labelStr. A label passed to show preselects the matching item, because dealData marks each
 * item's check flag by comparing its label with labelStr. Tapping an item stores its label and
 * value, re-marks the flags and redraws the list. The OK button refuses an empty label with a
 * toast, and otherwise reports label and value to the callback and dismisses. The activity window
 * is dimmed while the popup is shown.
 */
package com.briravo.zjjy.course.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.course.adapter.XueLiAdapter;
import com.briravo.zjjy.course.bean.TypeDTO;

import java.util.List;

public class XueLiPop extends PopupWindow {
    private Activity mContext;
    private TextView okTv;
    private RecyclerView rv;
    /**
     * labelStr is the current choice and decides both the checked row and whether OK is accepted;
     * valueStr is set only by tapping an item.
     */
    private String labelStr, valueStr;

    public XueLiPop(Activity context) {
        super(context);
        this.mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_xueli, null);
        rv = contentView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        contentView.findViewById(R.id.cancel_tv).setOnClickListener(view -> dismiss());
        okTv = contentView.findViewById(R.id.ok_tv);

        //connect to page
        setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.pop_from_bottom);
        this.setBackgroundDrawable(new ColorDrawable(127));
    }

    public void show(View rootView, String label, List<TypeDTO> list, OnCheckCallBack mOnCheckCallBack) {
        // The incoming label becomes the initial choice, so dealData below checks the item whose
        // label matches.
        this.labelStr = label;
        this.labelStr = label;
        //单选reycleview
        XueLiAdapter adapter = new XueLiAdapter(mContext);
        rv.setAdapter(adapter);
        // dealData writes the check flags into the caller's TypeDTO objects and returns that same
        // list.
        adapter.setNewInstance(dealData(list));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            TypeDTO item = (TypeDTO) adapter1.getData().get(position);
            labelStr = item.getLabel();
            valueStr = item.getValue();
            // Re-marking flags only changes the data, so notifyDataSetChanged is needed to redraw
            // every row's check state.
            dealData(list);
            adapter.notifyDataSetChanged();
        });

        okTv.setOnClickListener(view1 -> {
            // TextUtils.isEmpty treats both null and "" as empty; opening with a null label and
            // tapping nothing gives the toast.
            if (TextUtils.isEmpty(labelStr)) {
                Toast.makeText(mContext, "请选择学历层次", Toast.LENGTH_LONG).show();
            } else {
                // With a null callback, OK neither reports nor dismisses, and the popup stays
                // open.
                if (mOnCheckCallBack != null) {
                    mOnCheckCallBack.onBottomClick(labelStr, valueStr);
                    dismiss();
                }
            }

        });

        setOutsideTouchable(true);
        setFocusable(true);
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    private List<TypeDTO> dealData(List<TypeDTO> list) {
        //labelStr不为空时，选中对应的项
        for (int i = 0; i < list.size(); i++) {
            // Every item whose label equals labelStr gets "1" and all others "0"; e.g. with
            // labelStr "B" over labels A, B, C the flags become 0, 1, 0.
            if (!TextUtils.isEmpty(labelStr) && list.get(i).getLabel().equals(labelStr)) {
                list.get(i).setIsCheck("1");
            } else {
                list.get(i).setIsCheck("0");
            }
        }
        return list;
    }

    //显示PopupWindow
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // This overrides PopupWindow.showAtLocation, so every show dims the window after the popup
        // is placed.
        super.showAtLocation(parent, gravity, x, y);
        //设置背景颜色变暗
        bgAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        // Dismissal through this method sets the window's alpha back to 1, whether from cancel, OK
        // or an outside touch.
        super.dismiss();
        //关闭PopupWindow时，背景恢复透明
        bgAlpha(1f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, not only to the area behind the popup.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    public interface OnCheckCallBack {
        void onBottomClick(String label, String value);
    }
}
