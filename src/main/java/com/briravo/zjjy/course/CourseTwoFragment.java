/*
 * Shows a course's chapter tree in a list and reports lesson taps to its host through
 * StartPlayByClickBack. Its behaviour turns on re_type. For type 2 it shows two filter selectors,
 * loads their options with request 142, loads chapters with request 31, and re-requests chapters
 * whenever a filter changes through CourseCheckPop. For type 1 the host supplies the tree through
 * setListData instead. chapterNewBean is the shared model: the adapter shows its data, chapter
 * taps toggle an expend flag in it, and lesson taps rewrite the learning flag on every lesson
 * before the list is redrawn.
 */
package com.briravo.zjjy.course;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.adapter.CourseNewChapterAdapter;
import com.briravo.zjjy.course.bean.ChapterNewBean;
import com.briravo.zjjy.course.bean.ChildrenDTO1;
import com.briravo.zjjy.course.bean.OpenDetailsBean;
import com.briravo.zjjy.course.bean.SystemCourseTypeBean;
import com.briravo.zjjy.course.bean.SystemDetailBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.course.view.CourseCheckPop;
import com.torvaro.comment.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseTwoFragment extends BaseFragment<NetPresenter, CourseModel> {

    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.one_rl)
    RelativeLayout oneRl;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.two_rl)
    RelativeLayout twoRl;
    @BindView(R.id.select_ll)
    LinearLayout selectLl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Read from the "type" argument in initView and also overwritten by setListData. Each lesson
     * tap consults it to decide whether the preview rule applies.
     */
    private int re_type;
    private String re_id;
    private CourseNewChapterAdapter newChapterAdapter;
    /**
     * Filter ids chosen in the two selectors; an empty value means no filter, and both values are
     * sent with every request 31.
     */
    private String oneValue="";
    private String twoValue="";
    /**
     * Set either by a request-31 response or by setListData. Both the expand toggle and the
     * learning marker read it, so one of these must have happened before a tap.
     */
    private ChapterNewBean chapterNewBean;
    private StartPlayByClickBack startPlayByClickBack;
    private CourseCheckPop elCheckPop;

    /**
     * Options for the first and second selectors, replaced by the request-142 response; until that
     * arrives, the selectors receive empty lists.
     */
    private List<SystemCourseTypeBean.DataDTO.SubjectListDTO> screenData = new ArrayList<>();
    private List<SystemCourseTypeBean.DataDTO.CourseClassifyListDTO> typeDTO = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_two;
    }

    public void setStartPlayByClickBack(StartPlayByClickBack startPlayByClickBack) {
        this.startPlayByClickBack = startPlayByClickBack;
    }

    public static CourseTwoFragment newInstance(int type, String id) {
        CourseTwoFragment fragment = new CourseTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    /**
     * The adapter and the CourseCheckPop are created here, and initListener attaches listeners to
     * both, so it must run after this method.
     */
    @Override
    protected void initView() {
        LogUtils.getInstance().d("two_fragment---initview ");
        if (getArguments() != null) {
            re_id = getArguments().getString("id");
            re_type = getArguments().getInt("type");
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        newChapterAdapter = new CourseNewChapterAdapter(getContext(), re_type);
        rv.setAdapter(newChapterAdapter);
        // Only type 2 shows the filter row and loads from the network; other types wait for
        // setListData.
        if (re_type ==2){
            selectLl.setVisibility(View.VISIBLE);
            getNetData();
            mPresenter.getData(142,re_id);
        }
        elCheckPop=new CourseCheckPop(getActivity());
        elCheckPop.create();

    }

    private void getNetData() {
        mPresenter.getData(31, re_id,oneValue,twoValue);
    }

    @Override
    protected void initListener() {
        // Flips the expend flag of the tapped chapter inside chapterNewBean and then redraws the
        // whole list.
        newChapterAdapter.setOnItemClickListener((adapter, view, i) -> {
            chapterNewBean.getData().get(i).setExpend(!chapterNewBean.getData().get(i).isExpend());
            newChapterAdapter.notifyDataSetChanged();
        });
        newChapterAdapter.setTwoClickListener(dto -> {
            if (dto != null) {
                // A lesson plays when the screen is not type 2 or the lesson's preview is "1". For
                // example, re_type 2 with preview "0" calls showSpec instead, and re_type 2 with a
                // null or any other preview does nothing.
                if (re_type != 2 || (dto.getPreview()!=null && dto.getPreview().equals("1"))){
                    if (startPlayByClickBack != null) {
                        startPlayByClickBack.back(dto);
                    }
                    // Runs even when no callback is registered, so the learning marker still moves
                    // to the tapped lesson.
                    dealChapterDataView(dto);
                }else if (re_type == 2 && dto.getPreview()!=null && dto.getPreview().equals("0")) {
                    if (startPlayByClickBack != null) {
                        startPlayByClickBack.showSpec();
                    }
                }
            }
        });
        // Every dismiss turns both arrows back down. Each selector's text and arrow tint then show
        // whether that filter holds a value: an empty value disables the text and uses one colour,
        // and a chosen id enables it and uses the other.
        elCheckPop.setOnDismissListener(di -> {
            iv1.setImageResource(R.drawable.ic_sj_down);
            iv2.setImageResource(R.drawable.ic_sj_down);
            if(TextUtils.isEmpty(oneValue)){
                oneTv.setEnabled(false);
                iv1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.c_9a_b1)));
            }else {
                oneTv.setEnabled(true);
                iv1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.c_blue_f0)));
            }
            if(TextUtils.isEmpty(twoValue)){
                twoTv.setEnabled(false);
                iv2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.c_9a_b1)));
            }else {
                twoTv.setEnabled(true);
                iv2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.c_blue_f0)));
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 31:
                chapterNewBean = (ChapterNewBean) t[0];
                if (chapterNewBean.getCode().equals("200")) {
                    if (chapterNewBean.getData() != null && chapterNewBean.getData().size() > 0) {
                        // The first chapter is marked expanded before the list is handed over. A
                        // null or empty list leaves the adapter showing its previous rows.
                        chapterNewBean.getData().get(0).setExpend(true);
                        newChapterAdapter.setNewInstance(chapterNewBean.getData());
                    }
                }
                break;
            case 142:
                SystemCourseTypeBean typeBean= (SystemCourseTypeBean) t[0];
                if ("200".equals(typeBean.getCode())){
                    // Both lists are replaced rather than merged, and only on a "200" code.
                    typeDTO = typeBean.getData().getCourseClassifyList();
                    screenData = typeBean.getData().getSubjectList();
                }
                break;
        }
    }

    /**
     * Walks all three levels (chapters, their children, and those children's lessons) and compares
     * by reference. The argument must therefore be the very object held in chapterNewBean; an
     * equal copy would leave every lesson at "0".
     */
    private void dealChapterDataView(ChildrenDTO1 childrenDTO1) {

        // Mark the clicked lesson as learning and every other lesson as not
        for (int i = 0; i < chapterNewBean.getData().size(); i++) {
            for (int i1 = 0; i1 < chapterNewBean.getData().get(i).getChildren().size(); i1++) {
                for (int i2 = 0; i2 < chapterNewBean.getData().get(i).getChildren().get(i1).getChildren().size(); i2++) {
                    if (childrenDTO1 == chapterNewBean.getData().get(i).getChildren().get(i1).getChildren().get(i2)) {
                        chapterNewBean.getData().get(i).getChildren().get(i1).getChildren().get(i2).setLearning("1");
                    } else {
                        chapterNewBean.getData().get(i).getChildren().get(i1).getChildren().get(i2).setLearning("0");
                    }
                }
            }

        }
        newChapterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Only type 1 with non-null openData builds anything: the open course's title and children
     * become a single chapter, already expanded. The adapter is updated only if it already exists,
     * and re_type is set whatever the type.
     */
    public void setListData(int type, SystemDetailBean.DataDTO sysData, OpenDetailsBean.DataDTO openData) {
        re_type = type;
        if (type == 1 && openData!=null){
            chapterNewBean=new ChapterNewBean();
            List<ChapterNewBean.DataDTO> list=new ArrayList<>();
            ChapterNewBean.DataDTO dto=new ChapterNewBean.DataDTO();
            dto.setTitle(openData.getTitle());
            dto.setExpend(true);
            dto.setChildren(openData.getChildren());
            list.add(dto);
            chapterNewBean.setData(list);
            if (newChapterAdapter!=null){
                newChapterAdapter.setNewInstance(chapterNewBean.getData());
            }
        }
    }

    /**
     * Implemented by the host: back receives the lesson to play, and showSpec is called when a
     * type-2 lesson is not previewable.
     */
    public interface StartPlayByClickBack {
        void back(ChildrenDTO1 childrenDTO1);
        void showSpec();
    }

    @OnClick({R.id.one_rl, R.id.two_rl})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.one_rl:
                iv1.setImageResource(R.drawable.ic_sj_up);
                // The lambda's second parameter shadows the oneTv field, hence this.oneTv inside
                // it. Picking an option shows its text, stores its id in oneValue and reloads
                // chapters with both filters.
                elCheckPop.show(selectLl, 1, oneTv.getText().toString(), screenData, null, (position, oneTv, oneId) -> {
                    this.oneTv.setText(oneTv);
                    oneValue = oneId;
                    getNetData();
                });
                break;
            case R.id.two_rl:
                iv2.setImageResource(R.drawable.ic_sj_up);
                // Same flow for the second selector, which is fed typeDTO instead of screenData
                // and stores its id into twoValue.
                elCheckPop.show(selectLl, 2, twoTv.getText().toString(), null, typeDTO, (position, twoTv, twoId) -> {
                    this.twoTv.setText(twoTv);
                    twoValue = twoId;
                    getNetData();
                });
                break;
        }
    }
}
