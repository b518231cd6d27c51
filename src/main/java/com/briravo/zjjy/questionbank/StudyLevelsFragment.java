/*
 * Shows a paged, pull-to-refresh list of levels for the project id stored under "classify_id" and
 * the subject id set through refreshType. Every list request goes through getNetData as api 146
 * with the current pageNum. onResponse replaces the rows on page 1 and appends them on later
 * pages. Load-more, refresh and refreshType each change pageNum before requesting. Tapping a row's
 * go button, when checkLoginAndJump returns false, either reopens a recorded level or starts one
 * through api 148 and then opens the record id it returns.
 */
package com.briravo.zjjy.questionbank;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.questionbank.adapter.TopicLevelsAdapter;
import com.briravo.zjjy.questionbank.bean.LevelsStartBean;
import com.briravo.zjjy.questionbank.bean.LevelsTypeListBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.torvaro.comment.utils.MMKVUtils;

public class StudyLevelsFragment extends BaseFragment<NetPresenter, QBModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;

    private TopicLevelsAdapter levelsAdapter;
    private String projectId = "";
    private String subjectId = "";
    /**
     * pageNum is 1-based and is shared by every request path. onResponse reads it when the reply
     * arrives to choose between replacing and appending, so it must still hold the page that was
     * requested.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private String resumeId = "";

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

        switch (whichApi) {
            // level list page
            case 146:
                LevelsTypeListBean typeListBean = (LevelsTypeListBean) t[0];
                if ("200".equals(typeListBean.getCode())) {
                    // For example, after refreshType or a pull-to-refresh, pageNum is 1, so the
                    // reply's rows replace whatever the list held before.
                    if (pageNum == 1) {
                        levelsAdapter.setNewInstance(null);
                        levelsAdapter.setNewInstance(typeListBean.getData().getRows());
                        // The placeholder is set after the rows, so a first page with no rows
                        // shows the empty layout.
                        levelsAdapter.setEmptyView(R.layout.view_empty);
                    } else {
                        // An empty later page means the rows are exhausted, and loadMoreEnd stops
                        // further load-more calls. Otherwise, for example, page 3's rows are
                        // appended and the next scroll asks for page 4.
                        if (typeListBean.getData().getRows().size() == 0) {
                            levelsAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            levelsAdapter.getLoadMoreModule().loadMoreComplete();
                            levelsAdapter.addData(typeListBean.getData().getRows());
                        }

                    }

                } else {
                    // A non-200 reply keeps the rows already shown, steps a load-more page back so
                    // it is asked for again, and completes the current load-more.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    levelsAdapter.getLoadMoreModule().loadMoreComplete();
                }
                break;
            // start a level
            case 148:
                LevelsStartBean startBean = (LevelsStartBean) t[0];
                if ("200".equals(startBean.getCode())) {
                    StudyLevelsActivity.actionStart(getContext(), startBean.getData().getRecordId());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // The check keeps an early error from touching an adapter that has not been created yet.
        // After an error, the placeholder is shown only on page 1, and load-more is ended. Unlike
        // a non-200 reply, an error does not step pageNum back.
        if (levelsAdapter != null) {
            if (pageNum == 1) {
                levelsAdapter.setEmptyView(R.layout.view_empty);
            }
            levelsAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    protected void initView() {
        // projectId is read only once, here, so a later change to the stored value is not seen by
        // this fragment's requests.
        projectId = MMKVUtils.getInstance().getString("classify_id");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        levelsAdapter = new TopicLevelsAdapter(getContext());
        rv.setAdapter(levelsAdapter);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    protected void initListener() {
        levelsAdapter.addChildClickViewIds(R.id.go_tv);
        levelsAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                LevelsTypeListBean.DataDTO.RowsDTO rowsDTO = (LevelsTypeListBean.DataDTO.RowsDTO) adapter.getData().get(i);
                // Only state "1" with a non-empty record id reopens that record directly. Any
                // other state, or a missing record id, sends the row id to api 148, whose reply
                // opens the record.
                if ("1".equals(rowsDTO.getState()) && !TextUtils.isEmpty(rowsDTO.getRecordId())) {
                    StudyLevelsActivity.actionStart(getContext(), rowsDTO.getRecordId());
                } else {
                    mPresenter.getData(148, rowsDTO.getId());
                }
            }
        });
        levelsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is advanced before the request goes out. A non-200 reply steps it back,
                // so that page is asked for again.
                pageNum++;
                getNetData();
            }
        });
        refreshView.setOnRefreshListener(() -> {
            pageNum = 1;
            getNetData();
            // The spinner is hidden right away rather than when the reply arrives.
            refreshView.setRefreshing(false);
        });
    }

    private void getNetData() {
        mPresenter.getData(146, projectId, subjectId, pageNum, pageSize);
    }

    /**
     * This switches the subject and restarts at page 1, so the reply replaces the rows of the
     * previous subject instead of adding to them.
     */
    public void refreshType(String id) {
        subjectId = id;
        pageNum = 1;
        getNetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv_refresh;
    }

}
