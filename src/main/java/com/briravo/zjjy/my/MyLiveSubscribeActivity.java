/*
 * Lists the user's live-session bookings in two RecyclerViews that both load through api id 141.
 * rv1 gets one request for up to 100 items. rv2 is paged at 10 items with load-more. onResponse
 * tells the two apart by t[1], where 1 selects rv1, matching the trailing 1 passed for that
 * request. A tap on either list, once the login check passes, opens the live screen, opens the
 * playback screen or shows a toast, depending on the item's webinar state. initListener uses the
 * adapters created in initData, so initData must run first.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.course.bean.LiveBean;
import com.briravo.zjjy.my.adapter.LiveSubscribeAdapter;
import com.briravo.zjjy.my.adapter.LiveSubscribeHistoryAdapter;
import com.briravo.zjjy.my.bean.LiveSubscribeBean;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.pelvador.PelvadorLiveActivity;
import com.briravo.zjjy.pelvador.PelvadorPlayBackActivity;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;

public class MyLiveSubscribeActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    private String projectId;

    private LiveSubscribeAdapter liveSubscribeAdapter1;
    private LiveSubscribeHistoryAdapter liveSubscribeAdapter2;
    /**
     * Current page of the rv2 list. It is increased before each load-more request and rolled back
     * when that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_live_subscribe;
    }


    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }


    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("我的预约");
        projectId = MMKVUtils.getInstance().getString("classify_id");
    }

    @Override
    protected void initData() {
        rv1.setLayoutManager(new LinearLayoutManager(this));
        rv2.setLayoutManager(new LinearLayoutManager(this));
        liveSubscribeAdapter1 = new LiveSubscribeAdapter(this);
        liveSubscribeAdapter2 = new LiveSubscribeHistoryAdapter(this);
        rv1.setAdapter(liveSubscribeAdapter1);
        rv2.setAdapter(liveSubscribeAdapter2);
        // rv1 is filled by a single request (page 1, size 100) and never pages.
        mPresenter.getData(141, 1, 100, 0, 1);
        mPresenter.getData(141, pageNum, pageSize, 1, 2);
    }

    @Override
    protected void initListener() {
        // Each load-more asks for the next page; for example, after page 1 is shown, the next
        // request is for page 2 with size 10.
        liveSubscribeAdapter2.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            mPresenter.getData(141, pageNum, pageSize, 1, 2);
        });

        liveSubscribeAdapter1.setOnItemClickListener((adapter, view, position) -> {
            // A true result from the login check ends the tap here without opening anything.
            if (IconJumpUtils.getInstance().checkLoginAndJump(this)) {
                return;
            }
            LiveBean data = (LiveBean) adapter.getData().get(position);
            dealJumpState(data);

        });
        liveSubscribeAdapter2.setOnItemClickListener((adapter, view, position) -> {
            if (IconJumpUtils.getInstance().checkLoginAndJump(this)) {
                return;
            }
            LiveBean data = (LiveBean) adapter.getData().get(position);
            dealJumpState(data);
        });
    }

    /**
     * Chooses the target from the state string: "1" or "2" opens the live screen after another
     * login check, "3" shows a toast, "4" or "5" opens playback, and any other value shows a
     * different toast.
     */
    private void dealJumpState(LiveBean data) {
        String state = data.getWebinarState();
        if (state.equals("1") || state.equals("2")) {
            if (IconJumpUtils.getInstance().checkLoginAndJump(MyLiveSubscribeActivity.this)) {
                return;
            } else {
                PelvadorLiveActivity.actionStart(this, data, 1);
            }
        } else if (state.equals("3")) {
            showLongToast("直播已结束，回放生成中");
        } else if (state.equals("4") || state.equals("5")) {
            PelvadorPlayBackActivity.actionStart(this, data, 1);
        } else {
            showLongToast("直播已结束");
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 141:
                LiveSubscribeBean bean = (LiveSubscribeBean) t[0];
                // Calling equals on the literal "200" avoids a NullPointerException when the code
                // is null.
                if ("200".equals(bean.getCode())) {
                    if ((int) t[1] == 1) {
                        liveSubscribeAdapter1.setNewInstance(bean.getData().getData());
                    } else {
                        // Page 1 replaces the list. Later pages first close the load-more state
                        // and then append.
                        if (pageNum == 1) {
                            liveSubscribeAdapter2.setNewInstance(bean.getData().getData());
                        } else {
                            liveSubscribeAdapter2.getLoadMoreModule().loadMoreComplete();
                            liveSubscribeAdapter2.addData(bean.getData().getData());
                        }

                        // A short page marks the end of the data: for example, 7 items on page 3
                        // calls loadMoreEnd and stops further requests. This also applies to page
                        // 1, so 4 items on the first page turns load-more off.
                        if (bean.getData().getData().size() < pageSize) {
                            liveSubscribeAdapter2.getLoadMoreModule().loadMoreEnd();
                        }
                    }


                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only failures after page 1 roll pageNum back, so a retry asks for the same page, while
        // loadMoreFail shows the retry state. A page-1 failure leaves pageNum at 1.
        if (whichApi == 141 && pageNum > 1) {
            pageNum--;
            liveSubscribeAdapter2.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * The back icon in the title bar closes the screen.
     */
    @OnClick({R.id.tt_back_iv})
    public void onBindClick(View view) {
        if (view.getId() == R.id.tt_back_iv) {
            finish();
        }
    }
}
