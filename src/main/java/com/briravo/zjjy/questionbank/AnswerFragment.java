/*
 * Shows one question-bank question with its answer and analysis, switching between an answering
 * mode and an analysis mode for choice, fill-in and composite question types. The question object
 * arrives through newInstance's arguments, and initView reads it back. initData renders the title,
 * then calls dealByAnswerResult2 when answerResult is "2" or dealByAnswerResult otherwise. Those
 * methods create the per-type adapters that initListener attaches callbacks to, so initListener
 * has to run after initData. Answers, scores and collect changes edit the shared question object
 * and go to the host, cast to QuestionAnswerActivity. answersViewListener reveals the analysis
 * once by judging, redrawing and posting the answer as api 95.
 */
package com.briravo.zjjy.questionbank;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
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
 * description: 答案解析
 */
public class AnswerFragment extends BaseFragment<NetPresenter, QBModel> {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.option_rv)
    RecyclerView optionRv;
    /**
     * The question being shown; its fields (selectTag, answerTag, answerContent, answerResult,
     * collect) are edited in place by the methods below, and the host activity is handed values
     * read from it.
     */
    private QuestionListDTO re_data;

    @BindView(R.id.answer_ll)
    LinearLayout answerLl;//答案解析总布局

    @BindView(R.id.answer_choice_ll)
    LinearLayout answerChoiceLl;//判断/选择

    @BindView(R.id.answer_chose_you_tv)
    TextView answerChoseYouTv;
    @BindView(R.id.answer_chose_true_tv)
    TextView answerChoseTrueTv;

    @BindView(R.id.answer_fill_ll)
    LinearLayout answerFillLl;//填空
    @BindView(R.id.answer_fill_you_tv)
    TextView answerFillYouTv;
    @BindView(R.id.answer_fill_true_tv)
    TextView answerFillTrueTv;
    @BindView(R.id.answer_details_tv)
    TextView answerDetailsTv;

    @BindView(R.id.answer_tag_tv)
    TextView answerTagTv;
    @BindView(R.id.tag_one_tv)
    TextView tagOneTv;
    @BindView(R.id.tag_two_tv)
    TextView tagTwoTv;
    @BindView(R.id.tag_three_tv)
    TextView tagThreeTv;
    @BindView(R.id.tag_gl_title_tv)
    TextView tagGlTitleTv;
    @BindView(R.id.tag_gl_content_tv)
    TextView tagGlContentTv;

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

    @BindView(R.id.go_scorer_ll)
    LinearLayout goScorerLl;//评分布局
    @BindView(R.id.all_scorer_tv)
    TextView allScorerTv;//总分
    @BindView(R.id.you_scorer_tv)
    EditText youScorerTv;//你的评分

    @BindView(R.id.go_scorer3_ll)
    LinearLayout goScorer3Ll;//填空(多)评分布局
    @BindView(R.id.all_scorer3_tv)
    TextView allScorer3Tv;//填空(多)总分
    @BindView(R.id.you_scorer3_tv)
    EditText youScorer3Tv;//填空(多)你的评分

    @BindView(R.id.cl)
    RelativeLayout cl;

    @BindView(R.id.btm_ll)
    BottomSheetLinearLayout btmLl;

    @BindView(R.id.handle_rl)
    RelativeLayout handleRl;

    @BindView(R.id.nested)
    NestedScrollView nested;

    @BindView(R.id.video_cover_iv)
    ImageView videoCoverIv;
    @BindView(R.id.video_ll)
    LinearLayout videoLl;

    @BindView(R.id.video1_ll)
    LinearLayout video1Ll;
    @BindView(R.id.video1_cover_iv)
    ImageView video1CoverIv;

    @BindView(R.id.video4_ll)
    LinearLayout video4Ll;
    @BindView(R.id.video4_cover_iv)
    ImageView video4CoverIv;

    @BindView(R.id.option_fill5_rv)
    RecyclerView optionFill5Rv;
    /**
     * Adapter for type "7" children; like fillMoreAdapter and fillAdapter it stays null until
     * dealByAnswerResult2 or dealByAnswerResult builds it for the matching type, and initListener
     * only touches it when the type matches.
     */
    private OptionAllAdapter fill7Adapter;
    private OptionFillMoreAdapter fillMoreAdapter;//填空多个选项
    private OptionFillAdapter fillAdapter;

    /**
     * Option list adapter for choice questions (type below "3", or "6"); a new one is created on
     * every dealByAnswerResult2 or dealByAnswerResult call for those types.
     */
    private OptionAdapter optionAdapter;

    private BottomSheetBehavior bottomSheetBehavior;


    @BindView(R.id.fill4_ll)
    LinearLayout fill4Ll;//填空4的模拟答案布局
    @BindView(R.id.fill_4_view)
    LinearLayout fill4view;
    @BindView(R.id.true4_tv)
    TextView true4Tv;//填空4正确答案
    @BindView(R.id.you4_tv)
    TextView you4Tv;//填空4最终答案
    @BindView(R.id.details4_tv)
    TextView details4Tv;//填空4答案解析

    /**
     * The single text field of a type "4" question; initListener attaches the watcher that reports
     * its text.
     */
    @BindView(R.id.et)
    EditText one4Et;
    @BindView(R.id.question4_ll)
    LinearLayout question4Ll;//填空4拉起的布局

    /**
     * Option ids the user currently has selected in a multi-select question; seeded in
     * dealByAnswerResult2 from any earlier answerContent and then toggled by the item click
     * listener, with contains checks keeping ids unique.
     */
    private List<String> moreAnswers = new ArrayList<>();//多选题的集合
    /**
     * One entry per correct-answer slot of a type "3" question, "" for a blank not yet filled; its
     * length is kept equal to re_data.getAnswer().size().
     */
    private List<String> fillAnswers = new ArrayList<>();//填空题的集合
    /**
     * Last text entered per blank index for type "3"; fillAnswers is rebuilt from it on each edit,
     * so blanks edited in any order still come out in index order.
     */
    private Map<Integer,String> fillAnswerMap = new HashMap<>();
    /**
     * Set as soon as dealByAnswerResult renders the analysis and never reset, so
     * answersViewListener can run its reveal at most once per fragment instance.
     */
    private boolean answerShown = false;
    /**
     * Labels of the correct options and of the user's picks for choice questions, built in
     * dealByAnswerResult and emptied at its start.
     */
    private StringBuffer trueSb = new StringBuffer();
    private StringBuffer userSb = new StringBuffer();

    @BindView(R.id.ll_bottom_sheet)
    LinearLayout llBottomSheet;//拉起的总布局



    /**
     * Stores the question as a Serializable argument so it is restored with the fragment; initView
     * reads it back under the same "data" key.
     */
    public static AnswerFragment newInstance(QuestionListDTO data) {
        AnswerFragment fragment = new AnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The presenter serves both network calls made here, api 90 from collectListener and api 95
     * from submitSeeAnswer; replies arrive in onResponse or onError.
     */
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
        // Gives the bottom sheet half of the real screen height as its initial slide value; a 2400
        // px tall screen passes 1200.
        btmLl.slideView(SysUtils.getRealScreenHeight(getContext())/2);
        // Without arguments re_data stays null; the three getters near the end then return their
        // defaults.
        if (getArguments() != null) {
            re_data = (QuestionListDTO) getArguments().getSerializable("data");
        }
    }


    @Override
    protected void initData() {

        // A non-empty category name becomes a 12 dp span drawn by RoundBackgroundColorSpan with
        // the c_blue_f0 colour and white; the helper below is then given the question content and
        // the same view.
        String questionCategoryName = re_data.getQuestionCategoryName();
        if(!TextUtils.isEmpty(questionCategoryName)){
            SpannableString string = new SpannableString(questionCategoryName);
            string.setSpan(new AbsoluteSizeSpan(SysUtils.dp2px(getContext(),12)), 0, questionCategoryName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new RoundBackgroundColorSpan(getContext(),
                    ContextCompat.getColor(getContext(),R.color.c_blue_f0), Color.WHITE), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleTv.setText(string);
        }
        // LinkMovementMethod lets link spans inside the rendered HTML respond to taps.
        titleTv.setMovementMethod(LinkMovementMethod.getInstance());
        CommonUtils.getInstance().textViewShowHtmlTitle(getContext(), re_data.getContent(), titleTv);

        optionRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // answerResult "2" means not yet answered (see getAnswerResultState), so the fragment
        // opens in answering mode; any other value, including null, opens the analysis at once.
        if ("2".equals(re_data.getAnswerResult())) {//未作答
            dealByAnswerResult2();
        } else {
            dealByAnswerResult();
        }
    }

    /**
     * An unanswered type "3" question has its blanks rebuilt each time the fragment resumes;
     * dealByAnswerResult2 reuses fillAnswers slot by slot, so repeated calls do not grow the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (re_data != null && "3".equals(re_data.getQuestionType()) && "2".equals(re_data.getAnswerResult())) {
            dealByAnswerResult2();
        }
    }

    @Override
    protected void initListener() {
        // This condition matches the choice branch of dealByAnswerResult2, the only place
        // optionAdapter is created while answerResult is "2", so optionAdapter is non-null here.
        // Answered choice questions get no listener, and dealByAnswerResult clears it as well.
        if ("2".equals(re_data.getAnswerResult()) && (Integer.parseInt(re_data.getQuestionType()) < 3 || "6".equals(re_data.getQuestionType()))) {//内部点击 设置答案数据
            optionAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Types "1" and "6" toggle the tapped option: an empty or "0" selectTag becomes
                // "1" and its id joins moreAnswers, otherwise it becomes "0" and the id is
                // removed. Tapping options 0, 2 and 0 again leaves only option 2's id.
                if ("1".equals(re_data.getQuestionType()) || "6".equals(re_data.getQuestionType())) {//多选
                    for (int i = 0; i < re_data.getOptions().size(); i++) {
                        if (i == position) {//选中
                            if (TextUtils.isEmpty(re_data.getOptions().get(i).getSelectTag()) || re_data.getOptions().get(i).getSelectTag().equals("0")) {//未选中
                                re_data.getOptions().get(i).setSelectTag("1");
                                if (!moreAnswers.contains(re_data.getOptions().get(i).getId())) {
                                    moreAnswers.add(re_data.getOptions().get(i).getId());
                                }
                            } else {//已选中
                                re_data.getOptions().get(i).setSelectTag("0");
                                if (moreAnswers.contains(re_data.getOptions().get(i).getId())) {
                                    moreAnswers.remove(re_data.getOptions().get(i).getId());
                                }
                            }
                        }
                    }
                    optionAdapter.notifyDataSetChanged();
                    // The whole current selection is reported after each tap, with isNext false,
                    // unlike the single-choice path below.
                    dealAnswerMoreData(moreAnswers);
                } else {//单选
                    // Single choice: the tapped option becomes the only one with selectTag "1",
                    // and its id alone is reported with isNext true.
                    for (int i = 0; i < re_data.getOptions().size(); i++) {
                        if (i == position) {//选中
                            re_data.getOptions().get(i).setSelectTag("1");
                        } else {//未选中
                            re_data.getOptions().get(i).setSelectTag("0");
                        }
                    }
                    optionAdapter.notifyDataSetChanged();
                    //选中的值返回到activity
                    dealAnswerData(true, re_data.getOptions().get(position).getId());
                }
            });
        }

        // Every edit of the type "4" field replaces answerContent with the full text as one entry
        // and reports it with isNext false; the watcher is attached whatever answerResult is.
        if ("4".equals(re_data.getQuestionType())) {
            one4Et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    dealAnswerData(false, s.toString());
                }
            });
        }

        if ("5".equals(re_data.getQuestionType())) {
            // An edited blank of a type "5" child replaces that child's answerContent with a
            // one-item list, then all children are reported together through
            // dealAnswerFillMoreData.
            fillMoreAdapter.setValueListener((position, id, st) -> {
                List<String> answerContent = new ArrayList<>();
                answerContent.add(st);
                re_data.getChildren().get(position).setAnswerContent(answerContent);
                dealAnswerFillMoreData();
            });
        }

        if ("7".equals(re_data.getQuestionType())) {
            // Type "7" children report either a list of choices (dealAnswerDataAll1) or a single
            // id that is wrapped into a list (dealAnswerDataAll2); both are stored on the child at
            // position and all children are sent to the host.
            fill7Adapter.setDealAnswerDataAll(new OptionAllAdapter.DealAnswerDataAll() {
                @Override
                public void dealAnswerDataAll1(int position,List<String> moreAnswers) {
                    re_data.getChildren().get(position).setAnswerContent(moreAnswers);
                    dealAnswerFill7();
                }

                @Override
                public void dealAnswerDataAll2(int position,String id) {
                    List<String> moreAnswers = new ArrayList<>();
                    moreAnswers.add(id);
                    re_data.getChildren().get(position).setAnswerContent(moreAnswers);
                    dealAnswerFill7();
                }

                @Override
                public void showToast(String hint) {
                    showLongToast(hint);
                }

                @Override
                public void onAnswerScoreByUser(String questionType, String id, String score) {
                    if (getActivity() != null) {
                        ((QuestionAnswerActivity) getActivity()).onAnswerScoreByUser7(questionType, id, score);
                    }
                }
            });

            // Text blanks inside type "7" children are stored the same way as type "5" blanks and
            // sent through the same host call.
            fill7Adapter.setValueListener((position, id, st) -> {
                List<String> answerContent = new ArrayList<>();
                answerContent.add(st);
                re_data.getChildren().get(position).setAnswerContent(answerContent);
                dealAnswerFillMoreData();
            });
        }

        // All three entries open the same answer video; each type's branch in dealByAnswerResult
        // makes just one of them visible when a cover picture exists.
        videoLl.setOnClickListener(v -> {
            QBVideoActivity.actionStart(getContext(), re_data.getAnswerVideoAnalysis());
        });
        video1Ll.setOnClickListener(v -> {
            QBVideoActivity.actionStart(getContext(), re_data.getAnswerVideoAnalysis());
        });
        video4Ll.setOnClickListener(v -> {
            QBVideoActivity.actionStart(getContext(), re_data.getAnswerVideoAnalysis());
        });

        initBottomListener();
    }

    /**
     * Dragging the handle moves the sheet, and the sheet reports its new bounds back so the scroll
     * area can be resized to match.
     */
    private void initBottomListener(){
        handleRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The largest slide distance is the container height minus the handle height, so
                // the handle stays on screen at full extension; heights of 1800 and 120 give 1680.
                int handleRlY = handleRl.getHeight();
                int clY = cl.getHeight();//结束 最大的高度

                int bottomMargin = (clY - handleRlY);

                btmLl.slideView(bottomMargin ,v,event);
                // Returning false leaves the touch unconsumed, so the handle view still gets its
                // normal touch handling.
                return false;
            }

        });


        btmLl.setTouchListener(new BottomSheetLinearLayout.TouchListener() {

            @Override
            public void backTouchState(int left, int top, int right, int bottom) {
                //只管控bottomMargin
                int bottomValueY = btmLl.getBottom();
                // The scroll view's bottom margin is set to the sheet's current height so the
                // question content is not covered by the sheet.
                int bottomMargin = btmLl.getHeight();
                int handleRlY = handleRl.getHeight();
                int clY = cl.getHeight();//结束 最大的高度

                // The cast requires nested to sit inside a RelativeLayout; any other parent type
                // would throw ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nested.getLayoutParams();
                layoutParams.bottomMargin = bottomMargin;
                nested.setLayoutParams(layoutParams);
            }

            @Override
            public void backTouchMoveState(boolean state) {
                // While the sheet is being dragged, the drag state is passed to the host through
                // setVp2IsMove.
                if (getActivity() != null) {
                    ((QuestionAnswerActivity) getActivity()).setVp2IsMove(state);
                }
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer;
    }

    public void nextQuestion() {
    }

    @Override
    public void onError(int whichApi, String error) {

    }


    /**
     * Only api 90, the collect toggle, is acted on; replies with other codes, including 95 from
     * submitSeeAnswer, change nothing here.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 90) {
            MainBean bean = (MainBean) t[0];
            if (bean.getCode().equals("200")) {
                // The toast and the flip both read the state from before the change: collect "1"
                // shows 取消收藏 and becomes "0", while "0" shows 收藏成功 and becomes "1". The host is
                // then given the new value.
                showLongToast(re_data.getCollect().equals("1") ? "取消收藏" : "收藏成功");
                re_data.setCollect(re_data.getCollect().equals("1") ? "0" : "1");
                //收藏/取消收藏成功 回调通知主页刷新对应子项状态
                if (getActivity() != null) {
                    ((QuestionAnswerActivity) getActivity()).refreshCollectState(re_data.getCollect());
                }
            } else {//未成功
                showLongToast(bean.getMsg());
            }
        }
    }

    /**
     * Builds the answering-mode views for an unanswered question; the bottom sheet starts hidden,
     * and only types "4", "5" and "7" show it again.
     */
    private void dealByAnswerResult2() {
        if (re_data == null) {
            return;
        }
        btmLl.setVisibility(View.GONE);

        // Types "3", "4", "5" and "7" are fill-in or composite; everything below "3", plus "6",
        // goes to the choice list. A type such as "8" passes this test but matches no branch, so
        // nothing is built for it.
        if (Integer.parseInt(re_data.getQuestionType()) >= 3 && !re_data.getQuestionType().equals("6")) {
            if ("3".equals(re_data.getQuestionType())) {//填空(多)

                fillAdapter = new OptionFillAdapter(getContext());
                optionRv.setAdapter(fillAdapter);

                LogUtils.getInstance().d("getAnswerContent3----"+re_data.getAnswerContent());
                //填空题答案填入用户作答的内容
                for (int i = 0; i < re_data.getAnswer().size(); i++) {//按照正确答案条数准备对应的空集合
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
                fillAdapter.setValueListener(new OptionFillAdapter.TextValueListener() {
                    @Override
                    public void valueReturn(int position, String st) {
                        LogUtils.getInstance().d("3---st = ");
                        // The whole list is rebuilt from fillAnswerMap in index order; a position
                        // beyond the answer count is kept in the map but never sent.
                        fillAnswers.clear();
                        fillAnswerMap.put(position,st);
                        for (int i = 0; i < re_data.getAnswer().size(); i++) {//按照正确答案条数准备对应的空集合
                            String key = fillAnswerMap.get(i) == null ? "":fillAnswerMap.get(i);
                            fillAnswers.add(key);
                        }

                        // The answer is reported only when at least one blank is non-empty; when
                        // every blank is "" no call reaches the host.
                        if(!fillAnswers.stream().allMatch(s -> s != null && s.equals(""))){
                            //多个填空
                            dealAnswerMoreData(fillAnswers);
                        }
                    }
                });
            } else if ("4".equals(re_data.getQuestionType())) {
                btmLl.setVisibility(View.VISIBLE);
                fill4view.setVisibility(View.VISIBLE);
                question4Ll.setVisibility(View.VISIBLE);
                // A previous type "4" answer is joined with no separator and put back into the
                // text field.
                if (re_data.getAnswerContent() != null && re_data.getAnswerContent().size() > 0) {
                    one4Et.setText(AppUtils.getInstance().listToSt(re_data.getAnswerContent(), ""));
                }
            } else if ("5".equals(re_data.getQuestionType())) {
                btmLl.setVisibility(View.VISIBLE);
                optionFill5Rv.setLayoutManager(new LinearLayoutManager(getContext()));
                fillMoreAdapter = new OptionFillMoreAdapter(getContext());
                optionFill5Rv.setAdapter(fillMoreAdapter);
                // The type "5" children go to the adapter; the blanks it reports come back through
                // the value listener set in initListener.
                fillMoreAdapter.setNewInstance(re_data.getChildren());
            } else if ("7".equals(re_data.getQuestionType())) {
                btmLl.setVisibility(View.VISIBLE);
                optionFill5Rv.setLayoutManager(new LinearLayoutManager(getContext()));
                // The type "7" adapter also receives goScore, the flag that turns the score fields
                // on in dealByAnswerResult when it is "1".
                fill7Adapter = new OptionAllAdapter(re_data.getGoScore(),getContext());
                optionFill5Rv.setAdapter(fill7Adapter);
                fill7Adapter.setNewInstance(re_data.getChildren());
            }

        } else {
            //选择/判断
            optionAdapter = new OptionAdapter(getContext());
            optionRv.setAdapter(optionAdapter);

            // Earlier picks are marked selected, tagged with the current answerResult and seeded
            // into moreAnswers, so later multi-select taps continue from them. Matching compares
            // each answered id with every option id.
            if (re_data.getAnswerContent() != null && re_data.getAnswerContent().size() > 0) {
                for (int i = 0; i < re_data.getAnswerContent().size(); i++) {
                    for (int j = 0; j < re_data.getOptions().size(); j++) {
                        if (re_data.getAnswerContent().get(i).equals(re_data.getOptions().get(j).getId())) {
                            re_data.getOptions().get(j).setAnswerTag(re_data.getAnswerResult());//我的答案正确不正确
                            re_data.getOptions().get(j).setSelectTag("1");//我选答案
                            if (!moreAnswers.contains(re_data.getOptions().get(j).getId())) {
                                moreAnswers.add(re_data.getOptions().get(j).getId());
                            }
                        }
                    }
                }
            }
            optionAdapter.setNewInstance(re_data.getOptions());
        }
    }

    /**
     * Builds the analysis views; called from initData for an answered question and from showAnswer
     * after checkIsTrue. Setting answerShown here is what later blocks answersViewListener.
     */
    private void dealByAnswerResult() {

        if (answerLl != null && re_data!=null){
            answerShown = true;
            if(answerLl.getVisibility() == View.GONE){
                answerLl.setVisibility(View.VISIBLE);//显答案解析
            }
            btmLl.setVisibility(View.GONE);

            // Same type split as in dealByAnswerResult2.
            if (Integer.parseInt(re_data.getQuestionType()) >= 3&& !re_data.getQuestionType().equals("6")) {
                if ("3".equals(re_data.getQuestionType())) {//填空(多)
                    optionRv.setVisibility(View.GONE);

                    answerFillLl.setVisibility(View.VISIBLE);
                    // The user's blanks are joined with "," and shown as 无 when empty; the key is
                    // joined the same way and rendered as HTML.
                    String anWerYou = AppUtils.getInstance().listToSt(re_data.getAnswerContent(), ",");
                    answerFillYouTv.setText(TextUtils.isEmpty(anWerYou) ? "无" : anWerYou);
                    CommonUtils.getInstance().textViewShowHtml(getContext(), AppUtils.getInstance().listToSt(re_data.getAnswer(), ","), answerFillTrueTv);
                    CommonUtils.getInstance().textViewShowHtml(getContext(), re_data.getAnswerTextAnalysis(), answerDetailsTv);
                    answerFillTrueTv.setMovementMethod(LinkMovementMethod.getInstance());
                    answerDetailsTv.setMovementMethod(LinkMovementMethod.getInstance());
                    if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                        video1Ll.setVisibility(View.VISIBLE);
                        GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), video1CoverIv);
                    }

                    if (!TextUtils.isEmpty(re_data.getGoScore()) && re_data.getGoScore().equals("1")) {
                        //需要评分
                        goScorer3Ll.setVisibility(View.VISIBLE);
                        // The score block appears only when goScore is "1", with the total written
                        // as 总分<totalScore>分.
                        allScorer3Tv.setText("总分" + re_data.getTotalScore() + "分");

                        youScorer3Tv.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            // Input is parsed as a decimal and compared with totalScore. With a
                            // total of "10", "7.5" is sent to the host, while "12" shows a toast,
                            // clears the field and sends "". Clearing runs this watcher again with
                            // empty text, which the isEmpty check skips. Non-numeric input, or a
                            // non-numeric total, ends in the catch with only a toast.
                            @Override
                            public void afterTextChanged(Editable s) {
                                if (!TextUtils.isEmpty(s.toString())) {
                                    try {
                                        if (Double.parseDouble(s.toString()) > Double.parseDouble(re_data.getTotalScore())) {
                                            showLongToast("评分不能大于最高分！");
                                            youScorer3Tv.setText("");
                                            if (getActivity() != null) {
                                                ((QuestionAnswerActivity) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), "");
                                            }
                                        } else {
                                            //给接口传值
                                            if (getActivity() != null) {
                                                ((QuestionAnswerActivity) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), s.toString());
                                            }
                                        }
                                    } catch (NumberFormatException e) {
                                        showLongToast("请输入正确分数！");
                                    }
                                }
                            }
                        });
                    } else {
                        //不需要评分
                        goScorer3Ll.setVisibility(View.GONE);

                    }
                    // The right/wrong tag stays hidden for this type; the result block at the end
                    // of the method changes only its text and background, not its visibility.
                    answerTagTv.setVisibility(View.GONE);
                    dealAnswerTag(3);

                } else if ("4".equals(re_data.getQuestionType())) {
                    // Type "4" shows its analysis inside the bottom sheet instead of answerLl,
                    // replacing the input area question4Ll with fill4Ll.
                    btmLl.setVisibility(View.VISIBLE);
                    answerLl.setVisibility(View.GONE);
                    fill4view.setVisibility(View.VISIBLE);
                    question4Ll.setVisibility(View.GONE);
                    fill4Ll.setVisibility(View.VISIBLE);//显示答案解析

                    // The user text is joined with "," and shown as 无 when empty; the key is
                    // joined with no separator.
                    String anWerYou = AppUtils.getInstance().listToSt(re_data.getAnswerContent(), ",");
                    you4Tv.setText(TextUtils.isEmpty(anWerYou) ? "无" : anWerYou);
                    CommonUtils.getInstance().textViewShowHtml(getContext(), AppUtils.getInstance().listToSt(re_data.getAnswer(), ""), true4Tv);
                    true4Tv.setMovementMethod(LinkMovementMethod.getInstance());
                    CommonUtils.getInstance().textViewShowHtml(getContext(), re_data.getAnswerTextAnalysis(), details4Tv);
                    details4Tv.setMovementMethod(LinkMovementMethod.getInstance());

                    if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                        video4Ll.setVisibility(View.VISIBLE);
                        GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), video4CoverIv);
                    }

                    // Same score check as for type "3", but on the goScorerLl fields, which type
                    // "5" uses too.
                    if (!TextUtils.isEmpty(re_data.getGoScore()) && re_data.getGoScore().equals("1")) {
                        //需要评分
                        goScorerLl.setVisibility(View.VISIBLE);
                        allScorerTv.setText("总分" + re_data.getTotalScore() + "分");
                        youScorerTv.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (!TextUtils.isEmpty(s.toString())) {
                                    try {
                                        if (Double.parseDouble(s.toString()) > Double.parseDouble(re_data.getTotalScore())) {
                                            showLongToast("评分不能大于最高分！");
                                            youScorerTv.setText("");
                                            if (getActivity() != null) {
                                                ((QuestionAnswerActivity) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), "");
                                            }
                                        } else {

                                            if (getActivity() != null) {
                                                //给接口传值
                                                ((QuestionAnswerActivity) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), s.toString());
                                            }
                                        }
                                    } catch (NumberFormatException e) {
                                        showLongToast("请输入正确分数！");
                                    }
                                }

                            }
                        });
                    } else {
                        //不需要评分
                        goScorerLl.setVisibility(View.GONE);
                    }
                    // Type "4" fills the tag4 set of labels.
                    dealAnswerTag(4);
                } else if ("5".equals(re_data.getQuestionType())) {
                    btmLl.setVisibility(View.VISIBLE);
                    answerLl.setVisibility(View.GONE);
                    optionFill5Rv.setLayoutManager(new LinearLayoutManager(getContext()));
                    fillMoreAdapter = new OptionFillMoreAdapter(getContext());
                    optionFill5Rv.setAdapter(fillMoreAdapter);

                    //显示一个视频
                    if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                        videoLl.setVisibility(View.VISIBLE);
                        GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), videoCoverIv);
                    }
                    //回显
                    for (int i = 0; i < re_data.getChildren().size(); i++) {
                        re_data.getChildren().get(i).setAnswerResult("3");
                    }
                    fillMoreAdapter.setNewInstance(re_data.getChildren());

                    if (!TextUtils.isEmpty(re_data.getGoScore()) && re_data.getGoScore().equals("1")) {
                        //需要评分
                        goScorerLl.setVisibility(View.VISIBLE);
                        allScorerTv.setText("总分" + re_data.getTotalScore() + "分");
                        youScorerTv.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (!TextUtils.isEmpty(s.toString())) {
                                    try {
                                        if (Double.parseDouble(s.toString()) > Double.parseDouble(re_data.getTotalScore())) {
                                            showLongToast("评分不能大于最高分！");
                                            youScorerTv.setText("");
                                            if (getActivity() != null) {
                                                ((QuestionAnswerActivity) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), "");
                                            }
                                        } else {
                                            if (getActivity() != null) {
                                                //给接口传值
                                                ((QuestionAnswerActivity) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), s.toString());
                                            }
                                        }
                                    } catch (NumberFormatException e) {
                                        showLongToast("请输入正确分数！");
                                    }
                                }
                            }
                        });
                    } else {
                        //不需要评分
                        goScorerLl.setVisibility(View.GONE);
                    }
                    // Types "5" and "7" both fill the tag5 set of labels.
                    dealAnswerTag(5);
                } else if ("7".equals(re_data.getQuestionType())) {
                    btmLl.setVisibility(View.VISIBLE);
                    answerLl.setVisibility(View.GONE);

                    optionFill5Rv.setLayoutManager(new LinearLayoutManager(getContext()));
                    // No whole-question score field is set up for type "7"; per-child scores
                    // arrive through the adapter's onAnswerScoreByUser callback wired in
                    // initListener.
                    fill7Adapter = new OptionAllAdapter(re_data.getGoScore(),getContext());
                    optionFill5Rv.setAdapter(fill7Adapter);

                    //显示一个视频
                    if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                        videoLl.setVisibility(View.VISIBLE);
                        GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), videoCoverIv);
                    }
                    //回显
                    for (int i = 0; i < re_data.getChildren().size(); i++) {
                        re_data.getChildren().get(i).setAnswerResult("3");
                    }
                    fill7Adapter.setNewInstance(re_data.getChildren());
                    dealAnswerTag(5);
                }
            } else {
                // Cleared first because the loops below only append; without this a second render
                // would repeat every label.
                trueSb.setLength(0);
                userSb.setLength(0);

                //选择/判断
                optionAdapter = new OptionAdapter(getContext());
                optionRv.setAdapter(optionAdapter);

                // For each answered id, the inner loop walks every option. It sets selectTag on
                // matches, marks each option right ("1") or wrong ("0") against the key, and
                // collects labels of the user's and the correct options. The whole pass repeats
                // for each answered id, so the contains checks keep labels from being added twice.
                if (re_data.getAnswerContent() != null && re_data.getAnswerContent().size() > 0) {
                    for (int i = 0; i < re_data.getAnswerContent().size(); i++) {
                        for (int j = 0; j < re_data.getOptions().size(); j++) {
                            if (re_data.getAnswerContent().get(i).equals(re_data.getOptions().get(j).getId())) {
                                re_data.getOptions().get(j).setSelectTag("1");//我选答案
                            }
                            if (re_data.getAnswer().contains(re_data.getOptions().get(j).getId())) {
                                re_data.getOptions().get(j).setAnswerTag("1");//正确答案tag
                            } else {
                                re_data.getOptions().get(j).setAnswerTag("0");//错误答案tag
                            }
                            for (int k = 0; k < re_data.getAnswerContent().size(); k++) {//你选的答案
                                if (re_data.getAnswerContent().get(k).equals(re_data.getOptions().get(j).getId())) {
                                    // The label is whatever CommonUtils.Arabic2English returns for
                                    // option index j, so labels follow option position, not pick
                                    // order. Picks [id of option 2, id of option 0] give the label
                                    // for 0 and then the label for 2 in userSb.
                                    String answe = CommonUtils.getInstance().Arabic2English(j);
                                    if (!userSb.toString().contains(answe)) {
                                        userSb.append(CommonUtils.getInstance().Arabic2English(j));
                                    }
                                }
                            }
                            for (int q = 0; q < re_data.getAnswer().size(); q++) {//正确答案
                                if (re_data.getAnswer().get(q).equals(re_data.getOptions().get(j).getId())) {
                                    String answe = CommonUtils.getInstance().Arabic2English(j);
                                    if (!trueSb.toString().contains(answe)) {
                                        trueSb.append(CommonUtils.getInstance().Arabic2English(j));
                                    }
                                }
                            }
                        }
                    }
                } else {//未做选中答案
                    // With no answer the key is still marked and its labels collected, and the
                    // user's answer reads 无.
                    for (int j = 0; j < re_data.getOptions().size(); j++) {
                        if (re_data.getAnswer().contains(re_data.getOptions().get(j).getId())) {
                            re_data.getOptions().get(j).setAnswerTag("1");//正确答案tag
                        } else {
                            re_data.getOptions().get(j).setAnswerTag("0");//错误答案tag
                        }
                        for (int k = 0; k < re_data.getAnswer().size(); k++) {
                            if (re_data.getAnswer().get(k).equals(re_data.getOptions().get(j).getId())) {
                                String answe = CommonUtils.getInstance().Arabic2English(j);
                                if (!trueSb.toString().contains(answe)) {
                                    trueSb.append(CommonUtils.getInstance().Arabic2English(j));
                                }
                            }
                        }
                    }
                    userSb.append("无");
                }
                optionAdapter.setNewInstance(re_data.getOptions());
                // Removes the selection listener that initListener attached in answering mode, so
                // taps no longer change the picks once the analysis is shown.
                optionAdapter.setOnItemClickListener(null);
                answerChoiceLl.setVisibility(View.VISIBLE);
                answerChoseTrueTv.setText(trueSb);
                answerChoseYouTv.setText(userSb);
                // An empty text analysis shows 无 instead of an empty HTML render.
                if (TextUtils.isEmpty(re_data.getAnswerTextAnalysis())) {
                    answerDetailsTv.setText("无");
                } else {
                    CommonUtils.getInstance().textViewShowHtml(getContext(), re_data.getAnswerTextAnalysis(), answerDetailsTv);
                    answerDetailsTv.setMovementMethod(LinkMovementMethod.getInstance());
                }

                if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                    video1Ll.setVisibility(View.VISIBLE);
                    GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), video1CoverIv);
                }
                dealAnswerTag(3);
            }
            // answerResult sets the tag: "1" shows 回答正确 and gives the user's answer the c_5c_7b
            // colour; "3" hides the tag; empty, null or "0" show 回答错误 with c_red_28; any other
            // value, such as "2", leaves the tag as it was.
            if (!TextUtils.isEmpty(re_data.getAnswerResult()) && !re_data.getAnswerResult().equals("0")) {
                if (re_data.getAnswerResult().equals("1")) {
                    answerTagTv.setText("回答正确");
                    answerTagTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_tk_answer_tag_true));
                    answerChoseYouTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_5c_7b));
                } else if (re_data.getAnswerResult().equals("3")) {//选题结果未评分
                    answerTagTv.setVisibility(View.GONE);
                }
            } else {
                answerTagTv.setText("回答错误");
                answerTagTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_tk_answer_tag_false));
                answerChoseYouTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_red_28));
            }

            // The host is given this question's collect state each time the analysis is drawn.
            if (getActivity() != null) {
                ((QuestionAnswerActivity) getActivity()).refreshCollectState(re_data.getCollect());
            }
        }
    }

    /**
     * 选择题传值
     *
     * @param id
     */
    private void dealAnswerData(boolean isNext, String id) {
        // Wraps one value, an option id or the whole text of a type "4" answer, in a new one-item
        // list, stores it as answerContent and reports it. isNext comes from the caller and is
        // true only for a single-choice tap.
        List<String> answerContent = new ArrayList<>();
        answerContent.add(id);
        re_data.setAnswerContent(answerContent);
        if (getActivity() != null) {
            ((QuestionAnswerActivity) getActivity()).onAnswerResultByUser(isNext, re_data.getQuestionType(), re_data.getId(), re_data.getAnswerContent());
        }
    }

    /**
     * 选择题多选
     *
     * @param moreAnswers
     */
    private void dealAnswerMoreData(List<String> moreAnswers) {
        // Stores the given list, moreAnswers or fillAnswers, as the answer and reports it with
        // isNext false.
        re_data.setAnswerContent(moreAnswers);
        if (getActivity() != null) {
            ((QuestionAnswerActivity) getActivity()).onAnswerResultByUser(false, re_data.getQuestionType(), re_data.getId(), re_data.getAnswerContent());
        }
    }

    /**
     * 填空题多个空
     *
     */
    private void dealAnswerFillMoreData() {
        // Sends all children to the host after a type "5" or type "7" blank changes;
        // dealAnswerFill7 below makes the same call for the type "7" choice callbacks.
        if (getActivity() != null) {
            ((QuestionAnswerActivity) getActivity()).onAnswerResultByUser5(re_data.getQuestionType(), re_data.getId(), re_data.getChildren());
        }
    }

    private void dealAnswerFill7() {
        if (getActivity() != null) {
            ((QuestionAnswerActivity) getActivity()).onAnswerResultByUser5(re_data.getQuestionType(), re_data.getId(), re_data.getChildren());
        }
    }

    /**
     * 设置题目的标签
     *
     * @param index
     */
    private void dealAnswerTag(int index) {
        // Picks one of three label sets: 3 for choice and type "3", 4 for type "4", 5 for types
        // "5" and "7"; any other index does nothing. Each set shows getDifficultyLevel,
        // getImportLevel and getExamFrequency, plus knowledgePointTitles when it is not empty.
        if (index == 3) {
            setTagValue(tagOneTv, "难易程度：", re_data.getDifficultyLevel());
            setTagValue(tagTwoTv, "重要程度：", re_data.getImportLevel());
            // The full-width spaces pad this title to five characters, the same length as the two
            // titles above.
            setTagValue(tagThreeTv, "考　　频：", re_data.getExamFrequency());
            if (!TextUtils.isEmpty(re_data.getKnowledgePointTitles())) {
                tagGlTitleTv.setVisibility(View.VISIBLE);
                tagGlContentTv.setVisibility(View.VISIBLE);
                tagGlTitleTv.setText("关联知识点：");
                tagGlContentTv.setText(re_data.getKnowledgePointTitles());
            } else {
                tagGlTitleTv.setVisibility(View.GONE);
                tagGlContentTv.setVisibility(View.GONE);
            }
        } else if(index == 4){
            setTagValue(tag4OneTv, "难易程度：", re_data.getDifficultyLevel());
            setTagValue(tag4TwoTv, "重要程度：", re_data.getImportLevel());
            setTagValue(tag4ThreeTv, "考　　频：", re_data.getExamFrequency());
            if (!TextUtils.isEmpty(re_data.getKnowledgePointTitles())) {
                tag4GlTitleTv.setVisibility(View.VISIBLE);
                tag4GlContentTv.setVisibility(View.VISIBLE);
                tag4GlTitleTv.setText("关联知识点：");
                tag4GlContentTv.setText(re_data.getKnowledgePointTitles());
            } else {
                tag4GlTitleTv.setVisibility(View.GONE);
                tag4GlContentTv.setVisibility(View.GONE);
            }
        }else if(index == 5){
            setTagValue(tag5OneTv, "难易程度：", re_data.getDifficultyLevel());
            setTagValue(tag5TwoTv, "重要程度：", re_data.getImportLevel());
            setTagValue(tag5ThreeTv, "考　　频：", re_data.getExamFrequency());
            if (!TextUtils.isEmpty(re_data.getKnowledgePointTitles())) {
                tag5GlTitleTv.setVisibility(View.VISIBLE);
                tag5GlContentTv.setVisibility(View.VISIBLE);
                tag5GlTitleTv.setText("关联知识点：");
                tag5GlContentTv.setText(re_data.getKnowledgePointTitles());
            } else {
                tag5GlTitleTv.setVisibility(View.GONE);
                tag5GlContentTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标签内容 填充
     *
     * @param valueTv 标签TextView
     * @param title   标题
     * @param value   值
     */
    private void setTagValue(TextView valueTv, String title, String value) {
        // An empty value hides the label. Otherwise the value part is coloured #333333, located by
        // length: "难易程度：" has 5 characters, so the value "中等" spans 5 to 7. Colouring happens only
        // when re_data and its getDifficultyLevel are non-null, whichever label is being set;
        // otherwise plain text is shown.
        if (!TextUtils.isEmpty(value)) {
            valueTv.setVisibility(View.VISIBLE);
            if (re_data != null && re_data.getDifficultyLevel() != null) {
                valueTv.setText(TextStyleUtils.changeTextColor(title + value, title.length(), title.length() + value.length(), "#333333"));
            } else {
                valueTv.setText((title + value));
            }
        } else {
            valueTv.setVisibility(View.GONE);
        }
    }

    /**
     * 收藏/取消收藏
     */
    public void collectListener() {
        // Sends api 90 with 1 when collect is "1" and with 0 otherwise; the local state flips only
        // after a "200" reply in onResponse.
        if (re_data != null) {
            if (re_data.getCollect().equals("1")) {
                mPresenter.getData(90, re_data.getQuestionId(), 1);
            } else {
                mPresenter.getData(90, re_data.getQuestionId(), 0);
            }
        }
    }

    /**
     * With no question loaded these getters return "0", "" and "2" respectively.
     */
    public String getCollectState() {
        return re_data == null ? "0" : re_data.getCollect();
    }

    public String getQuestionId() {
        return re_data == null ? "" : re_data.getQuestionId();
    }

    public String getAnswerResultState() {//未作答还是 回答正确还是 回答错误 的状态
        return re_data == null ? "2" : re_data.getAnswerResult();//题目的答案结果 (0答案错误，1回答正确，2未作答,3判断/选题回答)
    }

    /**
     * Opens feedback for this question, passing its question id and exam paper id.
     */
    public void feedBack() {
        TopicFeedbackActivity.actionStart(getContext(), re_data.getQuestionId(), re_data.getExamPaperId());
    }

    public void answersViewListener() {
        // This runs only until the result has been shown once, which keeps the answer from being
        // revealed and submitted again.
        if (answerLl != null && answerLl.getVisibility() == View.GONE && !answerShown) {
            // For types "4", "5" and "7", dealByAnswerResult hides answerLl again and shows the
            // analysis in the bottom sheet instead.
            answerLl.setVisibility(View.VISIBLE);//显答案解析
            showAnswer();
        }
    }

    //显示解析
    private void showAnswer() {
        checkIsTrue();//此时答案数据仍在集合里 根据题型判对错
        // Judging must come before this render because dealByAnswerResult reads answerResult for
        // the tag; left at "2", the tag would not be updated.
        dealByAnswerResult();
        submitSeeAnswer();
    }

    /**
     * Types "3" and "4", and type "5" together with every child, become "3", the not-yet-scored
     * result; type "7" keeps its current value. Choice answers become "1" when
     * AppUtils.listValueIsEqual finds answerContent equal to the key, and "0" otherwise.
     */
    private void checkIsTrue() {
        if (Integer.parseInt(re_data.getQuestionType()) >= 3&& !re_data.getQuestionType().equals("6")) {
            if ("3".equals(re_data.getQuestionType()) || "4".equals(re_data.getQuestionType())) {//填空题(多)、填空
                //填空题答题结果
                re_data.setAnswerResult("3");
            } else if ("5".equals(re_data.getQuestionType())) {
                //综合填空题
                re_data.setAnswerResult("3");
                for (int i = 0; i < re_data.getChildren().size(); i++) {
                    re_data.getChildren().get(i).setAnswerResult("3");
                }
            }
        } else {
            //选择题答题结果
            if (AppUtils.getInstance().listValueIsEqual(re_data.getAnswerContent(), re_data.getAnswer())) {
                re_data.setAnswerResult("1");
            } else {
                re_data.setAnswerResult("0");
            }
        }
    }

    //查看答案提交接口
    private void submitSeeAnswer() {
        // The request body is {"id": answerPaperRecordId, "savePaperRecordDTOList": [one record]},
        // posted as api 95.
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> savePaperRecordDTOList = new ArrayList<>();

        Map<String, Object> paperMap = new HashMap<>();
        // Type "5" sends one child record per child that has an answer; children with a null or
        // empty answerContent are left out. Each answerContent goes as a JSON string, so ["a"]
        // becomes "[\"a\"]".
        if (re_data.getQuestionType().equals("5")) {
            //综合填空题
            paperMap.put("answerQuestionRecordId", re_data.getId());//答题记录id
            List<Map<String, Object>> list = new ArrayList<>();
            for (QuestionListDTO.ChildrenBean bean : re_data.getChildren()) {
                Map<String, Object> saveChildrenPaperRecordDTO = new HashMap<>();
                if (bean.getAnswerContent() != null && bean.getAnswerContent().size() > 0) {

                    saveChildrenPaperRecordDTO.put("answerQuestionRecordId", bean.getId());
                    Gson gson = new Gson();
                    String gsonStr = gson.toJson(bean.getAnswerContent());
                    if (!gsonStr.equals("null")) {
                        saveChildrenPaperRecordDTO.put("answerContent", gsonStr);
                    }
                    list.add(saveChildrenPaperRecordDTO);
                }
            }

            //综合填空题子问答集
            paperMap.put("saveChildrenPaperRecordDTOList", list);
        } else {
            //普通答题传值

            Gson gson = new Gson();
            //确保数据非空
            String gsonStr = gson.toJson(re_data.getAnswerContent());
            // Gson turns a null list into the text "null", so this check drops answerContent from
            // the record when none was given; an empty list is still sent as "[]".
            if (!gsonStr.equals("null")) {
                paperMap.put("answerContent", gsonStr);
            }
            paperMap.put("answerQuestionRecordId", re_data.getId());//答题记录id

        }

        // A single record is always sent, even for type "5", whose children travel inside it.
        savePaperRecordDTOList.add(paperMap);
        map.put("id", re_data.getAnswerPaperRecordId());
        //主要答题内容
        map.put("savePaperRecordDTOList", savePaperRecordDTOList);
        mPresenter.getData(95, map);
    }
}
