/*
 * Lists system courses in a paged, pull-to-refresh list (request 27), with a right-hand drawer of
 * filter chips (request 28) whose choice drives the list. initData reads the classify id from MMKV
 * and sends both requests. The filter response gets a leading "全部" entry with an empty id, so chip
 * index 0 stands for no subject. screenSelPos, screenStr and pageNum are shared state: chip taps
 * and reset set the filter and restart at page 1, load-more advances the page, and onError rolls a
 * failed page back. Swipes cannot open the drawer; only the title's right button does, and
 * selection, confirm, reset, back and pause close it.
 */
package com.briravo.zjjy.home;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.SystemCourseDetailsActivity;
import com.briravo.zjjy.course.bean.ScreenBean;
import com.briravo.zjjy.course.bean.SystemListBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.home.adapter.ScreenViewAdapter;
import com.briravo.zjjy.home.adapter.SystemClassAdapter;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.ButtonZj;

import java.util.List;

/**
 * 系统课列表
 */
public class SystemCourseActivity extends BaseActivity<NetPresenter, CourseModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.dr_rv)
    RecyclerView drRv;
    @BindView(R.id.dr_reset_bt)
    ButtonZj drResetBt;
    @BindView(R.id.dr_sure_bt)
    Button drSureBt;
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private SystemClassAdapter adapter;
    private ScreenViewAdapter screenAdapter;
    private int pageNum = 1;
    private int pageSize = 10;
    private String classifyId;
    /**
     * Index of the highlighted chip, where 0 is the "全部" entry. Tapping the same index again is
     * ignored.
     */
    private int screenSelPos = 0;
    /**
     * Stays null until request 28 succeeds. The chip click handler checks it before reading an id.
     */
    private List<ScreenBean.DataDTO> screenData = null;
    /**
     * Sent as the first argument of request 27. Reset and the "全部" entry both set it to "".
     */
    private String screenStr = "";


    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_course;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("系统课");
        ttRightTv.setText("筛选");
        ttRightTv.setTextSize(8);
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_screen, 0, 0);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemClassAdapter(this);
        rv.setAdapter(adapter);


        // Locked closed, so a swipe cannot open the drawer, while the openDrawer call from the
        // filter button still works.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drRv.setLayoutManager(new GridLayoutManager(this, 3));
        drRv.setPadding(SysUtils.dp2px(this, 18), 0, SysUtils.dp2px(this, 12), 0);
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Positions 0, 3, 6 and so on start a row of the 3-column grid and get no left
                // gap; the others get 8dp. Example: position 4 is in column 1, so it gets 8dp.
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(SystemCourseActivity.this, 8);
                }
            }
        });
        screenAdapter = new ScreenViewAdapter(this);
        drRv.setAdapter(screenAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before both requests so each one carries it.
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        //列表数据
        getNetList();
        //筛选数据
        mPresenter.getData(28, classifyId);

    }

    @Override
    protected void initListener() {
        //点击子项
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast holds because onResponse fills this adapter only with SystemListBean data.
            SystemListBean.DataDTO.DataDTO1 dto = ((SystemListBean.DataDTO.DataDTO1) adapter.getData().get(position));
            SystemCourseDetailsActivity.actionStart(this, dto.getId(), dto.getName());
        });
        //筛选子项点击
        screenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Re-tapping the highlighted chip returns early, so nothing reloads and the drawer
                // stays open.
                if (screenSelPos == position) {
                    return;
                }
                screenSelPos = position;
                screenAdapter.setSelect(position);
                pageNum = 1;
                // If the filter data has not arrived or is shorter than the position, screenStr
                // keeps its previous value, but the list still reloads at page 1.
                if (screenData != null && screenData.size() > screenSelPos) {
                    screenStr = screenData.get(position).getId();
                }
                getNetList();
                closeDraw();
            }
        });

        refresh.setOnRefreshListener(() -> {
            pageNum = 1;
            getNetList();
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            getNetList();
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] results) {
        switch (whichApi) {
            case 27:
                // Handled in the same way as the fragment's list: page 1 replaces the list and
                // shows the empty view, and later pages append or end paging.
                SystemListBean openListBean = (SystemListBean) results[0];
                if (openListBean.getCode().equals("200")) {
                    if (pageNum == 1) {
                        if (refresh.isRefreshing()) {
                            refresh.setRefreshing(false);
                        }
                        adapter.setNewInstance(openListBean.getData().getData());
                        adapter.setEmptyView(R.layout.view_empty);
                    } else {
                        // 加载更多，判断一下是否还有数据
                        if (openListBean.getData().getData().size() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.addData(openListBean.getData().getData());
                        }
                    }
                }
                break;
            case 28:
                ScreenBean screenBean = (ScreenBean) results[0];
                if (screenBean.getCode().equals("200")) {
                    // The returned list is kept so a chip position can be mapped back to its id.
                    screenData = screenBean.getData();
                    ScreenBean.DataDTO dto = new ScreenBean.DataDTO();
                    dto.setName("全部");
                    dto.setId("");
                    // Prepending shifts the server entries by one, so chip position p holds server
                    // entry p-1. Example: tapping position 2 filters by the second server entry.
                    screenData.add(0, dto);
                    screenAdapter.setNewInstance(screenData);
                } else {
                    // On a non-200 code the chips stay empty and the message is shown as a toast.
                    showLongToast(screenBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String error) {
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // A failed page above 1 is rolled back and marked failed, so load-more can retry the same
        // page.
        if (whichApi == 27 && pageNum > 1) {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.dr_sure_bt, R.id.dr_reset_bt})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                drawLayout.openDrawer(Gravity.END);
                // The highlight is applied again on every open so it matches screenSelPos.
                screenAdapter.setSelect(screenSelPos);
                break;
            case R.id.dr_reset_bt:
                // Reloads only when a filter was active. Otherwise reset just closes the drawer.
                if (screenSelPos != 0) {
                    screenSelPos = 0;
                    screenAdapter.setSelect(0);
                    screenStr = "";
                    pageNum = 1;
                    getNetList();
                }
                closeDraw();
                break;
            // Only closes the drawer, because a chip tap has already applied the filter.
            case R.id.dr_sure_bt:
                closeDraw();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the drawer when the screen is paused, so it does not stay open while the activity
        // is out of focus.
        closeDraw();
    }

    /**
     * Checks the drawer's state first, so calling this when the drawer is already closed does
     * nothing.
     */
    private void closeDraw() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * The argument order differs from the fragment's request: filter first, then classify id, page
     * and page size.
     */
    private void getNetList() {
        //取系统课数据
        mPresenter.getData(27, screenStr, classifyId, pageNum, pageSize);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and leaves the screen only when the drawer is already
        // closed.
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }
}
