/*
 * Shows one question from a QuestionListDTO passed in the arguments and lets the user answer it or
 * review it. The layout depends on questionType: "1", "2" and "6" are option lists, "3" is fill-in
 * blanks, "4" is a single text answer, and "5" and "7" are lists of child questions. initData
 * picks a mode from answerResult. An empty value or "2" runs dealByAnswerResult2, which takes
 * input; any other value runs dealByAnswerResult, which shows the correct answer, analysis and
 * tags. Input is written into re_data and forwarded to the host, which is cast to
 * QuestionWrongOrSelectActivity. initListener attaches listeners to adapters that initData
 * creates, so it depends on initData running first. Revealing an answer runs checkIsTrue, then
 * dealByAnswerResult, then submitSeeAnswer (request 95); collecting a question uses request 90,
 * handled in onResponse.
 */
package com.briravo.zjjy.questionbank;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.questionbank.adapter.OptionAdapter;
import com.briravo.zjjy.questionbank.adapter.OptionAllAdapter;
import com.briravo.zjjy.questionbank.adapter.OptionFillAdapter;
import com.briravo.zjjy.questionbank.adapter.OptionFillMoreAdapter;
import com.briravo.zjjy.questionbank.bean.QuestionListDTO;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.utils.TextStyleUtils;
import com.torvaro.comment.widget.BottomSheetLinearLayout;
import com.torvaro.comment.widget.RoundBackgroundColorSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题界面
 */
public class AnswerWrongOrSelectFragment extends BaseFragment<NetPresenter, QBModel> {

