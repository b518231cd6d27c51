/*
 * Shows the outcome of a payment. On creation it tells other screens that orders changed, then
 * fills the order number, time and course card from the PayNeedBean passed in the intent. Tapping
 * the agreement text asks the presenter for request 110 with the course and order ids, and a
 * successful reply opens that agreement through CommonUtils. The three bottom buttons open the
 * order list, the course list or the main screen, then close this one; errors are ignored.
 */
package com.briravo.zjjy.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.briravo.zjjy.MainActivity;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.course.bean.PayNeedBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.home.SystemCourseActivity;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.MyOrderActivity;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;

public class PaymentResultActivity extends BaseActivity<NetPresenter, CourseModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.bk_rl)
    RelativeLayout bkRl;
    @BindView(R.id.iv)
    ShapeableImageView iv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.yxq_tv)
    TextView yxqTv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.teacher_tv)
    TextView teacherTv;
    @BindView(R.id.xy_tv)
    TextView xyTv;
    @BindView(R.id.one_tv)
    TextViewZj oneTv;
    @BindView(R.id.two_tv)
    TextViewZj twoTv;
    @BindView(R.id.three_tv)
    TextViewZj threeTv;
    @BindView(R.id.go_ll)
    LinearLayout goLl;

    /**
     * Set in initView from the intent and read later by onClick, so the agreement tap depends on
     * initView having stored it.
     */
    private PayNeedBean re_data;

    /**
     * The bean travels as a Parcelable extra under "data", the same key initView reads back.
     */
    public static void actionStart(Context context, PayNeedBean data) {
        Intent intent = new Intent(context, PaymentResultActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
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
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("支付结果");
        // Sent on every open, before the intent is read, so any local receiver registered for
        // bc_update_order refreshes its orders even when the bean carries no course.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("bc_update_order"));
        if (getIntent() != null) {
            re_data = getIntent().getParcelableExtra("data");
            codeTv.setText(re_data.getOrderId());
            timeTv.setText(re_data.getCreateTime());
            // Course name, cover image and validity stay at their layout defaults when the bean
            // has no course data.
            if (re_data.getBkMsgData() != null) {
                nameTv.setText(re_data.getBkMsgData().getName());
                GlideEngine.getInstance().loadImage(this, re_data.getBkMsgData().getPicUrl(), R.drawable.bg_zw_item, iv);
                yxqTv.setText("有效期：" + re_data.getBkMsgData().getEndTime());
            }
        } else {
            // Hides the course card and the navigation row.
            bkRl.setVisibility(View.GONE);
            goLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_result;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 110:
                MainBean bean = (MainBean) t[0];
                // Only a "200" code counts as success; other replies are dropped without a
                // message, just as onError does nothing.
                if (bean.getCode().equals("200")) {
                    CommonUtils.getInstance().jumpXieYi(this, (String) bean.getData());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv, R.id.xy_tv, R.id.one_tv, R.id.two_tv, R.id.three_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.xy_tv:
                // Without course data there is no course id to send, so the tap does nothing.
                if (re_data.getBkMsgData() != null) {
                    mPresenter.getData(110, re_data.getBkMsgData().getId(), re_data.getOrderId());
                }
                break;
            case R.id.one_tv:
                // Each navigation button finishes this screen after starting the next one, so
                // pressing back from the new screen does not return to the payment result.
                MyOrderActivity.actionStart(this, 1);
                finish();
                break;
            case R.id.two_tv:
                ActivityUtils.jumpToActivity(this, SystemCourseActivity.class, null);
                finish();
                break;
            case R.id.three_tv:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("jump", 2);
                startActivity(intent);
                finish();
                break;
        }
    }
}
