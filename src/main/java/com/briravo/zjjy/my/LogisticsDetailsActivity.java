/*
 * Shows a shipment's tracking timeline for an order item passed in as a Parcelable extra under the
 * key "data", which actionStart puts there. initView sets the title and gives the RecyclerView a
 * LogisticsAdapter. initData then reads the extra, shows the item's content, and only when both a
 * tracking number and a company code exist asks the NetPresenter for request 56. onResponse and
 * onError for that request decide whether the trace list, the copy-number prompt or the
 * empty-state tip becomes visible. re_data is kept so the copy button can read the tracking number
 * later.
 */
package com.briravo.zjjy.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.briravo.zjjy.my.adapter.LogisticsAdapter;
import com.briravo.zjjy.my.bean.LogisticsDetailsBean;
import com.briravo.zjjy.my.bean.SendOrderVOListDTO;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.Collections;
import java.util.List;

public class LogisticsDetailsActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView  ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView   ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.name_tv)
    TextView         nameTv;
    @BindView(R.id.rv)
    RecyclerView           rv;
    @BindView(R.id.no_msg_tips_tv)
    TextView               noMsgTipsTv;
    @BindView(R.id.rv_ll)
    LinearLayout           rvLl;
    @BindView(R.id.goods_tv)
    TextView               goodsTv;
    @BindView(R.id.goods_ll)
    LinearLayout           goodsLl;
    @BindView(R.id.copy_tv)
    TextView               copyTv;
    @BindView(R.id.no_msg_tv)
    TextView noMsgTv;
    /**
     * Stays null when the intent has no "data" extra, a case both initData and the copy handler
     * check.
     */
    private SendOrderVOListDTO re_data;
    private LogisticsAdapter adapter;
    public static void actionStart(Context context, SendOrderVOListDTO data) {
        //页面跳转
        Intent intent = new Intent(context, LogisticsDetailsActivity.class);
        // The key must match the one initData reads back with getParcelableExtra.
        intent.putExtra("data", data);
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
        ttTitleTv.setText("物流详情");
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Created empty; onResponse later fills it through setNewInstance.
        adapter = new LogisticsAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_data = getIntent().getParcelableExtra("data");
        }
        // With no extra, only the empty-state tip is shown and no request is sent.
        if (re_data == null) {
            noMsgTipsTv.setVisibility(View.VISIBLE);
            return;
        }

        // The goods row is shown only when the item has content text; otherwise its visibility is
        // left as it is.
        if (!TextUtils.isEmpty(re_data.getContent())){
            goodsLl.setVisibility(View.VISIBLE);
            goodsTv.setText(re_data.getContent());
        }

        // Without both a tracking number and a company code there is nothing to query, so the
        // empty tip is shown, while the goods row set above can stay visible.
        if (TextUtils.isEmpty(re_data.getLogisticsNumber()) || TextUtils.isEmpty(re_data.getCompanyNo())) {
            noMsgTipsTv.setVisibility(View.VISIBLE);
            return;
        }
        // 56 tags this request; onResponse and onError get it back as whichApi, and onResponse
        // reacts to this id only.
        mPresenter.getData(56, re_data.getCompanyNo(), re_data.getLogisticsNumber());
        // Joins the company name and tracking number with a full-width colon, so name "X" and
        // number "123" give "X：123".
        nameTv.setText(re_data.getCompanyName()+"："+re_data.getLogisticsNumber());
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Code "200" with non-null data and a true success flag shows the trace list, or the empty
        // tip when there are no traces; a false success flag shows the list area with the copy
        // button and the no-message text; any other code or null data shows the empty tip.
        if (whichApi == 56) {
            LogisticsDetailsBean bean = (LogisticsDetailsBean) t[0];
            if (bean.getCode().equals("200")){
                if (null != bean.getData()){
                    if (bean.getData().getSuccess()){
                        if (bean.getData().getTraces().size()>0){
                            rvLl.setVisibility(View.VISIBLE);
                            List<LogisticsDetailsBean.DataDTO.TracesDTO> data = bean.getData().getTraces();
                            // Reverses the response list in place, so the entry that came last
                            // from the server is displayed first.
                            Collections.reverse(data);
                            // Only when state equals "3" does the first entry after reversal get
                            // type "success"; for example traces [A, B, C] become [C, B, A] and C
                            // is marked before the adapter receives them.
                            if (!TextUtils.isEmpty(bean.getData().getState()) && bean.getData().getState().equals("3")){
                                data.get(0).setType("success");
                            }
                            adapter.setNewInstance(data);
                        }else {
                            //无内容
                            noMsgTipsTv.setVisibility(View.VISIBLE);
                        }
                    }else {
                        //无内容,复制单号
                        rvLl.setVisibility(View.VISIBLE);
                        copyTv.setVisibility(View.VISIBLE);
                        noMsgTv.setVisibility(View.VISIBLE);
                    }

                }else {
                    //无内容
                    noMsgTipsTv.setVisibility(View.VISIBLE);
                }
            }else {
                //无内容
                noMsgTipsTv.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Every failed request shows the empty tip; whichApi is not checked.
        noMsgTipsTv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tt_back_iv, R.id.copy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.copy_tv:
                // With no extra or a blank number, a toast is shown instead of copying.
                if (re_data==null || TextUtils.isEmpty(re_data.getLogisticsNumber())){
                    showLongToast("没有可复制单号！");
                    return;
                }
                AppUtils.copyText(this,re_data.getLogisticsNumber());
                showLongToast("已复制到剪切板！");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_details;
    }
}