    /**
     * Cover and container of the video analysis used by question types 5 and 7 in review mode.
     */
    @BindView(R.id.video_cover_iv)
    ImageView videoCoverIv;
    @BindView(R.id.video_ll)
    LinearLayout videoLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.option_rv)
    RecyclerView optionRv;
    /**
     * Bottom sheet that holds the answer area for types 4, 5 and 7; other types keep it hidden.
     */
    @BindView(R.id.btm_ll)
    BottomSheetLinearLayout btmLl;
    /**
     * Drag handle of the bottom sheet; its height is subtracted in both sheet measurements in
     * initBottomListener.
     */
    @BindView(R.id.handle_rl)
    RelativeLayout handleRl;
    @BindView(R.id.answer_ll)
    LinearLayout answerLl;
    @BindView(R.id.answer_tag_tv)
    TextView answerTagTv;
    @BindView(R.id.tag_one_tv)
    TextView tagOneTv;
    @BindView(R.id.tag_two_tv)
    TextView tagTwoTv;
    @BindView(R.id.tag_three_tv)
    TextView tagThreeTv;
    /**
     * Row that shows the correct and the user's option letters for choice types in review mode.
     */
    @BindView(R.id.answer_choice_ll)
    LinearLayout answerChoiceLl;
    @BindView(R.id.answer_chose_you_tv)
    TextView answerChoseYouTv;
    @BindView(R.id.answer_chose_true_tv)
    TextView answerChoseTrueTv;
    @BindView(R.id.answer_details_tv)
    TextView answerDetailsTv;
    /**
     * Video analysis entry for choice types and type 3; it is made visible only when the analysis
     * has a cover picture.
     */
    @BindView(R.id.video1_cover_iv)
    ImageView video1CoverIv;
    @BindView(R.id.video1_ll)
    LinearLayout video1Ll;
    @BindView(R.id.tag_gl_title_tv)
    TextView tagGlTitleTv;
    @BindView(R.id.tag_gl_content_tv)
    TextView tagGlContentTv;
    /**
     * Self-scoring row shared by types 4 and 5, shown only when goScore is "1"; youScorerTv holds
     * the score the user types.
     */
    @BindView(R.id.all_scorer_tv)
    TextView allScorerTv;
    @BindView(R.id.you_scorer_tv)
    EditText youScorerTv;
    @BindView(R.id.go_scorer_ll)
    LinearLayout goScorerLl;
    @BindView(R.id.tag4_one_tv)
    TextView tag4OneTv;
    @BindView(R.id.tag4_two_tv)
    TextView tag4TwoTv;
    @BindView(R.id.tag4_three_tv)
    TextView tag4ThreeTv;
    @BindView(R.id.tag4_gl_title_tv)
    TextView tag4GlTitleTv;
    @BindView(R.id.tag4_gl_content_tv)
    TextView tag4GlContentTv;
    /**
     * Container whose height is the upper bound for the bottom sheet and the base for the scroll
     * view's bottom margin.
     */
    @BindView(R.id.cl)
    RelativeLayout cl;
    /**
     * Text answer input for type 4; its text is sent to the host on every change.
     */
    @BindView(R.id.et)
    EditText one4Et;
    @BindView(R.id.fill4_ll)
    LinearLayout fill4Ll;
    @BindView(R.id.details4_tv)
    TextView details4Tv;
    @BindView(R.id.true4_tv)
    TextView true4Tv;
    @BindView(R.id.you4_tv)
    TextView you4Tv;
    @BindView(R.id.question4_ll)
    LinearLayout question4Ll;
    /**
     * Video analysis entry shown inside the type 4 review area.
     */
    @BindView(R.id.video4_cover_iv)
    ImageView video4CoverIv;
    @BindView(R.id.video4_ll)
    LinearLayout video4Ll;
    /**
     * Scroll view above the sheet; its bottom margin follows the sheet position.
     */
    @BindView(R.id.nested)
    NestedScrollView nested;
    /**
     * List for the child questions of types 5 and 7, filled by fillMoreAdapter or fill7Adapter.
     */
    @BindView(R.id.option_fill5_rv)
    RecyclerView optionFill5Rv;
    /**
     * Type 3 review area with the user's and the correct blank answers.
     */
    @BindView(R.id.answer_fill_ll)
    LinearLayout answerFillLl;
    @BindView(R.id.answer_fill_true_tv)
    TextView answerFillTrueTv;
    @BindView(R.id.answer_fill_you_tv)
    TextView answerFillYouTv;
    @BindView(R.id.tag5_one_tv)
    TextView tag5OneTv;
    @BindView(R.id.tag5_two_tv)
    TextView tag5TwoTv;
    @BindView(R.id.tag5_three_tv)
    TextView tag5ThreeTv;
    @BindView(R.id.tag5_gl_title_tv)
    TextView tag5GlTitleTv;
    @BindView(R.id.tag5_gl_content_tv)
    TextView tag5GlContentTv;
    /**
     * Wrapper of the type 4 area, shown in both modes; question4Ll is its input part and fill4Ll
     * its review part.
     */
    @BindView(R.id.fill_4_view)
    LinearLayout fill4view;
    /**
     * Self-scoring row for type 3, which checks the score against the total before it reports it.
     */
    @BindView(R.id.go_scorer3_ll)
    LinearLayout goScorer3Ll;
    @BindView(R.id.you_scorer3_tv)
    EditText youScorer3Tv;
    @BindView(R.id.all_scorer3_tv)
    TextView allScorer3Tv;
    @BindView(R.id.ll_bottom_sheet)
    LinearLayout llBottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The question being shown. It is changed in place: option tags, answerContent, answerResult
     * and collect state are all written back into it.
     */
    private QuestionListDTO re_data;
    /**
     * Adapter for types 1, 2 and 6. Each dealByAnswerResult2 or dealByAnswerResult call creates a
     * new one, so listeners on the old instance are not carried over.
     */
    private OptionAdapter optionAdapter;
    /**
     * Adapter for type 3 blanks; its value listener is set where it is created, so recreating it
     * in onResume keeps input working.
     */
    private OptionFillAdapter fillAdapter;
    private OptionFillMoreAdapter fillMoreAdapter;

    /**
     * Adapter for type 7. dealByAnswerResult reuses it when it exists, so the listeners set in
     * initListener stay attached in review mode.
     */
    private OptionAllAdapter fill7Adapter;
    /**
     * Ids of the selected options for types 1 and 6, without duplicates. It is seeded from the
     * saved answers in dealByAnswerResult2 and changed by each tap.
     */
    private List<String> moreAnswers = new ArrayList<>();
    /**
     * One entry per expected blank for type 3, in blank order, with "" for an empty blank. The
     * adapter shows this same list.
     */
    private List<String> fillAnswers = new ArrayList<>();
    /**
     * Blank index to typed text for type 3; entries stay between edits while fillAnswers is
     * rebuilt from them.
     */
    private Map<Integer, String> fillAnswerMap = new HashMap<>();
    /**
     * Set on the first dealByAnswerResult call and never cleared.
     */
    private boolean answerShown = false;
    /**
     * Labels of the correct options (trueSb) and of the user's options (userSb) for choice review;
     * both are cleared before each rebuild.
     */
    private StringBuffer trueSb = new StringBuffer();
    private StringBuffer userSb = new StringBuffer();

    /**
     * Stores the question under the "data" key that initView reads back; QuestionListDTO travels
     * as a Serializable.
     */
    public static AnswerWrongOrSelectFragment newInstance(QuestionListDTO data) {
        AnswerWrongOrSelectFragment recommendFragment = new AnswerWrongOrSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        recommendFragment.setArguments(args);
        return recommendFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer;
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
        // Integer half of the real screen height is passed to the sheet, e.g. 1200 for a
        // 2400-pixel screen.
        btmLl.slideView(SysUtils.getRealScreenHeight(getContext()) / 2);

        // Without arguments re_data stays null. Some public methods check for that, but initData
        // and initListener use it directly, so the fragment needs to be built through newInstance.
        if (getArguments() != null) {
            re_data = (QuestionListDTO) getArguments().getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        String questionCategoryName = re_data.getQuestionCategoryName();
        if (!TextUtils.isEmpty(questionCategoryName)) {
            // The category name gets a rounded-background span over its whole length, drawn in
            // c_blue_f0 with white text.
            SpannableString string = new SpannableString(questionCategoryName);
            string.setSpan(new RoundBackgroundColorSpan(getContext(), ContextCompat.getColor(getContext(), R.color.c_blue_f0), Color.WHITE), 0, string.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            titleTv.setText(string);
        }
        // LinkMovementMethod lets clickable spans in the HTML title respond to taps.
        titleTv.setClickable(true);
        titleTv.setMovementMethod(LinkMovementMethod.getInstance());
        CommonUtils.getInstance().textViewShowHtmlTitle(getContext(), re_data.getContent(), titleTv);

        optionRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Empty or "2" means the question is still to be answered. "0", "1", "3" or any other
        // value opens the review.
        if (TextUtils.isEmpty(re_data.getAnswerResult()) || "2".equals(re_data.getAnswerResult())) {
            dealByAnswerResult2();
        } else {
            dealByAnswerResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For a type 3 question in answering mode, each resume rebuilds the blank list and a new
        // fillAdapter from answerContent. fillAnswers is overwritten with set, so it does not
        // grow.
        if (re_data != null && "3".equals(re_data.getQuestionType()) && "2".equals(re_data.getAnswerResult())) {
            dealByAnswerResult2();
        }
    }

    @Override
    protected void initListener() {
        // Option taps are handled only in answering mode. parseInt throws NumberFormatException on
        // a non-numeric type, before the "6" check is reached.
        if (TextUtils.isEmpty(re_data.getAnswerResult()) || "2".equals(re_data.getAnswerResult())) {
            if (Integer.parseInt(re_data.getQuestionType()) < 3 || re_data.getQuestionType().equals("6")) {
                optionAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Types 1 and 6 toggle several options. Any other type here selects exactly
                    // one.
                    if ("1".equals(re_data.getQuestionType()) || "6".equals(re_data.getQuestionType())) {
                        for (int i = 0; i < re_data.getOptions().size(); i++) {
                            if (i == position) {
                                // A selectTag that is non-empty and not "0" counts as selected, so
                                // a tap removes it; otherwise the tap selects it. Example: with
                                // options a1 and b2, tapping a1 then b2 gives [a1, b2], and
                                // tapping a1 again gives [b2].
                                if (!TextUtils.isEmpty(re_data.getOptions().get(i).getSelectTag()) && !re_data.getOptions().get(i).getSelectTag().equals("0")) {
                                    re_data.getOptions().get(i).setSelectTag("0");
                                    if (moreAnswers.contains(re_data.getOptions().get(i).getId())) {
                                        moreAnswers.remove(re_data.getOptions().get(i).getId());
                                    }
                                } else {
                                    re_data.getOptions().get(i).setSelectTag("1");
                                    if (!moreAnswers.contains(re_data.getOptions().get(i).getId()))
                                        moreAnswers.add(re_data.getOptions().get(i).getId());
                                }
                            }
                        }
                        optionAdapter.notifyDataSetChanged();
                        // The whole id list becomes answerContent and goes to the host with the
                        // next flag false.
                        dealAnswerMoreData(moreAnswers);
                    } else {
                        // Only the tapped option keeps selectTag "1"; all others are reset to "0".
                        for (int i = 0; i < re_data.getOptions().size(); i++) {
                            if (i == position) {
                                re_data.getOptions().get(i).setSelectTag("1");
                            } else {
                                re_data.getOptions().get(i).setSelectTag("0");
                            }
                        }
                        optionAdapter.notifyDataSetChanged();
                        // Single choice sends true for the host's next flag, while multiple choice
                        // sends false.
                        dealAnswerData(true, re_data.getOptions().get(position).getId());
                    }
                });
            }
        }

        if ("4".equals(re_data.getQuestionType())) {
            // The whole text is sent as a one-element answer list on every change. The watcher is
            // added after initData has prefilled the field, so the prefill is not echoed back.
            one4Et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    dealAnswerData(false, editable.toString());
                }
            });
        }

        if ("5".equals(re_data.getQuestionType())) {
            // A type 5 child reports a single value, which replaces that child's answerContent.
            // All children are then sent to the host.
            fillMoreAdapter.setValueListener((position, url, st) -> {
                List<String> l = new ArrayList<>();
                l.add(st);
                re_data.getChildren().get(position).setAnswerContent(l);
                dealAnswerFillMoreData();
            });
        }
        if ("7".equals(re_data.getQuestionType())) {
            // The type 7 adapter reports either a list (dealAnswerDataAll1) or a single string
            // (dealAnswerDataAll2) for child p. Each is stored on the child before all children
            // are sent. Toasts and self-scores are passed through.
            fill7Adapter.setDealAnswerDataAll(new OptionAllAdapter.DealAnswerDataAll() {
                @Override
                public void dealAnswerDataAll1(int p, List<String> sts) {
                    re_data.getChildren().get(p).setAnswerContent(sts);
                    dealAnswerFill7();
                }

                @Override
                public void dealAnswerDataAll2(int p, String sts) {
                    List<String> l = new ArrayList<>();
                    l.add(sts);
                    re_data.getChildren().get(p).setAnswerContent(l);
                    dealAnswerFill7();
                }

                @Override
                public void showToast(String message) {
                    showLongToast(message);
                }

                @Override
                public void onAnswerScoreByUser(String questionType, String id, String s) {
                    if (getActivity() != null) {
                        ((QuestionWrongOrSelectActivity) getActivity()).onAnswerScoreByUser(questionType, id, s);
                    }

                }
            });

            // Plain value changes from the type 7 adapter go through dealAnswerFillMoreData, which
            // sends the same children payload as dealAnswerFill7.
            fill7Adapter.setValueListener((position, url, st) -> {
                List<String> l = new ArrayList<>();
                l.add(st);
                re_data.getChildren().get(position).setAnswerContent(l);
                dealAnswerFillMoreData();
            });
        }

        // All three video entries open the same video analysis; the one shown depends on type and
        // mode.
        videoLl.setOnClickListener(v -> QBVideoActivity.actionStart(getContext(), re_data.getAnswerVideoAnalysis()));
        video1Ll.setOnClickListener(v -> QBVideoActivity.actionStart(getContext(), re_data.getAnswerVideoAnalysis()));
        video4Ll.setOnClickListener(v -> QBVideoActivity.actionStart(getContext(), re_data.getAnswerVideoAnalysis()));
        initBottomListener();
    }

    private void initBottomListener() {
        // The sheet may grow up to the container height minus the handle height, e.g. 1600 − 80 =
        // 1520. Returning false leaves the touch event unconsumed.
        handleRl.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                int handleRlHeight = handleRl.getHeight();//获取handle_rl的高度
                int btmLlHeight = cl.getHeight() - handleRlHeight;
                btmLl.slideView(btmLlHeight, view, motionEvent);
                return false;
            }
        });

        // The scroll view's bottom margin is set to container height − sheet top − handle height,
        // e.g. 1600 − 900 − 80 = 620, and follows the sheet as it moves.
        btmLl.setTouchListener(new BottomSheetLinearLayout.TouchListener() {
            @Override
            public void backTouchState(int left, int top, int right, int bottom) {
                int btmElBottom = btmLl.getBottom();
                int handleRlHeight = handleRl.getHeight();//获取handle_rl的高度
                int relBottom = cl.getHeight();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) nested.getLayoutParams();
                lp.bottomMargin = (relBottom - top - handleRlHeight);
                nested.setLayoutParams(lp);
            }

            @Override
            public void backTouchMoveState(boolean isMove) {
                // The sheet's move state is passed to the host through setVp2IsMove.
                if (getActivity() != null) {
                    ((QuestionWrongOrSelectActivity) getActivity()).setVp2IsMove(isMove);
                }
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Request 90 is the collect toggle sent by collectListener; other request ids, such as 95,
        // are ignored here.
        if (whichApi == 90) {
            MainBean mainBean = (MainBean) t[0];
            if (mainBean.getCode().equals("200")) {
                // The toast is chosen from the state before the flip. Example: collect "1" shows
                // 取消收藏 and then becomes "0". The host is then told the new state.
                showLongToast("1".equals(re_data.getCollect()) ? "取消收藏" : "收藏成功");
                re_data.setCollect("1".equals(re_data.getCollect()) ? "0" : "1");
                if (getActivity() != null) {
                    ((QuestionWrongOrSelectActivity) getActivity()).refreshCollectState(re_data.getCollect());
                }
            } else {
                showLongToast(mainBean.getMsg());
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * answerResult 0错误1正确3查看答案
     */
    private void dealByAnswerResult2() {
        // Returns when there is no question. The sheet starts hidden, and types 4, 5 and 7 show it
        // again below.
        if (re_data == null) return;
        btmLl.setVisibility(GONE);
        if (Integer.parseInt(re_data.getQuestionType()) < 3 || re_data.getQuestionType().equals("6")) {
            optionAdapter = new OptionAdapter(getContext());
            optionRv.setAdapter(optionAdapter);
            // Saved answers mark the matching options as selected and copy the question's
            // answerResult into their answerTag. moreAnswers is seeded with them, so later toggles
            // continue from the saved selection.
            if (re_data.getAnswerContent() != null && re_data.getAnswerContent().size() > 0) {
                for (int i = 0; i < re_data.getAnswerContent().size(); i++) {
                    for (int j = 0; j < re_data.getOptions().size(); j++) {
                        if (re_data.getAnswerContent().get(i).equals(re_data.getOptions().get(j).getId())) {
                            re_data.getOptions().get(j).setAnswerTag(re_data.getAnswerResult());
                            re_data.getOptions().get(j).setSelectTag("1");
                            if (!moreAnswers.contains(re_data.getOptions().get(j).getId()))
                                moreAnswers.add(re_data.getOptions().get(j).getId());
                        }
                    }
                }
            }
            optionAdapter.setNewInstance(re_data.getOptions());

        } else if ("3".equals(re_data.getQuestionType())) {
            fillAdapter = new OptionFillAdapter(getContext());
            optionRv.setAdapter(fillAdapter);
            // One slot per expected answer is filled from answerContent up to its size, and the
            // rest get "". Example: three expected answers and answerContent ["x"] give
            // fillAnswers ["x", "", ""] and map {0: "x"}.
            for (int i = 0; i < re_data.getAnswer().size(); i++) {
                if (re_data.getAnswerContent() != null && re_data.getAnswerContent().size() > i) {
                    fillAnswerMap.put(i, re_data.getAnswerContent().get(i));
                    if (fillAnswers.size() > i) {
                        fillAnswers.set(i, re_data.getAnswerContent().get(i));
                    } else {
                        fillAnswers.add(re_data.getAnswerContent().get(i));
                    }
                } else {
                    if (fillAnswers.size() > i) {
                        fillAnswers.set(i, "");
                    } else {
                        fillAnswers.add("");
                    }
                }
            }
            fillAdapter.setNewInstance(fillAnswers);

            // An edit stores the text by blank index, then refills the shared list in index order,
            // using "" for missing entries. Example: map {0: "x"} and "y" typed in blank 1 of 3
            // give ["x", "y", ""]. The list is sent only when at least one blank is non-empty, so
            // clearing every blank sends nothing.
            fillAdapter.setValueListener((position, st) -> {
                fillAnswers.clear();
                fillAnswerMap.put(position, st);

                for (int i = 0; i < re_data.getAnswer().size(); i++) {
                    fillAnswers.add(fillAnswerMap.get(i) == null ? "" : fillAnswerMap.get(i));
                }

                if (!fillAnswers.stream().allMatch(s -> s != null && s.equals(""))) {
                    dealAnswerMoreData(fillAnswers);
                }
            });

        } else if ("4".equals(re_data.getQuestionType())) {
            // Type 4 shows the sheet and the input part. Saved answers are joined with no
            // separator into the field.
            btmLl.setVisibility(VISIBLE);
            fill4view.setVisibility(VISIBLE);
            question4Ll.setVisibility(VISIBLE);

            if (re_data.getAnswerContent() != null && re_data.getAnswerContent().size() > 0) {
                one4Et.setText(AppUtils.getInstance().listToSt(re_data.getAnswerContent(), ""));
            }

        } else if ("5".equals(re_data.getQuestionType())) {
            btmLl.setVisibility(VISIBLE);

            // Type 5 children are listed in the sheet through fillMoreAdapter; input comes back
            // through its value listener.
            optionFill5Rv.setLayoutManager(new LinearLayoutManager(getContext()));
            fillMoreAdapter = new OptionFillMoreAdapter(getContext());
            optionFill5Rv.setAdapter(fillMoreAdapter);
            fillMoreAdapter.setNewInstance(re_data.getChildren());
        } else if ("7".equals(re_data.getQuestionType())) {
            btmLl.setVisibility(VISIBLE);
            optionFill5Rv.setLayoutManager(new LinearLayoutManager(getContext()));
            // Type 7 passes goScore to OptionAllAdapter, and its children share the sheet list
            // with type 5.
            fill7Adapter = new OptionAllAdapter(re_data.getGoScore(), getContext());
            optionFill5Rv.setAdapter(fill7Adapter);
            fill7Adapter.setNewInstance(re_data.getChildren());
        }
    }

    /**
     * answerResult 0错误1正确3查看答案
     */
    private void dealByAnswerResult() {
        // Needs the bound views and the question. answerShown is set first so the reveal path
        // cannot start a second review.
        if (answerLl == null || re_data == null) return;
        answerShown = true;
        if (answerLl.getVisibility() == GONE) {
            answerLl.setVisibility(VISIBLE);
        }
        btmLl.setVisibility(GONE);
        if (Integer.parseInt(re_data.getQuestionType()) < 3 || re_data.getQuestionType().equals("6")) {
            // The label buffers are emptied, and a fresh adapter with no click listener (see
            // below) makes the options read-only.
            trueSb.setLength(0);
            userSb.setLength(0);
            optionAdapter = new OptionAdapter(getContext());
            optionRv.setAdapter(optionAdapter);
            if (re_data.getAnswerContent() != null && re_data.getAnswerContent().size() > 0) {
                // For each saved answer, every option is checked. A match gets selectTag "1",
                // answerTag is "1" for options in the correct list and "0" otherwise, and the
                // labels from Arabic2English(j) are added once each. Labels follow option order.
                // Example: if the user chose options 2 and 0, userSb holds label 0 then label 2,
                // however many times the outer loop repeats.
                for (int i = 0; i < re_data.getAnswerContent().size(); i++) {
                    for (int j = 0; j < re_data.getOptions().size(); j++) {
                        if (re_data.getAnswerContent().get(i).equals(re_data.getOptions().get(j).getId())) {
                            re_data.getOptions().get(j).setSelectTag("1");
                        }
                        if (re_data.getAnswer().contains(re_data.getOptions().get(j).getId())) {
                            re_data.getOptions().get(j).setAnswerTag("1");
                        } else {
                            re_data.getOptions().get(j).setAnswerTag("0");
                        }

                        for (int k = 0; k < re_data.getAnswerContent().size(); k++) {
                            if (re_data.getAnswerContent().get(k).equals(re_data.getOptions().get(j).getId())) {
                                if (!userSb.toString().contains(CommonUtils.getInstance().Arabic2English(j))) {
                                    userSb.append(CommonUtils.getInstance().Arabic2English(j));
                                }
                            }
                        }

                        for (int k = 0; k < re_data.getAnswer().size(); k++) {
                            if (re_data.getAnswer().get(k).equals(re_data.getOptions().get(j).getId())) {
                                if (!trueSb.toString().contains(CommonUtils.getInstance().Arabic2English(j))) {
                                    trueSb.append(CommonUtils.getInstance().Arabic2English(j));
                                }
                            }
                        }
                    }
                }

            } else {
                // With no saved answer, only the correct marks and labels are built, and the
                // user's choice reads 无.
                for (int j = 0; j < re_data.getOptions().size(); j++) {
                    if (re_data.getAnswer().contains(re_data.getOptions().get(j).getId())) {
                        re_data.getOptions().get(j).setAnswerTag("1");
                    } else {
                        re_data.getOptions().get(j).setAnswerTag("0");
                    }

                    for (int k = 0; k < re_data.getAnswer().size(); k++) {
                        if (re_data.getAnswer().get(k).equals(re_data.getOptions().get(j).getId())) {
                            if (!trueSb.toString().contains(CommonUtils.getInstance().Arabic2English(j))) {
                                trueSb.append(CommonUtils.getInstance().Arabic2English(j));
                            }
                        }
                    }
                }
                userSb.append("无");
            }
            optionAdapter.setNewInstance(re_data.getOptions());
            optionAdapter.setOnItemClickListener(null);
            answerChoiceLl.setVisibility(VISIBLE);
            answerChoseTrueTv.setText(trueSb);
            answerChoseYouTv.setText(userSb);
            CommonUtils.getInstance().textViewShowHtml(getContext(), re_data.getAnswerTextAnalysis(), answerDetailsTv);
            answerDetailsTv.setMovementMethod(LinkMovementMethod.getInstance());
            // The video entry appears only when the analysis and its cover picture both exist.
            if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                video1Ll.setVisibility(VISIBLE);
                GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), video1CoverIv);
            }

            dealAnswerTag(3);
        } else if ("3".equals(re_data.getQuestionType())) {
            // Type 3 hides the option list and shows the user's blanks joined with ",", or 无 when
            // empty. The correct blanks are rendered as HTML.
            optionRv.setVisibility(GONE);
            answerFillLl.setVisibility(VISIBLE);
            String answerYou = AppUtils.getInstance().listToSt(re_data.getAnswerContent(), ",");
            answerFillYouTv.setText(!TextUtils.isEmpty(answerYou) ? answerYou : "无");
            CommonUtils.getInstance().textViewShowHtml(getContext(), AppUtils.getInstance().listToSt(re_data.getAnswer(), ","), answerFillTrueTv);
            CommonUtils.getInstance().textViewShowHtml(getContext(), re_data.getAnswerTextAnalysis(), answerDetailsTv);
            answerDetailsTv.setMovementMethod(LinkMovementMethod.getInstance());
            answerFillTrueTv.setMovementMethod(LinkMovementMethod.getInstance());
            if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                video1Ll.setVisibility(VISIBLE);
                GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), video1CoverIv);
            }
            // Self-scoring only when goScore is "1". Empty text is ignored. A score above the
            // total shows a toast, clears the field and reports "". The clearing re-enters the
            // watcher with empty text, which is ignored. Example with total "10": "12" reports ""
            // and "8" reports "8". Non-numeric input, in the field or in the total, shows a toast
            // and reports nothing.
            if (!TextUtils.isEmpty(re_data.getGoScore()) && re_data.getGoScore().equals("1")) {
                goScorer3Ll.setVisibility(VISIBLE);
                allScorer3Tv.setText("总分" + re_data.getTotalScore() + "分");
                youScorer3Tv.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!TextUtils.isEmpty(editable.toString())) {
                            try {
                                if (Double.parseDouble(editable.toString()) > Double.parseDouble(re_data.getTotalScore())) {
                                    showLongToast("评分不能大于最高分！");
                                    youScorer3Tv.setText("");
                                    if (getActivity() != null) {
                                        ((QuestionWrongOrSelectActivity) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), "");
                                    }
                                } else {
                                    if (getActivity() != null) {
                                        ((QuestionWrongOrSelectActivity) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), editable.toString());
                                    }
                                }
                            } catch (NumberFormatException e) {
                                showLongToast("请输入正确分数！");
                            }
                        }
                    }
                });
            } else {
                goScorer3Ll.setVisibility(GONE);
            }

            // The label stays hidden for type 3; the result block below only changes its text and
            // colours.
            answerTagTv.setVisibility(GONE);
            dealAnswerTag(3);
        } else if ("4".equals(re_data.getQuestionType())) {
            // Type 4 shows its review in the fill4 area inside the sheet, so answerLl and the
            // input part are hidden.
            btmLl.setVisibility(VISIBLE);
            answerLl.setVisibility(GONE);
            fill4view.setVisibility(VISIBLE);
            question4Ll.setVisibility(GONE);
            fill4Ll.setVisibility(VISIBLE);

            String s = AppUtils.getInstance().listToSt(re_data.getAnswerContent(), ",");
            you4Tv.setText(!TextUtils.isEmpty(s) ? s : "无");
            // true4Tv is written twice. The second write, joined with no separator and rendered as
            // HTML, is the one that stays.
            true4Tv.setText(AppUtils.getInstance().listToSt(re_data.getAnswer(), ","));
            CommonUtils.getInstance().textViewShowHtml(getContext(), re_data.getAnswerTextAnalysis(), details4Tv);
            CommonUtils.getInstance().textViewShowHtml(getContext(), AppUtils.getInstance().listToSt(re_data.getAnswer(), ""), true4Tv);
            true4Tv.setMovementMethod(LinkMovementMethod.getInstance());
            details4Tv.setMovementMethod(LinkMovementMethod.getInstance());

            if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                video4Ll.setVisibility(VISIBLE);
                GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), video4CoverIv);
            }
            if (!TextUtils.isEmpty(re_data.getGoScore()) && re_data.getGoScore().equals("1")) {
                goScorerLl.setVisibility(VISIBLE);
                allScorerTv.setText("总分" + re_data.getTotalScore() + "分");
                // Types 4 and 5 report every change, including empty text and values above the
                // total, with no range check.
                youScorerTv.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (getActivity() != null) {
                            ((QuestionWrongOrSelectActivity) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), editable.toString());
                        }
                    }
                });
            } else {
                goScorerLl.setVisibility(GONE);
            }
            dealAnswerTag(4);
        } else if ("5".equals(re_data.getQuestionType())) {
            // Type 5 marks every child with answerResult "3" before handing them to the adapter;
            // dealAnswerTag(5) is shared with type 7.
            btmLl.setVisibility(VISIBLE);
            answerLl.setVisibility(GONE);

            optionFill5Rv.setLayoutManager(new LinearLayoutManager(getContext()));
            fillMoreAdapter = new OptionFillMoreAdapter(getContext());
            optionFill5Rv.setAdapter(fillMoreAdapter);
            if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                videoLl.setVisibility(VISIBLE);
                GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), videoCoverIv);
            }

            for (int i = 0; i < re_data.getChildren().size(); i++) {
                re_data.getChildren().get(i).setAnswerResult("3");
            }
            fillMoreAdapter.setNewInstance(re_data.getChildren());

            if (!TextUtils.isEmpty(re_data.getGoScore()) && re_data.getGoScore().equals("1")) {
                goScorerLl.setVisibility(VISIBLE);
                allScorerTv.setText("总分" + re_data.getTotalScore() + "分");
                youScorerTv.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (getActivity() != null) {
                            ((QuestionWrongOrSelectActivity) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), editable.toString());
                        }
                    }
                });
            } else {
                goScorerLl.setVisibility(GONE);
            }
            dealAnswerTag(5);
        } else if ("7".equals(re_data.getQuestionType())) {
            btmLl.setVisibility(VISIBLE);
            answerLl.setVisibility(GONE);

            optionFill5Rv.setLayoutManager(new LinearLayoutManager(getContext()));
            // The existing type 7 adapter is reused when present, so the listeners set in
            // initListener still apply.
            if (fill7Adapter == null) {
                fill7Adapter = new OptionAllAdapter(re_data.getGoScore(), getContext());
            }
            optionFill5Rv.setAdapter(fill7Adapter);
            if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                videoLl.setVisibility(VISIBLE);
                GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), videoCoverIv);
            }

            for (int i = 0; i < re_data.getChildren().size(); i++) {
                re_data.getChildren().get(i).setAnswerResult("3");
            }
            fill7Adapter.setNewInstance(re_data.getChildren());
            dealAnswerTag(5);
        }
        // "1" styles the label as correct, "3" hides it, and other non-empty values other than "0"
        // leave it unchanged. Empty or "0" styles it as wrong. For types 4, 5 and 7 these views
        // sit in the hidden answerLl.
        if (!TextUtils.isEmpty(re_data.getAnswerResult()) && !re_data.getAnswerResult().equals("0")) {
            if (re_data.getAnswerResult().equals("1")) {
                answerTagTv.setText("回答正确");
                answerTagTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_tk_answer_tag_true));
                answerChoseYouTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_5c_7b));
            } else if (re_data.getAnswerResult().equals("3")) {
                answerTagTv.setVisibility(GONE);
            }
        } else {
            answerTagTv.setText("回答错误");
            answerTagTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_tk_answer_tag_false));
            answerChoseYouTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_red_28));
        }

        // The host's collect indicator is refreshed from this question each time the review is
        // built.
        if (getActivity() != null) {
            ((QuestionWrongOrSelectActivity) getActivity()).refreshCollectState(re_data.getCollect());
        }
    }

    private void dealAnswerTag(int i) {
        // Group 3 fills the tag views under answerLl, group 4 those of the type 4 area, and group
        // 5 those used by types 5 and 7. Any other value changes nothing. Related knowledge points
        // are shown only when non-empty.
        if (i == 3) {
            setTagValue(tagOneTv, "难易程度：", re_data.getDifficultyLevel());
            setTagValue(tagTwoTv, "重要程度：", re_data.getImportLevel());
            setTagValue(tagThreeTv, "考　　频：", re_data.getExamFrequency());
            if (!TextUtils.isEmpty(re_data.getKnowledgePointTitles())) {
                tagGlTitleTv.setVisibility(VISIBLE);
                tagGlContentTv.setVisibility(VISIBLE);
                tagGlTitleTv.setText("关联知识点：");
                tagGlContentTv.setText(re_data.getKnowledgePointTitles());
            } else {
                tagGlTitleTv.setVisibility(GONE);
                tagGlContentTv.setVisibility(GONE);
            }
        } else if (i == 4) {
            setTagValue(tag4OneTv, "难易程度：", re_data.getDifficultyLevel());
            setTagValue(tag4TwoTv, "重要程度：", re_data.getImportLevel());
            setTagValue(tag4ThreeTv, "考　　频：", re_data.getExamFrequency());
            if (!TextUtils.isEmpty(re_data.getKnowledgePointTitles())) {
                tag4GlTitleTv.setVisibility(VISIBLE);
                tag4GlContentTv.setVisibility(VISIBLE);
                tag4GlTitleTv.setText("关联知识点：");
                tag4GlContentTv.setText(re_data.getKnowledgePointTitles());
            } else {
                tag4GlTitleTv.setVisibility(GONE);
                tag4GlContentTv.setVisibility(GONE);
            }
        } else if (i == 5) {
            setTagValue(tag5OneTv, "难易程度：", re_data.getDifficultyLevel());
            setTagValue(tag5TwoTv, "重要程度：", re_data.getImportLevel());
            setTagValue(tag5ThreeTv, "考　　频：", re_data.getExamFrequency());

            if (!TextUtils.isEmpty(re_data.getKnowledgePointTitles())) {
                tag5GlTitleTv.setVisibility(VISIBLE);
                tag5GlContentTv.setVisibility(VISIBLE);
                tag5GlTitleTv.setText("关联知识点：");
                tag5GlContentTv.setText(re_data.getKnowledgePointTitles());
            } else {
                tag5GlTitleTv.setVisibility(GONE);
                tag5GlContentTv.setVisibility(GONE);
            }
        }
    }

    private void setTagValue(TextView textView, String header, String value) {
        // An empty value hides the view. The colour span covers just the value, from header.length
        // to its end; for example, header 难易程度： (5 characters) and value 中 give span 5 to 6.
        // Whether the colour is applied depends on difficultyLevel being non-null, for every tag.
        if (!TextUtils.isEmpty(value)) {
            textView.setVisibility(VISIBLE);
            if (re_data != null && re_data.getDifficultyLevel() != null) {
                textView.setText(TextStyleUtils.changeTextColor(header + value, header.length(), header.length() + value.length(), "#333333"));
            } else {
                textView.setText(header + value);
            }
        } else {
            textView.setVisibility(GONE);
        }
    }

    private void dealAnswerData(boolean next, String st) {
        // A single answer is wrapped in a new one-element list that replaces answerContent, then
        // sent to the host with the given next flag.
        List<String> l = new ArrayList<>();
        l.add(st);
        re_data.setAnswerContent(l);

        if (getActivity() != null) {
            ((QuestionWrongOrSelectActivity) getActivity()).onAnswerResultByUser(next, re_data.getQuestionType(), re_data.getId(), re_data.getAnswerContent());
        }
    }

    private void dealAnswerMoreData(List<String> ll) {
        // A whole answer list replaces answerContent and is sent with next false.
        re_data.setAnswerContent(ll);
        if (getActivity() != null) {
            ((QuestionWrongOrSelectActivity) getActivity()).onAnswerResultByUser(false, re_data.getQuestionType(), re_data.getId(), re_data.getAnswerContent());
        }
    }

    private void dealAnswerFillMoreData() {
        // The callers have already updated each child's answerContent, so only the children list
        // is sent.
        if (getActivity() != null) {
            ((QuestionWrongOrSelectActivity) getActivity()).onAnswerResultByUser5(re_data.getQuestionType(), re_data.getId(), re_data.getChildren());
        }
    }

    private void dealAnswerFill7() {
        if (getActivity() != null) {
            ((QuestionWrongOrSelectActivity) getActivity()).onAnswerResultByUser5(re_data.getQuestionType(), re_data.getId(), re_data.getChildren());
        }
    }

    /**
     * 下一题
     */
    public void nextQuestion() {

    }

    /**
     * 收藏
     */
    public void collectListener() {
        // The current state goes out as 1 for collected, otherwise 0. The local state flips only
        // in onResponse on success, so repeated taps before a reply send the same value.
        if (re_data == null) return;
        if ("1".equals(re_data.getCollect())) {
            mPresenter.getData(90, re_data.getQuestionId(), 1);
        } else {
            mPresenter.getData(90, re_data.getQuestionId(), 0);
        }
    }

    /**
     * 获取收藏状态
     *
     * @return String
     */
    public String getCollectState() {
        // Gives "0" when there is no question and "" when its collect value is null.
        if (re_data == null) return "0";
        return re_data.getCollect() == null ? "" : re_data.getCollect();
    }

    /**
     * 返回是否答对状态
     *
     * @return String
     */
    public String getAnswerResultState() {
        // Gives "2", the answering-mode value that initData also checks, when there is no
        // question, and "" when answerResult is null.
        if (re_data == null) return "2";
        return re_data.getAnswerResult() == null ? "" : re_data.getAnswerResult();
    }

    /**
     * 反馈
     */
    public void feedBack() {
        // Needs re_data to be set, since it is read without a check.
        TopicFeedbackActivity.actionStart(getContext(), re_data.getId(), re_data.getExamPaperId());
    }

    /**
     * 查看答案
     */
    public void answersViewListener() {
        // The reveal runs only until the result has been shown once. For types 4, 5 and 7,
        // dealByAnswerResult hides answerLl again, so the flag keeps a later tap from repeating it.
        if (answerLl == null) return;
        if (answerLl.getVisibility() == GONE && !answerShown) {
            answerLl.setVisibility(VISIBLE);
            showAnswer();
        }
    }

    private void showAnswer() {
        // checkIsTrue runs first because dealByAnswerResult styles the result label from
        // answerResult. The submit comes last and sends the answer content as it stands.
        checkIsTrue();
        dealByAnswerResult();
        submitSeeAnswer();
    }

    /**
     * 判断用户答案是否正确
     */
    private void checkIsTrue() {
        // Choice types get "1" or "0" from listValueIsEqual on the user's and correct lists. Types
        // 3, 4 and 5 get "3", and type 5 marks its children too. Type 7 matches no branch, so its
        // answerResult is left as it was.
        if (Integer.parseInt(re_data.getQuestionType()) < 3 || "6".equals(re_data.getQuestionType())) {
            if (AppUtils.getInstance().listValueIsEqual(re_data.getAnswerContent(), re_data.getAnswer())) {
                re_data.setAnswerResult("1");
            } else {
                re_data.setAnswerResult("0");
            }
        } else if ("3".equals(re_data.getQuestionType())) {
            re_data.setAnswerResult("3");
        } else if ("4".equals(re_data.getQuestionType())) {
            re_data.setAnswerResult("3");
        } else if ("5".equals(re_data.getQuestionType())) {
            re_data.setAnswerResult("3");
            for (int i = 0; i < re_data.getChildren().size(); i++) {
                re_data.getChildren().get(i).setAnswerResult("3");
            }
        }
    }

    /**
     * 提交查看答案
     */
    private void submitSeeAnswer() {
        // Builds {id: answerPaperRecordId, savePaperRecordDTOList: [one entry]} and sends it as
        // request 95.
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> l = new ArrayList<>();

        Map<String, Object> mm = new HashMap<>();
        // For type 5 the entry lists only the children that have answers, each with its record id
        // and its answers as a JSON string.
        if (re_data.getQuestionType().equals("5")) {
            mm.put("answerQuestionRecordId", re_data.getId());
            List<Map<String, Object>> l2 = new ArrayList<>();
            for (QuestionListDTO.ChildrenBean cb : re_data.getChildren()) {
                Map<String, Object> mmc = new HashMap<>();
                if (cb.getAnswerContent() != null && cb.getAnswerContent().size() > 0) {
                    mmc.put("answerQuestionRecordId", cb.getId());
                    String jsonA = new Gson().toJson(cb.getAnswerContent());
                    if (!jsonA.equals("null")) {
                        mmc.put("answerContent", jsonA);
                    }
                    l2.add(mmc);
                }
            }
            mm.put("saveChildrenPaperRecordDTOList", l2);
        } else {
            // Other types send answerContent as a JSON string, e.g. ["a1","b2"] becomes the text
            // ["a1","b2"]. It is left out when the list is null, because Gson then gives "null".
            String json = new Gson().toJson(re_data.getAnswerContent());
            if (!json.equals("null")) {
                mm.put("answerContent", json);
            }
            mm.put("answerQuestionRecordId", re_data.getId());
        }
        l.add(mm);
        map.put("id", re_data.getAnswerPaperRecordId());
        map.put("savePaperRecordDTOList", l);
        LogUtils.getInstance().d("submitSeeAnswer---" + new Gson().toJson(map));
        mPresenter.getData(95, map);
    }
}
