/*
 * Lets the user bind a phone number to the account. The user enters a number, requests a
 * verification code, then types the code and submits. Each click checks the input first and then
 * calls mPresenter.getData with request id 2 (send code) or 12 (bind). The presenter answers
 * through onResponse or onError under the same id. The shared cdTimer locks the get-code button
 * for 60 seconds from the moment a code is requested, and onError unlocks it early. After a
 * successful bind, the phone in the locally stored user record is updated, and this screen and
 * SettingsPhoneActivity are both closed.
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

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.home.bean.PhoneCodeBean;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;

public class BindPhoneActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code_tv)
    TextViewZj getCodeTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;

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
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this,titleView);
        ttTitleTv.setText("绑定手机");
    }

    @Override
    public void onResponse(int whichApi, Object[] object) {
        switch (whichApi) {
            case 2:
                PhoneCodeBean phoneCodeBean = (PhoneCodeBean) object[0];
                // Success is the exact string "200"; any other value shows the server's message,
                // and the "" prefix turns a null message into the text "null".
                if (phoneCodeBean.getCode().equals("200")) {
                    showLongToast("发送验证码成功");
                } else {
                    showLongToast("" + phoneCodeBean.getMsg());
                }
                break;
            case 12:
                MainBean mBean = (MainBean) object[0];
                if (mBean.getCode().equals("200")) {
                    // The stored user record may be absent, in which case nothing is written
                    // locally but the screen still closes. The number written is read from phoneEt
                    // at the moment the reply arrives.
                    UserInfoEntity entity = DBManager.getUser(this);
                    if (entity != null) {
                        entity.setPhone(phoneEt.getText().toString());
                        DBManager.updateUserInfo(this, entity);
                    }
                    // Closes the earlier phone-settings screen along with this one, so neither
                    // screen is left on the back stack.
                    ActivityUtils.getAppManager().finishActivity(SettingsPhoneActivity.class);
                    finish();
                } else {
                    showLongToast("" + mBean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            // Submit and code request failures are shown here; a failed code request also
            // unlocks the get-code button.
            case 2:
                showLongToast("" + errorMsg);
                // CountDownTimer.cancel() does not call onFinish, so onFinish is called directly
                // to restore the label and re-enable the button. The null check covers a reply
                // that arrives after onDestroy has cleared the timer.
                if (cdTimer != null) {
                    cdTimer.cancel();
                    cdTimer.onFinish();
                }
                break;
            case 12:
                showLongToast("" + errorMsg);
                break;
            default:
                break;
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
                    // Sends the typed number plus two fixed arguments that the presenter forwards;
                    // the reply comes back in onResponse case 2.
                    mPresenter.getData(2, phoneEt.getText().toString(), 5, "123456789");
                    // The countdown starts as soon as the request is sent, not when the reply
                    // arrives. If sending fails, onError stops it and unlocks the button.
                    cdTimer.start();
                }
                break;
            case R.id.sure_tv:
                // Both checks short-circuit in order, so each tap shows at most one error toast
                // and the code is checked only when the phone passes.
                if (checkPhone() && checkCode()) {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    //提交
    private void submit() {
        // Sends the phone and code exactly as typed, without trimming; the reply is handled in
        // onResponse case 12.
        mPresenter.getData(12, phoneEt.getText().toString(), codeEt.getText().toString());
    }

    /**
     * 校验验证码
     */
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

    /**
     * 校验手机号
     */
    private boolean checkPhone() {
        String str_phone = phoneEt.getText().toString();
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

    /**
     * Runs for 60 000 ms and ticks every 1 000 ms. One instance is reused for every code request
     * made from this screen.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long l) {
            // Divides the remaining milliseconds as integers, so 42 750 ms shows as 42 s. The
            // button is disabled again on each tick and stays locked until onFinish.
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
        // Cancelling and clearing the timer stops later ticks from touching getCodeTv after the
        // screen is destroyed; the null check in onError depends on this.
        if (cdTimer != null) {
            cdTimer.cancel();
            cdTimer = null;
        }
    }
}
