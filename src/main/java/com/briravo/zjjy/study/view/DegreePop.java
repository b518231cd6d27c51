/*
 * Popup at the bottom of the screen for choosing one TypeDTO item, with cancel and OK buttons,
 * dimming the host activity window while it is open. Selection is keyed by value. show() seeds
 * valueStr, dealData checks the item with that value and fills labelStr from it, and item taps
 * replace both fields before re-marking the list. OK passes the pair to the callback and
 * dismisses.
 */
package com.briravo.zjjy.study.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

public class DegreePop extends PopupWindow {
    private Activity mContext;
    private RecyclerView rv;
    private String labelStr, valueStr;
    private TextView okTv;

    public DegreePop(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_xueli, null);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        view.findViewById(R.id.cancel_tv).setOnClickListener(view1 -> this.dismiss());
        okTv = view.findViewById(R.id.ok_tv);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置动画，可自行修改
        setAnimationStyle(R.style.pop_from_bottom);
        setBackgroundDrawable(new ColorDrawable(127));
    }

    public void show(View view, String huxiianStr, List<TypeDTO> typeDTOList, OnCheckCallBack onCheckCallBack) {
        // Only the value is seeded. labelStr is taken from the item whose value matches it, and
        // stays null when no item matches.
        this.valueStr = huxiianStr;
        this.labelStr = null;
        XueLiAdapter xueLiAdapter = new XueLiAdapter(mContext);
        rv.setAdapter(xueLiAdapter);
        // dealData marks typeDTOList in place before the adapter gets it. For example, a seeded
        // value "2" with item values "1","2" gives isCheck "0","1" and sets labelStr to the second
        // item's label.
        xueLiAdapter.setNewInstance(dealData(typeDTOList));
        // Re-marks typeDTOList from the new value and refreshes every row, moving the check to the
        // tapped item.
        xueLiAdapter.setOnItemClickListener((adapter, view1, position) -> {
            TypeDTO da = (TypeDTO) adapter.getData().get(position);
            this.labelStr = da.getLabel();
            this.valueStr = da.getValue();
            dealData(typeDTOList);
            xueLiAdapter.notifyDataSetChanged();
        });
        okTv.setOnClickListener(v -> {
            // The check is on valueStr, so a seeded value that matched no item passes with a null
            // label.
            if (TextUtils.isEmpty(valueStr)) {
                Toast.makeText(mContext, "请选择学历层次", Toast.LENGTH_LONG).show();
            } else {
                if (onCheckCallBack != null) {
                    onCheckCallBack.onBottomClick(labelStr, valueStr);
                    dismiss();
                }
            }
        });
        setOutsideTouchable(true);
        setFocusable(true);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Checks each item whose value equals valueStr and unchecks the rest. If several items match,
     * labelStr ends up with the last one's label. An empty valueStr unchecks all items and leaves
     * labelStr untouched.
     */
    private List<TypeDTO> dealData(List<TypeDTO> data) {
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(valueStr) && data.get(i).getValue().equals(valueStr)) {
                data.get(i).setIsCheck("1");
                labelStr = data.get(i).getLabel();
            } else {
                data.get(i).setIsCheck("0");
            }
        }
        return data;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Opening dims the activity window to half alpha; dismiss below restores it to 1.
        bgAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        bgAlpha(1f);
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    public interface OnCheckCallBack {
        void onBottomClick(String labelStr, String valueStr);
    }
}
