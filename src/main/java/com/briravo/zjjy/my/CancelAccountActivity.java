/*
 * Shows the account-cancellation screen. Checking the agreement box enables a button, and tapping
 * that button opens a dialog showing a phone number. The dialog is kept in a field so that onPause
 * can close it when the screen leaves the foreground.
 */
package com.briravo.zjjy.my;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * 账号注销
 */
public class CancelAccountActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    /**
     * Bound to top_cl rather than title_view, so the status-bar padding in initView is applied to
     * that layout.
     */
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.call_btn)
    Button callBtn;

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
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("账号注销");
    }

    @Override
    protected void initListener() {
        // The button's enabled state follows the check box on every change; until the first
        // change, it keeps whatever state the layout gives it.
        agreeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                callBtn.setEnabled(isChecked);
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] object) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv, R.id.call_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.call_btn:
                // Each tap replaces the stored reference, so only the most recently opened dialog
                // is closed in onPause.
                dialog = DialogUtils.showPhoneDialog(this, R.layout.dialog_phone, "400-000-0000");
                break;
            default:
                break;
        }
    }

    /**
     * Null until the call button is first tapped; onPause passes it to DialogUtils.dismissDialog
     * either way.
     */
    private Dialog dialog;

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the dialog here keeps it from staying open once this screen is no longer in the
        // foreground.
        DialogUtils.dismissDialog(dialog);
    }
}
