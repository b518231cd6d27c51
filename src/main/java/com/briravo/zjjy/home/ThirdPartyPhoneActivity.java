/*
 * Binds a phone number to an account reached through a third-party login. The user enters an
 * 11-character phone number and an SMS code. Confirming sends request 14, and its success starts a
 * chain of requests 121, 15 and 9 that store the login and user records and choose the next
 * screen. Responses 9 and 15 can arrive in either order. The flags userInfoDone and projectPending
 * hold back the final jump until 15 has been answered, because 15 may raise re_type to 1, and
 * re_type decides whether MainActivity is opened with the back stack cleared.
 */
package com.briravo.zjjy.home;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.briravo.zjjy.MainActivity;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.home.bean.LoginMsgBean;
import com.briravo.zjjy.home.bean.PhoneCodeBean;
import com.briravo.zjjy.home.bean.SassDeafultBean;
import com.briravo.zjjy.home.bean.SelectedProjectBean;
import com.briravo.zjjy.home.model.HomeModel;
import com.briravo.zjjy.my.bean.UserInfoBean;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.LoginEntity;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * 第三方登录后绑定手机号。
 */
public class ThirdPartyPhoneActivity extends BaseActivity<NetPresenter, HomeModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.one_et)
    EditText oneEt;
    @BindView(R.id.one_iv)
    ImageView oneIv;
    @BindView(R.id.two_et)
    EditText twoEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    /**
     * Display name from the launching intent, used only in the greeting title.
     */
    private String re_name;
    /**
     * Id from the launching intent, sent with the phone number and code in request 14.
     */
    private String re_id;
    /**
     * A value of 1 makes the final jump open MainActivity with the stack cleared. It starts from
     * the intent and is only ever raised to 1, by case 15.
     */
    private int re_type = 0;
    /**
     * Set by the first reply or error for request 15. Request 15 can be sent twice, by
     * jumpAfterLogin and again by jumpAfterSass.
     */
    private boolean userInfoDone = false;
    /**
     * True while a project response has already arrived and is waiting for request 15 before it
     * navigates.
     */
    private boolean projectPending = false;


    /**
     * The extra keys here must match the ones read in initData.
     */
    public static void actionStart(Context context, String name, String id, int type) {
        Intent intent = new Intent(context, ThirdPartyPhoneActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_party_phone;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_name = getIntent().getStringExtra("name");
            re_id = getIntent().getStringExtra("id");
            re_type = getIntent().getIntExtra("type", 0);
        }

        titleTv.setText("嗨，"+re_name);
    }

    @Override
    protected void initListener() {
        oneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon only shows while there is text to clear.
                oneIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                dealEtChange(s.toString(), twoEt.getText().toString());

                // This only colours the code button. Its enabled state is handled by cdTimer. For
                // example, a 10-character number stays grey.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() == 11) {
                    getCodeTv.setTextColor(ContextCompat.getColor(ThirdPartyPhoneActivity.this, R.color.c_blue_f0));
                } else {
                    getCodeTv.setTextColor(ContextCompat.getColor(ThirdPartyPhoneActivity.this, R.color.c_99));
                }
            }
        });
        twoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dealEtChange(oneEt.getText().toString(), s.toString());
            }
        });

    }

    /**
     * Enables confirm only when the phone text is exactly 11 characters and the code is non-empty.
     * For example, 11 digits with an empty code leaves it disabled. The phone format itself is
     * checked later, in checkPhone, when a button is clicked.
     */
    private void dealEtChange(String oneStr, String twoStr) {
        if (!TextUtils.isEmpty(oneStr) && oneStr.length() == 11) {
            confirmBtn.setEnabled(twoStr.length() > 0);
        } else {
            confirmBtn.setEnabled(false);
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 2:
                PhoneCodeBean phoneCodeBean = (PhoneCodeBean) t[0];
                // Any other code is ignored without a message.
                if (phoneCodeBean.getCode().equals("200")) {
                    showLongToast("发送验证码成功");
                }

                break;
            case 14:
                LoginMsgBean msgBean = (LoginMsgBean) t[0];
                if (msgBean.getCode().equals("200")) {
                    Gson gson = new Gson();
                    // Round-trips the data through JSON to turn it into a LoginEntity.
                    LoginEntity loginEntity = gson.fromJson(gson.toJson(msgBean.getData()), LoginEntity.class);
                    if (TextUtils.isEmpty(loginEntity.getCorpId())) {
                        // An empty corp id is replaced with a fixed value before the record is
                        // stored.
                        loginEntity.setCorpId("123456789");
                    }
                    // Deleting before inserting leaves a single stored login.
                    DBManager.delLogin(ThirdPartyPhoneActivity.this);
                    DBManager.insertLogin(ThirdPartyPhoneActivity.this, loginEntity);

                    jumpAfterLogin();
                } else {
                    showLongToast(msgBean.getMsg());
                }
                break;
            case 15:
                UserInfoBean bean = (UserInfoBean) t[0];
                if (bean.getCode().equals("200")) {
                    //存入数据库
                    Gson gson = new Gson();
                    UserInfoEntity entity = gson.fromJson(gson.toJson(bean.getData()), UserInfoEntity.class);
                    DBManager.delUserInfo(ThirdPartyPhoneActivity.this);
                    DBManager.insertUserInfo(ThirdPartyPhoneActivity.this, entity);
                    CommonUtils.getInstance().loginByThirdId(this);
                    MMKVUtils.getInstance().put("UserInfoEntity", new Gson().toJson(entity));

                    // A company id marks the account as a company account, so the final jump opens
                    // MainActivity.
                    if (entity.getCompanyInfo()!=null&&!TextUtils.isEmpty(entity.getCompanyInfo().getId())) {
                        //企业
                        re_type=1;
                    }
                }
                // This is set even on a non-200 code, so a waiting project jump is never left
                // stuck.
                userInfoDone = true;
                if (projectPending) {
                    openAfterProjects();
                }
                break;
            case 121:
                SassDeafultBean sassDeafultBean = (SassDeafultBean) t[0];
                if (sassDeafultBean.getCode().equals("200") && sassDeafultBean.getData() != null) {
                    MMKVUtils.getInstance().put("isExistDefault", sassDeafultBean.getData().isExistDefault());
                    // With a default present, the flow goes on to the project check. Without one,
                    // it opens the chooser only if the list has entries; an empty list leads to no
                    // further step here.
                    if (sassDeafultBean.getData().isExistDefault()) {
                        jumpAfterSass();
                    } else {
                        if (sassDeafultBean.getData().getSassInfos() != null && sassDeafultBean.getData().getSassInfos().size() > 0) {
                            ChoosejmsActivity.actionStart(this, 1, sassDeafultBean.getData().getSassInfos());
                        }
                    }
                    // Replaces the stored login after navigation has already been started above.
                    if (sassDeafultBean.getData().getLoginInfo() != null) {
                        DBManager.delLogin(ThirdPartyPhoneActivity.this);
                        DBManager.insertLogin(ThirdPartyPhoneActivity.this, sassDeafultBean.getData().getLoginInfo());
                    }
                } else {
                    // A non-200 code or null data falls back to the project check.
                    jumpAfterSass();
                }
                break;
            case 9:
                //已选项目：没有则跳转到选择项目
                SelectedProjectBean selectedProjectBean = (SelectedProjectBean) t[0];
                if (selectedProjectBean.getCode().equals("200")) {
                    if (selectedProjectBean.getData() != null && selectedProjectBean.getData().size() > 0) {
                        // The first selected project becomes the current classify name and id.
                        MMKVUtils.getInstance().put("classify_name", selectedProjectBean.getData().get(0).getName());
                        MMKVUtils.getInstance().put("classify_id", selectedProjectBean.getData().get(0).getId());
                        // Until the user info has arrived, the jump waits for case 15.
                        if (!userInfoDone) {
                            projectPending = true;
                            break;
                        }
                        // This duplicates openAfterProjects for the case where user info has
                        // already arrived.
                        if (re_type==1){
                            ActivityUtils.jumpToActivityAndClear(ThirdPartyPhoneActivity.this, MainActivity.class, null);
                        }
                        finish();
                    } else {
                        ChooseProjectActivity.actionStart(this, 1);
                    }
                } else {
                    ChooseProjectActivity.actionStart(this, 1);
                }
                // Every path except the one waiting for user info reaches this line.
                finish();
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Errors on 121 and 9 take the same fallbacks as their non-200 responses. Errors on 2 and
        // 14 only skip the handling; an error on 15 releases a waiting project jump.
        if (whichApi == 121) {
            jumpAfterSass();
        }

        if (whichApi == 15) {
            userInfoDone = true;
            if (projectPending) {
                openAfterProjects();
            }
        }

        if (whichApi == 9) {
            ChooseProjectActivity.actionStart(this, 1);
            finish();
        }
    }

    /**
     * The binding class routes all four ids here through debounced listeners.
     */
    @OnClick({R.id.tt_back_iv, R.id.get_code_tv, R.id.one_iv, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.get_code_tv:
                if (checkPhone()) {
                    //获取短信验证码
                    mPresenter.getData(2, oneEt.getText().toString(), 3, "123456789");
                    cdTimer.start();
                }
                break;
            case R.id.one_iv:
                // Clearing the text fires the watcher, which hides this icon and disables confirm.
                oneEt.setText("");
                break;
            case R.id.confirm_btn:
                if (checkPhone()) {
                    // The phone is validated before submit checks the code.
                    submit();
                }
                break;


        }
    }

    /**
     * Counts down 60 s in 1 s ticks and keeps the code button disabled meanwhile. For example,
     * 59000 ms remaining shows 59 s, because the integer division drops the rest.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeTv.setText("重新获取（" + millisUntilFinished / 1000 + " s）");
            getCodeTv.setEnabled(false);
            getCodeTv.setTextColor(ContextCompat.getColor(ThirdPartyPhoneActivity.this, R.color.c_99));

        }

        @Override
        public void onFinish() {
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
            // Restores the colour rule from the phone watcher, so an 11-character number turns
            // blue again.
            if (!TextUtils.isEmpty(oneEt.getText().toString()) && oneEt.getText().toString().length() == 11) {
                getCodeTv.setTextColor(ContextCompat.getColor(ThirdPartyPhoneActivity.this, R.color.c_blue_f0));
            } else {
                getCodeTv.setTextColor(ContextCompat.getColor(ThirdPartyPhoneActivity.this, R.color.c_99));
            }

        }
    };


    /**
     * Sends requests 121 and 15 together; their replies may arrive in either order.
     */
    private void jumpAfterLogin() {
        mPresenter.getData(121);
        mPresenter.getData(15);
    }

    private void jumpAfterSass() {
        // Stores the phone number as the account before the project check.
        MMKVUtils.getInstance().put("account", oneEt.getText().toString());
        mPresenter.getData(9, 0);
        // If 9's response lands first, case 9 waits for this response before using re_type.
        mPresenter.getData(15);
    }

    /**
     * Clears the flag first, so a second reply to request 15 does not navigate again.
     */
    private void openAfterProjects() {
        projectPending = false;
        if (re_type==1){
            ActivityUtils.jumpToActivityAndClear(ThirdPartyPhoneActivity.this, MainActivity.class, null);
        }
        finish();
    }

    /**
     * Sends request 14 with the phone, the code and re_id, but only when a code has been typed.
     */
    private void submit() {
        if (TextUtils.isEmpty(twoEt.getText().toString())) {
            showLongToast("请输入验证码");
        } else {
            mPresenter.getData(14, oneEt.getText().toString(), twoEt.getText().toString(), re_id);
        }
    }

    /**
     * Returns true only when the phone is non-empty and AppUtils.isPhone accepts it. Otherwise it
     * shows the matching toast and returns false.
     */
    private boolean checkPhone() {
        String phone = oneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showLongToast("请输入手机号");
        } else {
            boolean isPhone = AppUtils.getInstance().isPhone(phone);
            if (!isPhone) {
                showLongToast("请输入正确手机号");
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancels the countdown so no tick touches views after destruction. The null check keeps a
     * repeated call harmless.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != cdTimer) {
            cdTimer.cancel();
            cdTimer = null;
        }
    }
}
