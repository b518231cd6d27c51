/*
 * Shows a paged list of recent live sessions, with a right-side drawer of filter categories.
 * initView builds both RecyclerViews and their adapters. initData reads the stored classify id,
 * requests the first list page and the filter categories, and registers a local broadcast
 * receiver; initListener then wires taps, pull-to-refresh and load-more. Every list request goes
 * through getNetData, which sends the shared fields pageNum, pageSize, classifyId and screenStr,
 * so each handler sets those fields before calling it. Replies come back to onResponse and onError
 * keyed by request id: 28 fills the filter drawer, and 45 fills or extends the list.
 */
package com.briravo.zjjy.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.course.bean.LiveBean;
import com.briravo.zjjy.course.bean.ScreenBean;
import com.briravo.zjjy.home.adapter.LatelyLiveAdapter;
import com.briravo.zjjy.home.adapter.ScreenViewAdapter;
import com.briravo.zjjy.home.bean.LatelyLiveListBean;
import com.briravo.zjjy.home.model.HomeModel;
import com.briravo.zjjy.pelvador.PelvadorLiveActivity;
import com.briravo.zjjy.pelvador.PelvadorPlayBackActivity;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.ButtonZj;

import java.util.List;

public class LatelyLiveActivity extends BaseActivity<NetPresenter, HomeModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.dr_top_tv)
    TextView drTopTv;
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
    /**
     * One-based page index. It goes back to 1 on refresh or a filter change, goes up on load-more,
     * and is rolled back when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private LatelyLiveAdapter liveAdapter;
    private ScreenViewAdapter screenAdapter;
    /**
     * Filter categories from request 28, with an inserted entry at index 0, so adapter positions
     * match screenSelPos directly.
     */
    private List<ScreenBean.DataDTO> screenData = null;
    /**
     * Index into screenData of the chosen filter; 0 is the inserted entry whose id is empty.
     */
    private int screenSelPos = 0;
    /**
     * Filter id sent with every list request; it is reset to empty together with selecting index
     * 0.
     */
    private String screenStr = "";//筛选条件
    /**
     * Read once in initData from MMKV under "classify_id" and sent with both the list and filter
     * requests.
     */
    private String classifyId;//分类id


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
        return R.layout.activity_lately_live;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Filter reply: an entry named 全部 with an empty id is inserted at position 0 of the
        // returned list, so choosing it clears screenStr; the list then becomes the drawer
        // adapter's data.
        if (whichApi == 28) {
            ScreenBean screenBean = (ScreenBean) t[0];
            if (screenBean.getCode().equals("200")) {
                screenData = screenBean.getData();
                ScreenBean.DataDTO dto = new ScreenBean.DataDTO();
                dto.setName("全部");
                dto.setId("");
                screenData.add(0, dto);
                screenAdapter.setNewInstance(screenData);
            } else {
                showLongToast(screenBean.getMsg());
            }
        }
        if (whichApi == 45) {
            LatelyLiveListBean latelyLiveListBean = (LatelyLiveListBean) t[0];
            if (latelyLiveListBean.getCode().equals("200")) {
                // Page 1 replaces the whole list and installs the empty view. Later pages append,
                // and an empty later page calls loadMoreEnd so no further load-more fires.
                if (pageNum == 1) {
                    //刷新
                    if (refresh.isRefreshing()) {
                        refresh.setRefreshing(false);
                    }
                    liveAdapter.setNewInstance(latelyLiveListBean.getData().getData());
                    liveAdapter.setEmptyView(R.layout.view_empty);
                } else {
                    //加载更多
                    if (latelyLiveListBean.getData().getData().size() == 0) {
                        liveAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        liveAdapter.getLoadMoreModule().loadMoreComplete();
                        liveAdapter.addData(latelyLiveListBean.getData().getData());
                    }

                }
            } else {
                // On a non-200 reply the counter steps back so the next load-more asks for the
                // same page again. For example, if page 3 fails, pageNum returns to 2 and the next
                // scroll requests 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                liveAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only list failures past page 1 roll back pageNum and mark load-more as failed. Failures
        // on page 1 or of the filter request only show the message.
        if (whichApi == 45 && pageNum > 1) {
            pageNum--;
            liveAdapter.getLoadMoreModule().loadMoreFail();
        }
        showLongToast(errorMsg);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(LatelyLiveActivity.this, titleView);
        ttTitleTv.setText("最近直播");
        ttRightTv.setText("筛选");
        ttRightTv.setTextSize(8);
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_screen, 0, 0);
        //关闭滑动开关
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //筛选
        drRv.setLayoutManager(new GridLayoutManager(this, 3));
        drRv.setPadding(SysUtils.dp2px(this, 18), 0, SysUtils.dp2px(LatelyLiveActivity.this, 12), 0);
        // The grid has three columns, so items whose layout position is a multiple of 3 start a
        // row and get no left gap; the rest get 8dp. For example, positions 0, 3 and 6 sit flush,
        // while 1, 2, 4 and 5 are offset.
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                                   @Override
                                   public void getItemOffsets(Rect outRect, View view, RecyclerView
                                           parent, RecyclerView.State state) {
                                       if ((parent.getChildLayoutPosition(view)) % 3 == 0) {
                                           outRect.left = 0;
                                       } else {
                                           outRect.left = SysUtils.dp2px(LatelyLiveActivity.this, 8);
                                       }
                                   }
                               }
        );
        screenAdapter = new ScreenViewAdapter(this);
        drRv.setAdapter(screenAdapter);
        //最近直播
        rv.setLayoutManager(new LinearLayoutManager(this));
        //加点空白
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                                 @Override
                                 public void getItemOffsets(Rect outRect, View view, RecyclerView
                                         parent, RecyclerView.State state) {
                                     if (parent.getAdapter() != null) {
                                         // Adds 15dp below the last item only, where position + 1
                                         // equals the item count; for example, position 9 of 10
                                         // items.
                                         if ((parent.getChildLayoutPosition(view) + 1) == parent.getAdapter().getItemCount()) {
                                             outRect.bottom = SysUtils.dp2px(LatelyLiveActivity.this, 15);
                                         }
                                     }
                                 }
                             }
        );
        liveAdapter = new LatelyLiveAdapter(this);
        rv.setAdapter(liveAdapter);
    }

    @Override
    protected void initData() {
        // Must be read before getNetData and the filter request, since both send it.
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        getNetData();
        mPresenter.getData(28, classifyId);
        IntentFilter intentFilter = new IntentFilter("live_ding_yue");
        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }


    @Override
    protected void initListener() {
        screenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the current filter again does nothing. Any other tap restarts at page 1
                // with that item's id, reloads, and closes the drawer.
                if (screenSelPos == position) {
                    return;
                }
                screenSelPos = position;
                screenAdapter.setSelect(position);
                pageNum = 1;
                // screenStr is only replaced when the position indexes screenData; otherwise the
                // previous filter id is kept.
                if (screenData != null && screenData.size() > screenSelPos) {
                    screenStr = screenData.get(position).getId();
                }
                getNetData();
                closeDraw();
            }
        });
        //直播
        liveAdapter.addChildClickViewIds(R.id.go_live);
        // Taps on the go_live button. Login is checked first, and a null state is treated as "".
        // State "2" opens the subscription via openWxDingYue when checkLoginAndJump returns false.
        // State "1" opens the live screen, "3" shows a toast, and "4" or "5" open playback. Any
        // other state shows the ended toast.
        liveAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (!IconJumpUtils.getInstance().isLogin(LatelyLiveActivity.this)) {
                IconJumpUtils.getInstance().jumpToLogin(LatelyLiveActivity.this);
                return;
            }
            LiveBean liveBean = (LiveBean) adapter.getData().get(i);
            String webinarState = liveBean.getWebinarState() == null ? "" : liveBean.getWebinarState();
            //未开播直播
            if (webinarState.equals("2")) {
                if (!IconJumpUtils.getInstance().checkLoginAndJump(LatelyLiveActivity.this)) {
                    CommonUtils.getInstance().openWxDingYue(LatelyLiveActivity.this, liveBean.getId(), liveBean.getTitle());
                }
            //直播中
            } else if (webinarState.equals("1")) {
                PelvadorLiveActivity.actionStart(LatelyLiveActivity.this, liveBean, 1);
            } else if (webinarState.equals("3")) {
                showLongToast("直播已结束，回放生成中");
            } else if (webinarState.equals("5")||webinarState.equals("4")) {
                PelvadorPlayBackActivity.actionStart(LatelyLiveActivity.this, liveBean, 1);
            } else {
                showLongToast("直播已结束");
            }
        });
        // Tapping the row itself opens the live screen for both "1" and "2", unlike the button,
        // where "2" subscribes. The other states behave as they do for the button.
        liveAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (IconJumpUtils.getInstance().checkLoginAndJump(LatelyLiveActivity.this)) {
                return;
            }
            LiveBean liveBean = (LiveBean) adapter.getData().get(i);
            String webinarState = liveBean.getWebinarState() == null ? "" : liveBean.getWebinarState();
            if (webinarState.equals("1") || webinarState.equals("2")) {
                PelvadorLiveActivity.actionStart(LatelyLiveActivity.this, liveBean, 1);
            } else if (webinarState.equals("3")) {
                showLongToast("直播已结束，回放生成中");
            } else if (webinarState.equals("5")||webinarState.equals("4")) {
                PelvadorPlayBackActivity.actionStart(LatelyLiveActivity.this, liveBean, 1);
            } else {
                showLongToast("直播已结束");
            }
        });
        refresh.setOnRefreshListener(() -> {
            pageNum = 1;
            getNetData();
            // The spinner is hidden right away, not when the response arrives.
            refresh.setRefreshing(false);
        });
        liveAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request; onResponse and onError undo it if that
                // page fails.
                pageNum++;
                getNetData();
            }
        });
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.dr_reset_bt, R.id.dr_sure_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                drawLayout.openDrawer(Gravity.END);
                // Re-highlights the committed selection each time the drawer opens.
                screenAdapter.setSelect(screenSelPos);
                break;
            case R.id.dr_sure_bt:
                // Confirm only closes the drawer, because a filter tap has already applied and
                // loaded its filter.
                closeDraw();
                break;
            case R.id.dr_reset_bt:
                // Reset reloads only when a filter other than index 0 is active, and closes the
                // drawer either way.
                if (screenSelPos != 0) {
                    screenSelPos = 0;
                    screenAdapter.setSelect(0);
                    screenStr = "";
                    pageNum = 1;
                    getNetData();
                }
                closeDraw();
                break;
        }
    }

    /**
     * List request 45; its reply arrives in onResponse or onError with whichApi 45.
     */
    private void getNetData() {
        mPresenter.getData(45, pageNum, pageSize, classifyId, screenStr);
    }

    private void closeDraw() {
        // Closes only when the end drawer is open.
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            // The "re_live_id" extra names the session whose subscription state changed.
            String re_live_id = intent.getStringExtra("re_live_id");
            LogUtils.getInstance().d("re_live_id----" + re_live_id + "----" + intentAction);
            if (intentAction.equals("live_ding_yue")) {
                refreshListBack(re_live_id);
            }
        }
    };

    /**
     * 刷新列表
     */
    private void refreshListBack(String id) {
        // Marks each loaded item whose id equals the broadcast id as subscribed, then hands the
        // same list to setList so the rows redraw.
        List<LiveBean> data = liveAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (id.equals(data.get(i).getId())) {
                data.get(i).setWxNotifySign(true);
            }
        }
        liveAdapter.setList(data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen shuts the drawer, so it is closed on return.
        closeDraw();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            // Undoes the registration made in initData.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }
}
