/*
 * Shows the live sessions for one id, subject and date as an expandable grouped list, and opens
 * the matching live or playback screen when an item is tapped. initView reads the arguments and
 * sends request 64 through the presenter. onResponse then fills GoLiveOneNewAdapter, or shows its
 * empty view when the reply is empty or unsuccessful. onResume and refresh send the request again
 * when the host activity's subject or date filter has changed. A local "live_ding_yue" broadcast
 * marks the matching sessions as subscribed and redraws the list.
 */
package com.briravo.zjjy.study;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.course.bean.LiveBean;
import com.briravo.zjjy.study.adapter.GoLiveOneNewAdapter;
import com.briravo.zjjy.study.bean.LiveGroupBean;
import com.briravo.zjjy.study.model.StudyModel;
import com.briravo.zjjy.pelvador.PelvadorLiveActivity;
import com.briravo.zjjy.pelvador.PelvadorPlayBackActivity;
import com.torvaro.comment.utils.LogUtils;

import java.util.List;

public class LiveCourseFragment extends BaseFragment<NetPresenter, StudyModel> {

    /**
     * These hold the request parameters. They start empty and are replaced from the arguments in
     * initView and from refresh.
     */
    private String re_id = "";
    private String re_subject = "";
    private String re_date = "";
    /**
     * Holds the last successful reply. The child click listener indexes into its data, so it must
     * stay in step with the groups given to the adapter.
     */
    private LiveGroupBean liveCourseBean;
    private GoLiveOneNewAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The arguments are stored under "id", "subjectId" and "date", the same keys initView reads
     * back.
     */
    public static LiveCourseFragment newInstance(String id, String subjectId, String date) {
        LiveCourseFragment fragment = new LiveCourseFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("subjectId", subjectId);
        args.putString("date", date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_course;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host is EnterCourseActivity, which supplies the current filter
        // strings.
        String stringExtra = ((EnterCourseActivity) getActivity()).getScreenStr();
        String stringExtraDate = ((EnterCourseActivity) getActivity()).getScreenDateStr();
        // A fetch runs only when a value differs. For example, stored subject "3" against host
        // subject "5" triggers refresh, while equal subject and date skip the request.
        if (!stringExtra.equals(re_subject) || !stringExtraDate.equals(re_date)) {
                refresh(stringExtra, stringExtraDate);
        }
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected StudyModel initModel() {
        return new StudyModel();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            re_id = getArguments().getString("id");
            re_subject = getArguments().getString("subjectId");
            re_date = getArguments().getString("date");
        }
        mPresenter.getData(64, re_id, re_subject, re_date);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoLiveOneNewAdapter(getContext());
        rv.setAdapter(adapter);

        // Registered here and unregistered in onDestroyView, so the receiver lives as long as the
        // view does.
        IntentFilter intentFilter = new IntentFilter("live_ding_yue");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 64:
                liveCourseBean = ((LiveGroupBean) t[0]);
                // The old groups are cleared first, so an empty or failed reply does not leave
                // rows from the previous filter on screen.
                adapter.setmGroups(null);
                // Only code "200" counts as success. Any other code shows the empty view.
                if (liveCourseBean.getCode().equals("200")) {
                    if (liveCourseBean.getData().size() == 0) {
                        adapter.showEmptyView(true);
                    } else {
                        initAdapterData();
                    }
                } else {
                    adapter.showEmptyView(true);
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String toastContent) {
        // The adapter may not exist yet, hence the guard. The empty view appears only when nothing
        // is listed, so rows already on screen stay after a failed refresh.
        if (adapter != null) {
            if (adapter.getGroupCount() == 0) {
                adapter.showEmptyView(true);
            }
        }

    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String reLiveId = intent.getStringExtra("re_live_id");
            LogUtils.getInstance().d("re_live_id----"+reLiveId+"----"+action);
            // Only the action registered in initView is handled.
            if (action.equals("live_ding_yue")) {
                refreshListBack(reLiveId);
            }
        }
    };

    /**
     * Every LiveBean whose id matches, in any group, gets its notify flag set, so duplicate ids
     * are all marked. The same list is then passed back to the adapter to redraw it.
     */
    private void refreshListBack(String reLiveId) {
        List<LiveGroupBean.DataDTO> mGroups = adapter.getmGroups();
        for (int i = 0; i < mGroups.size(); i++) {
            for (int j = 0; j < mGroups.get(i).getLiveBean().size(); j++) {
                if (reLiveId.equals(mGroups.get(i).getLiveBean().get(j).getId())) {
                    mGroups.get(i).getLiveBean().get(j).setWxNotifySign(true);
                }
            }
        }
        adapter.setmGroups(mGroups);

    }

    private void initAdapterData() {
        adapter.setmGroups(liveCourseBean.getData());
        // A header tap toggles expansion, but only for groups the adapter reports as expandable.
        adapter.setOnHeaderClickListener((adapter, holder, groupPosition) -> {
            GoLiveOneNewAdapter mAdapter = (GoLiveOneNewAdapter) adapter;
            if (mAdapter.isCanExpand(groupPosition)) {
                if (mAdapter.isExpand(groupPosition)) {
                    mAdapter.collapseGroup(groupPosition);
                } else {
                    mAdapter.expandGroup(groupPosition);
                }
            }
        });

        adapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) -> {
            // The child is read from liveCourseBean, not from the adapter. This works because
            // initAdapterData passed that same data to setmGroups.
            LiveBean liveBean = liveCourseBean.getData().get(groupPosition)
                    .getLiveBean().get(childPosition);
            jumpToLive(liveBean);
        });

        adapter.setOnTagClickListener(new GoLiveOneNewAdapter.OnTagClickListener() {
            @Override
            public void onClick(LiveBean item) {
                jumpToLive(item);
            }

            @Override
            public void onBtnClick(LiveBean item) {
                // For state "2", the button subscribes through openWxDingYue with the item's id
                // and title, but only when checkLoginAndJump returns false. Every other state
                // opens the item like a normal tap.
                if (item.getWebinarState().equals("2")) {
                    if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                        CommonUtils.getInstance().openWxDingYue(getContext(),
                                item.getId(), item.getTitle());
                    }
                } else {
                    jumpToLive(item);
                }
            }

        });
    }

    private void jumpToLive(LiveBean liveBean) {
        /**
         * 直播状态
         * [1:直播中](进入直播)
         * 	[2:预告](进入直播)
         * 	[3:已结束](提示回放生成中)
         * 	[4:点播中](跳转点播)
         * 	[5:点播结束](跳转点播)
         */
        String type = liveBean.getWebinarState();
        // States "1" and "2" open the live screen with mode 2. States "4" and "5" open playback
        // with mode 2 and re_id. Any unlisted state falls to the generic ended toast.
        if (type.equals("1") || type.equals("2")) {//直播
            PelvadorLiveActivity.actionStart(getContext(), liveBean, 2);
        } else if (type.equals("3")) {
            showLongToast("直播已结束，回放生成中");
        } else if (type.equals("5") || type.equals("4")) {
            PelvadorPlayBackActivity.actionStart(getContext(), liveBean, 2, re_id);
        } else {
            showLongToast("直播已结束");
        }
    }

    //按筛选条件刷新列表
    public void refresh(String subjectId, String date) {
        // The new filters are stored first, so the next onResume comparison sees them and does not
        // fetch again. The presenter guard covers calls made before it is created.
        re_subject = subjectId;
        re_date = date;
        if (mPresenter != null)
            mPresenter.getData(64, re_id, re_subject, re_date);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (receiver != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }
}
