/*
 * Holds the exam-mode scoring test, two tests of how practice progress is kept, and the static
 * helpers that the other question-bank tests import. login writes the stub server's login reply
 * into the local database, and each screen then signs its requests with that token. page,
 * clickItem, layout and type move a ViewPager2 and its RecyclerViews into a state where view
 * holders exist, then tap or type on them. started polls while moving Robolectric's paused
 * main-looper clock until a given activity is requested. savedAnswers asks the server directly
 * what it stored for a paper, so the tests can check saving without any screen.
 */
package com.briravo.zjjy.questionbank;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.TopicSaveSuccessBean;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.LoginEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Answering paper ep103 of the data set (one question of each of the 8 types) in exam mode and
 * handing it in from the answer sheet: the server judges it and the result page shows its score.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        login(server, "13800000001");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** Signs in as the login screen does: the server's login reply goes into the database. */
    static void login(StubServer server, String phone) throws Exception {
        // The click throttle's last time is static and outlives the per-test clock of the sandbox.
        java.lang.reflect.Field last = com.torvaro.comment.utils.AppUtils.class.getDeclaredField("lastClickTime");
        // setAccessible lets the write go through whatever the field's modifier is, and
        // setLong(null, …) works only because the field is static. Setting it to 0 makes the
        // test's first tap count as a fresh click.
        last.setAccessible(true);
        last.setLong(null, 0L);
        String body = "{\"phone\":\"" + phone + "\",\"pwd\":\"abc123\"}";
        // A plain OkHttpClient posts the phone and the fixed password straight to the stub
        // server's login path. Try-with-resources closes the response even when parsing fails.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "coursera/common/user/login/pwd")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            // Every field below is read with get(...).getAsString(), so a reply without one of
            // them throws a NullPointerException and the login fails.
            JsonObject data = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
            LoginEntity e = new LoginEntity();
            e.setId(data.get("id").getAsString());
            e.setUserId(data.get("userId").getAsString());
            e.setToken(data.get("token").getAsString());
            e.setRefreshToken(data.get("refreshToken").getAsString());
            e.setTokenExpire(data.get("tokenExpire").getAsString());
            e.setCorpId(data.get("corpId").getAsString());
            // The previous login is removed before this one is stored.
            DBManager.delLogin(RuntimeEnvironment.getApplication());
            DBManager.insertLogin(RuntimeEnvironment.getApplication(), e);
        }
    }

    /**
     * idle runs the main-looper tasks that are already due and does not move the clock on, so
     * delayed work still waits.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast fails when a page of another fragment type is the one shown.
     */
    static AnswerFragment page(QuestionAnswerActivity a, int i) {
        return (AnswerFragment) page(a, a.vp2, i);
    }

    /**
     * smoothScroll false switches pages at once, and idle lets the pager attach and resume the new
     * page's fragment. If several fragments are resumed and shown, the one that comes last in
     * getFragments() is returned. If none is, the result is null.
     */
    static androidx.fragment.app.Fragment page(androidx.fragment.app.FragmentActivity a, androidx.viewpager2.widget.ViewPager2 vp2, int i) {
        vp2.setCurrentItem(i, false);
        idle();
        androidx.fragment.app.Fragment f = null;
        for (androidx.fragment.app.Fragment x : a.getSupportFragmentManager().getFragments()) {
            if (x.isResumed() && x.getView() != null && x.getView().isShown()) {
                f = x;
            }
        }
        return f;
    }

    /**
     * Each position is laid out again and followed by idle, so the effects of one click have run
     * before the next holder is looked up. A position without a bound holder gives null and a
     * NullPointerException.
     */
    static void clickItem(RecyclerView rv, int... positions) {
        for (int p : positions) {
            layout(rv);
            rv.findViewHolderForAdapterPosition(p).itemView.performClick();
            idle();
        }
    }

    /**
     * Measuring 1080 px exactly in width and at most 4000 px in height, then laying out over that
     * box, makes the list bind holders for every row that fits. A row that starts below 4000 px
     * still has no holder.
     */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
    }

    /**
     * The row at position must already hold an EditText with editId. idle then runs whatever the
     * text change posted.
     */
    static void type(RecyclerView rv, int position, int editId, String text) {
        layout(rv);
        ((EditText) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(editId)).setText(text);
        idle();
    }

    /** Waits, letting the clock run, until the screen starts the given activity. */
    static Intent started(android.app.Activity a, Class<?> cls) throws InterruptedException {
        // Each poll moves the clock on by 100 ms, so starts that were posted with a delay get to
        // run. peek leaves the intent in the queue, and only a match of the class name ends the
        // wait.
        AppTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent i = shadowOf(a).peekNextStartedActivity();
            return i != null && cls.getName().equals(i.getComponent().getClassName());
        });
        // The matching intent is removed here and returned for the caller to build the activity
        // from.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The answers the server keeps for the open practice attempt of the paper, in paper order. */
    static List<List<String>> savedAnswers(StubServer server, String paperId) {
        // initPaper with answerMode "0" returns the practice record, and its id is used for
        // getInfo. The sections are flattened in order, so index i is the i-th question of the
        // paper; for example get(1) is ep101's second question.
        JsonObject record = post(server, "exam-api/AnswerRecord/initPaper", "{\"id\":\"" + paperId + "\",\"answerMode\":\"0\"}");
        JsonObject info = post(server, "exam-api/AnswerRecord/getInfo", "{\"id\":\"" + record.get("id").getAsString() + "\"}");
        List<List<String>> answers = new ArrayList<>();
        for (com.google.gson.JsonElement section : info.getAsJsonArray("examPaperSectionList")) {
            for (com.google.gson.JsonElement q : section.getAsJsonObject().getAsJsonArray("questionList")) {
                List<String> given = new ArrayList<>();
                // An unanswered question gives an empty list, which progressIsStillSaved… waits to
                // see disappear.
                q.getAsJsonObject().getAsJsonArray("answerContent").forEach(e -> given.add(e.getAsString()));
                answers.add(given);
            }
        }
        return answers;
    }

    /**
     * The request carries the stored token in the xtoken header, so login must have run first.
     * Only the reply's "data" object is returned.
     */
    private static JsonObject post(StubServer server, String path, String body) {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("xtoken", DBManager.getToken(RuntimeEnvironment.getApplication()))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            // A network failure turns into a test failure, not a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void progressIsStillSavedOnLeavingAfterTheAnswerSheetWasClosed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class);
        // answerMode 0 is the practice mode that savedAnswers reads back.
        intent.putExtra("state", 0).putExtra("id", "ep101").putExtra("answerMode", 0);
        ActivityController<QuestionAnswerActivity> c = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup();
        QuestionAnswerActivity a = c.get();
        AppTestSupport.await(() -> a.loadView.getVisibility() == View.GONE);
        clickItem(page(a, 0).optionRv, 1);
        a.tvTwoBottom.performClick();                      // 答题卡, left with back
        Intent sheetIntent = started(a, AnswerSheetActivity.class);
        // The paper receives the canceled result that the sheet's back button would give it.
        shadowOf(a).receiveResult(sheetIntent, android.app.Activity.RESULT_CANCELED, null);
        c.pause().stop();                                  // leaving the app saves the progress
        AppTestSupport.await(() -> !savedAnswers(server, "ep101").get(0).isEmpty());
    }

    @Test
    public void aResumedMultipleChoiceKeepsItsEarlierOptions() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class);
        intent.putExtra("state", 0).putExtra("id", "ep101").putExtra("answerMode", 0);
        ActivityController<QuestionAnswerActivity> c = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup();
        AppTestSupport.await(() -> c.get().loadView.getVisibility() == View.GONE);
        // Two options of the second question are picked before leaving, and the wait below
        // confirms that the server holds both.
        clickItem(page(c.get(), 1).optionRv, 0, 1);        // multiple: two options
        c.pause().stop();
        AppTestSupport.await(() -> savedAnswers(server, "ep101").get(1).size() == 2);

        // A second controller with the same intent reopens the paper, which loads the saved
        // attempt again.
        ActivityController<QuestionAnswerActivity> d = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup();
        AppTestSupport.await(() -> d.get().loadView.getVisibility() == View.GONE);
        clickItem(page(d.get(), 1).optionRv, 2);           // a third one, added to the two restored
        d.pause().stop();
        // A size of 3 shows that the two restored options were kept and the third one was added to
        // them.
        AppTestSupport.await(() -> savedAnswers(server, "ep101").get(1).size() == 3);
    }

    @Test
    public void answersEveryQuestionTypeAndShowsTheServersScore() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class);
        intent.putExtra("state", 0).putExtra("id", "ep103").putExtra("answerMode", 1);
        QuestionAnswerActivity a = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup().get();
        AppTestSupport.await(() -> a.loadView.getVisibility() == View.GONE);
        // In exam mode the third bottom button already reads 交卷.
        assertEquals("交卷", a.tvThreeBottom.getText().toString());

        // Compound mixed, swiped to as a finger does, so its parts are laid out by the pager's scroll
        // and the window alone: choice and two-option multiple right.
        a.vp2.setCurrentItem(7, true);
        // One second of clock lets the smooth scroll finish, so the compound page's rows exist
        // before page() looks them up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView mixed = page(a, 7).optionFill5Rv;
        // Each pair is {part, option}: part 0 gets option 3, and part 1 gets options 0 and 1.
        for (int[] tap : new int[][]{{0, 3}, {1, 0}, {1, 1}}) {
            RecyclerView.ViewHolder part = mixed.findViewHolderForAdapterPosition(tap[0]);
            ((RecyclerView) part.itemView.findViewById(R.id.option7_rv)).findViewHolderForAdapterPosition(tap[1]).itemView.performClick();
            idle();
        }
        clickItem(page(a, 0).optionRv, 1);                 // single: right
        clickItem(page(a, 1).optionRv, 0, 1, 2);           // multiple: right
        clickItem(page(a, 2).optionRv, 1);                 // true/false: wrong
        AnswerFragment fill = page(a, 3);                  // fill-in: both blanks right
        type(fill.optionRv, 0, R.id.et, "竣工验收合格");
        type(fill.optionRv, 1, R.id.et, "5");
        page(a, 4).one4Et.setText("建立安全生产责任制度");  // text: self-scored
        AnswerFragment fill5 = page(a, 5);                 // compound fill: 2 of 3 right
        type(fill5.optionFill5Rv, 0, R.id.et5, "提交投标文件");
        type(fill5.optionFill5Rv, 1, R.id.et5, "2");
        type(fill5.optionFill5Rv, 2, R.id.et5, "15");
        clickItem(page(a, 6).optionRv, 0, 1, 3);           // multi-select: right

        a.tvTwoBottom.performClick();                      // 答题卡, then its 交卷
        Intent sheetIntent = started(a, AnswerSheetActivity.class);
        AnswerSheetActivity sheet = Robolectric.buildActivity(AnswerSheetActivity.class, sheetIntent).setup().get();
        // The hand-in button sets the sheet's result, and the next line passes that code and
        // intent to the paper, as returning from the sheet would.
        sheet.tvThree.performClick();
        shadowOf(a).receiveResult(sheetIntent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        Intent next = started(a, ResultsPageActivity.class);
        ResultsPageActivity r = Robolectric.buildActivity(ResultsPageActivity.class, next).setup().get();
        // 8 questions, and 4 of them are counted as right: single, multiple, fill-in and
        // multi-select.
        assertEquals("8", r.sumTv.getText().toString());
        assertEquals("4", r.rightNumTv.getText().toString());
        // The judged reply is read from the shared holder under the key "paperSuccess".
        TopicSaveSuccessBean.DataDTO result = (TopicSaveSuccessBean.DataDTO) com.briravo.zjjy.questionbank.view.DataBaseHolder.getInstance().getData("paperSuccess");
        // Judged by the server: true/false is wrong, the text and compound fill-in wait for
        // self-scoring, which the result page offers.
        assertEquals("22", result.getAnswerScore());
        // 22 of 44 points.
        assertEquals("44", result.getTotalScore());
        // One entry per question type in paper order, where 1 means counted right. The four 1s are
        // at indexes 0, 1, 3 and 6, which matches the rightNumTv of 4.
        assertEquals(java.util.Arrays.asList("1", "1", "0", "1", "0", "0", "1", "0"), result.getTypeAnswerCorrectNumbers());
        assertEquals("自主评分", r.tvTwo.getText().toString());
    }
}
