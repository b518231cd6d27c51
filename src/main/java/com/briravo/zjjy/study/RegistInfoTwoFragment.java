/*
 * Shows the second registration step, where the user fills in personal details. It starts from an
 * EduShowBean.DataDTO passed in through newInstance and shows its values in ten EditTexts. The
 * user changes the birth date, gender, nation, political status and education through a time
 * picker, a dialog and popups. Some popup callbacks write straight into that same object. The next
 * button runs checkMsg, which copies the form back into the object and hands it to the listener.
 * The pre button just calls the listener. setEventListener must be called before any click does
 * anything.
 */
package com.briravo.zjjy.study;

import android.app.Dialog;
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
import com.briravo.zjjy.home.bean.DictMapHolder;
import com.briravo.zjjy.questionbank.bean.DictAllBean;
import com.briravo.zjjy.study.bean.EduShowBean;
import com.briravo.zjjy.study.model.StudyModel;
import com.briravo.zjjy.study.view.DegreePop;
import com.briravo.zjjy.study.view.MinzhuPop;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.DateUtils;

import java.util.Date;

/**
 * @Description 注册信息第二步   补充个人信息
 */
public class RegistInfoTwoFragment extends BaseFragment<NetPresenter, StudyModel> {

    /**
     * A new picker is built on each open, and this field is reassigned each time. The finish and
     * cancel handlers read the field, so they act on the picker that is currently shown.
     */
    private TimePickerView pvTime;

    /**
     * Holds the most recently shown gender dialog.
     */
    private Dialog genderDialog;

    /**
     * The object that is edited in place and passed on through nextClick. initView and echoDate
     * need it to be non-null, so the fragment has to be created by newInstance with a real object.
     */
    private EduShowBean.DataDTO re_data;

    /**
     * While this is null, onBindClick returns at once and every bound click, next and pre
     * included, has no effect.
     */
    private ClickEventListener eventListener;

