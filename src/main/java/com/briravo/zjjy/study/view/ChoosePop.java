/*
 * Shows a list of choices in a popup at the bottom of the screen, with cancel and OK buttons, and
 * dims the host activity window while it is open. show() first copies a type-selected id/name pair
 * of each item into showId and showStr, then checks the items whose showStr equals the current
 * label. Item taps update the shared labelStr and valueStr fields and re-mark the whole list; OK
 * hands that pair to the callback and dismisses.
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
import com.briravo.zjjy.study.adapter.EduWorthAdapter;
import com.briravo.zjjy.study.bean.EduWorthBean;

import java.util.List;

public class ChoosePop extends PopupWindow {
    private Activity mContext;
    private RecyclerView rv;
    private String labelStr, valueStr;
    private TextView okTv;

    public ChoosePop(Activity mContext) {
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

    /**
     * Seeds labelStr so the earlier choice shows as checked. valueStr is taken from the first item
     * whose showStr matches that label, or null if none matches, until an item is tapped.
     */
    public void show(View view, List<EduWorthBean.DataDTO> dataDTOList, String huxiianStr, int type, OnCheckCallBack onCheckCallBack) {
        EduWorthAdapter adapter = new EduWorthAdapter(mContext);
        this.labelStr = huxiianStr;
        this.valueStr = null;
        rv.setAdapter(adapter);
        // initData must run before dealData, because dealData compares showStr. With label "B" and
        // showStr values "A","B", the items get isCheck "0","1".
        adapter.setNewInstance(dealData(initData(type, dataDTOList)));
        // If two items share the label, dealData checks both, while valueStr takes the first one's
        // id.
        for (EduWorthBean.DataDTO d : adapter.getData()) {
            if (!TextUtils.isEmpty(labelStr) && labelStr.equals(d.getShowStr())) {
                this.valueStr = d.getShowId();
                break;
            }
        }
        // Tapping re-marks the adapter's own list against the new label and refreshes every row,
        // so the checked mark moves from the old item to the tapped one.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            EduWorthBean.DataDTO da = (EduWorthBean.DataDTO) adapter1.getData().get(position);
            this.valueStr = da.getShowId();
            this.labelStr = da.getShowStr();
            List<EduWorthBean.DataDTO> data = adapter.getData();
            dealData(data);
            adapter.notifyDataSetChanged();
        });
        okTv.setOnClickListener(v -> {
            // Only labelStr is checked here, so a seeded label that matched no item is reported
            // with a null value.
            if (TextUtils.isEmpty(labelStr)) {
                Toast.makeText(mContext, "请选择", Toast.LENGTH_LONG).show();
            } else {
                if (onCheckCallBack != null) {
                    onCheckCallBack.onBottomClick(labelStr, valueStr);
                    dismiss();
                }
            }
        });
        // A touch outside the popup dismisses it; showAtLocation here is the overriding version
        // below, so opening also dims the window.
        setOutsideTouchable(true);
        setFocusable(true);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills showId and showStr on every item from the getter pair that the type selects, for types
     * 2 to 7, changing the caller's objects in place. Any other type leaves both fields as they
     * were, and dealData then compares whatever showStr already holds.
     */
    private List<EduWorthBean.DataDTO> initData(int type, List<EduWorthBean.DataDTO> list) {
        switch (type) {
            case 7:
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setShowId(list.get(i).getSchoolingLength());
                    list.get(i).setShowStr(list.get(i).getSchoolingLengthName());
                }
                break;
            case 6:
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setShowId(list.get(i).getEduType());
                    list.get(i).setShowStr(list.get(i).getEduTypeName());
                }
                break;
            case 5:
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setShowId(list.get(i).getSubjectCate());
                    list.get(i).setShowStr(list.get(i).getSubjectCateName());
                }
                break;
            case 4:
                for (int i = 0; i < list.size(); i++) {
                    EduWorthBean.DataDTO dataDTO = list.get(i);
                    list.get(i).setShowId(list.get(i).getSubjectId());
                    list.get(i).setShowStr(dataDTO.getSubjectName());
                }
                break;
            case 3:
                for (int i = 0; i < list.size(); i++) {
                    EduWorthBean.DataDTO dataDTO = list.get(i);
                    list.get(i).setShowId(list.get(i).getProjectId());
                    list.get(i).setShowStr(dataDTO.getProjectName());
                }
                break;
            case 2:
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setShowId(list.get(i).getEduLevel());
                    list.get(i).setShowStr(list.get(i).getEduLevelName());
                }
                break;
            default:
                break;
        }
        return list;
    }


    /**
     * Sets isCheck to "1" on each item whose showStr equals labelStr and "0" on the rest; an empty
     * or null label unchecks everything. Returns the same list it was given.
     */
    private List<EduWorthBean.DataDTO> dealData(List<EduWorthBean.DataDTO> data) {
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(labelStr) && data.get(i).getShowStr().equals(labelStr)) {
                data.get(i).setIsCheck("1");
            } else {
                data.get(i).setIsCheck("0");
            }
        }
        return data;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        bgAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        // Cancel and OK both close through this override, so the alpha that was set to 0.5 on
        // opening returns to 1 after either.
        super.dismiss();
        bgAlpha(1f);
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, and the change takes effect only once
        // the params are written back with setAttributes.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    public interface OnCheckCallBack {
        /**
         * Receives the display name and its id as they stood when OK was tapped; the id may be
         * null.
         */
        void onBottomClick(String labelStr, String valueStr);
    }
}
