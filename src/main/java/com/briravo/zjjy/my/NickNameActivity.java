/*
 * Edits either the user's real name (type 1, the default) or nickname (type 2), chosen by the
 * "type" intent extra. initView fills the field from the locally stored user and opens the
 * keyboard. Tapping save checks the text and sends it through presenter API 16 as a one-entry map.
 * On a "200" reply the stored user is updated, the text is returned under "nickName" with result
 * code 1 for real name or RESULT_OK for nickname, and the screen closes. The keyboard is hidden
 * whenever the activity pauses.
 */
package com.briravo.zjjy.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class NickNameActivity extends BaseActivity<NetPresenter, MyModel> {


    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.bottom_tv)
    TextView bottomTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;

    /**
     * Defaults to 1 when the extra is absent; any value other than 1 or 2 sets no title or hint
     * and saves as a nickname.
     */
    private int type;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }

        // Read from the local database; when no user is stored, the field stays empty and shows
        // only the hint.
        UserInfoEntity user = DBManager.getUser(this);
        if (type == 1) {
            ttTitleTv.setText("真实姓名");
            if (user != null && !TextUtils.isEmpty(user.getRealName())) {
                et.setText(user.getRealName());
            } else {
                et.setHint("请输入您的真实姓名");
            }

            bottomTv.setText("最多支持汉字一共10个字符");
        } else if (type == 2) {
            ttTitleTv.setText("昵称");
            if (user != null && !TextUtils.isEmpty(user.getNickName())) {
                et.setText(user.getNickName());
            } else {
                et.setHint("请输入昵称");
            }

            bottomTv.setText("最多支持汉字、数字、字母一共10个字符");
        }

        showInput();

        ttRightTv.setText("保存");
        // Small label text with the save icon drawn above it.
        ttRightTv.setTextSize(8);
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_save, 0, 0);
    }

    @Override
    protected void initListener() {
        // Returning true swallows Enter key events; editor actions delivered without a KeyEvent
        // return false and get default handling.
        et.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 16:
                MainBean b = (MainBean) t[0];
                if (b.getCode().equals("200")) {// success
                    // The stored user is changed only after the server accepts the new value.
                    UserInfoEntity user = DBManager.getUser(this);
                    Intent intent = new Intent();
                    intent.putExtra("nickName", et.getText().toString().trim());
                    // Callers tell the edits apart by result code: 1 for real name and RESULT_OK
                    // for nickname. Both carry the text under "nickName".
                    if (type == 1) {
                        if (user != null) {
                            user.setRealName(et.getText().toString().trim());
                        }
                        setResult(1, intent);
                    } else {
                        if (user != null) {
                            user.setNickName(et.getText().toString().trim());
                        }
                        setResult(RESULT_OK, intent);
                    }
                    if (user != null) {
                        DBManager.updateUserInfo(this, user);
                    }
                    showLongToast("保存成功");
                    finish();
                } else {
                    showLongToast(b.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        showLongToast(errorMsg);
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                String s = et.getText().toString().trim();
                // Length is counted in UTF-16 chars after trimming; for example, 11 characters are
                // rejected with the same message for both types, before the empty check runs.
                if (s.length() > 10) {
                    showLongToast("最多支持汉字、数字、字母一共10个字符");
                    return;
                }

                if (TextUtils.isEmpty(s)) {
                    if (type == 1) {
                        showLongToast("请输入真实姓名");
                    } else {
                        showLongToast("请输入昵称");
                    }
                    return;
                }

                // Only the edited field is sent, keyed "realName" or "nickName"; the reply is
                // handled in onResponse case 16.
                Map<String, String> map = new HashMap<>();
                if (type == 1) {
                    map.put("realName", s);
                } else {
                    map.put("nickName", s);
                }
                mPresenter.getData(16, map);
                break;
        }
    }

    //自动弹出键盘
    public void showInput() {
        et.requestFocus();
        // A forced show keeps the keyboard up until it is hidden explicitly, which onPause does.
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard on leaving so it does not stay open over the next screen.
        AppUtils.getInstance().closeInputMethod(this, et);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick_name;
    }
}
