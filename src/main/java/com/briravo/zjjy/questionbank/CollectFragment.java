/*
 * Lists question groups for the project id stored under MMKV key "classify_id", with a horizontal
 * strip of subject tags above them. initData asks for the tags (request 131) and the groups
 * (request 133). Picking a tag stores its id in subjectId and reloads the groups, and onResume
 * reloads them too once projectId is set. A group's action buttons store that row in dataDTO and
 * send request 128; onResponse then either opens QuestionWrongOrSelectActivity at once or, when
 * the reply lists more than one page, shows the numRl page picker. The picker's start button opens
 * the chosen page.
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
import com.briravo.zjjy.questionbank.adapter.TopicTypeAdapter;
import com.briravo.zjjy.questionbank.adapter.TopicWrongTagAdapter;
import com.briravo.zjjy.questionbank.bean.CurrentBean;
import com.briravo.zjjy.questionbank.bean.ExamListBean;
import com.briravo.zjjy.questionbank.bean.WrongTagBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.MMKVUtils;

import java.util.List;

/**
 * Description:错题收藏
 */
public class CollectFragment extends BaseFragment<NetPresenter, QBModel> {



    private TopicWrongTagAdapter tagAdapter;
    private SelectNumAdapter numAdapter;
    private TopicTypeAdapter topicTypeAdapter;
    /**
     * Empty until initView reads it from MMKV; onResume reloads only when it is non-empty.
     */
    private String projectId = "";
    /**
     * Subject filter sent with requests 133 and 127; its starting value "" equals the id given to
     * the "全部" entry that onResponse puts first in the tag list.
     */
    private String subjectId = "";
    /**
     * Index of the highlighted tag; starting at 0 matches the prepended "全部" entry, which
     * onResponse highlights with setSelect(0).
     */
    private int screenSelPos = 0;
    /**
     * Page chosen in the picker, -1 meaning none; showCheckView resets it to -1, and onBindClick
     * refuses to start while it is negative.
     */
    private int splitSelPos = -1;