    /**
     * One MinzhuPop serves both the nation field (called with 1) and the political status field
     * (called with 2).
     */
    private MinzhuPop minzhuPop;
    private DegreePop degreePop;

    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.et4)
    EditText et4;
    @BindView(R.id.et5)
    EditText et5;
    @BindView(R.id.et6)
    EditText et6;
    @BindView(R.id.et7)
    EditText et7;
    @BindView(R.id.et8)
    EditText et8;
    @BindView(R.id.et9)
    EditText et9;
    @BindView(R.id.et10)
    EditText et10;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.rl6)
    RelativeLayout rl6;
    @BindView(R.id.rl7)
    RelativeLayout rl7;
    @BindView(R.id.rl8)
    RelativeLayout rl8;
    @BindView(R.id.pre_tv)
    TextView preTv;
    @BindView(R.id.next_tv)
    TextView nextTv;

    public void setEventListener(ClickEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment RegistInfoTwoFragment.
     */
    public static RegistInfoTwoFragment newInstance(EduShowBean.DataDTO param1) {
        RegistInfoTwoFragment fragment = new RegistInfoTwoFragment();
        Bundle args = new Bundle();
        // The key "data" must match the one read in initView, or re_data stays null.
        args.putParcelable("data", param1);
        fragment.setArguments(args);
        return fragment;
    }

    public RegistInfoTwoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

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
        return R.layout.fragment_regist_info_two;
    }

    /**
     * The arguments are read before echoDate, which fills the form from them. The popups are
     * created here, once per view setup.
     */
    @Override
    protected void initView() {
        if (getArguments() != null) {
            re_data = getArguments().getParcelable("data");
        }
        degreePop = new DegreePop(getActivity());
        minzhuPop = new MinzhuPop(getActivity());
        // The dictionary comes from the shared DictMapHolder under "dictData" and may be null. The
        // education branch of onBindClick checks it before use.
        dictMapBean = (DictAllBean.DataDTO) DictMapHolder.getInstance().getData("dictData");
        echoDate(re_data);
    }


    private DictAllBean.DataDTO dictMapBean;

    /**
     * et8 shows the education name, while the education code stays only in re_data.
     */
    private void echoDate(EduShowBean.DataDTO re_data) {
        //姓名
        et1.setText(re_data.getIdentityName());
        //电话
        et2.setText(re_data.getIdentityPhone());
        //身份证号
        et3.setText(re_data.getIdentityNum());
        //出生日期
        et4.setText(re_data.getIdentityBrithString());
        //性别
        et5.setText((re_data.getIdentitySex()));
        //民族
        et6.setText(re_data.getIdentityNation());
        //政治面貌
        et7.setText(re_data.getIdentityPolitics());
        //学历
        et8.setText(re_data.getIdentityEduName());
        //籍贯
        et9.setText(re_data.getIdentityNativePlace());
        //邮编
        et10.setText(re_data.getIdentityZipCode());

    }

    /**
     * Set by the time picker's select callback.
     */
    private Date seleData = null;

    /**
     * The checks run in form order and stop at the first failure, so only one toast shows. For
     * example, with a name entered and the ID field blank, it shows the ID prompt and returns
     * false without calling setFillDate. The phone field et2 is not checked.
     */
    private boolean checkMsg() {
        if (TextUtils.isEmpty(et1.getText().toString().trim())) {
            showLongToast("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(et3.getText().toString().trim())) {
            showLongToast("请输入身份证号");
            return false;
        }
        // The ID format is checked only after the blank check has passed, so a blank ID gets the
        // "enter" prompt rather than the "correct" prompt.
        if (!AppUtils.IDCardValidate(et3.getText().toString().trim())) {
            showLongToast("请输入正确身份证号");
            return false;
        }
        if (TextUtils.isEmpty(et4.getText().toString().trim())) {
            showLongToast("请选择出生日期");
            return false;
        }
        if (TextUtils.isEmpty(et5.getText().toString().trim())) {
            showLongToast("请选择性别");
            return false;
        }
        if (TextUtils.isEmpty(et6.getText().toString().trim())) {
            showLongToast("请输入民族");
            return false;
        }
        if (TextUtils.isEmpty(et7.getText().toString().trim())) {
            showLongToast("请输入政治面貌");
            return false;
        }
        if (TextUtils.isEmpty(et8.getText().toString().trim())) {
            showLongToast("请选择文化程度");
            return false;
        }
        if (TextUtils.isEmpty(et9.getText().toString().trim())) {
            showLongToast("请输入籍贯");
            return false;
        }
        if (TextUtils.isEmpty(et10.getText().toString().trim())) {
            showLongToast("请输入邮编");
            return false;
        }
        // The form is copied into re_data only after every check has passed.
        setFillDate();
        return true;
    }

    /**
     * Copies the trimmed form text into re_data. The phone is not copied here. The education code
     * and name are left as the degree popup set them.
     */
    private void setFillDate() {
        re_data.setIdentityName(et1.getText().toString().trim());
        re_data.setIdentityNum(et3.getText().toString().trim());
        re_data.setIdentityBrithString(et4.getText().toString().trim());
        re_data.setIdentitySex(et5.getText().toString().trim());
        re_data.setIdentityNation(et6.getText().toString().trim());
        re_data.setIdentityPolitics(et7.getText().toString().trim());
        re_data.setIdentityEdu(re_data.getIdentityEdu());
        re_data.setIdentityNativePlace(et9.getText().toString().trim());
        re_data.setIdentityZipCode(et10.getText().toString().trim());

    }

    /**
     * The custom layout supplies its own buttons. Finish calls returnData, which runs the select
     * callback above and updates seleData and et4, then dismisses the picker. Cancel only
     * dismisses, so et4 keeps its old value.
     */
    private void showTimePickerView() {
        pvTime = new TimePickerBuilder(getContext(), (seleData, view) -> {
            this.seleData = seleData;
            et4.setText(DateUtils.getDateStr(seleData));
        }).setLayoutRes(R.layout.view_pickerview_time, view -> {
            TextView view1 = view.findViewById(R.id.tv_finish);
            TextView view2 = view.findViewById(R.id.tv_cancle);
            view1.setOnClickListener(view3 -> {
                pvTime.returnData();
                pvTime.dismiss();
            });
            view2.setOnClickListener(view3 -> pvTime.dismiss());
        })
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.c_33))
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.c_99))
                .setContentTextSize(14)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2)
                .isCenterLabel(false)
                .setDecorView(getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    /**
     * The row containers and their EditTexts share a case, so tapping either one opens the same
     * picker.
     */
    @OnClick({R.id.rl4,R.id.pre_tv, R.id.next_tv,R.id.et4, R.id.rl5, R.id.et5, R.id.rl6, R.id.et6, R.id.rl7, R.id.et7, R.id.rl8, R.id.et8})
    public void onBindClick(View view) {
        if (eventListener == null) {
            return;
        }
        switch (view.getId()) {

            case R.id.rl4://出生日期
            case R.id.et4:
                showTimePickerView();
                break;
            case R.id.rl7://政治面貌
            case R.id.et7:
                // The chosen text aa is shown in et7 and stored at once as the political status.
                // The second callback value is ignored.
                minzhuPop.show(et7, 2, et7.getText().toString(), (aa, bb) -> {
                    et7.setText(aa);
                    re_data.setIdentityPolitics(aa);
                });
                break;
            case R.id.rl5:
            case R.id.et5:
                // Only et5 changes here. The sex in re_data is written later, by setFillDate, when
                // next passes validation.
                genderDialog = DialogUtils.showGenderDialog(getActivity(), R.layout.dialog_gender, id -> {
                    switch (id) {
                        case R.id.male_tv:
                            et5.setText("男");
                            break;
                        case R.id.female_tv:
                            et5.setText("女");
                            break;
                    }
                });
                break;
            case R.id.rl6:
            case R.id.et6:
                // Same popup as for political status, but with type 1. The chosen text goes to et6
                // and the nation.
                minzhuPop.show(et6, 1, et6.getText().toString(), (aa, bb) -> {
                    et6.setText(aa);
                    re_data.setIdentityNation(aa);
                });
                break;
            case R.id.rl8:
            case R.id.et8:
                // If the education dictionary is missing, the tap does nothing.
                if (dictMapBean != null && dictMapBean.getCrm_education() != null) {
                    // The current education code is passed with the dictionary list. In the
                    // callback, aa is the name, stored for display and as the name, and bb is the
                    // code.
                    degreePop.show(et8, re_data.getIdentityEdu(), dictMapBean.getCrm_education(), (aa, bb) -> {
                        et8.setText(aa);
                        re_data.setIdentityEdu(bb);
                        re_data.setIdentityEduName(aa);
                    });

                }

                break;
            case R.id.pre_tv:
                eventListener.preClick();
                break;
            // re_data is passed on only when checkMsg succeeds. A failed check leaves the user on
            // this step with a toast.
            case R.id.next_tv:
                if (checkMsg()) {
                    eventListener.nextClick(re_data);
                }
                break;

        }

    }

    /**
     * The host implements this to move between steps. nextClick receives the same object that this
     * fragment edited.
     */
    public interface ClickEventListener {
        void nextClick(EduShowBean.DataDTO data);

        void preClick();
    }

}
