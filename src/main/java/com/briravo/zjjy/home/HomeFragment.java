package com.briravo.zjjy.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.course.OpenDetailsActivity;
import com.briravo.zjjy.course.SystemCourseDetailsActivity;
import com.briravo.zjjy.course.bean.LiveBean;
import com.briravo.zjjy.home.adapter.HomeAdapter;
import com.briravo.zjjy.home.bean.HomeListBean;
import com.briravo.zjjy.home.bean.HomeListEntity;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.home.bean.MsgNoReadBean;
import com.briravo.zjjy.home.model.HomeModel;
import com.briravo.zjjy.my.OrderDetailsActivity;
import com.briravo.zjjy.pelvador.PelvadorLiveActivity;
import com.briravo.zjjy.pelvador.PelvadorPlayBackActivity;
import com.briravo.zjjy.view.H5UniversalActivity;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<NetPresenter, HomeModel> {
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.ctrl_tv)
    TextView ctrlTv;
    @BindView(R.id.close_qm_iv)
    ImageView closeQmIv;
    @BindView(R.id.qm_b_rl)
    RelativeLayout qmBRl;
    @BindView(R.id.login_b_rl)
    RelativeLayout loginBRl;
    @BindView(R.id.go_login_tv)
    TextView goLoginTv;

    private List<HomeListEntity> homeListBeans = new ArrayList<>();
    private HomeAdapter adapter;
    private String projectId;
    private ActivityResultLauncher<Intent> launcher;
    private String sign_order_id;
    private Context mContext;
    private String cropId = "";
    private JumpQBListener jumpQBListener;

    public void setJumpQBListener(JumpQBListener jumpQBListener) {
        this.jumpQBListener = jumpQBListener;
    }

    public interface JumpQBListener {
        void jumpQB();

        void upDateRedDot(boolean isShow);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        launcher = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        //选择项目返回后重新请求首页数据
                        projectId = MMKVUtils.getInstance().getString("classify_id");
                        mPresenter.getData(37, projectId);
                    }
                });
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
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(getContext(), selectTv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeAdapter(homeListBeans, getContext());
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        projectId = MMKVUtils.getInstance().getString("classify_id");
        mPresenter.getData(37, projectId);
        if (IconJumpUtils.getInstance().isLogin(getContext())) {
            //获取未读消息数量
            mPresenter.getData(105);
            //签约
            mPresenter.getData(123);
        }

        cropId = DBManager.getCorpId(getContext());
        IntentFilter intentFilter = new IntentFilter("live_ding_yue");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void initListener() {
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(37, projectId);
                refreshView.setRefreshing(false);
                if (IconJumpUtils.getInstance().isLogin(getContext())) {
                    //获取未读消息数量
                    mPresenter.getData(105);
                }
            }
        });

        adapter.setViewClickListener(new HomeAdapter.OnViewClickListener() {
            @Override
            public <T> void btnClick(int itemType, int viewId, T bean) {
                switch (itemType) {
                    case 2://直播
                        if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                            return;
                        }
                        LiveBean bean1 = (LiveBean) bean;
                        String webinarState1 = bean1.getWebinarState();
                        //开始
                        if (webinarState1.equals("1")) {
                            if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext()))
                                PelvadorLiveActivity.actionStart(getContext(), bean1, 1);
                            //预约
                        } else if (webinarState1.equals("2")) {
                            if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext()))
                                CommonUtils.getInstance().openWxDingYue(getContext(), bean1.getId(), bean1.getTitle());
                            //回放生成中
                        } else if (webinarState1.equals("3")) {
                            showLongToast("直播已结束，回放生成中");
                            //回放
                        } else if (webinarState1.equals("5") || webinarState1.equals("4")) {
                            PelvadorPlayBackActivity.actionStart(getContext(), bean1, 1);
                            //结束
                        } else {
                            showLongToast("直播已结束");
                        }
                        break;
                }
            }

            @Override
            public void bannerClick(String linkUrl, String title, int position) {
                LogUtils.getInstance().d("bannerClick---" + linkUrl);
                if (!TextUtils.isEmpty(linkUrl)) {
                    H5UniversalActivity.actionStart(getContext(), TextUtils.isEmpty(title) ? "" : title,
                            linkUrl);
                }
            }

            @Override
            public void iconClick(int viewId) {
                switch (viewId) {
                    case R.id.one_tv:
                        ActivityUtils.jumpToActivity(mContext, SystemCourseActivity.class, null);
                        break;
                    case R.id.two_tv:
                        ActivityUtils.jumpToActivity(mContext, OpenCourseActivity.class, null);
                        break;
                    case R.id.three_tv:
                        if (null != jumpQBListener) {
                            jumpQBListener.jumpQB();
                        }
                        break;
                    case R.id.four_tv:
                        ActivityUtils.jumpToActivity(mContext, LatelyLiveActivity.class, null);
                        break;
                }
            }

            @Override
            public void moreClick(int itemType) {
                switch (itemType) {
                    case 2://直播
                        ActivityUtils.jumpToActivity(mContext, LatelyLiveActivity.class, null);
                        break;
                    case 3://系统课程
                        ActivityUtils.jumpToActivity(mContext, SystemCourseActivity.class, null);
                        break;
                    case 4://公开课程
                        ActivityUtils.jumpToActivity(mContext, OpenCourseActivity.class, null);
                        break;

                }
            }

            @Override
            public <T> void itemClick(int itemType, T bean) {
                switch (itemType) {
                    case 2://直播
                        if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                            return;
                        }
                        LiveBean bean1 = (LiveBean) bean;
                        String webinarState1 = bean1.getWebinarState();
                        //开始
                        if (webinarState1.equals("1")) {
                            PelvadorLiveActivity.actionStart(getContext(), bean1, 1);
                            //预约
                        } else if (webinarState1.equals("2")) {
                            PelvadorLiveActivity.actionStart(getContext(), bean1, 1);
                            //回放生成中
                        } else if (webinarState1.equals("3")) {
                            showLongToast("直播已结束，回放生成中");
                            //回放
                        } else if (webinarState1.equals("5") || webinarState1.equals("4")) {
                            PelvadorPlayBackActivity.actionStart(getContext(), bean1, 1);
                            //结束
                        } else {
                            showLongToast("直播已结束");
                        }

                        break;
                    case 3://系统课程
                        HomeListBean.DataDTO.ClassesListDTO bean2 = (HomeListBean.DataDTO.ClassesListDTO) bean;
                        SystemCourseDetailsActivity.actionStart(getContext(), bean2.getId(), bean2.getName());
                        break;
                    case 4://公开课程
                        HomeListBean.DataDTO.VideoListDTO bean3 = (HomeListBean.DataDTO.VideoListDTO) bean;
                        OpenDetailsActivity.actionStart(getContext(), bean3.getId(), bean3.getTitle());
                        break;

                }
            }

        });
    }

    @Override
    public void onResponse(int whichApi, Object[] data) {
        HomeListBean bean;
        switch (whichApi) {
            case 37://首页数据
                bean = (HomeListBean) data[0];
                homeListBeans.clear();
                if (bean.getCode().equals("200") && homeListBeans.size() == 0) {

                    if (bean.getData().getBannerList().size() > 0) {
                        homeListBeans.add(new HomeListEntity(1, bean.getData().getBannerList()));
                    } else {
                        List<HomeListBean.DataDTO.BannerListDTO> bannerListDTOS = new ArrayList<>();
                        bannerListDTOS.add(new HomeListBean.DataDTO.BannerListDTO(""));
                        homeListBeans.add(new HomeListEntity(1, bannerListDTOS));
                    }


                    if (bean.getData().getLiveList().size() > 0) {
                        homeListBeans.add(new HomeListEntity(2, bean.getData().getLiveList()));
                    }
                    if (bean.getData().getClassesList().size() > 0) {
                        homeListBeans.add(new HomeListEntity(3, bean.getData().getClassesList()));
                    }

                    if (bean.getData().getVideoList().size() > 0) {
                        homeListBeans.add(new HomeListEntity(4, bean.getData().getVideoList()));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showLongToast("" + bean.getMsg());
                }
                break;
            case 105://未读消息数

                MsgNoReadBean bean222 = (MsgNoReadBean) data[0];

                if (bean222.getCode().equals("200")) {
                    if (null != jumpQBListener) {
                        jumpQBListener.upDateRedDot(!(bean222.getData() == null || bean222.getData().getNotRead() <= 0));
                    }
                }

                break;
            case 123://签约信息
                MainBean mainBean = (MainBean) data[0];
                sign_order_id = "";

                if (mainBean.getCode().equals("200")) {
                    if (null != mainBean.getData()) {
                        sign_order_id = (String) mainBean.getData();
                    }
                }

                if (!TextUtils.isEmpty(sign_order_id)) {
                    qmBRl.setVisibility(View.VISIBLE);
                } else {
                    qmBRl.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    public void onError(int whichApi, String errCode) {
        switch (whichApi) {
            case 37:
                showLongToast("" + errCode);
                break;
        }
    }

    @OnClick({R.id.select_tv, R.id.ctrl_tv, R.id.close_qm_iv, R.id.go_login_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_tv:
                if (launcher != null) {
                    Intent intent = new Intent(mContext, ChooseProjectActivity.class);
                    intent.putExtra("type", 0);
                    launcher.launch(intent);
                }
                break;
            case R.id.ctrl_tv:
                OrderDetailsActivity.actionStart(getContext(), sign_order_id);
                break;
            case R.id.close_qm_iv:
                qmBRl.setVisibility(View.GONE);
                break;
            case R.id.go_login_tv:
                IconJumpUtils.getInstance().jumpToLogin(getContext());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        selectTv.setText(MMKVUtils.getInstance().getString("classify_name"));
        //onResume的时候判断projectId是否改变，如果改变了重新请求数据
        String pId = MMKVUtils.getInstance().getString("classify_id");
        if (!projectId.equals(pId) ||
                (DBManager.getCorpId(getContext()) != null) && !DBManager.getCorpId(getContext()).equals(cropId)) {
            projectId = pId;
            cropId = DBManager.getCorpId(getContext());
            mPresenter.getData(37, projectId);
        }


        //重新执行签约接口
        boolean isLogin = IconJumpUtils.getInstance().isLogin(getContext());
        if (qmBRl.getVisibility() == View.VISIBLE && isLogin) {
            mPresenter.getData(123);
        }

        if (isLogin) {
            loginBRl.setVisibility(View.GONE);
        } else {
            loginBRl.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (receiver != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String re_live_id = intent.getStringExtra("re_live_id");
            LogUtils.getInstance().d("re_live_id----" + re_live_id + "----" + action);
            switch (action) {
                case "live_ding_yue":
                    mPresenter.getData(37, projectId);
                    break;
            }

        }
    };
}