    @BindView(R.id.top_rv)
    RecyclerView topRv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.num_rv)
    RecyclerView numRv;
    @BindView(R.id.pop_tips_tv)
    TextView popTipsTv;
    @BindView(R.id.tv_pop_start)
    TextView tvPopStart;
    @BindView(R.id.num_rl)
    RelativeLayout numRl;
    //删除掉一个子条目的弹框
    private Dialog delDialog;
    /**
     * Default page size; each successful reply to request 128 overwrites it, and every launch of
     * QuestionWrongOrSelectActivity passes it on.
     */
    private int pageSize = 200;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_collect;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the group list every time the fragment resumes, using the current subject
        // filter.
        if (!TextUtils.isEmpty(projectId)) {
            getNetData();
        }
    }


    @Override
    protected void initView() {
        // Read here, before initData sends the first requests with it.
        projectId = MMKVUtils.getInstance().getString("classify_id");
        topRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new TopicWrongTagAdapter(getContext());
        topRv.setAdapter(tagAdapter);
        numRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        numAdapter = new SelectNumAdapter(getContext());
        numRv.setAdapter(numAdapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        topicTypeAdapter = new TopicTypeAdapter(getContext());
        rv.setAdapter(topicTypeAdapter);

    }

    @Override
    protected void initData() {
        // Tags and groups are requested together; the first group request goes out with subjectId
        // still empty.
        mPresenter.getData(131, projectId);

        getNetData();

    }

    @Override
    protected void initListener() {
        numAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Re-tapping the chosen page does nothing. pageSplitBean keeps the tapped page so the
            // start button knows which pageNo to open.
            if (splitSelPos == position) return;
            splitSelPos = position;
            numAdapter.setSelect(splitSelPos);
            pageSplitBean = (CurrentBean.DataDTO.PageListDTO) adapter.getData().get(position);
        });
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Skips the reload only when both the index and the subject id already match, so a tag
            // at the same index with a different id still triggers a reload.
            if (screenSelPos == position && TextUtils.equals(subjectId, ((WrongTagBean.DataDTO) adapter.getData().get(position)).getId())) return;
            screenSelPos = position;
            tagAdapter.setSelect(screenSelPos);
            subjectId = ((WrongTagBean.DataDTO) adapter.getData().get(position)).getId();
            getNetData();
        });

        // Only these four child ids reach the child-click listener below.
        topicTypeAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_clear);
        topicTypeAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // The row is kept in a field because onResponse, onError and onBindClick need its ids
            // after the request 128 reply arrives.
            dataDTO = (ExamListBean.DataDTO.RowsDTO) baseQuickAdapter.getData().get(i);
            switch (view.getId()) {
                case R.id.tv_one:
                    // onResponse branches on t[1] with the values 0, 1 and 2, the same values
                    // passed last here for tv_one, tv_two and tv_three.
                    mPresenter.getData(128, dataDTO.getAnswerPaperRecordId(), dataDTO.getId(), 0, 0);
                    break;
                case R.id.tv_two:
                    mPresenter.getData(128, dataDTO.getAnswerPaperRecordId(), dataDTO.getId(), 0, 1);
                    break;
                case R.id.tv_three:
                    //查看解析----查询当前页
                    mPresenter.getData(128, dataDTO.getAnswerPaperRecordId(), dataDTO.getId(), 0, 2);
                    break;
                //清除
                case R.id.tv_clear:
                    // Nothing is sent yet; the removal and request 127 happen only when the dialog
                    // is confirmed.
                    showDelDialog(i, dataDTO.getQuestionCategoryId());
                    break;
            }
        });
    }


    private ExamListBean.DataDTO.RowsDTO dataDTO;
    private CurrentBean.DataDTO.PageListDTO pageSplitBean;

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 131:
                WrongTagBean tagBean = (WrongTagBean) t[0];
                if (tagBean.getCode().equals("200")) {
                    List<WrongTagBean.DataDTO> data = tagBean.getData();
                    // This local variable shadows the dataDTO field. A synthetic entry named "全部"
                    // with id "" goes to index 0, so a reply of [A, B] becomes [全部, A, B], and
                    // index 0 lines up with the default screenSelPos and subjectId.
                    WrongTagBean.DataDTO dataDTO = new WrongTagBean.DataDTO();
                    dataDTO.setName("全部");
                    dataDTO.setId("");
                    data.add(0, dataDTO);
                    tagAdapter.setNewInstance(tagBean.getData());
                    tagAdapter.setSelect(0);
                } else {
                    showLongToast(tagBean.getMsg());
                }
                break;
            case 133:
                ExamListBean listBean = (ExamListBean) t[0];

                if ("200".equals(listBean.getCode())) {
                    // Rows replace the list. The empty layout is set as well, so a reply with no
                    // rows shows view_empty.
                    topicTypeAdapter.setNewInstance(listBean.getData().getRows());
                    topicTypeAdapter.setEmptyView(R.layout.view_empty);
                }
                break;
            case 128:
                CurrentBean currentBean = (CurrentBean) t[0];
                int type = (int) t[1];
                if ("200".equals(currentBean.getCode())) {
                    // Later launches, including those from the picker, use the page size from this
                    // reply.
                    pageSize = currentBean.getData().getPageSize();
                    // Type 0 (tv_one): more than one page opens the picker in start mode (1);
                    // otherwise page 1 opens directly, keyed by the row id.
                    if (type == 0) {
                        if (currentBean.getData().getPageList().size() > 1) {
                            showCheckView(1, currentBean.getData().getPageList());
                        } else {
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 2, 0, dataDTO.getId(), 0, 1, pageSize);
                        }
                    } else if (type == 1) {
                        // Type 1 (tv_two): a positive pageNo opens that page keyed by
                        // answerPaperRecordId with mode 1. For example, pageNo 3 gives
                        // actionStart(ctx, 2, 1, recordId, 0, 3, pageSize). A pageNo of 0 or less
                        // falls back to page 1 keyed by the row id.
                        if (currentBean.getData().getPageNo() > 0) {
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 2, 1, dataDTO.getAnswerPaperRecordId(), 0, currentBean.getData().getPageNo(), pageSize);
                        } else {
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 2, 0, dataDTO.getId(), 0, 1, pageSize);
                        }
                    } else if (type == 2) {
                        // Analysis opens the picker only above one page; otherwise it opens page
                        // 1 directly.
                        if (currentBean.getData().getPageList().size() > 1) {
                            showCheckView(3, currentBean.getData().getPageList());
                        } else {
                            QuestionWrongOrSelectActivity.actionStartAnalysis(getContext(), 2, 0, dataDTO.getId(), 0, 1, 1, pageSize);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            case 128:
                // A failed request 128 still opens page 1 for the selected row, using whatever
                // pageSize is current.
                QuestionWrongOrSelectActivity.actionStart(getContext(), 2, 0, dataDTO.getId(), 0, 1, pageSize);
                break;
        }
    }

    private void showCheckView(int type, List<CurrentBean.DataDTO.PageListDTO> pageListDTO) {
        // Clears any earlier pick so a page from a previous group is not reused. The button label
        // set here is what onBindClick later compares to choose between practice and analysis.
        splitSelPos = -1;
        pageSplitBean = null;
        numAdapter.setSelect(splitSelPos);
        popTipsTv.setText("注：最后收藏的题目会排在最后面。");
        tvPopStart.setText(type == 1 ? "开始做题" : "查看解析");
        numRl.setVisibility(View.VISIBLE);
        numAdapter.setNewInstance(pageListDTO);
    }

    private void showDelDialog(int position, String cateId) {
        delDialog = DialogUtils.showConfirmDialog(getActivity(), R.layout.dialog_confirm, "确认要清除当前类型下的题目吗？", "取消", "清除", new DialogUtils.ConfirmClick() {

            @Override
            public void okClick() {
                // The row leaves the adapter before request 127 is sent, so the list changes
                // without waiting for the reply.
                topicTypeAdapter.removeAt(position);
                mPresenter.getData(127, cateId, projectId, subjectId);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen closes the confirm dialog and hides the page picker.
        DialogUtils.dismissDialog(delDialog);
        if (numRl.getVisibility() == View.VISIBLE) numRl.setVisibility(View.GONE);
    }


    /**
     * 刷新当前数据
     *
     */
    private void getNetData() {
        // Uses the current projectId and subjectId, so its result follows whichever tag or
        // refreshType call set subjectId last.
        mPresenter.getData(133, projectId, subjectId);
    }


    public void refreshType(String type) {
        //选中
        this.subjectId = type;
        getNetData();
    }

    @OnClick(R.id.tv_pop_start)
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pop_start:
                if (splitSelPos < 0) {
                    showLongToast("请选择您要练习的部分");
                } else {
                    // With no group or no page object there is nothing to open, so the click is
                    // ignored without a message.
                    if (dataDTO == null || pageSplitBean == null) {
                        return;
                    }
                    // The label set by showCheckView picks the mode. Analysis passes 1 before the
                    // chosen pageNo, while practice passes the pageNo directly.
                    if (tvPopStart.getText().equals("开始做题")) {
                        QuestionWrongOrSelectActivity.actionStart(getContext(), 2, 0, dataDTO.getId(), 0, pageSplitBean.getPageNo(), pageSize);
                    } else {
                        QuestionWrongOrSelectActivity.actionStartAnalysis(getContext(), 2, 0, dataDTO.getId(), 0, 1, pageSplitBean.getPageNo(), pageSize);
                    }

                }
                break;
        }
    }

    public void back() {
        // Back first closes an open page picker; only when the picker is hidden does it finish
        // GatherActivity.
        if (numRl.getVisibility() == View.VISIBLE) {
            numRl.setVisibility(View.GONE);
        } else {
            ActivityUtils.getAppManager().finishActivity(GatherActivity.class);
        }
    }
}
