/*
 * Shows the handouts of one course id, fetched through the presenter as request 50, and marks each
 * row with a download state by comparing it with files already in the handout folder. Tapping a
 * row's download control either sends an Intent to DownloadService or opens the finished file,
 * depending on that state. The service reports back through local broadcasts, which find the row
 * by name in listData and update its state and progress. listData is the same list the adapter
 * draws, so edits to it show after notifyDataSetChanged. The receiver is registered in initView
 * and must be unregistered in onDestroyView.
 */
package com.briravo.zjjy.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.QPVideoActivity;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.download.DownloadService;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.course.adapter.CourseHandoutAdapter;
import com.briravo.zjjy.course.bean.WatchKjListBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.study.bean.ElDataAddressBean;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileBean;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Description:课件
 */
public class CourseHandoutFragment extends BaseFragment<NetPresenter, CourseModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_cl)
    ConstraintLayout empty_cl;

    /**
     * Course id from the "id" argument written by newInstance; it stays null if the fragment has
     * no arguments, and is still sent as the request parameter.
     */
    private String re_kId;
    private CourseHandoutAdapter adapter;
    private Timer timer;
    /**
     * Shared by dealList, dealBackList and the adapter: each successful reply replaces it whole,
     * then broadcasts change its rows in place.
     */
    private List<WatchKjListBean.DataDTO> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_handout;
    }

    /**
     * Use this instead of the constructor so the id travels in the arguments Bundle that initView
     * reads, which survives fragment recreation.
     */
    public static CourseHandoutFragment newInstance(String s) {
        CourseHandoutFragment fragment = new CourseHandoutFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", s);
        fragment.setArguments(bundle);
        return fragment;
    }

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
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getArguments() != null) {
            re_kId = getArguments().getString("id");
        }
        adapter = new CourseHandoutAdapter(getContext());
        rv.setAdapter(adapter);
        // The reply is handled in onResponse under case 50.
        mPresenter.getData(50, re_kId);
        // Registered after the adapter exists, because every broadcast goes straight into
        // dealBackList, which calls adapter.notifyDataSetChanged.
        IntentFilter intentFilter = new IntentFilter("bc_down");
        intentFilter.addAction("bc_down");
        intentFilter.addAction("bc_down_suc");
        intentFilter.addAction("bc_down_pause");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);

    }

    @Override
    protected void initListener() {
        adapter.setDownBtnCtrlClickListener((p, bean) -> {
            // A true result drops the click without starting anything.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                return;
            }
            Intent intent = new Intent(getContext(), DownloadService.class);
            intent.putExtra("url", bean.getUrl());
            intent.putExtra("id", bean.getId());
            intent.putExtra("name", bean.getName());
            //状态   0、1、2-开始下载，3-已下载，4-下载中
            switch (bean.getDownType()) {
                case 0:
                case 1:
                case 2:
                    intent.setAction("0x01");
                    getContext().startService(intent);
                    break;
                case 3:
                    if (bean.getType().trim().endsWith("mp4")) {
                        QPVideoActivity.actionStart(getContext(), bean.getUrl().trim());
                    } else {
                        FileOperationUtils.openFile(getContext(), AppUtils.getInstance().getKJPath() + "/" + bean.getName());
                    }

                    break;
                case 4:
                    intent.setAction("0x02");
                    getContext().startService(intent);
                    break;
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 50:
                WatchKjListBean watchKjListBean = (WatchKjListBean) t[0];
                // A code other than "200" or an empty list shows the empty view and leaves the
                // adapter's previous rows in place.
                if (watchKjListBean.getCode().equals("200") && !watchKjListBean.getData().isEmpty()) {
                    listData = watchKjListBean.getData();
                    adapter.setNewInstance(dealList());
                    empty_cl.setVisibility(View.GONE);

                } else {
                    empty_cl.setVisibility(View.VISIBLE);
                }
                break;
            // Starts a download from the address in the reply, with the same extras and "0x01"
            // action as a row in states 0 to 2; a bad code or null data gives the same toast.
            case 143:
                ElDataAddressBean elDataAddressBean = (ElDataAddressBean) t[0];
                if ("200".equals(elDataAddressBean.getCode())) {
                    if (elDataAddressBean.getData() != null) {
                        Intent intent = new Intent(getContext(), DownloadService.class);
                        intent.putExtra("url", elDataAddressBean.getData().getFileUrl());
                        intent.putExtra("id", elDataAddressBean.getData().getId());
                        intent.putExtra("name", elDataAddressBean.getData().getFilename());
                        intent.setAction("0x01");
                        getContext().startService(intent);
                    } else {
                        showLongToast("下载地址为空！");
                    }
                } else {
                    showLongToast("下载地址为空！");
                }
                break;

        }
    }

    /**
     * Marks rows that already have a local file of the same name. Equal sizes give state 3;
     * otherwise the local size as a percentage of the listed size gives state 2 with that
     * progress, e.g. 512 of 1024 bytes gives 50. A local file larger than listed, e.g. 1100 of
     * 1000 giving 110, counts as downloaded. Rows without a matching file keep the server's state.
     */
    private List<WatchKjListBean.DataDTO> dealList() {
        List<FileBean> files = FileOperationUtils.getFilesAllMsg(AppUtils.getInstance().getKJPath());
        //课件对比：本地已有的文件与当前列表中同名的文件
        if (files != null && files.size() > 0) {
            if (!listData.isEmpty()) {
                for (int i = 0; i < files.size(); i++) {
                    for (int j = 0; j < listData.size(); j++) {
                        if (files.get(i).getName().equals(listData.get(j).getName())) {
                            if (listData.get(j).getSize() == files.get(i).getSize()) {
                                listData.get(j).setDownType(3);
                            } else {
                                // With a listed size of 0 the quotient is infinite and casts to
                                // Integer.MAX_VALUE, so such a row becomes state 3.
                                int x = (int) (files.get(i).getSize() / 1.0 / listData.get(j).getSize() * 100);
                                if (x > 100) {
                                    listData.get(j).setDownType(3);
                                } else {
                                    listData.get(j).setDownType(2);
                                    listData.get(j).setProgress(x);
                                }
                            }
                        }
                    }
                }
            }
        }
        return listData;
    }

    /**
     * Applies one broadcast to every row whose name equals name, refreshing the whole list once
     * per match; unknown names change nothing, and a null name throws NullPointerException.
     */
    private List<WatchKjListBean.DataDTO> dealBackList(String name, int status, int progress) {
        for (int i = 0; i < listData.size(); i++) {
            if (name.equals(listData.get(i).getName())) {
                listData.get(i).setProgress(progress);
                listData.get(i).setDownType(status);
                adapter.notifyDataSetChanged();
            }
        }
        return listData;
    }


    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Maps download broadcasts to row states: "bc_down" to 4 with its progress, "bc_down_suc" to 3
     * with progress 0, "bc_down_pause" to 2 with its progress; a missing progress extra reads as
     * 0.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            LogUtils.getInstance().d("name----" + name + "----" + action);
            if (action.equals("bc_down")) {
                int progress = intent.getIntExtra("progress", 0);
                dealBackList(name, 4, progress);
                //进度中
            } else if (action.equals("bc_down_suc")) {
                dealBackList(name, 3, 0);
                //完成
            } else if (action.equals("bc_down_pause")) {
                int progress = intent.getIntExtra("progress", 0);
                dealBackList(name, 2, progress);
            }
        }
    };

    @Override
    public void onDestroyView() {
        // The receiver is set when the fragment is constructed, so this check passes;
        // unregistering here pairs with initView so a recreated view does not leave a second
        // receiver updating an old adapter.
        if (null != receiver) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
        super.onDestroyView();
    }
}
