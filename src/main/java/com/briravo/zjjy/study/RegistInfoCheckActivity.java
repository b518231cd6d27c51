/*
 * Runs a four-step wizard for checking the enrollment information of one order. The order id from
 * the launching intent is sent as request 111, and the data in a successful reply is handed to
 * four page fragments shown in a ViewPager2 that cannot be swiped. Each fragment reports its
 * edited data through a listener, and the activity stores that data per step and moves the pager.
 * The fourth step's submit merges all four results into one map and sends it as request 113. Page
 * changes set the enabled state of four pairs of step indicator views, and leaving the screen by
 * the title icon or the system back key goes through a confirm dialog.
 */
package com.briravo.zjjy.study;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.study.bean.EduShowBean;
import com.briravo.zjjy.study.model.StudyModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter and model come from initPresenter and initModel, and the results of
 * mPresenter.getData calls come back through onResponse or onError under the same integer id.
 */
public class RegistInfoCheckActivity extends BaseActivity<NetPresenter, StudyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.tv_top_1)
    TextView tvTop1;
    @BindView(R.id.tv_b_1)
    TextView tvB1;
    @BindView(R.id.tv_top_2)
    TextView tvTop2;
    @BindView(R.id.tv_b_2)
    TextView tvB2;
    @BindView(R.id.tv_top_3)
    TextView tvTop3;
    @BindView(R.id.tv_b_3)
    TextView tvB3;
    @BindView(R.id.tv_top_4)
    TextView tvTop4;
    @BindView(R.id.tv_b_4)
    TextView tvB4;
    /**
     * These are created only in extracted, after the data arrives, and initListen dereferences
     * them, so it must not run before they exist.
     */
    private RegistInfoOneFragment oneFragment;
    private RegistInfoTwoFragment twoFragment;
    private RegistInfoThreeFragment threeFragment;
    private RegistInfoFourFragment fourFragment;

    /**
     * Backing list for the pager adapter, where the list index equals the page position 0 to 3, so
     * the onPageSelected cases map one-to-one onto the steps.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays empty until initView reads the "id" extra, and getStringExtra returns null when that
     * extra is absent.
     */
    private String re_orderId = "";
    private EduShowBean.DataDTO eduShowBeanData;
    private Dialog dialog,sucDialog;

    /**
     * Starts the screen with the order id under the "id" extra, which initView reads back.
     */
    public static void actionStart(Context context,String orderId) {
        Intent intent = new Intent(context, RegistInfoCheckActivity.class);
        intent.putExtra("id",orderId);
        context.startActivity(intent);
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
    protected int getLayoutId() {
        return R.layout.activity_regist_info_check;
    }

    @Override
    protected void initView() {
        //设置沉浸式标题view
        StatusBarUtils.setPaddingSmart(this, titleView);

        ttTitleTv.setText("报考信息核对");

        if (getIntent() != null) {
            re_orderId = getIntent().getStringExtra("id");
        }

        // Loads the order under id 111, and the pager stays empty until onResponse gets a 200
        // reply with non-null data.
        mPresenter.getData(111,re_orderId);

        // Replaces the pager's layout params with full-size ones whose top margin equals the
        // status bar height, so the pages start below the status bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        vp2.setLayoutParams(params);
    }

    /**
     * Builds the pages from eduShowBeanData, so it runs only after a successful request 111, and
     * every fragment receives the same data object as its argument. Each call appends to
     * fragments, and the adapter hands out these prebuilt instances instead of creating new ones.
     */
    private void extracted() {
        // With swiping off, pages change only through the setCurrentItem calls in the step
        // listeners, which keeps the user moving through the steps in order.
        vp2.setUserInputEnabled(false);
          oneFragment = RegistInfoOneFragment.newInstance(eduShowBeanData);
         twoFragment = RegistInfoTwoFragment.newInstance(eduShowBeanData);
         threeFragment = RegistInfoThreeFragment.newInstance(eduShowBeanData);
         fourFragment = RegistInfoFourFragment.newInstance(eduShowBeanData);

        fragments.add(oneFragment);
        fragments.add(twoFragment);
        fragments.add(threeFragment);
        fragments.add(fourFragment);

        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // Runs last because initListen calls setEventListener on the four fragments created above.
        initListen();
    }

    private void initListen() {
        // Only the newly selected step's setter gets true, and the setTv chain then disables every
        // later step. For example, going back from page 2 to page 1 turns pairs 3 and 4 off and
        // leaves pair 1 as it was.
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        setTv1(true);
                        break;
                    case 1:
                        setTv2(true);
                        break;
                    case 2:
                        setTv3(true);
                        break;
                    case 3:
                        setTv4(true);
                        break;
                }
            }
        });

        // Each next callback saves its step's data before moving the pager on. Step four's submit
        // reads showBean1 to showBean4, so all four are set only after passing through the steps
        // in order.
        oneFragment.setEventListener(showBean->{
            showBean1 = showBean;
            vp2.setCurrentItem(1);
        });

        // The previous button moves one page back without storing anything.
        twoFragment.setEventListener(new RegistInfoTwoFragment.ClickEventListener() {
            @Override
            public void preClick() {
                vp2.setCurrentItem(0);
            }

            @Override
            public void nextClick(EduShowBean.DataDTO dto) {
                showBean2 = dto;
                vp2.setCurrentItem(2);
            }
        });
        threeFragment.setEventListener(new RegistInfoThreeFragment.ClickEventListener() {
            @Override
            public void preClick() {
                vp2.setCurrentItem(1);
            }

            @Override
            public void nextClick(EduShowBean.DataDTO dto) {
                showBean3 = dto;
                vp2.setCurrentItem(3);
            }
        });
        fourFragment.setEventListener(new RegistInfoFourFragment.ClickEventListener() {
            @Override
            public void preClick() {
                vp2.setCurrentItem(2);
            }

            @Override
            public void submitClick(EduShowBean.DataDTO dto) {
                showBean4 = dto;
                submit();
            }
        });
    }

    /**
     * Per-step results, which are null until the matching fragment's next or submit callback
     * fires.
     */
    private EduShowBean.DataDTO showBean1, showBean2, showBean3, showBean4;

    /**
     * Dispatches on the id passed to getData: 111 is the order load and 113 is the submission.
     */
    @Override
    public void onResponse(int whichApi, Object[] objects) {
        switch (whichApi){
            case 111:
                EduShowBean bean1 = (EduShowBean) objects[0];
                // A non-200 code shows the message in a one-button dialog whose OK closes the
                // screen. A 200 code with null data leaves the pager empty and shows nothing.
                if (bean1.getCode().equals("200")) {
                  if (bean1.getData()!=null){
                      eduShowBeanData = bean1.getData();
                      extracted();
                  }
                } else {
                    showSuccessTips(bean1.getMsg());
                }
                break;
            case 113:
                MainBean bean = (MainBean) objects[0];
                // On success it shows the same closing dialog. On failure it only shows a toast,
                // so the user stays on step four and can submit again.
                if (bean.getCode().equals("200")) {
                    showSuccessTips("提交成功");
                } else {
                    showLongToast(bean.getMsg());
                }
                break;
        }
    }

    /**
     * Only a failed load closes the screen through the dialog, and a failed submission produces no
     * message here.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
        if (whichApi == 111) {
            showSuccessTips(errorMsg);
        }
    }

    /**
     * The setters form a chain in which each one sets its own pair and turns off the next step,
     * which in turn turns off the step after it. For example, setTv2(true) enables pair 2 and
     * disables pairs 3 and 4.
     */
    private void setTv1(boolean enable){
        tvTop1.setEnabled(enable);
        tvB1.setEnabled(enable);
        setTv2(false);
    }

    private void setTv2(boolean enable){
        tvTop2.setEnabled(enable);
        tvB2.setEnabled(enable);
        setTv3(false);
    }

    private void setTv3(boolean enable){
        tvTop3.setEnabled(enable);
        tvB3.setEnabled(enable);
        setTv4(false);
    }

    private void setTv4(boolean enable){
        tvTop4.setEnabled(enable);
        tvB4.setEnabled(enable);
    }


    /**
     * Bound to the title's back icon, and it leads to the same confirm dialog as the system back
     * key.
     */
    @OnClick({R.id.tt_back_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                showBackTips();
                break;
        }
    }

    private void showBackTips() {
        // The dialog is attached to the activity that ActivityUtils' app manager reports as
        // current. Confirming finishes this activity, and cancelling leaves everything as it is.
        dialog = DialogUtils.showConfirmDialog(ActivityUtils.getAppManager().currentActivity(), false, "现在退出，内容将不会保存", "取消", "确定", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                RegistInfoCheckActivity.this.finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Used both for load errors and for a successful submit, and its OK finishes the activity in
     * either case.
     */
    private void showSuccessTips(String msg) {
        sucDialog = DialogUtils.showConfirmOneDialog(this, false, R.layout.dialog_confirm_one, msg, "确定", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                RegistInfoCheckActivity.this.finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Builds one request from the four step beans: the id and registration fields from step one,
     * identity fields from step two, image fields from step three and prior-education fields from
     * step four.
     */
    private void submit() {
        Map<String,String> map = new HashMap<>();
        map.put("id",showBean1.getId());
        map.put("registerFamily",showBean1.getRegisterFamily());
        map.put("registerForm",showBean1.getRegisterForm());
        map.put("registerGradation",showBean1.getRegisterGradation());
        map.put("registerLength",showBean1.getRegisterLength());
        map.put("registerMajorId",showBean1.getRegisterMajorId());
        map.put("registerMajor",showBean1.getRegisterMajor());
        map.put("registerYear",showBean1.getRegisterYear());
        map.put("registerProjectId",showBean1.getRegisterProjectId());
        map.put("registerProject",showBean1.getRegisterProject());

        map.put("identityBrith",showBean2.getIdentityBrithString());
        map.put("identityEdu",showBean2.getIdentityEdu());
        map.put("identityName",showBean2.getIdentityName());
        map.put("identityNation",showBean2.getIdentityNation());
        map.put("identityNativePlace",showBean2.getIdentityNativePlace());
        map.put("identityNum",showBean2.getIdentityNum());
        map.put("identityPhone",showBean2.getIdentityPhone());
        map.put("identityPolitics",showBean2.getIdentityPolitics());
        map.put("identitySex",showBean2.getIdentitySex());
        map.put("identityZipCode",showBean2.getIdentityZipCode());

        map.put("imgBlueHead",showBean3.getImgBlueHead());
        map.put("imgEdu",showBean3.getImgEdu());
        map.put("imgGraduate",showBean3.getImgGraduate());
        map.put("imgIdentityBack",showBean3.getImgIdentityBack());
        map.put("imgIdentityFront",showBean3.getImgIdentityFront());
        map.put("imgLeaveArmy",showBean3.getImgLeaveArmy());
        map.put("imgLive",showBean3.getImgLive());
        map.put("imgWhiteHead",showBean3.getImgWhiteHead());

        map.put("graduateFrontCode",showBean4.getGraduateFrontCode());
        map.put("graduateFrontMajor",showBean4.getGraduateFrontMajor());
        map.put("graduateFrontName",showBean4.getGraduateFrontName());
        map.put("graduateFrontType",showBean4.getGraduateFrontType());
        map.put("graduateFrontYear",showBean4.getGraduateFrontYear());
        map.put("graduateSignCode",showBean4.getGraduateSignCode());

        // Drops every entry whose value is null or empty, so unset fields are left out of the
        // request rather than sent blank.
        map.entrySet().removeIf(entry -> TextUtils.isEmpty(entry.getValue()));

        mPresenter.getData(113,map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * While the result dialog is showing, back presses do nothing, so its OK button is the only
     * way out. Otherwise the exit confirm dialog appears.
     */
    @Override
    public void onBackPressed() {
        if (sucDialog != null && sucDialog.isShowing()) {

        } else {
            showBackTips();
        }
    }
}
