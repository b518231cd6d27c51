/*
 * Lets the user pick coupons against a course price and hands the resulting saving and total back
 * to the caller. The launching Intent carries the price, up to two already chosen ids and the
 * coupon list. initData marks the chosen coupons and runs dealCountData. Each tap goes through
 * dealCouponData, which toggles the coupon in checkList and then reruns dealCountData. That pass
 * rewrites every coupon's canUse and checkType flags and refills couponBackBean. The bottom button
 * returns couponBackBean with RESULT_OK, while the back icon finishes without setting a result.
 */
package com.briravo.zjjy.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.briravo.zjjy.course.adapter.ChooseCouponAdapter;
import com.briravo.zjjy.course.bean.CouponBackBean;
import com.briravo.zjjy.course.bean.SystemDetailBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券
 */
public class ChooseCouponActivity extends BaseActivity<NetPresenter, CourseModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.bottom_tv)
    TextView bottomTv;
    private ChooseCouponAdapter adapter;
    private Dialog dialog;
    /**
     * Coupons from the Intent. Each pass writes canUse on them, where 1 makes a tap do nothing,
     * and checkType, where 1 marks a selected coupon. The list is null when the extra is absent,
     * and both methods that start a pass return early in that case.
     */
    private List<SystemDetailBean.DataDTO.ClassesActivityDTO> re_coupon;
    /**
     * Selected coupons in tap order. dealCountData reads them by position 0 and 1, so with two
     * fixed-amount coupons the order decides which id lands in zkId and which in mjId.
     */
    private List<SystemDetailBean.DataDTO.ClassesActivityDTO> checkList = new ArrayList<>();
    /**
     * Course price as a decimal string. new BigDecimal throws on null or non-numeric text, so the
     * price must be a number as soon as any coupon is selected.
     */
    private String re_price = "";
    private String re_id1 = "";
    private String re_id2 = "";
    /**
     * Result handed back by the bottom button. subMoney is the saving, allMoney the price left to
     * pay, and zkId and mjId the ids of the chosen coupons. A pass with nothing selected sets all
     * four to "".
     */
    private CouponBackBean couponBackBean = new CouponBackBean();

    /**
     * Builds the launch Intent but does not start it; the caller starts it and reads the "data"
     * extra on RESULT_OK. The cast throws ClassCastException unless the list object is
     * Serializable, as ArrayList is.
     */
    public static Intent actionStart(Context context, String price, String id1, String id2, List<SystemDetailBean.DataDTO.ClassesActivityDTO> list) {
        Intent intent = new Intent(context, ChooseCouponActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("id1", id1);
        intent.putExtra("id2", id2);
        intent.putExtra("activityList", (Serializable) list);
        return intent;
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
        ttTitleTv.setText("选择优惠");
        ttRightTv.setText("使用规则");
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // getStringExtra gives null for a missing extra, so these fields keep their ""
            // defaults only when there is no Intent at all.
            re_price = getIntent().getStringExtra("price");
            re_id1 = getIntent().getStringExtra("id1");
            re_id2 = getIntent().getStringExtra("id2");
            re_coupon = (List<SystemDetailBean.DataDTO.ClassesActivityDTO>) getIntent().getSerializableExtra("activityList");

        }
        // The adapter must exist before dealInitData runs, because dealCountData ends with
        // adapter.notifyDataSetChanged().
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseCouponAdapter(this);
        rv.setAdapter(adapter);
        adapter.setNewInstance(re_coupon);
        dealInitData();
    }

    @Override
    protected void initListener() {
        // Uses the adapter built in initData, so initData has to run before this method.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SystemDetailBean.DataDTO.ClassesActivityDTO dto = (SystemDetailBean.DataDTO.ClassesActivityDTO) adapter.getData().get(position);
            dealCouponData(dto);
        });
    }


    /**
     * 处理初始化数据
     */
    private void dealInitData() {
        // With no list, or with neither preselected id set, this returns before dealCountData, so
        // the canUse flags stay as received until the first tap.
        if (re_coupon == null) {
            return;
        }
        if (TextUtils.isEmpty(re_id1) && TextUtils.isEmpty(re_id2)) {
            return;
        }
        checkList.clear();
        for (int i = 0; i < re_coupon.size(); i++) {
            // A coupon whose id matches either preselected id is checked and added. An equals call
            // against a null id simply returns false.
            if (re_coupon.get(i).getId().equals(re_id1) || re_coupon.get(i).getId().equals(re_id2)) {
                checkList.add(re_coupon.get(i));
                re_coupon.get(i).setCheckType(1);
            }
        }
        dealCountData();

    }

    /**
     * 处理点击的是第几条
     */
    private void dealCouponData(SystemDetailBean.DataDTO.ClassesActivityDTO dto) {
        // Guards dealCountData, which walks re_coupon without a null check of its own.
        if (re_coupon == null) {
            return;
        }
        //处理点击打折，再点击满减的情况
        if (dto.getDiscountType().equals("2")) {
            // Applies only when exactly one coupon is already selected. If the tapped rate applied
            // to the full price falls below that coupon's threshold, the coupon is dropped from
            // checkList before the toggle. Example: price 100, rate 0.8, selected threshold 90
            // gives 80.00 < 90, so it is removed.
            if (checkList.size() == 1) {
                BigDecimal moreMoney = new BigDecimal(dto.getMoney());
                BigDecimal needMoney = new BigDecimal(re_price).multiply(moreMoney).setScale(2, RoundingMode.HALF_UP);
                //处理打完折后的价格小于限制条件
                if (AppUtils.getInstance().stToNumDou(needMoney.toString()) < AppUtils.getInstance().stToNumDou(checkList.get(0).getThreshold())) {
                    checkList.remove(0);
                }
            }

        }
        for (int i = 0; i < re_coupon.size(); i++) {
            // A checked coupon is unchecked and removed by id. An unchecked one is added only when
            // its canUse is not 1, so a tap on a blocked coupon changes nothing.
            if (dto.getId().equals(re_coupon.get(i).getId())) {
                if (re_coupon.get(i).getCheckType() == 1) {
                    re_coupon.get(i).setCheckType(0);
                    checkList.removeIf(dto1 -> dto1.getId().equals(dto.getId()));
                } else if (re_coupon.get(i).getCanUse() != 1) {
                    re_coupon.get(i).setCheckType(1);
                    checkList.add(dto);
                }
            }
        }
        dealCountData();
    }

    /**
     * 处理计算优惠券价格
     */
    private void dealCountData() {
        // Each coupon first gets canUse 1 if the price is below its threshold and 2 otherwise, and
        // the selection rules below may then block it. The result fields are rewritten on every
        // iteration with the same values.
        for (int i = 0; i < re_coupon.size(); i++) {
            if (checkList.size() == 0) {
                //处理正常可使用的券
                if (AppUtils.getInstance().stToNumDou(re_price) < AppUtils.getInstance().stToNumDou(re_coupon.get(i).getThreshold())) {
                    re_coupon.get(i).setCanUse(1);
                } else {
                    re_coupon.get(i).setCanUse(2);
                }
                //处理之后没有选择优惠券状态
                couponBackBean.setSubMoney("");
                couponBackBean.setAllMoney("");
                couponBackBean.setZkId("");
                couponBackBean.setMjId("");
            } else {
                //处理正常可使用的券
                if (AppUtils.getInstance().stToNumDou(re_price) < AppUtils.getInstance().stToNumDou(re_coupon.get(i).getThreshold())) {
                    re_coupon.get(i).setCanUse(1);
                } else {
                    re_coupon.get(i).setCanUse(2);
                }
                if (checkList.size() == 1) {
                    //判断是否可以叠加
                    if (checkList.get(0).getUseCombined().equals("0")) {
                        if (!re_coupon.get(i).getId().equals(checkList.get(0).getId())) {
                            if (re_coupon.get(i).getUseCombined().equals("0")) {
                                re_coupon.get(i).setCanUse(1);
                            }
                        }
                    }
                    //打折券之间不能叠加
                    if (checkList.get(0).getDiscountType().equals("2") && checkList.get(0).getDiscountType().equals(re_coupon.get(i).getDiscountType())
                            && !checkList.get(0).getId().equals(re_coupon.get(i).getId())) {
                        // Reached for any other rate coupon, which is discountType "2", while a
                        // rate coupon is selected. Two rate coupons are never combined.
                        re_coupon.get(i).setCanUse(1);
                    }
                    // Rate case: total = price × rate and saving = price − total. Example: 200 ×
                    // 0.85 gives 170.00, a saving of 30.00. Other coupons whose threshold exceeds
                    // 170.00 are then blocked.
                    if (checkList.get(0).getDiscountType().equals("2")) {
                        BigDecimal zk = new BigDecimal(checkList.get(0).getMoney());
                        BigDecimal allMoney = new BigDecimal(re_price);
                        // Rounded half up to cents: 199.99 × 0.85 = 169.9915 becomes 169.99.
                        BigDecimal allDzhe = allMoney.multiply(zk).setScale(2, RoundingMode.HALF_UP);
                        if (AppUtils.getInstance().stToNumDou(allDzhe.toString()) < AppUtils.getInstance().stToNumDou(re_coupon.get(i).getThreshold())
                                && !checkList.get(0).getId().equals(re_coupon.get(i).getId())) {
                            re_coupon.get(i).setCanUse(1);
                        }
                        // The saving is taken from the already rounded total, so saving plus total
                        // always adds back up to the price exactly.
                        couponBackBean.setSubMoney(allMoney.subtract(allDzhe).setScale(2, RoundingMode.HALF_UP).toString());
                        couponBackBean.setAllMoney(allDzhe.toString());
                        couponBackBean.setZkId(checkList.get(0).getId());
                        couponBackBean.setMjId("");

                    } else {
                        // Fixed-amount case: the coupon's money is the saving and price minus
                        // money is the total. Example: price 200 and money 30 give a total of
                        // 170.00, and any other coupon with a threshold above 170.00 is blocked.
                        BigDecimal allMoney = new BigDecimal(re_price);
                        BigDecimal mjdMoney = new BigDecimal(checkList.get(0).getMoney());
                        couponBackBean.setSubMoney(mjdMoney.toString());
                        BigDecimal allMJMoney = allMoney.subtract(mjdMoney).setScale(2, RoundingMode.HALF_UP);
                        couponBackBean.setAllMoney(allMJMoney.toString());
                        //处理满减之后的总价，不满足第一个条件
                        if (AppUtils.getInstance().stToNumDou(allMJMoney.toString()) < AppUtils.getInstance().stToNumDou(re_coupon.get(i).getThreshold())) {
                            if (!checkList.get(0).getId().equals(re_coupon.get(i).getId())) {
                                re_coupon.get(i).setCanUse(1);
                            }
                        }

                        couponBackBean.setZkId("");
                        couponBackBean.setMjId(checkList.get(0).getId());
                    }
                }

                // With two selected, every other coupon is blocked, so no tap can add a third.
                if (checkList.size() == 2) {
                    if (!re_coupon.get(i).getId().equals(checkList.get(0).getId())) {
                        if (!re_coupon.get(i).getId().equals(checkList.get(1).getId())) {
                            re_coupon.get(i).setCanUse(1);
                        }
                    }
                    BigDecimal allMoney = new BigDecimal(re_price);
                    BigDecimal ddzkMoney;
                    BigDecimal mjdMoney;

                    // Neither coupon is a rate coupon, so both amounts are subtracted. Example:
                    // price 200 with coupons 30 and 20 gives ddzkMoney 170.00, a saving of 50.00
                    // and a total of 150.00.
                    if (!checkList.get(0).getDiscountType().equals("2") && !checkList.get(1).getDiscountType().equals("2")) {
                        ddzkMoney = allMoney.subtract(new BigDecimal(checkList.get(0).getMoney())).setScale(2, RoundingMode.HALF_UP);
                        mjdMoney = new BigDecimal(checkList.get(1).getMoney());
                        couponBackBean.setZkId(checkList.get(0).getId());
                        couponBackBean.setMjId(checkList.get(1).getId());
                    } else if (checkList.get(0).getDiscountType().equals("2")) {
                        ddzkMoney = allMoney.multiply(new BigDecimal(checkList.get(0).getMoney())).setScale(2, RoundingMode.HALF_UP);
                        mjdMoney = new BigDecimal(checkList.get(1).getMoney());
                        couponBackBean.setZkId(checkList.get(0).getId());
                        couponBackBean.setMjId(checkList.get(1).getId());
                    } else {
                        // Only the second coupon is a rate coupon, so the roles swap: zkId gets
                        // the second id and mjId the first.
                        ddzkMoney = allMoney.multiply(new BigDecimal(checkList.get(1).getMoney())).setScale(2, RoundingMode.HALF_UP);
                        mjdMoney = new BigDecimal(checkList.get(0).getMoney());
                        couponBackBean.setZkId(checkList.get(1).getId());
                        couponBackBean.setMjId(checkList.get(0).getId());
                    }
                    BigDecimal reCurrencyCouponCount = allMoney.subtract(ddzkMoney).setScale(2, RoundingMode.HALF_UP);
                    couponBackBean.setSubMoney(reCurrencyCouponCount.add(mjdMoney).setScale(2, RoundingMode.HALF_UP).toString());
                    couponBackBean.setAllMoney(ddzkMoney.subtract(mjdMoney).setScale(2, RoundingMode.HALF_UP).toString());

                }

            }

            // Any blocked coupon has its checkType reset to 0 here, while checkList is left as it
            // is.
            if (re_coupon.get(i).getCanUse() == 1) {
                re_coupon.get(i).setCheckType(0);
            }

        }
        // Redraws all rows once, after the whole pass.
        adapter.notifyDataSetChanged();
        LogUtils.getInstance().d("checkList.size---" + checkList.size());
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.bottom_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_right_tv://使用规则
                // The dialog is kept in a field so that okClick can dismiss it; cancel does
                // nothing.
                dialog = DialogUtils.showConfirmOneDialog(this, R.layout.dialog_coupon_tips, "", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;

            case R.id.bottom_tv:
                // Hands back the latest couponBackBean under "data". The back icon below finishes
                // without setResult, which leaves the caller with RESULT_CANCELED.
                Intent intent = new Intent();
                intent.putExtra("data", couponBackBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

            case R.id.tt_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_coupon;
    }
}
