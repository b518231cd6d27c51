/*
 * Changes the password of the logged-in account. The phone number is read from the local database
 * and shown masked. The user requests a verification code for that number, then enters the code
 * and the new password twice. Clicks check the input and call mPresenter.getData with id 2 (send
 * code) or 11 (change password); replies come back to onResponse or onError under the same id. A
 * shared 60 s countdown locks the get-code button once a code is requested. After a successful
 * change, the stored login and user data are deleted, MainActivity is closed and the login screen
 * opens.
 */
package com.briravo.zjjy.my;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.MainActivity;
import com.briravo.zjjy.MyApplication;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.home.LoginActivity;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.home.bean.PhoneCodeBean;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;

public class ChangePswActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    /**
     * Typed as TextView and only ever written, never read; requests use phoneNum instead.
     */
    @BindView(R.id.phone_et)
    TextView phoneTt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code_tv)
    TextViewZj getCodeTv;
    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.confirm_psw_et)
    EditText confirmPswEt;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    /**
     * The unmasked number, loaded once in initView; checkPhone validates it and both requests send
     * it.
     */
    private String phoneNum;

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
        return R.layout.activity_change_psw;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("修改密码");
        //获取当前登录的手机号
        phoneNum = DBManager.getPhone(this);
        phoneTt.setText(AppUtils.getInstance().setHideTelNumber(phoneNum));
    }

    @Override
    public void onResponse(int whichApi, Object[] object) {
        // Dispatches on the request id given to getData, and casts object[0] to the bean that
        // request returns.
        switch (whichApi) {
            case 11:
                MainBean mainBean = (MainBean) object[0];
                if (mainBean.getCode().equals("200")) {
                    // The success message asks the user to log in again, so the local login, the
                    // user info and the classify_id MMKV entry are all cleared before the login
                    // screen opens.
                    showLongToast("修改成功，请重新登录");
                    //删除登录信息，用户信息
                    DBManager.delLogin(MyApplication.getAppContext());
                    DBManager.delUserInfo(MyApplication.getAppContext());
                    MMKVUtils.getInstance().clear("classify_id");
                    //关闭首页，跳转到登录页
                    ActivityUtils.getAppManager().finishActivity(MainActivity.class);
                    LoginActivity.actionStart(this, 1);
                } else {
                    showLongToast(mainBean.getMsg());
                }
                break;
            case 2:
                PhoneCodeBean phoneCodeBean = (PhoneCodeBean) object[0];
                if (phoneCodeBean.getCode().equals("200")) {
                    showLongToast("发送验证码成功");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // A failed code request is shown and unlocks the get-code button.
        if (whichApi == 2) {
            showLongToast("" + errorMsg);
            if (cdTimer != null) {
                cdTimer.cancel();
                cdTimer.onFinish();
            }
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.get_code_tv, R.id.sure_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.get_code_tv:
                if (checkPhone()) {
                    // Sends the stored number rather than any typed text, plus two fixed
                    // arguments; the countdown starts without waiting for the reply.
                    mPresenter.getData(2, phoneNum, 2, "123456789");
                    cdTimer.start();
                }
                break;
            case R.id.sure_tv:
                // Checks run in the order phone, code, password and stop at the first failure, so
                // each tap shows at most one toast.
                if (checkPhone() && checkCode() && checkPsw()) {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    //校验手机号
    private boolean checkPhone() {
        String str_phone = phoneNum;
        if (TextUtils.isEmpty(str_phone)) {
            showLongToast("请输入手机号");
            return false;
        }
        //校验手机号
        boolean isPhone = AppUtils.getInstance().isPhone(str_phone);
        if (!isPhone) {
            showLongToast("请输入正确手机号");
            return false;
        }
        return true;
    }

    //校验验证码
    private boolean checkCode() {
        String str_code = codeEt.getText().toString();
        if (TextUtils.isEmpty(str_code)) {
            showLongToast("请输入验证码");
            return false;
        }
        boolean isDigit = TextUtils.isDigitsOnly(str_code);
        if (!isDigit) {
            showLongToast("请输入正确验证码");
            return false;
        }
        return true;
    }

    //校验密码
    private boolean checkPsw() {
        // Both entries are trimmed before checking, so " abc123 " counts as six characters.
        String str_psw = pswEt.getText().toString().trim();
        String str_confirmPsw = confirmPswEt.getText().toString().trim();
        if (TextUtils.isEmpty(str_psw)) {
            showLongToast("请输入密码");
            return false;
        }
        // The 6–18 length check is applied to the confirmation only, but because the two entries
        // must then be equal, the password gets the same range. For example, "abc12" fails on
        // length, while "abc123" against "abc124" fails as a mismatch.
        if (str_confirmPsw.length() < 6 || str_confirmPsw.length() > 18) {
            showLongToast("请输入6-18位字母、数字、符号");
            return false;
        } else if (!str_psw.equals(str_confirmPsw)) {
            showLongToast("两次密码不一致");
            return false;
        }
        return true;
    }

    private void submit() {
        // Sends a fixed first argument, then the phone, the code as typed and the trimmed
        // password, which is the same text that checkPsw compared.
        mPresenter.getData(11, "123456789", phoneNum, codeEt.getText().toString(), pswEt.getText().toString().trim());
    }

    /**
     * Runs 60 000 ms with 1 000 ms ticks; one instance serves every code request on this screen.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long l) {
            // Integer division of the remaining time, so 7 400 ms shows as 7 s; the button is
            // disabled again on each tick.
            getCodeTv.setText("重新获取（" + l / 1000 + " s）");
            getCodeTv.setEnabled(false);
        }

        @Override
        public void onFinish() {
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and clearing the timer stops ticks from reaching getCodeTv after destruction;
        // onError checks for null because of this.
        if (cdTimer != null) {
            cdTimer.cancel();
            cdTimer = null;
        }
    }
}
