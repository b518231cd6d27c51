/*
 * Drop-down list shown under an anchor view, offering one of two lists chosen by type: 1 shows
 * ScreenBean items through checkAdapter, and 2 shows ElDataTypeBean items through typeAdapter.
 * Items are checked by exact name match against re_str. A tap stores the tapped name, re-marks the
 * list, reports type, name and id to the listener and closes at once, so there is no OK step. Both
 * adapters are built once in the constructor and reused on every show.
 */
package com.briravo.zjjy.study.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.ScreenBean;
import com.briravo.zjjy.study.adapter.ElDataCheckAdapter;
import com.briravo.zjjy.study.adapter.ElDataCheckTypeAdapter;
import com.briravo.zjjy.study.bean.ElDataTypeBean;

import java.util.List;

public class ElCheckPop extends PopupWindow {
    private Activity mContext;
    private ElDataCheckTypeAdapter typeAdapter;
    private ElDataCheckAdapter checkAdapter;
    private RecyclerView rv;
    /**
     * Name of the current selection. show() overwrites it, and it must not be null there, because
     * both marking methods call equals on it.
     */
    private String re_str = "";

    public ElCheckPop(Activity mContext, View topView) {
        super(mContext);
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_el_check, null);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        typeAdapter = new ElDataCheckTypeAdapter(mContext);
        checkAdapter = new ElDataCheckAdapter(mContext);
        view.findViewById(R.id.bg).setOnClickListener(view1 -> this.dismiss());
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
    }

    public void show(View view, int type, String str, List<ScreenBean.DataDTO> lists, List<ElDataTypeBean.DataDTO> dataDTOS, OnPopItemClickListener onPopItemClickListener) {
        this.re_str = str;
        // For any type other than 1 or 2, no adapter is set, so the list keeps whatever adapter an
        // earlier show left on it.
        if (type == 1) {
            rv.setAdapter(checkAdapter);
            checkAdapter.setNewInstance(dealData(lists));
            checkAdapter.setOnItemClickListener((adapter, view1, position) -> {
                ScreenBean.DataDTO data = (ScreenBean.DataDTO) adapter.getData().get(position);
                this.re_str = data.getName();
                // The list is re-marked before the listener runs, so the items already carry the
                // flag for the newly tapped name.
                checkAdapter.setNewInstance(dealData(lists));
                if (onPopItemClickListener != null) {
                    onPopItemClickListener.onItemClick(type, re_str, data.getId());
                }
                this.dismiss();
            });
        } else if (type == 2) {
            rv.setAdapter(typeAdapter);
            typeAdapter.setNewInstance(dealTypeData(dataDTOS));
            typeAdapter.setOnItemClickListener((adapter, view1, position) -> {
                ElDataTypeBean.DataDTO data = (ElDataTypeBean.DataDTO) adapter.getData().get(position);
                this.re_str = data.getName();
                typeAdapter.setNewInstance(dealTypeData(dataDTOS));
                if (onPopItemClickListener != null) {
                    onPopItemClickListener.onItemClick(type, re_str, data.getId());
                }
                this.dismiss();
            });
        }
        setOutsideTouchable(true);
        setFocusable(true);
        showAsDropDown(view);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Sets isCheck to "1" on items whose name equals re_str and "0" on the rest, and returns the
     * same list. With re_str "B" and names "A","B","B", both "B" items are checked.
     */
    private List<ScreenBean.DataDTO> dealData(List<ScreenBean.DataDTO> data) {
        for (int i = 0; i < data.size(); i++) {
            if (re_str.equals(data.get(i).getName())) {
                data.get(i).setIsCheck("1");
            } else {
                data.get(i).setIsCheck("0");
            }
        }
        return data;
    }

    /**
     * Same marking as dealData, applied to the type list.
     */
    private List<ElDataTypeBean.DataDTO> dealTypeData(List<ElDataTypeBean.DataDTO> data) {
        for (int i = 0; i < data.size(); i++) {
            if (re_str.equals(data.get(i).getName())) {
                data.get(i).setIsCheck("1");
            } else {
                data.get(i).setIsCheck("0");
            }
        }
        return data;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    public interface OnPopItemClickListener {
        /**
         * type echoes the value given to show(), so one listener can tell which list the name and
         * id came from.
         */
        void onItemClick(int type, String name, String id);
    }
}
