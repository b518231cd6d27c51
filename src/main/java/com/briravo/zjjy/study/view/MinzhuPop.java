/*
 * Bottom popup for picking one name/id pair from one of three lists chosen by type, with cancel
 * and OK buttons, dimming the host activity window while it is open. Type 1 loads its list from a
 * bundled JSON file through AppUtils and parseData; types 2 and 3 build fixed lists in code. The
 * list lives in the shared jsonBean field. dealData checks the item whose name equals labelStr and
 * copies its id into valueStr, and taps replace both fields before re-marking. OK hands the pair
 * to the callback and dismisses, or shows a type-specific toast when nothing is selected.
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

import com.google.gson.Gson;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.adapter.MinzhuAdapter;
import com.briravo.zjjy.study.bean.NameIdBean;
import com.torvaro.comment.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MinzhuPop extends PopupWindow {
    /**
     * Holds the list currently shown. Types 2 and 3 clear and refill it, and type 1 replaces it
     * with a new list. Any other type keeps the previous show's list and toast text.
     */
    ArrayList<NameIdBean> jsonBean = new ArrayList<>();
    private Activity mContext;
    private RecyclerView rv;
    private String labelStr, valueStr, toastMsg;
    private TextView okTv;

    public MinzhuPop(Activity mContext) {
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

    public void show(View view, int type, String huxiianStr, OnCheckCallBack onCheckCallBack) {
        // valueStr is seeded by dealData from the item whose name matches the preselected name.
        this.labelStr = huxiianStr;
        this.valueStr = null;
        MinzhuAdapter xueLiAdapter = new MinzhuAdapter(mContext);
        rv.setAdapter(xueLiAdapter);

        if (type == 1) {// 民族
            jsonBean.clear();
            String JsonData = AppUtils.getInstance().getJson("nationality.json", mContext);//获取json文件数据
            // parseData returns a fresh list, which may be empty or partial if the file content
            // fails to parse.
            jsonBean = parseData(JsonData);
            toastMsg = "请选择民族";
        } else if (type == 2) {// 政治面貌
            jsonBean.clear();
            jsonBean.add(new NameIdBean("党员", "1"));
            jsonBean.add(new NameIdBean("团员", "2"));
            jsonBean.add(new NameIdBean("群众", "3"));
            jsonBean.add(new NameIdBean("其他", "4"));
            toastMsg = "请选择政治面貌";
        } else if (type == 3) {// 原毕业学校类别
            jsonBean.clear();
            jsonBean.add(new NameIdBean("普通院校", "1"));
            jsonBean.add(new NameIdBean("自考", "2"));
            jsonBean.add(new NameIdBean("开放教育", "3"));
            jsonBean.add(new NameIdBean("远程（网络）", "4"));
            jsonBean.add(new NameIdBean("成人学历", "5"));
            toastMsg = "请选择原毕业学校类别";
        }

        xueLiAdapter.setNewInstance(dealData());
        xueLiAdapter.setOnItemClickListener((adapter, view1, position) -> {
            NameIdBean da = (NameIdBean) adapter.getData().get(position);
            this.labelStr = da.getName();
            this.valueStr = da.getId();
            dealData();
            xueLiAdapter.notifyDataSetChanged();
        });
        okTv.setOnClickListener(v -> {
            if (TextUtils.isEmpty(labelStr)) {
                // toastMsg is null only if no show call has used type 1, 2 or 3; in that case the
                // type 1 prompt is shown.
                Toast.makeText(mContext, toastMsg != null ? toastMsg : "请选择民族", Toast.LENGTH_LONG).show();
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
     * For example, type 2 with labelStr equal to the second fixed name checks that item and sets
     * valueStr to "2", and every other item gets "0". If nothing matches, valueStr is left as it
     * was.
     */
    private List<NameIdBean> dealData() {
        for (int i = 0; i < jsonBean.size(); i++) {
            if (!TextUtils.isEmpty(labelStr) && jsonBean.get(i).getName().equals(labelStr)) {
                jsonBean.get(i).setIsCheck("1");
                valueStr = jsonBean.get(i).getId();
            } else {
                jsonBean.get(i).setIsCheck("0");
            }
        }
        return jsonBean;
    }

    /**
     * Expects a JSON array of objects; each element is turned back into text and mapped by Gson
     * onto NameIdBean. Any exception is printed and stops the loop, and the items parsed so far
     * are returned. This includes a non-object element, whose optJSONObject result is null.
     */
    public ArrayList<NameIdBean> parseData(String result) {//Gson 解析
        ArrayList<NameIdBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                NameIdBean entity = gson.fromJson(data.optJSONObject(i).toString(), NameIdBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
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
