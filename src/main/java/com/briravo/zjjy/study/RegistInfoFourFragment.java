/*
 * Shows the fourth enrollment step, which has five fields about prior education that are prefilled
 * from the data object passed as the argument. A type popup fills the first field and a year
 * picker fills the fifth. The buttons report back or submit to the listener set by the host.
 * Submitting first checks that all five fields are non-blank, then writes the trimmed text into
 * the same data object and hands it to submitClick.
 */
package com.briravo.zjjy.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.study.bean.EduShowBean;
import com.briravo.zjjy.study.model.StudyModel;
import com.briravo.zjjy.study.view.MinzhuPop;
import com.torvaro.comment.utils.DateUtils;

import java.util.Date;

public class RegistInfoFourFragment extends BaseFragment<NetPresenter, StudyModel> {

    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.et4)
    EditText et4;
    @BindView(R.id.et5)
    EditText et5;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.pre_tv)
    TextView preTv;
    @BindView(R.id.next_tv)
    TextView nextTv;
    /**
     * Set by the host activity, and while it is null every bound click, including those that open
     * the pickers, is ignored.
     */
    private ClickEventListener eventListener;
    /**
     * Read from the arguments in initView, and echoDate, setFillDate and the popup callback all
     * assume it is non-null.
     */
    private EduShowBean.DataDTO re_data;
    private MinzhuPop minzhuPop;
    private TimePickerView pvTime;
    /**
     * Holds the last date chosen in the year picker, and only the text in et5 is validated and
     * submitted.
     */
    private Date seleData = null;

    public void setEventListener(ClickEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Wraps the data as a Parcelable argument under "data", the key that initView reads.
     */
    public static RegistInfoFourFragment newInstance(EduShowBean.DataDTO data) {
        RegistInfoFourFragment registInfoFourFragment = new RegistInfoFourFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        registInfoFourFragment.setArguments(bundle);

        return registInfoFourFragment;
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
        return R.layout.fragment_regist_info_four;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            re_data = getArguments().getParcelable("data");
        }
        // The popup is created once per view setup and reused for every type selection.
        minzhuPop = new MinzhuPop(getActivity());
        echoDate(re_data);
    }

    private void echoDate(EduShowBean.DataDTO re_data) {
        et1.setText(re_data.getGraduateFrontType());
        et2.setText(re_data.getGraduateFrontName());
        et3.setText(re_data.getGraduateFrontMajor());
        et4.setText(re_data.getGraduateFrontCode());
        et5.setText(re_data.getGraduateFrontYear());
    }

    /**
     * Checks the fields in screen order and stops at the first blank one with a toast, so only one
     * message shows at a time, and whitespace-only text counts as blank. On success it writes all
     * five values back before returning true.
     */
    private boolean checkMsg() {
        if (TextUtils.isEmpty(et1.getText().toString().trim())) {
            showLongToast("请输入原毕业学校类别");
            return false;
        }
        if (TextUtils.isEmpty(et2.getText().toString().trim())) {
            showLongToast("请输入前置学历毕业学校");
            return false;
        }
        if (TextUtils.isEmpty(et3.getText().toString().trim())) {
            showLongToast("请输入前置学历毕业专业");
            return false;
        }
        if (TextUtils.isEmpty(et4.getText().toString().trim())) {
            showLongToast("请输入前置学历证书编号");
            return false;
        }
        if (TextUtils.isEmpty(et5.getText().toString().trim())) {
            showLongToast("请输入前置学历毕业年份");
            return false;
        }
        setFillDate();
        return true;
    }

    private void setFillDate() {
        re_data.setGraduateFrontType(et1.getText().toString().trim());
        re_data.setGraduateFrontName(et2.getText().toString().trim());
        re_data.setGraduateFrontMajor(et3.getText().toString().trim());
        re_data.setGraduateFrontCode(et4.getText().toString().trim());
        re_data.setGraduateFrontYear(et5.getText().toString().trim());
    }

    @OnClick({R.id.et1, R.id.rl1, R.id.et5, R.id.rl5, R.id.pre_tv, R.id.next_tv})
    public void onBindClick(View view) {
        //点击监听
        if (eventListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.et1:
            case R.id.rl1:
                // Opens the popup anchored on et1, passing 3 and the current text, and the choice
                // updates both the field and re_data at once.
                minzhuPop.show(et1, 3, et1.getText().toString(), (text, extra) -> {
                    et1.setText(text);
                    re_data.setGraduateFrontType(text);
                });
                break;
            case R.id.et5:
            case R.id.rl5:
                showTimePickerView();
                break;
            case R.id.pre_tv:
                eventListener.preClick();
                break;
            case R.id.next_tv:
                // The host is told to submit only after checkMsg passes, so the object it receives
                // holds all five trimmed fields.
                if (checkMsg()) {
                    eventListener.submitClick(re_data);
                }
                break;
        }
    }


    /**
     * Builds a new picker on every tap, using a custom layout whose finish button calls returnData
     * to fire the select callback and then dismisses the picker. The button handlers read the
     * pvTime field only when clicked, and by then build has already assigned it.
     */
    private void showTimePickerView() {
        pvTime = new TimePickerBuilder(getContext(), (date, v) -> {
            seleData = date;
            // The field shows the date as formatted by DateUtils.getDateStr3, and checkMsg and
            // setFillDate later read that string.
            et5.setText(DateUtils.getDateStr3(date));
        })
                .setLayoutRes(R.layout.view_pickerview_time_y, v -> {
                    TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                    TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
                    tv_finish.setOnClickListener(v1 -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    tv_cancle.setOnClickListener(v1 -> {
                        pvTime.dismiss();
                    });
                })
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.c_33))
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.c_99))
                .setContentTextSize(14)
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }


    /**
     * Both network callbacks are empty, and this fragment makes no getData call of its own.
     */
    @Override
    public void onResponse(int whichApi, Object[] objects) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * The host activity implements it: preClick moves the pager one page back, and submitClick
     * receives the filled data and starts the submission.
     */
    public interface ClickEventListener {
        void preClick();

        void submitClick(EduShowBean.DataDTO dto);
    }
}
