/*
 * Shows one list of course questions in a RecyclerView and opens a question's details when a row
 * is tapped. The factory stores a type, the student id and the project id and name as fragment
 * arguments. initView reads them, sets up the list and sends request 43 through the presenter, and
 * onResponse fills the adapter from the returned QaListBean. The ask button opens QaSubmitActivity
 * with the project details and the student id.
 */
package com.briravo.zjjy.course;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.adapter.CourseQaAdapter;
import com.briravo.zjjy.course.bean.QaListBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.torvaro.comment.utils.SysUtils;

public class CourseQaFragment extends BaseFragment<NetPresenter, CourseModel> {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.to_ask_tv)
    TextView toAskTv;
    /**
     * Copied from the "type" argument and sent unchanged as a request parameter, which is what
     * makes the two pages of CourseQaActivity load different lists.
     */
    private int mType;
    private String re_id;
    private CourseQaAdapter adapter;
    /**
     * The single request in initView asks for page 1 with 10 rows per page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String re_projectId="";
    private String re_projectName="";
    private String re_subjectId="";

    /**
     * Leaves projectId and projectName unset, so initView reads them back as null rather than
     * keeping the empty-string field defaults.
     */
    public static CourseQaFragment newInstance(int type, String id) {
        CourseQaFragment fragment = new CourseQaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CourseQaFragment newInstance(int type, String studentId,String projectId,String projectName) {
        CourseQaFragment fragment = new CourseQaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", studentId);
        bundle.putString("projectId",projectId);
        bundle.putString("projectName",projectName);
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

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            re_id = getArguments().getString("id");
            re_projectId=getArguments().getString("projectId");
            re_projectName=getArguments().getString("projectName");
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseQaAdapter(getContext());
        rv.setAdapter(adapter);
        // Adds a 10 dp gap, converted to pixels, below every row, including the last one.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = SysUtils.dp2px(getContext(), 10);
            }
        });
        // Fires once per initView call; the rows arrive later in onResponse under the same id, 43.
        mPresenter.getData(43, pageNum, pageSize, mType, re_projectId, "", 1);

    }

    @Override
    protected void initListener() {
        // Relies on initView having already created the adapter. The tapped row's id is passed
        // along with the student id, which fills both remaining parameters.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            QaListBean.DataDTO.DataDTO1 item = (QaListBean.DataDTO.DataDTO1) adapter.getData().get(i);
            QaDetailsActivity.actionStart(getContext(),item.getId(),re_id,re_id);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_qa;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi== 43){
            QaListBean listBean= (QaListBean) t[0];
            // Only a "200" code is handled, and any other code leaves the list as it was. A
            // non-empty list replaces the adapter's rows, while an empty one shows the empty
            // layout instead.
            if (listBean.getCode().equals("200")){
                if (listBean.getData().getData().size()>0){
                    adapter.setNewInstance(listBean.getData().getData());
                }else {
                    adapter.setEmptyView(R.layout.view_empty);
                }
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick(R.id.to_ask_tv)
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.to_ask_tv:
                QaSubmitActivity.actionStart(getContext(),re_projectId,re_projectName,re_subjectId,re_id);
                break;
        }
    }

}
