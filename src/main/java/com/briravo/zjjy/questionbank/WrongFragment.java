/*
 * Shows the user's wrong questions for the project id stored under "classify_id", filtered by a
 * horizontal row of tags. It requests the tag list (130) and the question list (132, keyed by
 * projectId and subjectId). A row button sends request 128, and the reply either opens
 * QuestionWrongOrSelectActivity at once or shows the page picker panel numRl. Whatever the user
 * picks there is launched by onBindClick. The field dataDTO holds the last clicked row and must be
 * set before a 128 reply or error arrives, because both read it; pageSize is refreshed by every
 * successful 128 reply.
 */
package com.briravo.zjjy.questionbank;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.questionbank.adapter.SelectNumAdapter;
import com.briravo.zjjy.questionbank.adapter.TopicWrongAdapter;
import com.briravo.zjjy.questionbank.adapter.TopicWrongTagAdapter;
import com.briravo.zjjy.questionbank.bean.CurrentBean;
import com.briravo.zjjy.questionbank.bean.ExamListBean;
import com.briravo.zjjy.questionbank.bean.WrongTagBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.MMKVUtils;

import java.util.List;

public class WrongFragment extends BaseFragment<NetPresenter, QBModel> {
    @BindView(R.id.top_rv)
    RecyclerView topRv;
    @BindView(R.id.rv)
    RecyclerView rv;
    // 切割的页数列表
    @BindView(R.id.num_rv)
    RecyclerView numRv;

    @BindView(R.id.pop_tips_tv)
    TextView popTipsTv; //弹窗提示
    @BindView(R.id.tv_pop_start)
    TextView tvPopStart; //开始答题

    @BindView(R.id.num_rl)
    RelativeLayout numRl;

    private TopicWrongAdapter adapter;
    private TopicWrongTagAdapter tagAdapter;
    private SelectNumAdapter numAdapter;
    private Dialog delDialog;

    /**
     * Empty until initView reads it from MMKV; onResume skips reloading while it is still empty.
     */
    private String projectId = ""; //项目id
    /**
     * An empty value means no filter: the "全部" tag added in onResponse carries id "" and sets this
     * back to empty.
     */
    private String subjectId = "";  //筛选类型 id

