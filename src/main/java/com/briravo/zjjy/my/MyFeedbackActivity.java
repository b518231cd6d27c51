/*
 * Shows the user's feedback entries as a paged list and lets the user open one or submit a new
 * question. getNetData sends request 116 with pageNum and pageSize, and pageNum is the shared
 * state that decides how onResponse treats the result: page 1 replaces the list and sets an empty
 * view, later pages are appended or end loading. Load-more raises pageNum before each request, and
 * a successful return from FeedbackActivity resets it to 1 and reloads. Tapping an item opens
 * MyFeedbackDetailsActivity with that entry.
 */
package com.briravo.zjjy.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.my.adapter.MyFeedBackAdapter;
import com.briravo.zjjy.my.bean.FbListBean;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * 我的反馈界面
 */
public class MyFeedbackActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.to_ask_tv)
    TextView toAskTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    private String re_id;
    private MyFeedBackAdapter adapter;
    private String re_subjectId = "";
    /**
     * One-based page counter; 1 means the next response replaces the list, anything higher means
     * it is appended.
     */
    private int pageNum = 1;
    /**
     * Number of entries asked for per request.
     */
    private int pageSize = 10;



    /**
     * Starts this screen without extras.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MyFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_feedback_activity;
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
        ttTitleTv.setText("问题反馈");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyFeedBackAdapter(this);
        rv.setAdapter(adapter);
        getNetData();
    }

    @Override
    protected void initListener() {
        // 设置Item点击监听
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // The adapter's data is the list taken from the response, so each item casts to this
            // entry type.
            FbListBean.DataDTOX.DataDTO dataDTO = (FbListBean.DataDTOX.DataDTO) adapter.getData().get(i);
            MyFeedbackDetailsActivity.actionStart(MyFeedbackActivity.this, dataDTO);
        });
        // 上拉加载
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves before the request, so after page 1 a scroll to the end
                // requests (116, 2, 10).
                pageNum++;
                getNetData();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 116) {  // 加载数据
            FbListBean fb = (FbListBean) t[0];
            if (fb.getCode().equals("200") && fb.getData() != null && fb.getData().getData() != null) {
                // The first page replaces whatever was shown, and the empty view set here shows
                // when that page has no entries.
                if (pageNum == 1) {
                    adapter.setNewInstance(fb.getData().getData());
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无反馈~"));
                } else {
                    // Only an empty page stops further loading; a page of 3 entries is appended
                    // and still allows a request for the next page.
                    if (fb.getData().getData().size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData(fb.getData().getData());
                    }
                }
            } else {
                // On a non-"200" code or missing data, page 1 shows the empty view and loading
                // ends for any page, so no further page is requested.
                if (pageNum == 1) {
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无反馈~"));
                }
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Errors are handled like a failed response, and the message is also shown as a long
        // toast.
        if (pageNum == 1) {
            adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无反馈~"));
        }
        showLongToast(errorMsg);
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    private void getNetData() {
        mPresenter.getData(116, pageNum, pageSize);
    }

    @OnClick({R.id.tt_back_iv, R.id.to_ask_tv})
    public void onClick(View view) {
        // The back image closes the screen; the ask button opens FeedbackActivity for a result.
        switch (view.getId()) {
            case R.id.tt_back_iv:// 关闭界面
                finish();
                break;
            case R.id.to_ask_tv:// 发起提问
                Intent intent = new Intent(this, FeedbackActivity.class);
                // FeedbackActivity receives type 1 under the key "type".
                intent.putExtra("type", 1);
                launcher.launch(intent);
                break;
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Resetting to page 1 makes the reload replace the list, so a newly submitted
                    // entry appears instead of page 1 being appended after the loaded pages.
                    pageNum = 1;
                    getNetData();
                }
            });
}
