/*
 * Shows a paged, pull-to-refresh list of system courses for the stored classify id, with a drawer
 * on the right holding a three-column grid of filter categories. initData requests the first page
 * (27) and the category list (28). Picking a category sets screenStr, goes back to page one and
 * sends the request again, and tapping a course opens its detail screen. Refresh, load-more and
 * filter selection all share pageNum, and onResponse uses it to decide whether to replace or
 * append rows. onError stops the refresh spinner and, when a later page fails, steps pageNum back
 * and marks load-more as failed.
 */
package com.briravo.zjjy.questionbank;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.briravo.zjjy.base.basemvp.BaseFragment;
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

public class SystemCourseFragment extends BaseFragment<NetPresenter, CourseModel> {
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


    private String classifyId;//认证类型
    private int pageNum = 1;
    private int pageSize = 10;
    private ScreenViewAdapter screenAdapter;
    /**
     * Index into screenData; 0 is the prepended entry with an empty id, which is also the starting
     * selection.
     */
    private int screenSelPos = 0;//选择的分类
    /**
     * Null until request 28 succeeds; after that it holds the server list with one extra entry
     * added at index 0.
     */
    private List<ScreenBean.DataDTO> screenData = null;
    /**
     * Category id sent as the first argument of request 27. It is empty until a category is
     * picked, and choosing the prepended entry sets it back to empty.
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
    protected void initView() {
        StatusBarUtils.setPaddingSmart(getContext(), titleView);
        ttBackIv.setVisibility(View.GONE);
        ttTitleTv.setText("系统课");
        ttRightTv.setText("筛选");
        ttRightTv.setTextSize(8);
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_screen, 0, 0);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SystemClassAdapter(getContext());
        rv.setAdapter(adapter);
        //筛选
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drRv.setLayoutManager(new GridLayoutManager(getContext(),3));
        drRv.setPadding(SysUtils.dp2px(getContext(),18),0,SysUtils.dp2px(getContext(),12),0);
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Items in the first column (positions 0, 3, 6, and so on) get no left gap, and
                // the other two columns get 8dp; for example, position 4 is in the second column
                // and gets 8dp.
                if (parent.getChildLayoutPosition(view)%3==0){
                    outRect.left = 0;
                }else {
                    outRect.left = SysUtils.dp2px(getContext(),8);
                }
            }
        });
        screenAdapter = new ScreenViewAdapter(getContext());
        drRv.setAdapter(screenAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        classifyId = MMKVUtils.getInstance().getString("classify_id");


        getNetList();
        // Loads the filter categories for the drawer grid.
        mPresenter.getData(28,classifyId);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SystemListBean.DataDTO.DataDTO1 dtos = (SystemListBean.DataDTO.DataDTO1) adapter.getData().get(position);
            SystemCourseDetailsActivity.actionStart(getContext(),dtos.getId(),dtos.getName());
        });

        screenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the category that is already selected does nothing and leaves the drawer
                // open.
                if (screenSelPos == position) {
                    return;
                }
                screenSelPos = position;

                screenAdapter.setSelect(position);
                pageNum = 1;
                // This check keeps screenStr unchanged if the category list has not loaded or is
                // shorter than the tapped position.
                if (screenData != null && screenData.size() > screenSelPos) {
                    screenStr = screenData.get(position).getId();
                }

                getNetList();
                closeDraw();
            }
        });

        // Pull-to-refresh always reloads from page one with the current category.
        refresh.setOnRefreshListener(() -> {
            pageNum = 1;
            getNetList();
        });
        //设置加载更多的监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // pageNum goes up before the request, so the response appends; onError steps it back
            // if that page fails.
            pageNum++;
            getNetList();
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 27:
                SystemListBean bean = (SystemListBean) t[0];
                if (bean.getCode().equals("200")) {
                    if (pageNum == 1) {
                        // Page one may come from a pull-to-refresh, so its spinner is stopped
                        // here; later pages never touch the spinner.
                        if (refresh.isRefreshing()) {
                            refresh.setRefreshing(false);
                        }
                        adapter.setNewInstance(bean.getData().getData());
                        adapter.setEmptyView(R.layout.view_empty);
                    } else {
                        // An empty later page ends load-more; a non-empty page completes load-more
                        // and is appended.
                        if (bean.getData().getData().size() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.addData(bean.getData().getData());
                        }
                    }
                }
                break;
            case 28: //筛选列表
                ScreenBean bean2 = (ScreenBean) t[0];
                if (bean2.getCode().equals("200")) {
                    screenData = bean2.getData();
                    // An entry with an empty id is put first, so choosing it sends an empty
                    // filter. It moves every server category up by one index, which matches the
                    // indices stored in screenSelPos.
                    ScreenBean.DataDTO dataBean = new ScreenBean.DataDTO();
                    dataBean.setName("全部");
                    dataBean.setId("");
                    screenData.add(0, dataBean);
                    screenAdapter.setNewInstance(screenData);

                } else {
                    showLongToast(bean2.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // When a later page fails, pageNum is stepped back so the next load-more asks for the same
        // page again. Failures on page one or of request 28 only stop the spinner.
        if (whichApi == 27 && pageNum > 1) {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_course;
    }


    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.dr_reset_bt, R.id.dr_sure_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_right_tv:
                //打开 屏幕选择
                drawLayout.openDrawer(Gravity.END);
                // Applies the remembered selection to the grid each time the drawer opens.
                screenAdapter.setSelect(screenSelPos);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        // Closing the drawer on pause means it is shut when the fragment comes back.
        super.onPause();
        closeDraw();
    }

    private void closeDraw() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * Every list request carries the selected category id, the classify id, the page number and
     * the page size.
     */
    private void getNetList(){
        mPresenter.getData(27,screenStr,classifyId,pageNum,pageSize);
    }

}
