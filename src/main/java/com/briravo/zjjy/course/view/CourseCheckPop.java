/*
 * Full-screen dialog that lists either subjects or classifications and reports the one the user
 * picks. The caller passes a type, the currently chosen name and both lists. show forces onCreate
 * through create() so the views exist, fills the list for that type and marks the entry whose name
 * equals the chosen name. Tapping an entry stores its name, marks the list again, sends the type,
 * name and id to the listener and closes the dialog. The chosen name is kept in re_str between
 * these steps.
 */
package com.briravo.zjjy.course.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.course.adapter.CourseCheckAdapter;
import com.briravo.zjjy.course.adapter.CourseCheckTypeAdapter;
import com.briravo.zjjy.course.bean.SystemCourseTypeBean;

import java.util.List;

/**
 * 科目和分类选择pop
 */

public class CourseCheckPop extends Dialog {

    private RecyclerView rv;
    private Activity mContext;
    private CourseCheckTypeAdapter typeAdapter;
    private CourseCheckAdapter checkAdapter;
    private TextView titleTv;
    /**
     * Name of the entry to mark as chosen. show replaces it on every call. A name that matches no
     * entry leaves every entry unmarked.
     */
    private String re_str = "";

    public CourseCheckPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            // The window is sized before the content is set so the dialog fills the screen. If
            // there is no window, the default dialog size stays.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        setContentView(R.layout.pop_course_check);
        setCanceledOnTouchOutside(true);

        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        typeAdapter = new CourseCheckTypeAdapter(getContext());
        checkAdapter = new CourseCheckAdapter(getContext());

        titleTv = findViewById(R.id.msg_tv);

        findViewById(R.id.bg).setOnClickListener(v -> dismiss());
    }

    public void show(View view, int type, String re_str, List<SystemCourseTypeBean.DataDTO.SubjectListDTO> subjectList, List<SystemCourseTypeBean.DataDTO.CourseClassifyListDTO> classifyList, OnPopItemClickListener popItemClickListener) {
        this.re_str = re_str;
        // onCreate finds the title and list, so it must have run before they are filled.
        create();
        // A type other than 1 or 2 sets up nothing. The dialog then opens with whatever title and
        // adapter an earlier call left, or with an empty list on the first call.
        if (type == 1) { // 科目
            titleTv.setText("请选择科目");
            rv.setAdapter(checkAdapter);
            checkAdapter.setNewInstance(dealData(subjectList));

            // The click listener is replaced on each show, so it always uses the list and the
            // callback from the latest call.
            checkAdapter.setOnItemClickListener((adapter, view1, position) -> {
                SystemCourseTypeBean.DataDTO.SubjectListDTO dataDTO = (SystemCourseTypeBean.DataDTO.SubjectListDTO) adapter.getData().get(position);
                this.re_str = dataDTO.getName();
                // dealData changes the caller's entries in place, so marking again here keeps
                // their check flags in step with the new choice after the dialog closes.
                checkAdapter.setNewInstance(dealData(subjectList));


                if (popItemClickListener != null) {
                    popItemClickListener.onItemClick(type, this.re_str, dataDTO.getId());
                }

                dismiss();
            });
        } else if (type == 2) { // 分类
            titleTv.setText("请选择分类");
            rv.setAdapter(typeAdapter);
            typeAdapter.setNewInstance(dealTypeData(classifyList));

            typeAdapter.setOnItemClickListener((adapter, view1, position) -> {
                SystemCourseTypeBean.DataDTO.CourseClassifyListDTO dataDTO = (SystemCourseTypeBean.DataDTO.CourseClassifyListDTO) adapter.getData().get(position);
                this.re_str = dataDTO.getName();
                typeAdapter.setNewInstance(dealTypeData(classifyList));

                if (popItemClickListener != null) {
                    popItemClickListener.onItemClick(type, this.re_str, dataDTO.getId());
                }

                dismiss();
            });

        }
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Sets isCheck to "1" on each entry whose name equals re_str and "0" on the rest, then returns
     * the same list it changed. Example: with re_str "B" and names A, B, C, the flags become 0, 1,
     * 0. Duplicate names are all marked.
     */
    private List<SystemCourseTypeBean.DataDTO.SubjectListDTO> dealData(List<SystemCourseTypeBean.DataDTO.SubjectListDTO> mList) {
        for (int i = 0; i < mList.size(); i++) {
            if (re_str.equals(mList.get(i).getName())) {
                mList.get(i).setIsCheck("1");
            } else {
                mList.get(i).setIsCheck("0");
            }
        }
        return mList;
    }

    /**
     * Marks the classification list by the same rule as dealData.
     */
    private List<SystemCourseTypeBean.DataDTO.CourseClassifyListDTO> dealTypeData(List<SystemCourseTypeBean.DataDTO.CourseClassifyListDTO> mList) {

        for (int i = 0; i < mList.size(); i++) {
            if (re_str.equals(mList.get(i).getName())) {
                mList.get(i).setIsCheck("1");
            } else {
                mList.get(i).setIsCheck("0");
            }
        }

        return mList;
    }

    /**
     * Receives the type given to show (only 1 or 2 install a listener), the picked name and that
     * entry's id.
     */
    public interface OnPopItemClickListener {
        void onItemClick(int type, String str, String id);
    }
}
