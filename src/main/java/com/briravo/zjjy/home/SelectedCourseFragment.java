/*
 * Shows a paged, pull-to-refresh list of selected classes, fetched through the presenter as
 * request 47. Each request is filtered by the id given to newInstance, a classify id read from
 * MMKV, and an optional screen string. pageNum is the shared cursor: refresh and updateScreen set
 * it to 1, load-more raises it, onResponse uses it to choose between replacing and appending the
 * list, and onError steps it back after a failed page. Tapping a row opens the details screen with
 * that row's id and title.
 */
package com.briravo.zjjy.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.OpenDetailsActivity;
import com.briravo.zjjy.home.adapter.SelectedClassAdapter;
import com.briravo.zjjy.home.bean.OpenListBean;
import com.briravo.zjjy.home.model.HomeModel;
import com.torvaro.comment.utils.MMKVUtils;

/**
 * 精选班级
 */
public class SelectedCourseFragment extends BaseFragment<NetPresenter, HomeModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;


    /**
     * Stays "" when no arguments bundle is present, and is sent with every request.
     */
    private String re_id = "";
    private SelectedClassAdapter adapter;
    /**
     * One-based page cursor: a page-1 response replaces the list, and any later page is appended.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String classifyId;
    /**
     * Empty until updateScreen supplies a subject id.
     */
    private String screenStr = "";


    /**
     * Stores the id under key "id", which initView reads back.
     */
    public static SelectedCourseFragment newInstance(String re_id) {
        SelectedCourseFragment fragment = new SelectedCourseFragment();
        Bundle args = new Bundle();
        args.putString("id", re_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selected_class;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            re_id = getArguments().getString("id");
        }
        // Read only here, so a later change to the stored value is seen only when the view is
        // built again.
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        //拿数据
        getNetList();
        //设置布局
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectedClassAdapter(getContext());
        rv.setAdapter(adapter);
    }


    @Override
    protected void initListener() {
        //点击子项
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast holds because onResponse fills the adapter only with lists taken from
            // OpenListBean.
            OpenListBean.DataDTO.DataDTO1 dto = ((OpenListBean.DataDTO.DataDTO1) adapter.getData().get(position));
            OpenDetailsActivity.actionStart(getContext(), dto.getId(), dto.getTitle());
        });

        refresh.setOnRefreshListener(() -> {
            pageNum = 1;
            getNetList();
        });

        // The page is raised before the request. onError lowers it again, so the next load-more
        // asks for the same page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            getNetList();
        });
    }


    @Override
    public void onResponse(int whichApi, Object[] results) {
        switch (whichApi) {
            case 47:
                OpenListBean openListBean = (OpenListBean) results[0];
                // Any other code leaves the list and the paging state untouched.
                if (openListBean.getCode().equals("200")) {
                    if (pageNum == 1) {
                        if (refresh.isRefreshing()) {
                            refresh.setRefreshing(false);
                        }
                        // Replacing the list drops pages loaded under an earlier refresh or
                        // filter. The empty view is set next, so an empty first page shows
                        // view_empty.
                        adapter.setNewInstance(openListBean.getData().getData());
                        adapter.setEmptyView(R.layout.view_empty);
                    } else {
                        // 加载更多，判断一下是否还有数据
                        if (openListBean.getData().getData().size() == 0) {
                            // An empty later page marks the load-more module as finished. A
                            // non-empty one is appended and paging stays open.
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.addData(openListBean.getData().getData());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String error) {

        // On failure the refresh spinner is stopped and a failed load-more is reset; the list content is left as it was.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // Example: if the request for page 3 fails, pageNum returns to 2, so the next load-more
        // asks for page 3 again. A failed first page changes nothing here.
        if (whichApi == 47 && pageNum > 1) {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }


    private void getNetList() {
        //取公开课数据
        mPresenter.getData(47, pageNum, pageSize, re_id, classifyId, screenStr);
    }

    /**
     * 更新筛选参数
     *
     * @param subjectId 学科ID
     */
    public void updateScreen(String subjectId) {
        // Restarting at page 1 makes the response replace the list instead of appending to pages
        // fetched under the old subject.
        pageNum = 1;
        screenStr = subjectId;
        getNetList();
    }
}