    /**
     * Starts at 0 to match tagAdapter.setSelect(0) after the tags load.
     */
    private int screenSelPos = 0; //筛选标签选中位置
    /**
     * -1 means no page is picked, and onBindClick refuses to launch while it is negative.
     */
    private int splitSelPos = -1; //切割的滚动所在位置
    /**
     * The row whose button was last clicked, stored before request 128 so the reply and onError
     * can use its ids.
     */
    private ExamListBean.DataDTO.RowsDTO dataDTO;
    //切割的分页列表实体
    private CurrentBean.DataDTO.PageListDTO pageSplitBean;
    /**
     * Overwritten from each successful 128 reply and passed to every launch of the question
     * activity.
     */
    private int pageSize = 200; //每页的题目数量，默认200


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_collect;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(projectId)) {
            getNetData();
        }
    }

    @Override
    protected void initView() {
        projectId = MMKVUtils.getInstance().getString("classify_id");
        topRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tagAdapter = new TopicWrongTagAdapter(getContext());
        topRv.setAdapter(tagAdapter);

        numRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        numAdapter = new SelectNumAdapter(getContext());
        numRv.setAdapter(numAdapter);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TopicWrongAdapter(getContext());
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The tag list and the question list are requested independently; the list first loads
        // with an empty subjectId, which means unfiltered.
        mPresenter.getData(130, projectId);
        getNetData();
    }

    @Override
    protected void initListener() {
        // Clicking the already selected page does nothing; otherwise the page bean is kept for
        // onBindClick to read its page number.
        numAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (splitSelPos == position) {
                return;
            }
            splitSelPos = position;
            numAdapter.setSelect(position);
            pageSplitBean = (CurrentBean.DataDTO.PageListDTO) adapter.getData().get(position);
        });
        // Reselecting the current tag skips the reload; a new tag replaces subjectId and refetches
        // the list.
        tagAdapter.setOnItemClickListener((adapter, view, pos) -> {
            if (screenSelPos == pos) {
                return;
            }
            screenSelPos = pos;
            tagAdapter.setSelect(pos);

            WrongTagBean.DataDTO dataDTO = (WrongTagBean.DataDTO) adapter.getData().get(pos);
            subjectId = dataDTO.getId();
            getNetData();

        });

        // Child clicks only reach the listener below for view ids registered here.
        adapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_clear);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Assigned before any request so the asynchronous 128 reply refers to this row.
            dataDTO = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_one:
                    // The three buttons differ only in the last argument 0, 1 or 2, which matches
                    // the type values that case 128 branches on, read from data[1].
                    mPresenter.getData(128, dataDTO.getAnswerPaperRecordId(), dataDTO.getId(), 0, 0);
                    break;
                case R.id.tv_two:
                    mPresenter.getData(128, dataDTO.getAnswerPaperRecordId(), dataDTO.getId(), 0, 1);

                    break;
                case R.id.tv_three:
                    mPresenter.getData(128, dataDTO.getAnswerPaperRecordId(), dataDTO.getId(), 0, 2);
                    break;
                case R.id.tv_clear:
                    // Clearing goes through a confirmation dialog and uses the row's question
                    // category id, not its own id.
                    showDelDialog(position, dataDTO.getQuestionCategoryId());
                    break;
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] data) {
        switch (whichApi) {
            case 130: {
                //类型
                WrongTagBean bean = (WrongTagBean) data[0];
                if (bean.getCode().equals("200")) {
                    List<WrongTagBean.DataDTO> dataDTOS = bean.getData();
                    // Prepends an "全部" entry with an empty id, so tag position 0 always means the
                    // unfiltered list.
                    WrongTagBean.DataDTO dataDTO = new WrongTagBean.DataDTO();
                    dataDTO.setName("全部");
                    dataDTO.setId("");
                    dataDTOS.add(0, dataDTO);
                    tagAdapter.setNewInstance(bean.getData());
                    tagAdapter.setSelect(0);
                } else {
                    showLongToast(bean.getMsg());
                }
            }
            break;
            case 132: {
                ExamListBean bean = (ExamListBean) data[0];
                if ("200".equals(bean.getCode())) {
                    // Replaces the whole list; the empty view is shown when the rows are empty.
                    adapter.setNewInstance(bean.getData().getRows());
                    adapter.setEmptyView(R.layout.view_empty);
                }
            }
            break;
            case 128:
                //大题切题
                CurrentBean bean = (CurrentBean) data[0];
                int type = (int) data[1];
                if ("200".equals(bean.getCode())) {
                    //每页的数量
                    pageSize = bean.getData().getPageSize();
                    if (type == 0) {
                        // Type 0: with more than one page the picker opens in practice mode; with
                        // one page, page 1 starts directly.
                        if (bean.getData().getPageList().size() > 1) {
                            showCheckView(1, bean.getData().getPageList());
                        } else {
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 1,
                                    0, dataDTO.getId(), 0, 1,pageSize);
                        }
                    } else if (type == 1) {
                        // Type 1 resumes from the returned page using the answer paper record id,
                        // e.g. pageNo 3 reopens page 3; a pageNo of 0 or less starts page 1 with
                        // the row id.
                        if (bean.getData().getPageNo() > 0) {
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 1, 1,
                                    dataDTO.getAnswerPaperRecordId(), 0, bean.getData().getPageNo(),pageSize);
                        } else {
                            //从第一页开始
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 1,
                                    0, dataDTO.getId(), 0, 1,pageSize);
                        }
                    } else if (type == 2) {
                        // Analysis shows the picker when there is more than one page; otherwise it
                        // opens page 1.
                        if (bean.getData().getPageList().size() > 1) {
                            // Any behaviour other than 1 labels the button "查看解析", so 3 puts the
                            // picker in analysis mode.
                            showCheckView(3, bean.getData().getPageList());
                        } else {
                            QuestionWrongOrSelectActivity.actionStartAnalysis(getContext(), 1,
                                    0, dataDTO.getId(), 0, 1, 1,pageSize);
                        }
                    }

                }

                break;

        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (whichApi == 128) {
            // If request 128 fails, the fallback opens page 1 of the clicked row with the current
            // pageSize.
            QuestionWrongOrSelectActivity.actionStart(getContext(), 1, 0, dataDTO.getId(), 0, 1,pageSize);
        }
    }

    //弹出分页选择页面
    private void showCheckView(int behaviour, List<CurrentBean.DataDTO.PageListDTO> datas) {
        // Clears the previous pick so the user must choose a page again before the start button
        // works.
        splitSelPos = -1;
        pageSplitBean = null;
        numAdapter.setSelect(-1);
        popTipsTv.setText("注：最后做错的题目会排在最后面。");
        // The label also serves as the mode switch: onBindClick compares this text to decide
        // between practice and analysis.
        tvPopStart.setText(behaviour == 1 ? "开始做题" : "查看解析");
        numRl.setVisibility(View.VISIBLE);
        numAdapter.setNewInstance(datas);
    }

    //删除弹窗
    private void showDelDialog(int pos, String questionCategoryId) {
        delDialog = DialogUtils.showConfirmDialog(getActivity(), R.layout.dialog_confirm, "确认要清除当前类型下的题目吗？"
                , "取消", "清除", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        // The row is removed locally right away; the clear request is then sent
                        // without waiting for its result.
                        adapter.removeAt(pos);
                        //清除错题
                        mPresenter.getData(126, questionCategoryId, projectId, subjectId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen closes the picker and the confirm dialog, so neither is still showing
        // on return.
        if (numRl.getVisibility() == View.VISIBLE) {
            numRl.setVisibility(View.GONE);
        }
        DialogUtils.dismissDialog(delDialog);
    }

    //查询数据
    private void getNetData() {
        mPresenter.getData(132, projectId, subjectId);
    }

    //刷新类型
    public void refreshType(String answerPaperCategoryId) {
        // Lets another screen set the filter from outside and reload the list; the tag highlight
        // is left as it is.
        this.subjectId = answerPaperCategoryId;
        getNetData();
    }

    @OnClick(R.id.tv_pop_start)
    public void onBindClick(View v) {
        if (v.getId() == R.id.tv_pop_start) {
            // Checked before the null check so the user gets a hint instead of a silent no-op.
            if (splitSelPos < 0) {
                showLongToast("请选择您要练习的部分");
                return;
            }
            if (dataDTO == null || pageSplitBean == null) {
                return;
            }
            // "开始做题" opens practice at the chosen page, and any other label opens analysis at it.
            if (tvPopStart.getText().equals("开始做题")) {
                QuestionWrongOrSelectActivity.actionStart(getContext(), 1,
                        0, dataDTO.getId(), 0, pageSplitBean.getPageNo(),pageSize);
            } else {
                QuestionWrongOrSelectActivity.actionStartAnalysis(getContext(), 1,
                        0, dataDTO.getId(), 0, 1, pageSplitBean.getPageNo(),pageSize);
            }
        }

    }

    /**
     * A first back press only closes an open picker; otherwise it finishes GatherActivity through
     * the app manager.
     */
    public void back() {
        if (numRl.getVisibility() == View.VISIBLE) {
            numRl.setVisibility(View.GONE);
        } else {
            ActivityUtils.getAppManager().finishActivity(GatherActivity.class);
        }
    }
}
