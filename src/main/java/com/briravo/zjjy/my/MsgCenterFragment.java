/*
 * Shows one paged list in a fragment, chosen by the "type" argument: type 1 lists the user's
 * messages in MsgCenterAdapter, and types 2 and 3 list notices in MsgNoticeAdapter, passing 0 or 1
 * to api 67. Each onResume builds a fresh adapter, goes back to page 1 and requests data, unless
 * the user is logged out; then it shows the empty view instead. getNetData sends the request for
 * pageNum, and onResponse and onError, keyed by api 70 or 67, fill or extend the adapter. pageNum
 * is shared by pull-to-refresh, load-more and both handlers, which read it to tell a first page
 * from a later one.
 */
package com.briravo.zjjy.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.briravo.zjjy.MainActivity;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.course.QaDetailsActivity;
import com.briravo.zjjy.home.SystemCourseActivity;
import com.briravo.zjjy.my.adapter.MsgCenterAdapter;
import com.briravo.zjjy.my.adapter.MsgNoticeAdapter;
import com.briravo.zjjy.my.bean.MessageListBean;
import com.briravo.zjjy.my.bean.NoticeListBean;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.H5NoticyActivity;
import com.torvaro.comment.utils.ActivityUtils;

public class MsgCenterFragment extends BaseFragment<NetPresenter, MyModel> {

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.rv)
    RecyclerView rv;
    private MsgCenterAdapter adapter;
    private MsgNoticeAdapter noticeAdapter;
    /**
     * 1 selects messages and 2 or 3 select notices. Any other value, including the default 0 when
     * no arguments were set, builds the notice adapter in onResume, but getNetData then sends no
     * request.
     */
    private int mType;
    /**
     * 1-based page number. It is reset to 1 on resume and on refresh, raised before each load-more
     * request, and lowered again when that page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    public static MsgCenterFragment newInstance(int type) {
        MsgCenterFragment fragment = new MsgCenterFragment();
        Bundle bundle = new Bundle();
        // Stored in the fragment's arguments, which Android restores when it re-creates the
        // fragment; initView reads it back under the same key.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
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
    protected int getLayoutId() {
        return R.layout.fragment_msg_center;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Going back to the first page makes onResponse treat the next reply as a whole new list,
        // so later pages loaded before the pause are dropped.
        pageNum = 1;

        if (mType == 1) {
            //消息中心
            adapter = new MsgCenterAdapter(getContext());
            rv.setAdapter(adapter);
            // When logged out, the list is cleared, the empty view is shown, and the method
            // returns before any listener is set or any request is sent.
            if (IconJumpUtils.getInstance().isLogin(getContext())) {
            } else {
                adapter.setNewInstance(null);
                adapter.setEmptyView(R.layout.view_empty);
                return;
            }
            adapter.setOnItemClickListener((adapter, view, position) -> {
                MessageListBean.DataDTO.DataDTO1 msgData = (MessageListBean.DataDTO.DataDTO1) adapter.getData().get(position);
                // Only unread items send api 72 with the item id. The item is then flagged read
                // locally at once, without waiting for the reply, and the list is redrawn.
                if (!msgData.getIsRead()) {
                    mPresenter.getData(72, msgData.getId());
                }
                msgData.setIsRead(true);
                adapter.notifyDataSetChanged();
                // The jump runs on every click, whether or not the item was unread.
                dealJump(msgData);
            });
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                // The page is advanced before the request. onResponse or onError moves it back if
                // that page fails.
                pageNum++;
                getNetData();
            });
        } else {
            //公告
            noticeAdapter = new MsgNoticeAdapter(getContext());
            rv.setAdapter(noticeAdapter);
            if (IconJumpUtils.getInstance().isLogin(getContext())) {
            } else {
                noticeAdapter.setNewInstance(null);
                noticeAdapter.setEmptyView(R.layout.view_empty);
                return;
            }
            noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
                NoticeListBean.DataDTO.DataDTO1 msgData = (NoticeListBean.DataDTO.DataDTO1) adapter.getData().get(position);
                // A notice with no web URL is not opened and sends no api 68 call, but it is still
                // flagged read locally below.
                if (!TextUtils.isEmpty(msgData.getWebUrl())) {
                    if (!msgData.getIsRead()) {
                        mPresenter.getData(68, msgData.getId());
                    }
                    H5NoticyActivity.actionStart(getContext(), msgData.getId());
                }
                msgData.setIsRead(true);
                noticeAdapter.notifyDataSetChanged();
            });
            noticeAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                pageNum++;
                getNetData();
            });
        }
        // First-page request for the current type, sent only when the user is logged in.
        getNetData();
    }

    /**
     0、首页
     1、我的订单列表
     2、我的发票
     3、系统课查询页面
     5、标签详情页（通过消息中获取课程id和标签id）
     */
    private void dealJump(MessageListBean.DataDTO.DataDTO1 msgData) {
        // A null appSkip, or a value with no case here such as 4, leaves the user on the list.
        if (msgData.getAppSkip() != null) {
            switch (msgData.getAppSkip()) {
                case 0:
                    //0、首页
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("jump", 2);
                    startActivity(intent);
                    break;
                case 1:
                    //1、我的订单列表
                    MyOrderActivity.actionStart(getContext(), 0);
                    break;
                case 2:
                    //2、我的发票
                    MyInvoiceActivity.actionStart(getContext(), 2);
                    break;
                case 3:
                    //3、系统课查询页面
                    ActivityUtils.jumpToActivity(getContext(), SystemCourseActivity.class, null);
                    break;
                case 5:
                    //5、标签详情页（通过消息中获取课程id和标签id）
                    QaDetailsActivity.actionStart(getContext(), msgData.getLabelDetailId(), msgData.getCourseId());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        // A refresh restarts from page 1. The spinner is hidden right after the request is sent,
        // not when the reply arrives.
        refreshView.setOnRefreshListener(() -> {
            pageNum = 1;
            getNetData();
            refreshView.setRefreshing(false);
        });
    }

    /**
     * Api 70 takes the page and the page size. Api 67 also takes a leading 0 for type 2 or 1 for
     * type 3. Any other type sends nothing.
     */
    private void getNetData() {
        if (mType == 1) {
            //1、消息中心
            mPresenter.getData(70, pageNum, pageSize);
        } else if (mType == 2) {
            //2、系统公告
            mPresenter.getData(67, 0, pageNum, pageSize);
        } else if (mType == 3) {
            //3、官方公告
            mPresenter.getData(67, 1, pageNum, pageSize);
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 70:
                MessageListBean messageList = (MessageListBean) t[0];
                if (messageList.getCode().equals("200")) {
                    // Page 1 replaces the whole list, and an empty result then shows the empty
                    // view. A later page is appended, but an empty later page calls loadMoreEnd so
                    // no more pages are asked for. For example, with pages of 10, if page 3 comes
                    // back empty, loading stops with pageNum left at 3.
                    if (pageNum == 1) {
                        adapter.setNewInstance(messageList.getData().getData());
                        adapter.setEmptyView(R.layout.view_empty);
                    } else {
                        if (messageList.getData().getData().size() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.addData(messageList.getData().getData());
                        }
                    }
                } else {
                    // On a non-200 code, a later page is rolled back, for example from 3 to 2, so
                    // the next scroll asks for page 3 again. Page 1 stays at 1. loadMoreComplete
                    // lets load-more fire again.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                break;
            case 67:
                // Notice replies follow the same first-page and later-page rules as messages.
                NoticeListBean list = (NoticeListBean) t[0];
                if (list.getCode().equals("200")) {
                    if (pageNum == 1) {
                        noticeAdapter.setNewInstance(list.getData().getData());
                        noticeAdapter.setEmptyView(R.layout.view_empty);
                    } else {
                        if (list.getData().getData().size() == 0) {
                            noticeAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            noticeAdapter.getLoadMoreModule().loadMoreComplete();
                            noticeAdapter.addData(list.getData().getData());
                        }
                    }
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    noticeAdapter.getLoadMoreModule().loadMoreComplete();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A failed mark-read call reissues the list request for the current type and page. A failed
     * list request is not reissued; a failed later page is asked for again on the next scroll.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
        // For list failures, only a later page is rolled back and its load-more marked failed. A
        // failing first page leaves the adapter as it was.
        if (whichApi == 70 || whichApi == 67) {
            if (pageNum > 1) {
                pageNum--;
                if (whichApi == 70) {
                    adapter.getLoadMoreModule().loadMoreFail();
                } else {
                    noticeAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
            return;
        }
        if (mType == 1) {
            //1、消息中心
            mPresenter.getData(70, pageNum, pageSize);
        } else if (mType == 2) {
            //2、系统公告
            mPresenter.getData(67, 0, pageNum, pageSize);
        } else if (mType == 3) {
            //3、官方公告
            mPresenter.getData(67, 1, pageNum, pageSize);
        }
    }
}
