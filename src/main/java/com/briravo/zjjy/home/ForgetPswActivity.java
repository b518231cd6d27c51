/*
 * Drives a password-reset screen: the user enters a phone number, requests a verification code,
 * then types a new password twice and submits. Text watchers keep the clear icon, the
 * password-visibility toggles and the code button's colour in step with what the fields hold. A
 * 60-second countdown disables the code button after each request. Requests go through
 * mPresenter.getData with an integer id as the first argument, and onResponse switches on that
 * same id (2 for the code, 11 for the reset) to show the result. Before any reset request is sent,
 * validation runs in a fixed order: phone, then code, then password.
 */
package com.briravo.zjjy.home;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.home.bean.PhoneCodeBean;
import com.briravo.zjjy.home.model.HomeModel;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * 忘记密码
 */
public class ForgetPswActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.one_et)
    EditText oneEt;
    @BindView(R.id.one_iv)
    ImageView oneIv;
    @BindView(R.id.two_et)
    EditText twoEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.three_et)
    EditText threeEt;
    @BindView(R.id.four_et)
    EditText fourEt;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.one_cb)
    CheckBox oneCb;
    @BindView(R.id.two_cb)
    CheckBox twoCb;
    /**
     * Counts down 60 s in 1 s ticks after a code request. It is created once per activity, so each
     * start restarts the same timer, and onDestroy cancels it.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left come from integer division, e.g. 45300 ms shows 45.
            getCodeTv.setText("重新获取（" + millisUntilFinished / 1000 + " s）");
            getCodeTv.setEnabled(false);
            getCodeTv.setTextColor(ContextCompat.getColor(ForgetPswActivity.this, R.color.c_99));
        }

        @Override
        public void onFinish() {
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
            // Restores the blue "ready" colour only if the phone field still holds exactly 11
            // characters, the same rule the phone watcher uses.
            if (!TextUtils.isEmpty(oneEt.getText().toString()) && oneEt.getText().toString().length() == 11) {
                getCodeTv.setTextColor(ContextCompat.getColor(ForgetPswActivity.this, R.color.c_blue_f0));
            } else {
                getCodeTv.setTextColor(ContextCompat.getColor(ForgetPswActivity.this, R.color.c_99));
            }
        }
    };

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);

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
                // Shows the clear icon, which onClick handles, only while the phone field has
                // text.
                oneIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // The colour only signals readiness and does not enable or disable the button;
                // checkPhone does the real validation when the button is pressed.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() == 11) {
                    getCodeTv.setTextColor(ContextCompat.getColor(ForgetPswActivity.this, R.color.c_blue_f0));
                } else {
                    getCodeTv.setTextColor(ContextCompat.getColor(ForgetPswActivity.this, R.color.c_99));
                }
            }
        });
        threeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each password field's show/hide checkbox appears only while that field has text.
                oneCb.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        fourEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                twoCb.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Swapping the transformation method switches between plain and masked text; setSelection
        // then puts the cursor back at the end of the current text.
        oneCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                threeEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示密码
            } else {
                threeEt.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码
            }
            threeEt.setSelection(threeEt.getText().length());
        });
        twoCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                fourEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示密码
            } else {
                fourEt.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码
            }
            fourEt.setSelection(fourEt.getText().length());
        });
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 2:
                PhoneCodeBean phoneCodeBean = (PhoneCodeBean) t[0];
                // Success is the string "200"; any other code for this request shows nothing.
                if (phoneCodeBean.getCode().equals("200")) {
                    showLongToast("发送验证码成功");
                }
                break;
            case 11:
                MainBean forgetPswBean = (MainBean) t[0];
                // On any other code, the server's message is shown and the screen stays open.
                if (forgetPswBean.getCode().equals("200")) {
                    showLongToast("修改成功");
                    finish();
                } else {
                    showLongToast(forgetPswBean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.get_code_tv, R.id.tt_back_iv, R.id.one_iv, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.one_iv:
                oneEt.setText("");
                break;
            case R.id.confirm_btn:
                // Because of short-circuit evaluation, only the first failing check shows its
                // toast, and submit runs only when all three pass.
                if (checkPhone() && checkCode() && checkPsw()) {
                    submit();
                }
                break;
            case R.id.get_code_tv:
                if (checkPhone()) {
                    // Request id 2 matches case 2 in onResponse. The timer starts right away, not
                    // when the response arrives.
                    mPresenter.getData(2, oneEt.getText().toString(), 2, "123456789");
                    cdTimer.start();
                }
                break;
            default:
        }
    }

    private boolean checkPhone() {
        String phone = oneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showLongToast("请输入手机号");
        } else if (!AppUtils.getInstance().isPhone(phone)) {
            showLongToast("请输入正确手机号");
        } else {
            return true;
        }
        return false;
    }

    private boolean checkCode() {
        String code = twoEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showLongToast("请输入验证码");
        } else if (!TextUtils.isDigitsOnly(code)) {
            showLongToast("请输入正确验证码");
        } else {
            return true;
        }
        return false;
    }

    private boolean checkPsw() {
        // Both entries are trimmed, so leading or trailing spaces never count toward length or
        // matching.
        String psw = threeEt.getText().toString().trim();
        String psw1 = fourEt.getText().toString().trim();
        if (TextUtils.isEmpty(psw)) {
            showLongToast("请输入密码");
        } else if (psw1.length() < 6 || psw1.length() > 18) {
            showLongToast("请输入6-18位字母、数字、符号");
        } else {
            if (psw.equals(psw1)) {
                return true;
            }
            showLongToast("两次密码不一致");
        }
        return false;
    }

    private void submit() {
        // Request id 11 matches case 11 in onResponse. The password sent is the trimmed first
        // entry, which checkPsw has shown equals the second.
        mPresenter.getData(11, "123456789", oneEt.getText().toString(), twoEt.getText().toString(), threeEt.getText().toString().trim());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the activity's views after it is destroyed.
        if (cdTimer != null) {
            cdTimer.cancel();
            cdTimer = null;
        }
    }
}
