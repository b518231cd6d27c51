/*
 * Order confirmation screen for a course purchase: it shows the goods, price, discounts, buyer
 * details, an optional delivery address and an optional agreement with a handwritten signature,
 * then submits the order. The launch intent carries a SubmitNeedBean that drives the layout, and
 * network results come back through onResponse and onError keyed by API number. Submitting runs as
 * a chain: an optional signature upload (21), then a pre-check request (106) that can raise an
 * "already own this course" dialog, then the real order request (32), which opens the payment page
 * or the result page. The submit button's colour is refreshed from the same checks each time an
 * input changes.
 */
package com.briravo.zjjy.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.base.utils.OssUtils;
import com.briravo.zjjy.course.bean.CouponBackBean;
import com.briravo.zjjy.course.bean.OrderPeopleInfoBean;
import com.briravo.zjjy.course.bean.PayNeedBean;
import com.briravo.zjjy.course.bean.SubmitNeedBean;
import com.briravo.zjjy.course.bean.SubmitOrderBean;
import com.briravo.zjjy.course.bean.SystemDetailBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.course.view.CouponPop;
import com.briravo.zjjy.course.view.QianMingPop;
import com.briravo.zjjy.course.view.XueLiPop;
import com.briravo.zjjy.home.bean.DictMapHolder;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.AddressSelectPop;
import com.briravo.zjjy.my.MyAddressActivity;
import com.briravo.zjjy.my.bean.AddressBean;
import com.briravo.zjjy.my.bean.CouponMyListBean;
import com.briravo.zjjy.my.bean.OssBean;
import com.briravo.zjjy.questionbank.bean.DictAllBean;
import com.briravo.zjjy.view.DialogUtils;
import com.briravo.zjjy.view.ShowPdfActivity;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderConfirmActivity extends BaseActivity<NetPresenter, CourseModel> {

    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.goods_iv)
    ShapeableImageView goodsIv;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.two_price_tv)
    TextView twoPriceTv;
    @BindView(R.id.two_time_tv)
    TextView twoTimeTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.coupon_rl)
    RelativeLayout couponRl;
    @BindView(R.id.coupon_more_iv)
    ImageView couponMoreIv;
    @BindView(R.id.obj_type_tv)
    TextViewZj objTypeTv;
    @BindView(R.id.obj_name_tv)
    TextView objNameTv;
    @BindView(R.id.coupon_price_tv)
    TextView couponPriceTv;
    @BindView(R.id.need_title_tv)
    TextView needTitleTv;
    @BindView(R.id.need_price_tv)
    TextView needPriceTv;
    @BindView(R.id.real_price_tv)
    TextView realPriceTv;
    @BindView(R.id.time_hour_tv)
    TextViewZj timeHourTv;
    @BindView(R.id.time_sec_tv)
    TextViewZj timeSecTv;
    @BindView(R.id.agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.free_price_tv)
    TextView freePriceTv;
    @BindView(R.id.address_tips_tv)
    TextView addressTipsTv;
    @BindView(R.id.people_name_et)
    EditText peopleNameEt;
    @BindView(R.id.people_id_et)
    EditText peopleIdEt;
    @BindView(R.id.gzgw_et)
    EditText gzgwEt;
    @BindView(R.id.gzdw_et)
    EditText gzdwEt;
    @BindView(R.id.xlcc_et)
    EditText xlccEt;
    @BindView(R.id.rb1_1)
    RadioButton rb11;
    @BindView(R.id.rb1_2)
    RadioButton rb12;
    @BindView(R.id.sex_rg)
    RadioGroup sexRg;
    @BindView(R.id.address3_et)
    EditText address3Et;
    @BindView(R.id.qm_iv)
    ShapeableImageView qmIv;
    @BindView(R.id.qm_back_rl)
    RelativeLayout qmBackRl;
    @BindView(R.id.qm_tv)
    TextView qmTv;
    @BindView(R.id.qm_clear_iv)
    ImageView qmClearIv;
    @BindView(R.id.qm_ll)
    LinearLayout qmLl;
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;

    /**
     * Kept as a field so onPause can dismiss it if it is showing.
     */
    private CouponPop couponPop;
    /**
     * Held so onPause can dismiss whichever confirmation dialog is open when the screen leaves the
     * foreground.
     */
    private Dialog backDialog, noCouponDialog, checkDialog, checkByZeroDialog;

    /**
     * Packs the order description and the activity/coupon list into extras. The list is cast to
     * Serializable, so the passed List implementation must itself be serializable.
     */
    public static void actionStart(Context mContext, SubmitNeedBean submitNeedBean, List<SystemDetailBean.DataDTO.ClassesActivityDTO> re_coupon) {
        Intent intent = new Intent(mContext, OrderConfirmActivity.class);
        intent.putExtra("data", submitNeedBean);
        intent.putExtra("activityList", (Serializable) re_coupon);
        mContext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(cdTimer!=null){
            cdTimer.cancel();
            cdTimer=null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    /**
     * Activity/coupon entries from the launch intent; dealView marks each as usable or not before
     * the coupon chooser receives them.
     */
    private List<SystemDetailBean.DataDTO.ClassesActivityDTO> re_coupon;
    /**
     * Last address returned by the address picker; its id and phone are copied into re_addressId
     * and re_phone by dealAddressView.
     */
    private AddressBean.DataDTO addressData;
    private SubmitNeedBean submitNeedBean;

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("确认订单");
        ttRightIv.setImageResource(R.drawable.ic_kf_order);
        ttRightIv.setVisibility(View.GONE);
        if (getIntent() != null) {
            submitNeedBean = getIntent().getParcelableExtra("data");
            re_coupon = (List<SystemDetailBean.DataDTO.ClassesActivityDTO>) getIntent().getSerializableExtra("activityList");
        }
        if (submitNeedBean != null) {
            dealView(submitNeedBean);
        }
    }

    /**
     * Signature pad; its dismiss listener refreshes the signature preview.
     */
    private QianMingPop qianMingPop;

    @Override
    protected void initData() {
        FileOperationUtils.deleteFile(getQmLocalPath());
        xueLiPop = new XueLiPop(this);
        couponPop = new CouponPop(this);
        qianMingPop = new QianMingPop(this);
        agreeCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The agreement box recomputes the button colour from the same silent checks used by
            // the text watcher.
            setSubmitState(isChecked && checkPeopleMsg(false) && checkData(false));
        });
        // Requests the saved buyer profile (91) to prefill name, ID number and region.
        mPresenter.getData(91);
        dictMapBean = (DictAllBean.DataDTO) DictMapHolder.getInstance().getData("dictData");
    }

    @Override
    protected void initListener() {
        peopleIdEt.addTextChangedListener(textWatcher);
        peopleNameEt.addTextChangedListener(textWatcher);
        qianMingPop.setOnDismissListener(() -> {
            showQm();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUseQm()) {
            showQm();
        }
    }

    /**
     * Set only by dealAddressView. submitOrder sends them when non-empty, and re_phone falls back
     * to the stored login phone on the payment page.
     */
    private String re_addressId = "", re_phone = "";
    /**
     * payPrice stays empty until noDiscount or the coupon response fills it. isUseQm compares it
     * with "0.00" to drop the signature requirement for free orders.
     */
    private String payPrice = "", subCouponId = "";
    private String xlValue = "";
    private String re_zkId = "";//折扣Id
    private String re_mjId = "";//满减id
    /**
     * Last result from the coupon chooser; only its ids and money strings are used.
     */
    private CouponBackBean couponBackBean;

    private ActivityResultLauncher<Intent> launcher = registerForActivityResult
            (new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    if (result.getData() != null) {
                        addressData = result.getData().getParcelableExtra("data");
                        if (addressData != null) {
                            dealAddressView(addressData);
                        }
                    }
                }
            });

    private ActivityResultLauncher<Intent> launcherCoupon = registerForActivityResult
            (new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    if (result.getData() != null) {
                        couponBackBean = result.getData().getParcelableExtra("data");
                        if (!TextUtils.isEmpty(couponBackBean.getMjId()) || !TextUtils.isEmpty(couponBackBean.getZkId())) {
                            re_mjId = couponBackBean.getMjId();
                            re_zkId = couponBackBean.getZkId();
                            realPriceTv.setText(couponBackBean.getAllMoney());
                            needPriceTv.setText(couponBackBean.getAllMoney());
                            couponPriceTv.setText("-￥" + couponBackBean.getSubMoney());
                        }

                    }
                }
            });

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 17://获取默认地址
                AddressBean bean = (AddressBean) t[0];
                if (bean.getCode().equals("200")) {
                    if (bean.getData().size() > 0) {
                        AddressBean.DataDTO dataDTO = bean.getData().get(0);
                        // Only the first returned address is considered, and it is shown only when
                        // its isDefault flag equals "0".
                        if (dataDTO.getIsDefault().equals("0")) {
                            dealAddressView(dataDTO);
                        }
                    }

                }
                break;
            case 91:
                OrderPeopleInfoBean cBean = (OrderPeopleInfoBean) t[0];
                if ("200".equals(cBean.getCode())) {
                    // Null or empty profile values become "" so the fields are cleared rather than
                    // showing "null".
                    peopleNameEt.setText(TextUtils.isEmpty(cBean.getData().getName()) ? "" : cBean.getData().getName());
                    peopleIdEt.setText(TextUtils.isEmpty(cBean.getData().getCertNo()) ? "" : cBean.getData().getCertNo());
                    address3Et.setText(!TextUtils.isEmpty(cBean.getData().getAddress()) ? cBean.getData().getAddress() : "");
                }
                break;
            case 106:
                // Pre-check response. An empty order id, a non-200 code or an error (see onError)
                // all fall through to the real submit (32). A returned id means the course is
                // already owned: a free one is blocked, and a paid one asks the user to confirm.
                SubmitOrderBean scBean = (SubmitOrderBean) t[0];
                if (scBean.getCode().equals("200")) {
                    SubmitOrderBean.DataDTO cdd = scBean.getData();
                    if (TextUtils.isEmpty(cdd.getId())) {
                        submitOrder(false);
                    } else {
                        if (cdd.getOrderMoney().equals("0.00")) {
                            showCheckZeroDialog();
                        } else {
                            showCheckNotZeroDialog();
                        }
                    }
                } else {
                    submitOrder(false);
                }


                break;
            case 21:
                // OSS credentials arrived. The local signature is uploaded under a key of the
                // current millis, a slash and a random integer from 0 to 999999, e.g.
                // "1700000000000/523981.png".
                OssBean ossBean = (OssBean) t[0];
                if (ossBean.getCode().equals("200")) {
                    OssUtils.getInstance().init(ossBean.getData());
                    OssUtils.getInstance().upload(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String path) {
                            // The remote path is stored before submitting so submitOrder can send
                            // it as "sign".
                            imagePathOss = path;
                            //提交订单
                            submitOrder(true);
                        }

                        @Override
                        public void Fail() {

                            showLongToast("请重新点击提交");
                        }
                    }, getQmLocalPath(), System.currentTimeMillis() + "/" + ((int) ((Math.random()) * 1000000)) + ".png");


                }
                break;
            case 110:
                MainBean mainBean110 = (MainBean) t[0];
                if (mainBean110.getCode().equals("200")) {
                    CommonUtils.getInstance().jumpXieYi(this, (String) mainBean110.getData());
                }
                break;

            case 39://获取可用优惠券
                // Only the first returned coupon is considered. It applies when the order total is
                // at least its threshold, and the amount due becomes total minus coupon money,
                // rounded to 2 places.
                CouponMyListBean bean39 = (CouponMyListBean) t[0];
                if (bean39.getCode().equals("200")) {
                    if (bean39.getData() != null && bean39.getData().size() > 0) {
                        BigDecimal num1 = new BigDecimal(bean39.getData().get(0).getMoney());
                        BigDecimal num2 = new BigDecimal(submitNeedBean.getTotalPrice());
                        BigDecimal num3 = new BigDecimal(bean39.getData().get(0).getThreshold());
                        if (num2.compareTo(num3) >= 0) {
                            subCouponId = bean39.getData().get(0).getId();
                            couponRl.setVisibility(View.VISIBLE);
                            objTypeTv.setText("券");
                            objNameTv.setText("满" + bean39.getData().get(0).getThreshold() + "减" + bean39.getData().get(0).getMoney());
                            couponPriceTv.setText("-￥" + bean39.getData().get(0).getMoney());
                            freePriceTv.setText("￥" + bean39.getData().get(0).getMoney());
                            needTitleTv.setText("还需支付：");
                            LogUtils.getInstance().d("---" + submitNeedBean.getObjPrice());

                            // E.g. total "199.9", money "20" gives 179.9, which setScale turns
                            // into "179.90". Any non-numeric string makes the BigDecimal
                            // constructor throw.
                            BigDecimal num = num2.subtract(num1).setScale(2, RoundingMode.HALF_UP);
                            payPrice = num.toString();
                            needPriceTv.setText("￥" + payPrice);
                            realPriceTv.setText("￥" + payPrice);
                        } else {
                            //不满足使用金额
                            noDiscount();
                        }
                    } else {
                        //未获取到优惠券
                        noDiscount();
                    }
                } else {
                    //未获取到优惠券
                    noDiscount();
                }

                break;
            case 32://提交订单
                SubmitOrderBean orderBean = (SubmitOrderBean) t[0];
                if (orderBean.getCode().equals("200")) {
                    SubmitOrderBean.DataDTO cd = orderBean.getData();
                    // Bundles course info and the order's id, amount, phone and creation time for
                    // the next page. The phone falls back to the stored login phone when no
                    // address was chosen.
                    PayNeedBean.BKMsgData bKMsgData = new PayNeedBean.BKMsgData(submitNeedBean.getClassesId(), goodsNameTv.getText().toString(), submitNeedBean.getEndTime(), submitNeedBean.getPicUrl(), submitNeedBean.getXieyiUrl());
                    PayNeedBean payNeedBean = new PayNeedBean(cd.getId(), cd.getOrderMoney(), TextUtils.isEmpty(re_phone) ? DBManager.getPhone(this) : re_phone, cd.getCreateTime(), bKMsgData);
                    // A free order skips payment and goes straight to the result page. Either way
                    // the signature file is removed and this screen closes.
                    if (cd.getOrderMoney().equals("0.00")) {
                        //跳转结果页  并关闭订单页
                        ActivityUtils.getAppManager().finishActivity(OrderConfirmActivity.class);
                        PaymentResultActivity.actionStart(this, payNeedBean);
                    } else {
                        PaymentActivity.actionStart(this, payNeedBean);
                    }
                    FileOperationUtils.deleteFile(getQmLocalPath());
                    finish();

                } else {
                    showLongToast("请稍后重试！");
                }
                break;


        }

    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            case 106:
                submitOrder(false);
                break;
            case 39://获取可用优惠券
                noDiscount();
                break;

        }
    }

    @OnClick({R.id.qm_tv, R.id.coupon_rl, R.id.coupon_more_iv, R.id.address_rl, R.id.xlcc_et, R.id.qm_clear_iv,
            R.id.submit_tv, R.id.tt_back_iv, R.id.tt_right_iv, R.id.address3_et})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address3_et:
                AppUtils.getInstance().closeInputMethod(this, address3Et);
                // Region picker. The chosen parts are joined with "-", e.g. "A-B-C", and later
                // sent as "address".
                addPop = new AddressSelectPop(this);
                addPop.show(address3Et, (province, city, town) -> address3Et.setText(province + "-" + city + "-" + town));
                break;
            case R.id.address_rl:
                Intent intent = new Intent(this, MyAddressActivity.class);
                // The extra type 1 is passed to the address list; its result comes back through
                // launcher.
                intent.putExtra("type", 1);
                launcher.launch(intent);
                break;
            case R.id.coupon_rl:
                // Passes the total and the current ids so the chooser can preselect them; the
                // result returns through launcherCoupon.
                launcherCoupon.launch(ChooseCouponActivity.actionStart(this, submitNeedBean.getTotalPrice(), re_mjId, re_zkId, re_coupon));
                break;
            case R.id.qm_clear_iv:
                // Removes both the local file and the uploaded path, so the submit checks see no
                // signature, and greys the button.
                FileOperationUtils.deleteFile(getQmLocalPath());
                imagePathOss = "";
                submitTv.setBackgroundColor(ContextCompat.getColor(this, R.color.c_99));
                qmBackRl.setVisibility(View.GONE);
                qmTv.setVisibility(View.VISIBLE);
                break;
            case R.id.qm_tv:
                qianMingPop.show(qmTv);
                break;
            case R.id.xlcc_et://学历层次
                // Without the education dictionary the picker cannot be filled, so the tap is
                // ignored.
                if (dictMapBean == null || dictMapBean.getCrm_education() == null) {
                    break;
                }
                // The callback gives the display text, which goes into the field, and a separate
                // value kept in xlValue and sent as eduLevel.
                xueLiPop.show(xlccEt, xlccEt.getText().toString().trim(), dictMapBean.getCrm_education(), (s, s2) -> {
                    xlccEt.setText(s);
                    xlValue = s2;
                    setSubmitState(agreeCb.isChecked() && checkPeopleMsg(false) && checkData(false));
                });
                break;
            case R.id.submit_tv:
                // Checks run in this order: address, 1-second double-tap guard, signature,
                // agreement, countdown, then buyer details with toasts. The first failure stops
                // the submit.
                if (!checkData(true)) {
                    return;
                }
                if (!AppUtils.isCanClick(1000)) {
                    return;
                }
                // A signature passes if it was already uploaded or if the local file exists and
                // can still be uploaded.
                if (isUseQm() && TextUtils.isEmpty(imagePathOss)) {
                    //没上传成功或者没添加
                    if (!fileISExists()) {
                        showLongToast("请完善签名后提交订单");
                        return;
                    }
                }
                if (hasXieYi() && !agreeCb.isChecked()) {
                    showLongToast("请阅读并同意《产品购买协议》");
                    return;
                }
                // After the countdown ends, the buyer-detail check is skipped here; the dialog's
                // confirm callback calls submit() directly.
                if (downTimeIsFinish) {
                    //弹窗 倒计时已结束 是否继续下单
                    showNoCouponDialog();
                    return;
                }
                boolean check = checkPeopleMsg(true);
                if (check) {
                    submit();
                }
                break;
            case R.id.tt_back_iv:
                showBackDialog();
                break;
            case R.id.tt_right_iv:
                CommonUtils.getInstance().showBaiduKeFu(this);
                break;
        }
    }

    /**
     * Stops at the first failed field. ID format is validated only when showToast is true, so the
     * silent checks behind the button colour only require the ID to be non-empty.
     */
    private boolean checkPeopleMsg(boolean showToast) {

        if (TextUtils.isEmpty(peopleNameEt.getText().toString().trim())) {
            if (showToast) {
                showLongToast("请输入真实姓名");
            }
            return false;
        }
        if (TextUtils.isEmpty(peopleIdEt.getText().toString().trim())) {
            if (showToast) {
                showLongToast("请输入身份证号");
            }
            return false;
        }
        if (showToast && !TextUtils.isEmpty(peopleIdEt.getText().toString().trim()) && !AppUtils.IDCardValidate(peopleIdEt.getText().toString().trim())) {
            showLongToast("请输入正确身份证号");
            return false;
        }

        if (TextUtils.isEmpty(xlccEt.getText().toString().trim())) {
            if (showToast) {
                showLongToast("请选择学历层次");
            }
            return false;
        }
        return true;
    }

    private void showBackDialog() {
        // The cancel callback closes the screen and the ok callback does nothing, so only one
        // button leaves.
        backDialog = DialogUtils.showConfirmDialog(OrderConfirmActivity.this, R.layout.dialog_confirm, "确定要离开吗？", "残忍离开", "再看看", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {


            }

            @Override
            public void cancel() {
                finish();
            }
        });
    }

    private void showNoCouponDialog() {
        // Shown when the countdown has ended. The ok callback places the order at whatever price
        // is now displayed.
        noCouponDialog = DialogUtils.showConfirmDialog(OrderConfirmActivity.this, R.layout.dialog_confirm, "活动已结束，是否继续下单？", "否", "是", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                submit();
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void showCheckNotZeroDialog() {
        // Paid course already owned: ok resubmits straight to the real order call (32), and cancel
        // closes the screen.
        checkDialog = DialogUtils.showConfirmDialog(OrderConfirmActivity.this, R.layout.dialog_confirm, "您名下已存在该课程，确认\n重复下单吗？", "取消", "确定", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {

                submitOrder(false);
            }

            @Override
            public void cancel() {

                finish();
            }
        });
    }

    private void showCheckZeroDialog() {
        // Free course already owned: the single button only closes the screen, so no duplicate
        // order is placed.
        checkByZeroDialog = DialogUtils.showConfirmOneDialog(OrderConfirmActivity.this, R.layout.dialog_confirm_one, "您名下已存在该课程，请勿\n重复下单", "确定", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {

                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Fills the page from the launch data. Type "1" needs a delivery address, so it fetches the
     * default address and shows the address row.
     */
    private void dealView(SubmitNeedBean data) {
        if (data.getType().equals("1")) {
            mPresenter.getData(17);
        }
        initTipsText();
        addressRl.setVisibility(data.getType().equals("1") ? View.VISIBLE : View.GONE);
        if (data.getWorthName() != null && data.getWorthName().size() > 0) {
            // Appends the selected item names joined by "、", e.g. name【A、B】.
            goodsNameTv.setText(data.getName() + "【" + AppUtils.getInstance().listToSt(data.getWorthName(), "、") + "】");
        } else {
            goodsNameTv.setText(data.getName());
        }
        GlideEngine.getInstance().loadImage(this, data.getPicUrl(), R.drawable.bg_zw_item, goodsIv);
        twoPriceTv.setText("原价￥" + data.getOldPrice());
        twoTimeTv.setText("有效期：" + data.getEndTime());
        totalPriceTv.setText("￥" + data.getTotalPrice());


        int canUseNum = 0;
        // Marks each activity as usable (2) when the total reaches its threshold, otherwise
        // unusable (1). E.g. total 300 with thresholds 200 and 500 gives one usable entry and
        // "1张可用".
        if (re_coupon != null && re_coupon.size() > 0) {

            for (int i = 0; i < re_coupon.size(); i++) {
                if (AppUtils.getInstance().stToNumDou(data.getTotalPrice()) < AppUtils.getInstance().stToNumDou(re_coupon.get(i).getThreshold())) {
                    re_coupon.get(i).setCanUse(1);
                } else {
                    re_coupon.get(i).setCanUse(2);
                    canUseNum++;
                }

            }
        }
        couponPriceTv.setTextColor(ContextCompat.getColor(this, canUseNum == 0 ? R.color.c_99 : R.color.c_red_28));
        couponPriceTv.setText(canUseNum == 0 ? "无可用" : canUseNum + "张可用");
        // The coupon row cannot be tapped when nothing is usable.
        couponRl.setClickable(canUseNum == 0 ? false : true);
        needPriceTv.setText("￥" + data.getTotalPrice());
        realPriceTv.setText("￥" + data.getTotalPrice());
        // Decided with payPrice still empty, so the signature section shows whenever an agreement
        // URL exists.
        qmLl.setVisibility(!isUseQm() ? View.GONE : View.VISIBLE);
    }

    private void noDiscount() {
        // Resets to full price. The first pair of setText calls is overwritten by the rounded
        // value, e.g. "99.5" becomes "￥99.50". payPrice is set here too, which feeds isUseQm.
        needTitleTv.setText("需支付：");

        needPriceTv.setText("￥" + submitNeedBean.getTotalPrice());
        realPriceTv.setText("￥" + submitNeedBean.getTotalPrice());

        BigDecimal num1 = new BigDecimal(submitNeedBean.getTotalPrice());
        payPrice = num1.setScale(2, RoundingMode.HALF_UP).toString();
        needPriceTv.setText("￥" + payPrice);
        realPriceTv.setText("￥" + payPrice);
    }


    private void initTipsText() {
        // With no agreement, the agreement bar and signature section are hidden and the button
        // starts red, because neither check applies.
        if (submitNeedBean == null || TextUtils.isEmpty(submitNeedBean.getXieyiUrl())) {
            qmLl.setVisibility(View.GONE);
            bottom_ll.setVisibility(View.GONE);
            submitTv.setBackgroundColor(ContextCompat.getColor(this, R.color.c_red_28));
            return;
        }
        bottom_ll.setVisibility(View.VISIBLE);
        SpannableStringBuilder spanText1 = new SpannableStringBuilder();
        SpannableStringBuilder spanText2 = new SpannableStringBuilder();
        String grey1 = "我已阅读并同意全部";

        String red1 = "《产品购买协议》";

        spanText2.append(red1);
        // The span covers indexes 0 to 8, exactly the 8 characters of red1. The link opens the
        // agreement PDF and is drawn blue without underline.
        spanText2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (submitNeedBean != null && !TextUtils.isEmpty(submitNeedBean.getXieyiUrl())) {
                    ShowPdfActivity.actionStart(OrderConfirmActivity.this, "产品购买协议", submitNeedBean.getXieyiUrl());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(OrderConfirmActivity.this, R.color.c_blue_f0));
            }
        }, 0, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText1.append(grey1).append(spanText2);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight hides the tap flash. append adds to any existing text, so calling this twice
        // would duplicate the sentence.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTv.setHighlightColor(Color.TRANSPARENT);
        agreementTv.append(spanText1);


    }

    private void dealAddressView(AddressBean.DataDTO dataDTO) {
        // These ids drive checkData and the request fields; the views only display them. The
        // address line is the four parts concatenated without separators.
        re_addressId = dataDTO.getId();
        re_phone = dataDTO.getPhone();
        nameTv.setText(dataDTO.getName());
        phoneTv.setText(dataDTO.getPhone());
        addressTipsTv.setVisibility(View.GONE);
        addressTv.setVisibility(View.VISIBLE);
        addressTv.setText(dataDTO.getProvince() + dataDTO.getCity() + dataDTO.getTown() + dataDTO.getAddressDetail());
    }

    private boolean checkData(boolean showToast) {
        // Only type "1" orders require a chosen address; other types always pass.
        if (submitNeedBean.getType().equals("1")) {
            if (TextUtils.isEmpty(re_addressId)) {
                if (showToast) {
                    showLongToast("请选择地址");
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Remote path of the uploaded signature; empty until an upload succeeds and reset when the
     * signature is cleared.
     */
    private String imagePathOss = "";

    private void submit() {
        if (submitNeedBean == null) {
            return;
        }

        // When a signature is required, the upload goes first: OSS credentials (21) lead to the
        // upload, which then calls submitOrder(true).
        if (isUseQm()) {

            mPresenter.getData(21);

        } else {
            submitOrder(true);
        }

    }

    private void submitOrder(boolean check) {
        // Checked again here because dialog callbacks and error paths reach this method without
        // going through onClick.
        if (hasXieYi() && !agreeCb.isChecked()) {
            showLongToast("请勾选用户协议");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", re_addressId);
        map.put("phone", re_phone);
        map.put("address", address3Et.getText().toString().trim());
        // Drops the three address fields when empty. They are the only entries at this point, so
        // the cast to String holds.
        map.entrySet().removeIf((x) -> TextUtils.isEmpty((String) x.getValue()));
        map.put("flag", "1");
        // For type "1" the value is the string "0"; other types get the integer 1.
        map.put("isSend", submitNeedBean.getType().equals("1") ? "0" : 1);
        map.put("orderType", "1");
        map.put("state", "0");
        map.put("type", "1");
        //优惠券类型：优惠券 优惠券Id  折扣 优惠Id
        if (!TextUtils.isEmpty(re_mjId)) {
            map.put("couponId", re_mjId);
        }
        if (!TextUtils.isEmpty(re_zkId)) {
            map.put("activityId", re_zkId);
        }
        List<Map<String, String>> list = new ArrayList<>();
        // One entry per spec id. subjectId and the names are added only where those lists have an
        // item at the same index.
        for (int i = 0; i < submitNeedBean.getSpecId().size(); i++) {
            Map<String, String> map1 = new HashMap<>();
            map1.entrySet().removeIf((x) -> TextUtils.isEmpty(x.getValue()));
            if (submitNeedBean.getSpecId().size() > i) {
                map1.put("id", submitNeedBean.getSpecId().get(i));
            }
            if (submitNeedBean.getSubjectIds().size() > i) {
                map1.put("subjectId", submitNeedBean.getSubjectIds().get(i));
            }
            if (submitNeedBean.getWorthName().size() > i) {
                map1.put("subjectName", submitNeedBean.getWorthName().get(i));
                map1.put("worthName", submitNeedBean.getWorthName().get(i));
            }
            list.add(map1);

        }
        map.put("classesId", submitNeedBean.getClassesId());
        map.put("ids", list);
        map.put("certNo", peopleIdEt.getText().toString().trim());
        map.put("name", peopleNameEt.getText().toString().trim());
        map.put("workPost", gzgwEt.getText().toString().trim());
        map.put("workUnit", gzdwEt.getText().toString().trim());
        map.put("eduLevel", xlValue);
        if (isUseQm()) {
            map.put("sign", imagePathOss);
        }
        // true sends the pre-check (106), whose response decides whether to call this again with
        // false; false places the order (32).
        if (check) {
            mPresenter.getData(106, map);
        } else {
            mPresenter.getData(32, map);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses every popup and dialog so none is left attached while the screen is in the
        // background.
        if (couponPop != null && couponPop.isShowing()) {
            couponPop.dismiss();
        }
        qianMingPop.dismiss();
        DialogUtils.dismissDialog(backDialog);
        DialogUtils.dismissDialog(noCouponDialog);
        DialogUtils.dismissDialog(checkDialog);
        DialogUtils.dismissDialog(checkByZeroDialog);


    }

    /**
     * Set only by the countdown's onFinish; once true, submit first shows the activity-ended
     * dialog.
     */
    private boolean downTimeIsFinish;
    private CountDownTimer cdTimer;
    private AddressSelectPop addPop;

    private void startDownTime(Long timeSt) {
        // Ticks once a minute; the second TextView shows minutes, not seconds. E.g. 5,430,000 ms
        // gives hour 1 and 90 minus 60 = 30 minutes, shown as "01" and "30".
        cdTimer = new CountDownTimer(timeSt, 60 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long hour = millisUntilFinished / (60 * 60 * 1000);
                long min = ((millisUntilFinished / (1000 * 60)) - (hour * 60));
                String hS = String.valueOf(hour);
                hS = hS.length() == 1 ? ("0" + hS) : hS;

                String cM = String.valueOf(min);
                cM = cM.length() == 1 ? ("0" + cM) : cM;

                timeHourTv.setText(hS);
                timeSecTv.setText(cM);
                LogUtils.getInstance().d(hour + "---小时" + min + "分钟");

            }

            @Override
            public void onFinish() {
                timeHourTv.setText("00");
                timeSecTv.setText("00");
                downTimeIsFinish = true;
                couponRl.setVisibility(View.GONE);
                noDiscount();
            }
        }.start();


    }

    @Override
    public void onBackPressed() {
        // A second back press while the leave dialog is showing exits; otherwise back only opens
        // the dialog.
        if (backDialog != null && backDialog.isShowing()) {
            super.onBackPressed();
        } else {
            showBackDialog();
        }
    }

    private DictAllBean.DataDTO dictMapBean;

    private XueLiPop xueLiPop;

    /**
     * Only changes the colour. The button stays clickable, and onClick re-runs the checks with
     * toasts.
     */
    private void setSubmitState(boolean en) {
        submitTv.setBackgroundColor(ContextCompat.getColor(this, en ? R.color.c_red_28 : R.color.c_99));
    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {

            // Same silent checks as the agreement box: agreed, name and ID present, education
            // chosen, and an address for type "1".
            setSubmitState(agreeCb.isChecked() && checkPeopleMsg(false) && checkData(false));


        }
    };

    /**
     * A signature is required when an agreement exists and the payable amount is not "0.00". An
     * empty payPrice still counts as required.
     */
    private boolean isUseQm() {
        boolean ishasX = hasXieYi();

        if (payPrice.equals("0.00")) {
            ishasX = false;
        }
        return ishasX;
    }

    private void showQm() {

        File file = new File(getQmLocalPath());
        LogUtils.getInstance().d("file.exists()---" + file.exists());
        if (file.exists()) {
            qmBackRl.setVisibility(View.VISIBLE);
            qmTv.setVisibility(View.GONE);
            // The path is the same for every signature, which is why the no-cache loader is used
            // for the preview.
            GlideEngine.getInstance().loadImageNoCache(this, getQmLocalPath(), qmIv);
            if (agreeCb.isChecked()) {
                submitTv.setBackgroundColor(ContextCompat.getColor(this, R.color.c_red_28));
            }
        } else {

            qmBackRl.setVisibility(View.GONE);
            qmTv.setVisibility(View.VISIBLE);
        }
    }

    private String getQmLocalPath() {

        return Constants.QM_FILEPATH + "/qm.png";
    }

    private boolean fileISExists() {
        File file = new File(getQmLocalPath());
        return file.exists();
    }

    private boolean hasXieYi() {
        // Whether the order has an agreement; this gates the checkbox check, the agreement text
        // and the signature requirement.
        return submitNeedBean != null && !TextUtils.isEmpty(submitNeedBean.getXieyiUrl());
    }


}
