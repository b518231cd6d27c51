/*
 * Lists the parcels of a shipped order and opens a detail screen for a tapped parcel. actionStart
 * puts the parcel list into the Intent under "lists". initData reads it back and either shows the
 * no-data tip or shows the list container, a parcel count and the list. initListener opens
 * LogisticsDetailsActivity with the tapped parcel. The screen makes no requests of its own.
 */
package com.briravo.zjjy.my;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.adapter.LogisticsItemAdapter;
import com.briravo.zjjy.my.bean.SendOrderVOListDTO;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.no_msg_tips_tv)
    TextView noMsgTipsTv;
    @BindView(R.id.rv_ll)
    LinearLayout rvLl;
    private LogisticsItemAdapter adapter;
    private String re_id = "";
    private String re_Name = "";
    /**
     * Starts empty but is replaced by whatever initData reads from the Intent, which may be null.
     */
    List<SendOrderVOListDTO> re_listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList at run time, or a
     * ClassCastException is thrown; its items travel as Parcelables.
     */
    public static void actionStart(Context context,List<SendOrderVOListDTO> listData) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putParcelableArrayListExtra("lists", (ArrayList<? extends Parcelable>) listData);
        context.startActivity(intent);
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
        ttTitleTv.setText("查看物流");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsItemAdapter(this);
        rv.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        if (getIntent() != null){
            // getParcelableArrayListExtra returns null when the extra is absent; the next check
            // treats that like an empty list.
            re_listData = getIntent().getParcelableArrayListExtra("lists");
        }
        if (re_listData == null || re_listData.size() == 0){
            noMsgTipsTv.setVisibility(View.VISIBLE);//如果没有数据显示空布局
        }else {
            rvLl.setVisibility(View.VISIBLE);
            // The text embeds the parcel count; for example, 3 parcels give "您的快递被分为3个包裹发出".
            nameTv.setText("您的快递被分为"+re_listData.size()+"个包裹发出");
            adapter.setNewInstance(re_listData);
        }
    }

    @Override
    protected void initListener() {
        // Uses the adapter created in initView, so initView must run before this. The lambda's
        // adapter parameter is the clicked adapter, not the field.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LogisticsDetailsActivity.actionStart(LogisticsActivity.this,(SendOrderVOListDTO)adapter.getData().get(position));
        });
    }
    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Any API error shows the no-data tip; the screen itself sends no requests.
        noMsgTipsTv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tt_back_iv, R.id.name_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv: finish();
                break;
            // A click on the name text is received but deliberately has no action.
            case R.id.name_tv:
                break;
        }
    }
}
