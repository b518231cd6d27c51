/*
 * Checks under Robolectric, against a stub server and after login with category p101, that a wrong
 * answer in ep104 reaches the wrong book and can be done again from there. answerEp104Wrong hands
 * in ep104 with q10401 answered wrong. wrongBookRow opens the wrong book and returns its first
 * row. redo opens q10401 from that row through a chosen button and answers it right. The tests
 * then close that paper either by handing it in from the bottom bar or through the buttons of
 * AnswerSheetWCActivity, passing the sheet's result back by hand. Each step builds the next
 * activity from the intent that started() captured.
 */
package com.briravo.zjjy.questionbank;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.torvaro.comment.utils.MMKVUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

import static com.briravo.zjjy.questionbank.QuestionAnswerActivityTest.clickItem;
import static com.briravo.zjjy.questionbank.QuestionAnswerActivityTest.idle;
import static com.briravo.zjjy.questionbank.QuestionAnswerActivityTest.layout;
import static com.briravo.zjjy.questionbank.QuestionAnswerActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A wrong answer in the past paper ep104 puts its question into the wrong book; from there it is
 * done again.
 */
@RunWith(RobolectricTestRunner.class)
public class WrongBookTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        QuestionAnswerActivityTest.login(server, "13800000001");
        // The wrong book is read under this category, so the id must be stored before
        // GatherActivity is built.
        MMKVUtils.getInstance().put("classify_id", "p101");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void aWrongAnswerLandsInTheWrongBookAndIsRedone() throws Exception {
        answerEp104Wrong();
        // tv_one on the row opens the question for redoing.
        QuestionWrongOrSelectActivity w = redo(R.id.tv_one);
        AnswerWrongOrSelectFragment q = (AnswerWrongOrSelectFragment) QuestionAnswerActivityTest.page(w, w.vp2, 0);
        w.tvThreeBottom.performClick();                             // 答案
        // The check is done by the app or server after the tap, so the test waits for the tag
        // text.
        AppTestSupport.await(() -> "回答正确".equals(q.answerTagTv.getText().toString()));
        w.tvFourBottom.performClick();                              // 交卷
        idle();
        // The hand-in is confirmed in the dialog before the paper closes.
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_ok_tv).performClick();
        awaitFinishing(w);
    }

    @Test
    public void theSheetsSaveAndHandInCloseItAndThePaper() throws Exception {
        answerEp104Wrong();
        closeThroughTheSheet(redo(R.id.tv_one), R.id.tv_two);       // 保存退出
        // After 保存退出 the row still offers tv_two, the button that 继续练习 uses below.
        assertEquals(View.VISIBLE, wrongBookRow().itemView.findViewById(R.id.tv_two).getVisibility());
        closeThroughTheSheet(redo(R.id.tv_two), R.id.tv_three);     // 继续练习, then 交卷
        // After a hand-in, tv_two is hidden.
        assertEquals(View.GONE, wrongBookRow().itemView.findViewById(R.id.tv_two).getVisibility());
    }

    /** Opens the answer sheet, taps one of its buttons and hands its result to the paper. */
    private static void closeThroughTheSheet(QuestionWrongOrSelectActivity w, int button) throws Exception {
        w.tvTwoBottom.performClick();
        Intent sheetIntent = started(w, AnswerSheetWCActivity.class);
        AnswerSheetWCActivity sheet = Robolectric.buildActivity(AnswerSheetWCActivity.class, sheetIntent).setup().get();
        sheet.findViewById(button).performClick();
        // The sheet finishes itself during the click.
        assertTrue(sheet.isFinishing());
        // The paper receives the sheet's result code and intent, as returning from the sheet
        // would, and it should close in response.
        shadowOf(w).receiveResult(sheetIntent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        awaitFinishing(w);
    }

    private static void awaitFinishing(android.app.Activity a) throws Exception {
        // Each poll moves the clock on by 100 ms, so finishes that were posted with a delay can
        // happen.
        AppTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return a.isFinishing();
        });
    }

    /** The wrong book's first row, for ep104's single-choice question q10401. */
    private static RecyclerView.ViewHolder wrongBookRow() throws Exception {
        // type 1 makes GatherActivity show WrongFragment in fl_layout.
        GatherActivity g = Robolectric.buildActivity(GatherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GatherActivity.class).putExtra("type", 1)).setup().get();
        WrongFragment wrong = (WrongFragment) g.getSupportFragmentManager().findFragmentById(R.id.fl_layout);
        AppTestSupport.await(() -> wrong.rv.getAdapter().getItemCount() > 0);
        layout(wrong.rv);
        // layout must run first, or position 0 has no holder and the result is null.
        return wrong.rv.findViewHolderForAdapterPosition(0);
    }

    /** Opens q10401 from the wrong book's row through the given button and answers it right. */
    private static QuestionWrongOrSelectActivity redo(int rowButton) throws Exception {
        RecyclerView.ViewHolder row = wrongBookRow();
        // The row has to read "1" in tv_num before the redo starts.
        assertEquals("1", ((android.widget.TextView) row.itemView.findViewById(R.id.tv_num)).getText().toString());
        row.itemView.findViewById(rowButton).performClick();
        // The row's context is the GatherActivity that holds the list, and it is that activity
        // which records the start.
        Intent redo = started((android.app.Activity) row.itemView.getContext(), QuestionWrongOrSelectActivity.class);
        QuestionWrongOrSelectActivity w = Robolectric.buildActivity(QuestionWrongOrSelectActivity.class, redo).setup().get();
        AppTestSupport.await(() -> w.loadView.getVisibility() == View.GONE);
        AnswerWrongOrSelectFragment q = (AnswerWrongOrSelectFragment) QuestionAnswerActivityTest.page(w, w.vp2, 0);
        clickItem(q.optionRv, 1);                                   // q10401 again, now right
        return w;
    }

    /** Puts q10401 into the wrong book by a wrong answer in ep104. */
    private static void answerEp104Wrong() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class);
        intent.putExtra("state", 0).putExtra("id", "ep104").putExtra("answerMode", 1);
        QuestionAnswerActivity a = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup().get();
        AppTestSupport.await(() -> a.loadView.getVisibility() == View.GONE);
        clickItem(QuestionAnswerActivityTest.page(a, 0).optionRv, 0);   // q10401: wrong
        // The third bottom button hands in, and the dialog asks for confirmation.
        a.tvThreeBottom.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_ok_tv).performClick();
        // Waiting for the results page makes sure the hand-in went through before the wrong book
        // is read.
        started(a, ResultsPageActivity.class);
    }
}
