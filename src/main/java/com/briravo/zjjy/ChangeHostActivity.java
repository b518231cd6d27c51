/*
 * Lets the user switch the app's server environment between the "cloude" and "kj" options. The
 * stored integer "host_state" decides which option is highlighted on screen and which clicks are
 * refused. A click that asks for a change opens a confirm dialog. Confirming writes the new state,
 * deletes the stored login and user info, clears "classify_id" and restarts the app.
 */
package com.briravo.zjjy;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.briravo.zjjy.base.config.HostConfig;
import com.briravo.zjjy.base.utils.RestartAPPTool;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.MMKVUtils;

/**
 *切换服务器地址界面  可在 cloude 和 kj 两套环境之间切换
 */
public class ChangeHostActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView cloudeTv;
    private TextView kjTv;
    private TextView tv1;
    /**
     * Copy of "host_state" read once in onCreate; 0 and -1 both mean cloude and 2 means kj.
     */
    private int state;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_host);
        tv1 = (TextView) findViewById(R.id.tv1);
        // Shows the host that HostConfig currently reports, so the user sees the live address
        // rather than the stored state.
        tv1.setText("当前："+HostConfig.getInstance().getMainHost());
        cloudeTv = (TextView) findViewById(R.id.cloude);
        cloudeTv.setOnClickListener(this);
        kjTv = (TextView) findViewById(R.id.kj);
        kjTv.setOnClickListener(this);
        state = MMKVUtils.getInstance().getInt("host_state");
        // Only states 0, -1 and 2 highlight an option; any other stored value leaves both
        // unhighlighted, and clicking either option then leads to a switch.
        switch (state) {
            case 0:
            case -1:
                cloudeTv.setBackgroundColor(ContextCompat.getColor(this,R.color.c_99));
                break;
            case 2:
                kjTv.setBackgroundColor(ContextCompat.getColor(this,R.color.c_99));
                break;
            default:
                break;


        }
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        switch (id) {
            case R.id.cloude:
                // Any state other than 0 or -1 (for example 2) counts as not cloude, so a switch
                // to cloude is offered.
                if (state != 0 && state != -1) {
                    changeHost(1);
                } else {
                    Toast.makeText(ChangeHostActivity.this, "当前已是cloude环境", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.kj:
                if (state == 2) {
                    Toast.makeText(ChangeHostActivity.this, "当前已是kj环境", Toast.LENGTH_LONG).show();
                } else {
                    changeHost(3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The type argument is a request code, not the stored value: 1 stores host_state 0 and 3
     * stores host_state 2. Nothing changes unless the user confirms.
     */
    private void changeHost(final int type) {
        dialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm,
                "切换地址需要重新登录", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        switch (type) {
                            case 1:
                                MMKVUtils.getInstance().put("host_state", 0);
                                break;
                            case 3:
                                MMKVUtils.getInstance().put("host_state", 2);
                                break;
                        }
                        // Login and user data are cleared before the restart so the app starts
                        // logged out against the new host.
                        DBManager.delLogin(ChangeHostActivity.this);
                        DBManager.delUserInfo(ChangeHostActivity.this);
                        MMKVUtils.getInstance().clear("classify_id");
                        restartAPP();
                    }

                    @Override
                    public void cancel() {

                    }
                });

    }

    /**
     * Waits 1000 ms on a Handler bound to the calling thread's looper before restarting, so the
     * confirm action returns first.
     */
    private void restartAPP() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RestartAPPTool.restartAPP(ChangeHostActivity.this);
            }
        }, 1000);
    }
}
