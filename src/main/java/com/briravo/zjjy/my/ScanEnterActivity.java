/*
 * Sends a scanned code and its type to the server when the screen opens, then shows the entry
 * verdict. initView reads the two extras and shows a loading dialog, initData requests api 125,
 * and onResponse or onError pass the result to dealView and dismiss the dialog. dealView shows the
 * error text if the request failed, the code was not "200", or the data is null. Otherwise it
 * labels and colours the result panel by state, fills in the member details, and starts a clock
 * that ticks once per second. The clock's Timer thread only posts message 0 to a main-looper
 * Handler, and onDestroy stops both.
 */
package com.briravo.zjjy.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.bean.ScanEnterBackBean;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.DateUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * APP扫码入校
 */

public class ScanEnterActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.top_cl)
    RelativeLayout titleView;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.top_view_ll)
    LinearLayout topViewLl;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.result_rl)
    LinearLayout resultRl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.order_name_tag_tv)
    TextView orderNameTagTv;
    @BindView(R.id.order_name_tv)
    TextView orderNameTv;
    @BindView(R.id.order_code_tv)
    TextView orderCodeTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.error_tv)
    TextView errorTv;

    /**
     * These start empty but are replaced by getStringExtra, which gives null when an extra is
     * missing.
     */
    private String re_codeType = "";
    private String re_codeMsg = "";
    private Timer timer;
    private Dialog loadingDialog;

    public static void actionStart(Context context, String type, String codeStr) {
        Intent intent = new Intent(context, ScanEnterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("code", codeStr);
        context.startActivity(intent);
    }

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
            re_codeType = getIntent().getStringExtra("type");
            re_codeMsg = getIntent().getStringExtra("code");
        }
        // The dialog is shown before the request in initData and is dismissed on the api 125
        // response, on any error, or in onDestroy.
        loadingDialog = DialogUtils.showLoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    protected void initData() {
        // 125 is the request id that onResponse checks for.
        mPresenter.getData(125, re_codeType, re_codeMsg);

    }

    @OnClick({R.id.tt_back_iv})
    public void onClick(View view) {
        if (view.getId() == R.id.tt_back_iv) {
            finish();
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Responses with any other id are ignored and leave the dialog showing.
        if (whichApi == 125) {
            ScanEnterBackBean scanEnterBackBean = (ScanEnterBackBean) t[0];
            // The server code is compared as the string "200".
            if ("200".equals(scanEnterBackBean.getCode())) {
                ScanEnterBackBean.DataDTO data = scanEnterBackBean.getData();
                //1：通过,2：异常,3：不通过
                //通过：显示名称、班级、入班时间
                //异常：显示名称、班级、异常备注、入班时间
                //不通过：显示名称、无法进入班级
                dealView(data, false);
            } else {
                showLongToast(scanEnterBackBean.getMsg());
                // Passing true shows the error text whatever data came back; the server message
                // appears as a toast.
                dealView(scanEnterBackBean.getData(), true);
            }
            DialogUtils.dismissDialog(loadingDialog);
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        showLongToast(errorMsg);
        // A failed request has no data, so only the error text is shown.
        dealView(null, true);
        DialogUtils.dismissDialog(loadingDialog);
    }

    private void dealView(ScanEnterBackBean.DataDTO data, boolean isError) {
        // For example, code "500" sets isError and shows only the error text, and code "200" with
        // null data does the same.
        if (isError || data == null) {
            errorTv.setVisibility(View.VISIBLE);
        } else {
            // The clock starts only when a verdict is shown.
            handlePosition();
            resultRl.setVisibility(View.VISIBLE);
            // A state other than "1", "2" or "3" still shows the panel and the name fields, but
            // sets no tag, colour or class rows.
            if ("1".equals(data.getState())) {
                //通过：显示名称、班级、入班时间
                tagTv.setText("通  过");
                dealBottomView(data, true);
                topViewLl.setBackgroundColor(Color.parseColor("#669900"));
            } else if ("2".equals(data.getState())) {
                //2：异常
                tagTv.setText("异  常");
                // Only the abnormal state fills contentTv with the server's remarks.
                contentTv.setText(data.getRemarks());
                dealBottomView(data, true);
                topViewLl.setBackgroundColor(Color.parseColor("#FFCC00"));
            } else if ("3".equals(data.getState())) {
                //不通过：显示名称、无法进入班级
                tagTv.setText("不通过");
                dealBottomView(data, false);
                topViewLl.setBackgroundColor(Color.parseColor("#FF3300"));
            }
            // The identity fields are filled for every state, including states this code does not
            // recognise.
            nameTv.setText("姓名：" + data.getMembername());
            phoneTv.setText("手机号：" + data.getMembermobile());
            codeTv.setText("身份证号：" + data.getMemberidcardno());
        }
    }

    /**
     * When isPass is false, the class name and entry time are blanked and the tag row shows a
     * no-class message instead.
     */
    private void dealBottomView(ScanEnterBackBean.DataDTO data, boolean isPass) {
        if (isPass) {
            orderNameTagTv.setText("班级名称：");
            orderNameTv.setText(data.getClassesname());
            orderTimeTv.setText("入班时间：" + data.getLearnclassestime());
        } else {
            orderNameTagTv.setText("暂无该生班级信息");
            orderNameTv.setText("");
            orderTimeTv.setText("");
        }
    }

    private void getCurrentTime() {
        Date date = new Date(System.currentTimeMillis());
        // The pattern gives a 24-hour date and time with seconds.
        String currentTime = DateUtils.getDateStrType(date, "yyyy-MM-dd HH:mm:ss");
        timeTv.setText(currentTime);
    }

    /**
     * The Handler is bound to the main looper, so handleMessage, and the view update in
     * getCurrentTime, run on the UI thread rather than on the Timer thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                getCurrentTime();
            }
        }
    };

    private void handlePosition() {
        // The guard keeps repeated dealView calls from starting a second timer.
        if (timer != null) return;
        timer = new Timer();
        // With a delay of 0 and a period of 1000, the first tick runs at once and then repeats
        // every second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁Dialog
        DialogUtils.dismissDialog(loadingDialog);
        if (handler != null) {
            // Drops any tick messages already queued so getCurrentTime is not run after
            // destruction.
            handler.removeMessages(0);
        }

        if (timer != null) {
            // Cancel stops later runs, and nulling the field lets handlePosition's guard see that
            // no timer is active.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_enter;
    }

}
