/*
 * Collects an error report on a question and sends it to the server. Request 92 loads the error
 * types, which fill a tag layout with the first tag selected by default. A text watcher keeps a
 * character counter up to date as the user types. On submit, a non-empty trimmed description is
 * sent as request 85, together with the selected type's value and the question and paper ids from
 * the intent. A success reply closes the screen. The typeDTO list is shared between the load reply
 * and checkType, which turns a tag position back into its type value.
 */
package com.briravo.zjjy.questionbank;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.bean.TypeDTO;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.adapter.MyFeedTagAdapter;
import com.briravo.zjjy.questionbank.bean.DictAllBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

//纠错反馈
public class TopicFeedbackActivity extends BaseActivity<NetPresenter, QBModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.one_ft)
    TagFlowLayout topFt;

    /**
     * Filled from the intent in initData and passed through unchanged to request 85.
     */
    private String re_questionId = "";
    private String re_examPaperId = "";
    /**
     * Assigned only when request 92 returns a non-empty list. Tag position i in topFt maps to
     * element i here.
     */
    private List<TypeDTO> typeDTO;
    private Dialog tipsDialog;
    public static void actionStart(Context context,String questionId,String examPaperId) {
        Intent intent = new Intent(context, TopicFeedbackActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("examPaperId", examPaperId);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_feedback;
    }


    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("试题纠错");
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_questionId = getIntent().getStringExtra("questionId");
            re_examPaperId = getIntent().getStringExtra("examPaperId");
        }
        // Request 92 takes no argument and is answered in onResponse.
        mPresenter.getData(92);

    }

    @Override
    protected void initListener() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 37 characters show as "37/200". The toast fires only when the
                // length is exactly 200.
                countTv.setText(s.length() + "/200");
                if (s.length() == 200) {
                    showLongToast("请重点描述问题，最多能输入200个字");
                }
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 85:
                MainBean mainBean = (MainBean) t[0];
                // Closes only on "200". Otherwise the server message is shown, and concatenating
                // with "" turns a null message into the text "null".
                if (mainBean.getCode().equals("200")) {
                    showLongToast("提交成功");
                    finish();
                } else {
                    showLongToast(mainBean.getMsg() + "");
                }
                break;

            case 92:
                DictAllBean dictAllBean = (DictAllBean) t[0];
                // Without data or a non-empty type list, no tags are shown and typeDTO keeps its
                // earlier value.
                if ("200".equals(dictAllBean.getCode())&&dictAllBean.getData()!=null) {
                    if (dictAllBean.getData().getTiku_question_error_type()!=null&&dictAllBean.getData().getTiku_question_error_type().size()>0){
                        List<String> oneList = new ArrayList<>();
                        typeDTO = dictAllBean.getData().getTiku_question_error_type();
                        // The loop variable shadows the field, but labels are added in list order,
                        // so tag positions line up with typeDTO indexes.
                        for (TypeDTO typeDTO : typeDTO) {
                            oneList.add(typeDTO.getLabel());
                        }
                        MyFeedTagAdapter myAdapter = new MyFeedTagAdapter(oneList, this);
                        topFt.setAdapter(myAdapter);
                        //默认选中第一个
                        myAdapter.setSelectedList(0);

                    }
                }
                break;
        }
    }

    private void submit() {
        // Sends the trimmed text, so surrounding spaces are not submitted.
        mPresenter.getData(85, et.getText().toString().trim(), checkType(), re_questionId, re_examPaperId);
    }

    @OnClick({R.id.tt_back_iv, R.id.tv_submit})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tv_submit:
                if (checkData()) {
                    submit();
                }
                // Logs the raw text whether or not the check passed.
                LogUtils.getInstance().d("et---" + et.getText());
                break;
            default:
                break;

        }
    }


    private boolean checkData() {
        if (TextUtils.isEmpty(et.getText().toString().trim())) {
            showLongToast("请输入描述内容");
            return false;
        }
        return true;
    }

    private String checkType() {


        // getSelectedList returns a set, which is copied into a list so its first element can be
        // read by index.
        List<Integer> selectPosSet1 = new ArrayList<>(topFt.getSelectedList());

        String type = "";
        // The bounds check keeps a stale position from reaching get. For example, selection {0}
        // with three types gives the first type's value, and an empty selection gives "".
        if (selectPosSet1.size() > 0 && typeDTO.size() > selectPosSet1.get(0)) {
            TypeDTO typeDTO1 = typeDTO.get(selectPosSet1.get(0));
            type = typeDTO1.getValue();
        }

        return type;
    }
    @Override
    protected void onPause() {
        super.onPause();
        //关闭对话框
        DialogUtils.dismissDialog(tipsDialog);
    }
}
