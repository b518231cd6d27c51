/*
 * Shows an answer-sheet grid for an exam paper that the caller puts in DataHolder under the key
 * "sheetDataAC", and reports the user's choice back as an activity result. initData flattens every
 * section's question list into one list for a five-column grid. It also collects the questions
 * whose answer state is "1". Tapping a cell returns that cell's flat position as
 * "sheetQuestionId". The tv_two button returns "dealType" 3, and tv_one or tv_three return
 * "dealType" 2, except that with no state-"1" question they close QuestionWrongOrSelectActivity
 * and this sheet without setting a result.
 */
package com.briravo.zjjy.questionbank;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.questionbank.adapter.SheetTwoAdapter;
import com.briravo.zjjy.questionbank.bean.QuestionListDTO;
import com.briravo.zjjy.questionbank.bean.TopicInfoBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.briravo.zjjy.questionbank.view.DataHolder;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetWCActivity extends BaseActivity<NetPresenter, QBModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.title_top)
    ConstraintLayout titleView;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_one)
    TextViewZj tvOne;
    @BindView(R.id.tv_two)
    TextViewZj tvTwo;
    @BindView(R.id.btn_two_ll)
    LinearLayout btnTwoLl;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    private SheetTwoAdapter oneAdapter;
    /**
     * Paper data read from DataHolder in initData; if it is null there, the screen finishes before
     * any list is built.
     */
    private TopicInfoBean.DataDTO re_data;
    /**
     * Questions whose answer state is exactly "1". Only its size is read, to choose the
     * tv_one/tv_three branch.
     */
    private List<QuestionListDTO> hasWork = new ArrayList<>();
    /**
     * All questions of all sections, in section order. An index here is the position returned as
     * "sheetQuestionId": with sections of 3 and 4 questions, the second section's first question
     * is position 3.
     */
    private List<QuestionListDTO> questionListDTOS = new ArrayList<>();

    /**
     * The intent carries no extras; the paper must already be in DataHolder under "sheetDataAC",
     * or initData finishes the screen at once.
     */
    public static Intent actionStart(Context context) {
        Intent intent = new Intent(context, AnswerSheetWCActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_sheet;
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
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("答题卡");
        // The shared sheet layout hides its buttons; this sheet always offers them.
        btnTwoLl.setVisibility(View.VISIBLE);
        tvThree.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Five columns, so flat positions 0 to 4 form the first row, 5 to 9 the second, and so on.
        rv.setLayoutManager(new GridLayoutManager(this, 5));
        oneAdapter = new SheetTwoAdapter(this, "");
        rv.setAdapter(oneAdapter);
        // The intent check only gates the read; the data itself comes from DataHolder, not from
        // intent extras.
        if (getIntent() != null) {
            re_data = (TopicInfoBean.DataDTO) DataHolder.getInstance().getData("sheetDataAC");
        }
        if (re_data == null) {
            finish();
            return;
        }
        for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO dto : re_data.getExamPaperSectionList()) {
            questionListDTOS.addAll(dto.getQuestionList());
            for (QuestionListDTO dto1 : dto.getQuestionList()) {
                // The emptiness check comes first so a null answer state is skipped instead of
                // reaching equals.
                if (!TextUtils.isEmpty(dto1.getAnswerState()) && dto1.getAnswerState().equals("1")) {
                    hasWork.add(dto1);
                }
            }
        }
        // The grid shows the flattened list, so adapter positions match indexes in
        // questionListDTOS.
        oneAdapter.setNewInstance(questionListDTOS);
    }

    @Override
    protected void initListener() {
        oneAdapter.setOnItemClickListener(((adapter, view, position) -> {
            QuestionListDTO dto = (QuestionListDTO) adapter.getData().get(position);
            Intent intent = new Intent();
            // Only the flat position goes back, so the receiver must count questions across
            // sections in the same order.
            intent.putExtra("sheetQuestionId", position);
            setResult(RESULT_OK, intent);
            finish();
        }));
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }


    @OnClick({R.id.tt_back_iv, R.id.tv_one, R.id.tv_three, R.id.tv_two})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            // Returns "dealType" 3 whatever the answer states are.
            case R.id.tv_two:

                Intent intent1 = new Intent();
                intent1.putExtra("dealType", 3);
                setResult(RESULT_OK, intent1);
                finish();
                break;
            case R.id.tv_one:
            case R.id.tv_three:
                // nothing answered yet: close the question screen and this sheet
                if (hasWork.size() == 0) {
                    ActivityUtils.getAppManager().finishActivity(QuestionWrongOrSelectActivity.class);
                    finish();
                    return;
                }
                // At least one question has state "1": both tv_one and tv_three return "dealType"
                // 2.
                Intent intent = new Intent();
                intent.putExtra("dealType", 2);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
