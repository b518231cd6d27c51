/*
 * Runs the login screen, which offers three ways in: phone number plus SMS code, account plus
 * password, and WeChat authorization through the JiGuang share SDK. Each request goes out through
 * mPresenter.getData(id, ...) and comes back into onResponse or onError under the same id. A
 * successful login (id 5, 6 or 13) stores the returned login record and fires ids 15 and 121. Id
 * 121 leads to jumpAfterSass, which fires id 9, whose result picks the project category and closes
 * the screen. isPswLogin decides which inputs and checks apply, and re_type decides whether
 * leaving goes to MainActivity.
 */
package com.briravo.zjjy.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.briravo.zjjy.MainActivity;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.base.utils.JPUtils;
import com.briravo.zjjy.home.bean.LoginMsgBean;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.home.bean.PhoneCodeBean;
import com.briravo.zjjy.home.bean.SassDeafultBean;
import com.briravo.zjjy.home.bean.SelectedProjectBean;
import com.briravo.zjjy.home.model.HomeModel;
import com.briravo.zjjy.my.bean.UserInfoBean;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.LoginEntity;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * The presenter and model types come from initPresenter and initModel. Every network result is
 * routed back to onResponse or onError by the integer id passed to getData.
 */
public class LoginActivity extends BaseActivity<NetPresenter, HomeModel> {

    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.one_et)
    EditText oneEt;
    @BindView(R.id.one_iv)
    ImageView oneIv;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.two_et)
    EditText twoEt;
    @BindView(R.id.one_cb)
    CheckBox oneCb;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.forget_psw_tv)
    TextView forgetPswTv;
    @BindView(R.id.switch_type_tv)
    TextView switchTypeTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.other_ll)
    LinearLayout otherLl;
    @BindView(R.id.wechat_iv)
    ImageView wechatIv;

    /**
     * Toggled only by switchLoginType. It sets the confirm button threshold in dealEtChange, the
     * request id in dealLogin (6 versus 5) and whether the password eye toggle can appear.
     */
    private boolean isPswLogin = false;//是否是密码登录

    /**
     * Reassigned each time checkAgree finds the box unchecked, so it only holds the most recent
     * agreement dialog.
     */
    private Dialog checkDialog;
    /**
     * Filled by the auth listener's user-info callback (action 8) and passed to
     * ThirdPartyPhoneActivity. It is still empty if response 13 arrives before that callback.
     */
    private String wechatName = "";
    /**
     * Read from the "type" extra in initView (0 when absent), and also set to 1 by response 15
     * when the user has a company id.
     */
    private int re_type = 0;//1：返回时需要跳转至首页
    /**
     * A 60-second countdown that ticks every second and keeps the get-code button disabled while
     * it runs.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45,800 ms remaining shows as 45 s.
            getCodeTv.setText("重新获取（" + millisUntilFinished / 1000 + " s）");
            getCodeTv.setEnabled(false);
            getCodeTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_99));
        }

        @Override
        public void onFinish() {
            // This text has to match the literal compared in the account watcher exactly, or the
            // watcher stops recolouring the button after a countdown.
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
            // Only the length is checked here, so any 11 characters give the active colour. The
            // real phone format check happens later in checkPhone.
            if (!TextUtils.isEmpty(oneEt.getText().toString()) && oneEt.getText().toString().length() == 11) {
                getCodeTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_blue_f0));
            } else {
                getCodeTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_99));
            }

        }
    };

    /**
     * The type value travels as the "type" extra and becomes re_type in initView.
     */
    public static void actionStart(Context c, int type) {
        Intent intent = new Intent(c, LoginActivity.class);
        intent.putExtra("type", type);
        c.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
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
        if (getIntent()!=null){
            re_type = getIntent().getIntExtra("type",0);
        }

        agreementTv.setText(Html.fromHtml("我已阅读并同意<font color='#006df0'>《示例学堂用户协议》</font>", Html.FROM_HTML_MODE_COMPACT));
        StatusBarUtils.setPaddingSmart(this, titleView);
        // Removes the push alias for this device before a new login. The 0 is the request sequence
        // number.
        JPushInterface.deleteAlias(this, 0);
        // Prefills the last account that jumpAfterSass saved under "account".
        oneEt.setText(MMKVUtils.getInstance().getString("account"));
    }

    @Override
    protected void initListener() {
        //账户文本变化
        oneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                oneIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                //修改获取验证码 颜色
                if (!isPswLogin && getCodeTv.getText().equals("获取验证码")) {
                    if (!TextUtils.isEmpty(s.toString()) && s.toString().length() == 11) {
                        getCodeTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_blue_f0));
                    } else {
                        getCodeTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_99));
                    }
                }
                // The confirm button depends on both fields, so each watcher passes the current
                // text of the other field.
                dealEtChange(s.toString(), twoEt.getText().toString());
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
                // The eye toggle is shown only in password mode and only once something has been
                // typed.
                oneCb.setVisibility(isPswLogin && s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        //显示明文/密文
        oneCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //显示所有字符
                twoEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                twoEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //将光标位置设置到文末
            twoEt.setSelection(twoEt.getText().length());
        });
    }

    /**
     * objects[0] is cast to the bean type tied to each id. An id that arrives with a different
     * bean type throws ClassCastException.
     */
    @Override
    public void onResponse(int whichApi, Object[] objects) {
        switch (whichApi) {
            case 13://微信判断是否绑定手机号返回
                MainBean bean9 = (MainBean) objects[0];
                if (bean9.getCode().equals("200")) {
                    Gson gson = new Gson();
                    LoginEntity loginEntity = gson.fromJson(gson.toJson(bean9.getData()), LoginEntity.class);
                    // The choice depends on the message text, not the code. Any other message with
                    // code 200 is treated as an already bound account and logs straight in.
                    if (bean9.getMsg().equals("绑定手机")){
                        ThirdPartyPhoneActivity.actionStart(LoginActivity.this,wechatName,loginEntity.getId(),re_type);
                    }else{
                        DBManager.delLogin(LoginActivity.this);
                        // An empty corpId is replaced with the same literal that every request in
                        // this class sends, the same as in cases 5 and 6.
                        if (TextUtils.isEmpty(loginEntity.getCorpId())) {
                            loginEntity.setCorpId("123456789");
                        }
                        DBManager.insertLogin(LoginActivity.this, loginEntity);
                        jumpAfterLogin();
                    }
                } else {
                    showLongToast(bean9.getMsg());
                }
                break;
            case 2://登录获取验证码
                PhoneCodeBean bean3 = (PhoneCodeBean) objects[0];
                if (bean3.getCode().equals("200")) {
                    showLongToast("发送验证码成功");
                } else {
                    showLongToast(bean3.getMsg());
                }
                break;
            // 5 is SMS-code login or register and 6 is password login. Both return LoginMsgBean
            // and share this handling.
            case 5:// 用户登录/注册
            case 6:
                LoginMsgBean bean = (LoginMsgBean) objects[0];

                if (bean.getCode().equals("200")) {
                    Gson gson = new Gson();
                    LoginEntity entity = gson.fromJson(gson.toJson(bean.getData()), LoginEntity.class);
                    if (TextUtils.isEmpty(entity.getCorpId())) {
                        entity.setCorpId("123456789");
                    }
                    // The old login row is deleted before the new one is inserted, and this
                    // happens before jumpAfterLogin so the follow-up requests find the new record.
                    DBManager.delLogin(LoginActivity.this);
                    DBManager.insertLogin(LoginActivity.this, entity);
                    jumpAfterLogin();
                } else {
                    showLongToast(bean.getMsg());
                }
                break;
            case 15://获取用户信息
                UserInfoBean bean2 = (UserInfoBean) objects[0];
                if (bean2.getCode().equals("200")) {
                    Gson gson = new Gson();
                    UserInfoEntity entity3 = gson.fromJson(gson.toJson(bean2.getData()), UserInfoEntity.class);
                    // A non-200 code leaves the stored user info untouched and shows no message.
                    DBManager.delUserInfo(this);
                    DBManager.insertUserInfo(this, entity3);
                    CommonUtils.getInstance().loginByThirdId(this);
                    MMKVUtils.getInstance().put("UserInfoEntity", new Gson().toJson(entity3));
                    // Responses 15 and 121 are requested together, so case 9 and the back handlers
                    // see re_type 1 only if this response arrives first.
                    if (entity3.getCompanyInfo() != null && !TextUtils.isEmpty(entity3.getCompanyInfo().getId())){
                        re_type = 1;
                    }
                }
                break;
            case 121://获取sass默认设置
                SassDeafultBean bean6 = (SassDeafultBean) objects[0];
                if (bean6.getCode().equals("200") && bean6.getData() != null) {
                    MMKVUtils.getInstance().put("isExistDefault", bean6.getData().isExistDefault());
                    //将loginInfo存入数据库 (before request 9, whose xtoken header is read from this row)
                    if (bean6.getData().getLoginInfo() != null) {
                        DBManager.delLogin(this);
                        DBManager.insertLogin(this, bean6.getData().getLoginInfo());
                    }

                    // If no default exists and the list is null or empty, nothing further happens
                    // and the login screen stays open.
                    if (bean6.getData().isExistDefault()) {
                        jumpAfterSass();
                    } else {
                        if (bean6.getData().getSassInfos() != null && bean6.getData().getSassInfos().size() > 0) {
                            ChoosejmsActivity.actionStart(LoginActivity.this, 1, bean6.getData().getSassInfos());
                        }
                    }
                } else {
                    // A failed or empty response still continues the flow, the same as onError for
                    // 121.
                    jumpAfterSass();
                }
                break;
            // On success the first category becomes the selected one. With re_type 1 the task is
            // cleared and MainActivity starts. Otherwise the screen simply finishes and returns to
            // the screen below it. Empty or failed results open ChooseProjectActivity with type 1,
            // and finish runs in every branch.
            case 9://显示项目分类
                SelectedProjectBean bean7 = (SelectedProjectBean) objects[0];
                if (bean7.getCode().equals("200")) {
                    if (bean7.getData() != null && bean7.getData().size() > 0) {
                        MMKVUtils.getInstance().put("classify_name", bean7.getData().get(0).getName());
                        MMKVUtils.getInstance().put("classify_id", bean7.getData().get(0).getId());
                        if (re_type == 1){
                            ActivityUtils.jumpToActivityAndClear(LoginActivity.this, MainActivity.class, null);
                        }
                    } else {
                        ChooseProjectActivity.actionStart(this, 1);
                    }
                } else {
                    ChooseProjectActivity.actionStart(this, 1);
                }
                finish();
                break;
        }
    }

    /**
     * Only 121 and 9 keep the post-login flow going on failure. Every other id, including the
     * login ids 5, 6 and 13, only shows the message.
     */
    @Override
    public void onError(int whichApi, String msg) {
        switch (whichApi) {
            case 121://获取sass默认设置 获取失败也继续之后流程
                jumpAfterSass();
                break;
            case 9://显示项目分类
                ChooseProjectActivity.actionStart(this, 1);
                finish();
                break;
            default:
                showLongToast(msg);
                break;
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.wechat_iv, R.id.one_iv, R.id.get_code_tv, R.id.agreement_tv, R.id.forget_psw_tv, R.id.switch_type_tv, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wechat_iv:
                //微信登录流程---跳转三方绑定手机号
                JPUtils.getInstance().removeAuthorize(null);
                if (checkAgree(2)) {
                    wechatLogin();
                }

                break;
            case R.id.agreement_tv:
                //跳协议
                CommonUtils.getInstance().showAgreement(this, "用户协议", 1);
                break;
            case R.id.tt_back_iv:
                // Does the same as onBackPressed, so both ways out return to MainActivity when
                // re_type is 1.
                if (re_type == 1){
                    ActivityUtils.jumpToActivity(LoginActivity.this, MainActivity.class, null);
                }
                finish();
                break;
            case R.id.one_iv:
                oneEt.setText("");
                break;
            case R.id.switch_type_tv:
                switchLoginType();
                break;
            case R.id.get_code_tv:
                //获取验证码
                if (checkPhone()) {
                    mPresenter.getData(2, oneEt.getText().toString(), 0, "123456789");
                    // The countdown starts right after the request is sent, without waiting for
                    // the result, so a failed send still locks the button for 60 s.
                    cdTimer.start();

                }
                break;
            case R.id.forget_psw_tv:
                startActivity(new Intent(LoginActivity.this, ForgetPswActivity.class));
                break;
            case R.id.confirm_btn:
                AppUtils.getInstance().closeInputMethod(this, confirmBtn);
                // The phone is checked first, so a bad number shows its toast and no agreement
                // dialog appears. When the box is unchecked, login continues from the dialog
                // instead.
                if (checkPhone() && checkAgree(1)) {
                    dealLogin();

                }
                break;
        }
    }

    /**
     * If already authorized, it reuses the openId and token the auth callback stored in MMKV.
     * Otherwise it starts authorization, and that callback sends request 13 itself.
     */
    private void wechatLogin() {
        if (JPUtils.getInstance().isAuthorize()) {
            mPresenter.getData(13,
                    MMKVUtils.getInstance().getString("wechat_openId"),
                    MMKVUtils.getInstance().getString("wechat_token"), "123456789");
        } else {
            JPUtils.getInstance().authorize(mAuthListener);
        }
    }

    //切换登录方式
    private void switchLoginType() {
        // Clearing this field fires its watcher before isPswLogin flips. The empty text disables
        // the confirm button under either mode's rule.
        twoEt.setText("");//清空第二个输入框
        // The agreement has to be accepted again after every switch.
        agreeCb.setChecked(false);//重置，勾选协议
        isPswLogin = !isPswLogin;
        //修改界面显示
        titleTv.setText(isPswLogin ? "账号密码登录" : "手机登录/注册");
        //底部tips
        switchTypeTv.setText(isPswLogin ? "验证码登录" : "账号密码登录");
        tipsTv.setVisibility(isPswLogin ? View.INVISIBLE : View.VISIBLE);
        //忘记密码/获取验证码
        forgetPswTv.setVisibility(isPswLogin ? View.VISIBLE : View.GONE);
        getCodeTv.setVisibility(isPswLogin ? View.GONE : View.VISIBLE);
        //二个输入框
        twoEt.setHint(isPswLogin ? "请输入6-18位密码" : "请输入验证码");
        // Password mode allows any text with a password variation, and code mode allows digits
        // only.
        twoEt.setInputType(isPswLogin ? InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
        if (!isPswLogin) {
            if (!TextUtils.isEmpty(oneEt.getText().toString()) && oneEt.getText().toString().length() == 11) {
                getCodeTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_blue_f0));
            } else {
                getCodeTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_99));
            }
        } else {
            getCodeTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_99));
        }
    }

    //清空文本
    private void clearEt() {
        oneEt.setText("");
        twoEt.setText("");
    }

    //是否是手机号
    private boolean checkPhone() {
        // An empty field and an invalid number each show their own toast and return false. The
        // format rule itself lives in AppUtils.isPhone.
        String tel = oneEt.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            showLongToast("请输入手机号");
        } else {
            if (AppUtils.getInstance().isPhone(tel)) {
                return true;
            } else {
                showLongToast("请输入正确手机号");
                return false;
            }
        }
        return false;
    }

    //检查是否勾选了协议agreeCb
    private boolean checkAgree(int type) {
        if (!agreeCb.isChecked()) {
            checkDialog = DialogUtils.showConfirmInnerDialog(LoginActivity.this, false, R.layout.dialog_login_check, clickedId -> {
                switch (clickedId) {
                    case R.id.dia_ok_tv:
                        agreeCb.setChecked(true);
                        if (type == 1) {
                            dealLogin();
                        }else{
                            wechatLogin();
                        }
                        break;
                    case R.id.dia_xy_tv:
                        agreeCb.setChecked(true);
                        //跳协议
                        CommonUtils.getInstance().showAgreement(this, "用户协议", 1);
                        break;
                }
            });
        }
        return agreeCb.isChecked();
    }


    /**
     * The account must be exactly 11 characters. Password mode then needs at least 6 characters
     * and code mode at least 1. For example, "13800000000" with "abc12" stays disabled in password
     * mode (5 < 6) but is enabled in code mode.
     */
    private void dealEtChange(String str1, String str2) {
        if (TextUtils.isEmpty(str1) || str1.length() != 11) {
            confirmBtn.setEnabled(false);
        } else {
            if (isPswLogin) {
                confirmBtn.setEnabled(str2.length() >= 6);
            } else {
                confirmBtn.setEnabled(str2.length() > 0);
            }
        }

    }

    private void dealLogin() {
        if (isPswLogin) {//密码登录
            mPresenter.getData(6, oneEt.getText().toString(), twoEt.getText().toString(), "123456789");
        } else {//验证码注册
            if (TextUtils.isEmpty(twoEt.getText().toString())) {
                showLongToast("请输入验证码");
            } else {
                mPresenter.getData(5, oneEt.getText().toString(), twoEt.getText().toString(), "123456789");
            }
        }
    }

    /**
     * 登录成功后获取用户信息和sass默认设置
     */
    private void jumpAfterLogin() {
        mPresenter.getData(15);
        mPresenter.getData(121);
    }

    //保存账号并获取项目分类
    private void jumpAfterSass() {
        // The account is saved only here, after login. For WeChat logins it saves whatever text is
        // in the account field at that moment.
        MMKVUtils.getInstance().put("account", oneEt.getText().toString());
        mPresenter.getData(9, 0);
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity before finishing when the screen was opened with type 1 or the user
        // turned out to have a company.
        if (re_type == 1){
            ActivityUtils.jumpToActivity(LoginActivity.this, MainActivity.class, null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending tick from touching views after destroy. The field is then
        // set to null, so the check guards against a second call.
        if (cdTimer != null) {
            cdTimer.cancel();
            cdTimer = null;
        }
    }

    /**
     * Handles three actions: 1 (authorize), 8 (user info) and 7 (remove authorization). A
     * successful authorize stores the openId and token, sends request 13 and asks for user info.
     * The two results can arrive in either order, which affects whether wechatName is filled in
     * time.
     */
    AuthListener mAuthListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            String toastMsg = null;
            switch (action) {
                case 1://授权
                    if (data instanceof AccessTokenInfo) {
                        AccessTokenInfo info = (AccessTokenInfo) data;
                        String token = info.getToken();//token
                        long expiration = info.getExpiresIn();//token有效期
                        String refeshToken = info.getRefeshToken();//refeshToken
                        String openId = info.getOpenid();
                        String originData = data.getOriginData();
                        toastMsg = "授权成功";
                        MMKVUtils.getInstance().put("wechat_openId", openId);
                        MMKVUtils.getInstance().put("wechat_token", token);
                        mPresenter.getData(13, openId, token, "123456789");
                        JPUtils.getInstance().JpGetUserInfo(mAuthListener);
                    }
                    break;

                case 8://获取个人信息
                    String openID = "";
                    if (data instanceof UserInfo) {
                        UserInfo info = (UserInfo) data;
                        openID = info.getOpenid();//openID
                        String nickName = info.getName();//昵称
                        String headImageUrl = info.getImageUrl();//头像Url
                        int sex = info.getGender();
                        String originData = data.getOriginData();
                        toastMsg = "获取个人信息成功:" + data.toString();
                        wechatName = nickName;
                    }
                    break;
                case 7://删除授权
                    toastMsg = "删除授权成功";
                    break;
            }
            // toastMsg is only logged, never shown. For actions with no case it is still null and
            // logs as "jp---null".
            LogUtils.getInstance().d("jp---" + toastMsg);
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            String toastMsg = null;
            switch (action) {
                case 1:
                    toastMsg = "授权失败";
                    break;
                case 8:
                    toastMsg = "获取个人信息失败";
                    break;
                case 7:
                    toastMsg = "删除授权失败";
                    break;
            }
            LogUtils.getInstance().d("jp---" + toastMsg);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            String toastMsg = null;
            switch (action) {
                case 1:
                    toastMsg = "取消授权";
                    break;
                case 8:
                    toastMsg = "取消获取个人信息";
                    break;
            }
            LogUtils.getInstance().d("jp---" + toastMsg);
        }
    };

}
