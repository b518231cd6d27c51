/*
 * Binds each child question of a composite question into one row. When the item's answerResult is
 * "3" the row is a graded result view; otherwise it is an answer form. Question types of 3 or
 * more, other than "6", are treated as typed text, and every other type gets a nested
 * OptionAdapter of choices: types "1" and "6" allow several picks, and the rest allow one. Answers
 * leave through TextValueListener and DealAnswerDataAll, and the host must set these to receive
 * them. The result-label views and the two StringBuffers are fields reassigned by each convert
 * call, so checkIsTrue and setAnswerTag write to the row being bound at that moment.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.questionbank.bean.QuestionListDTO;
import com.torvaro.comment.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionAllAdapter extends BaseQuickAdapter<QuestionListDTO.ChildrenBean, BaseViewHolder> {

    /**
     * Receives typed answers from text questions in answer mode; while it is null, edits are
     * dropped.
     */
    private TextValueListener valueListener;
    private DealAnswerDataAll dealAnswerDataAll;
    private Context mContext;
    //问答题是否可评分
    private String goScore;
    //这是是结果页的
    private TextView answerTagTv, answerChoseTrueTv, answerChoseYouTv;
    /**
     * Scratch buffers for the correct-answer and user-answer labels of a choice question's result.
     * They are emptied at the start of each such bind and rebuilt there, so their contents only
     * describe the row just bound.
     */
    private StringBuffer trueSb = new StringBuffer(), userSb = new StringBuffer();

    private List<String> moreAnswers = new ArrayList<>();

    // 创建一个Map来存储子列表，键是Integer，值是List<String>
    private Map<Integer, List<String>> moreAnswersMap = new HashMap<>();

    /**
     * 描述：EditText输入的值返回
     */
    public interface TextValueListener {
        /**
         * pos is the holder's adapter position when the edit happens, id is the child question's
         * id, and textValue is the trimmed field text.
         */
        void valueReturn(int pos, String id, String textValue);
    }

    /**
     * Answer callbacks for choice questions and self-scoring. dealAnswerDataAll1 receives a row's
     * whole multi-pick list, dealAnswerDataAll2 a single option id, and onAnswerScoreByUser
     * receives an empty value when a score is rejected.
     */
    public interface DealAnswerDataAll {
        void dealAnswerDataAll1(int pos, List<String> answer);

        void dealAnswerDataAll2(int pos, String answer);

        //简答-用户自己评分
        void onAnswerScoreByUser(String questionType, String questionId, String value);

        void showToast(String msg);
    }

    public void setValueListener(TextValueListener valueListener) {
        this.valueListener = valueListener;
    }

    public void setDealAnswerDataAll(DealAnswerDataAll dealAnswerDataAll) {
        this.dealAnswerDataAll = dealAnswerDataAll;
    }

    /**
     * type is stored as goScore; only the value "1" turns on self-scoring for text questions on
     * the result page.
     */
    public OptionAllAdapter(String type, Context context) {
        super(R.layout.item_topic_option_fill_more_7);
        this.mContext = context;
        this.goScore = type;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuestionListDTO.ChildrenBean item) {
        // Shows the stem and hides all three answer sections first, so each branch below reveals
        // only its own section.
        helper.setGone(R.id.one5_tv, false);
        TextView tv5 = helper.getView(R.id.one5_tv);
        answerTagTv = helper.getView(R.id.answer_tag_tv);
        answerChoseTrueTv = helper.getView(R.id.answer_chose_true_tv);
        answerChoseYouTv = helper.getView(R.id.answer_chose_you_tv);
        // Appends the one-based row number before the HTML stem is rendered into the same view;
        // for example, position 0 shows "1.".
        tv5.append(helper.getAbsoluteAdapterPosition() + 1 + ".");
        CommonUtils.getInstance().textViewShowHtml(mContext, item.getContent(), tv5);
        tv5.setMovementMethod(LinkMovementMethod.getInstance());
        EditText et = helper.getView(R.id.et5);
        RecyclerView optionRv = helper.getView(R.id.option7_rv);
        optionRv.setLayoutManager(new LinearLayoutManager(mContext));
        helper.setGone(R.id.jianda_ll, true);
        helper.setGone(R.id.option7_rv, true);
        helper.setGone(R.id.fill_ll, true);

        TextView tv7True = helper.getView(R.id.true_tv);
        TextView tv7You = helper.getView(R.id.you_tv);

        //结果页
        if (item.getAnswerResult() != null && item.getAnswerResult().equals("3")) {
            // This must run after the three label fields above are taken from this holder, because
            // setAnswerTag writes into them.
            checkIsTrue(item.getQuestionType(), item.getAnswerContent(), item.getAnswer());
            // Text-type test: "5" passes, while "6" and "2" fall to the choice branch.
            // Integer.parseInt throws on a non-numeric type.
            if (Integer.parseInt(item.getQuestionType()) >= 3 && !"6".equals(item.getQuestionType())) {
                // Only types "3" and "4" get the fill-in result view; other text types show
                // nothing beyond the stem.
                if ("3".equals(item.getQuestionType()) || "4".equals(item.getQuestionType())) {
                    helper.setGone(R.id.fill_ll, false);
                    // The user's answers are joined with commas, and "无" is shown when the result
                    // is empty. The correct answers are joined with no separator and rendered as
                    // HTML.
                    String you = AppUtils.getInstance().listToSt(item.getAnswerContent(), ",");
                    helper.setText(R.id.you_tv, TextUtils.isEmpty(you) ? "无" : you);
                    CommonUtils.getInstance().textViewShowHtml(getContext(),  AppUtils.getInstance().listToSt
                            (item.getAnswer(), ""), tv7True);
                    tv7True.setMovementMethod(LinkMovementMethod.getInstance());
                    tv7You.setText(TextUtils.isEmpty(you) ? "无" : you);
                    //goScore为1时由用户自行评分
                    if (!TextUtils.isEmpty(goScore) && goScore.equals("1")){
                        helper.setGone(R.id.go_scorer_ll,false);
                        TextView editText = helper.getView(R.id.you_scorer_tv);
                        helper.setText(R.id.all_scorer_tv,"总分"+item.getTotalScore()+"分");
                        // A watcher is added on each bind of this row; it checks the typed score
                        // against the item's total and reports it.
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Empty text is skipped, so clearing the field after a rejected
                                // score does not report a second time.
                                if (!TextUtils.isEmpty(s.toString())){
                                    try {
                                        // Example: with a total of "10", input "12" clears the
                                        // field, shows a toast and reports "", while "8.5" is
                                        // reported as "8.5".
                                        double inputScore = Double.parseDouble(s.toString());
                                        double totalScore = Double.parseDouble(item.getTotalScore());
                                        if (inputScore > totalScore){
                                            editText.setText("");
                                            if (dealAnswerDataAll != null){
                                                dealAnswerDataAll.showToast("评分不能大于最高分！");
                                                dealAnswerDataAll.onAnswerScoreByUser(item.getQuestionType(),item.getId(),"");
                                            }
                                            return;
                                        }
                                        if (dealAnswerDataAll != null){
                                            dealAnswerDataAll.onAnswerScoreByUser(item.getQuestionType(),item.getId(),s.toString());
                                        }
                                    }catch (NumberFormatException e){
                                        if (dealAnswerDataAll != null){
                                            dealAnswerDataAll.showToast("请输入正确分数！");
                                        }
                                    }
                                }
                            }
                        });
                    }else {
                        helper.setGone(R.id.go_scorer_ll,true);
                    }
                }
            } else {
                // Clears the shared buffers so this row's labels do not carry text from a
                // previously bound row.
                trueSb.setLength(0);
                userSb.setLength(0);
                // A new OptionAdapter is made on each bind and receives the item's own option
                // objects, whose tags are set below.
                OptionAdapter optionAdapter = new OptionAdapter(getContext());
                optionRv.setAdapter(optionAdapter);
                if (item.getAnswerContent() != null && item.getAnswerContent().size() > 0) {
                    for (int i = 0; i < item.getAnswerContent().size(); i++) {
                        for (int j = 0; j < item.getOptions().size(); j++) {
                            // Tags each option the user picked. The outer loop runs once per user
                            // answer, so every option is tested against every answer.
                            if (item.getAnswerContent().get(i).equals(item.getOptions().get(j).getId())) {
                                //用户做题的答案
                                item.getOptions().get(j).setSelectTag("1");
                            }
                            // answerTag comes from the correct-answer list; it is recomputed on
                            // each outer pass with the same result.
                            if (item.getAnswer().contains(item.getOptions().get(j).getId())) {
                                item.getOptions().get(j).setAnswerTag("1");
                            } else {
                                item.getOptions().get(j).setAnswerTag("0");
                            }

                            //用户答案(排重)
                            for (int k = 0; k < item.getAnswerContent().size(); k++) {
                                if (item.getAnswerContent().get(k).equals(item.getOptions().get(j).getId())) {
                                    String abc = CommonUtils.getInstance().Arabic2English(j);
                                    if (!userSb.toString().contains(abc)) {
                                        userSb.append(CommonUtils.getInstance().Arabic2English(j));
                                    }
                                }
                            }
                            //正确答案(排重)
                            for (int k = 0; k < item.getAnswer().size(); k++) {
                                if (item.getAnswer().get(k).equals(item.getOptions().get(j).getId())) {
                                    String abc = CommonUtils.getInstance().Arabic2English(j);
                                    if (!trueSb.toString().contains(abc)) {
                                        trueSb.append(CommonUtils.getInstance().Arabic2English(j));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // With no user answer, only the correct-answer tags and label are built, and
                    // the user label becomes "无".
                    for (int i = 0; i < item.getOptions().size(); i++) {
                        if (item.getAnswer().contains(item.getOptions().get(i).getId())) {
                            item.getOptions().get(i).setAnswerTag("1");
                        } else {
                            item.getOptions().get(i).setAnswerTag("0");
                        }
                        //正确答案(排重)
                        for (int k = 0; k < item.getAnswer().size(); k++) {
                            if (item.getAnswer().get(k).equals(item.getOptions().get(i).getId())) {
                                String abc = CommonUtils.getInstance().Arabic2English(i);
                                if (!trueSb.toString().contains(abc)) {
                                    trueSb.append(CommonUtils.getInstance().Arabic2English(i));
                                }
                            }
                        }
                    }
                    userSb.append("无");
                }
                helper.setGone(R.id.option7_rv, false);
                helper.setGone(R.id.answer_tag7_layout, false);
                optionAdapter.setNewInstance(item.getOptions());
                // Clearing the click listener makes the result list read-only.
                optionAdapter.setOnItemClickListener(null);
                answerChoseTrueTv.setText(trueSb);
                answerChoseYouTv.setText(userSb);
            }
        } else {
            // Answer mode. The option list is shown here even for text questions, which only get
            // an empty adapter-less list.
            helper.setGone(R.id.option7_rv, false);
            if (Integer.parseInt(item.getQuestionType()) >= 3 && !item.getQuestionType().equals("6")) {
                helper.setGone(R.id.jianda_ll, false);
                // Prefills the field with the saved answer parts joined with no separator. The
                // watcher then reports each change; the position is read when the edit happens,
                // not at bind time.
                et.setText(AppUtils.getInstance().listToSt(item.getAnswerContent(), ""));
                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (valueListener != null) {
                            valueListener.valueReturn(helper.getAbsoluteAdapterPosition(), item.getId(), s.toString().trim());
                        }
                    }
                });
            } else {
                OptionAdapter optionAdapter = new OptionAdapter(getContext());
                optionRv.setAdapter(optionAdapter);
                // Restores an earlier answer by marking the matching options as selected. Their
                // answerTag is set to the item's answerResult.
                if (item.getAnswerContent() != null && item.getAnswerContent().size() > 0) {
                    for (int i = 0; i < item.getAnswerContent().size(); i++) {
                        for (int j = 0; j < item.getOptions().size(); j++) {
                            if (item.getAnswerContent().get(i).equals(item.getOptions().get(j).getId())) {
                                item.getOptions().get(j).setAnswerTag(item.getAnswerResult());
                                item.getOptions().get(j).setSelectTag("1");
                            }
                        }
                    }
                }
                optionAdapter.setNewInstance(item.getOptions());
                optionAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    // Multi-pick: clicking an option toggles it, and the row's full selection list
                    // is reported after each click.
                    if ("1".equals(item.getQuestionType()) || "6".equals(item.getQuestionType())) {
                        //可选中多个选项，再次点击取消选中
                        int id = helper.getAbsoluteAdapterPosition();
                        for (int i = 0; i < item.getOptions().size(); i++) {
                            if (i == position) {
                                // On the first click in a row, this seeds the list keyed by the
                                // row's adapter position with the options already tagged "1".
                                // Example: if a1 was restored, clicking b1 creates [a1], then adds
                                // b1 to give [a1, b1]. Clicking a1 again leaves [b1].
                                moreAnswersMap.computeIfAbsent(id, k -> {
                                    // 带入之前已选中的选项
                                    List<String> restored = new ArrayList<>();
                                    for (int n = 0; n < item.getOptions().size(); n++) {
                                        if ("1".equals(item.getOptions().get(n).getSelectTag())) {
                                            restored.add(item.getOptions().get(n).getId());
                                        }
                                    }
                                    return restored;
                                });
                                //之前点击过，现在点击取消，在此处过滤逻辑
                                if (!TextUtils.isEmpty(item.getOptions().get(i).getSelectTag()) && !item.getOptions().get(i).getSelectTag().equals("0")) {
                                    item.getOptions().get(i).setSelectTag("0");
                                    //把id从该servicedId里面去除
                                    if (moreAnswersMap.get(id).contains(item.getOptions().get(i).getId())) {
                                        List<String> l = moreAnswersMap.get(id);
                                        l.remove(item.getOptions().get(i).getId());
                                    }
                                    //第一次点击该选项
                                } else {
                                    item.getOptions().get(i).setSelectTag("1");
                                    //把id添加到该servicedId
                                    if (!moreAnswersMap.get(id).contains(item.getOptions().get(i).getId())) {
                                        List<String> l = moreAnswersMap.get(id);
                                        l.add(item.getOptions().get(i).getId());
                                    }
                                }
                            }
                        }
                        // Redraws every option so the changed tags show; the same list object in
                        // the map is then passed to the callback.
                        adapter.notifyDataSetChanged();
                        if (dealAnswerDataAll != null) {
                            dealAnswerDataAll.dealAnswerDataAll1(helper.getAbsoluteAdapterPosition(), moreAnswersMap.get(id));
                        }
                    } else {
                        // Single pick: only the clicked index gets "1" and all others get "0". For
                        // example, clicking position 2 of four options reports option 2's id.
                        for (int i = 0; i < item.getOptions().size(); i++) {
                            if (i == position) {
                                item.getOptions().get(i).setSelectTag("1");
                            } else {
                                item.getOptions().get(i).setSelectTag("0");
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (dealAnswerDataAll != null) {
                            dealAnswerDataAll.dealAnswerDataAll2(helper.getAbsoluteAdapterPosition(), item.getOptions().get(position).getId());
                        }

                    }
                });
            }
        }
        // The holder is never recycled, so the views bound here, with the watchers and adapters
        // attached to them, are not reused for another item.
        helper.setIsRecyclable(false);
    }

    /**
     * null, empty or "0" shows the wrong-answer label with red user text, and "1" shows the
     * correct label. Any other value leaves the labels as they were.
     */
    private void setAnswerTag(String answerResult) {
        if (!TextUtils.isEmpty(answerResult) && !answerResult.equals("0")) {
            if (answerResult.equals("1")) {
                answerTagTv.setText("回答正确");
                answerTagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tk_answer_tag_true));
                answerChoseYouTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_5c_7b));
            }
        } else {
            answerTagTv.setText("回答错误");
            answerTagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tk_answer_tag_false));
            answerChoseYouTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_red_28));
        }
    }

    /**
     * Type "3" compares the Gson JSON of both lists, so order and repeats count: [a, b] against
     * [b, a] is wrong. Other text types leave the labels untouched, and choice types compare
     * contents through listValueIsEqual.
     */
    private void checkIsTrue(String type, List<String> contentList, List<String> trueList) {
        if (Integer.parseInt(type) >= 3 && !"6".equals(type)) {
            if ("3".equals(type)) {
                if (new Gson().toJson(contentList).equals(new Gson().toJson(trueList))) {
                    setAnswerTag("1");
                } else {
                    setAnswerTag("0");
                }
            }
        } else {
            //只判断list中的内容是否相等即可
            if (AppUtils.getInstance().listValueIsEqual(contentList, trueList)) {
                setAnswerTag("1");
            } else {
                setAnswerTag("0");
            }
        }
    }
}
