/*
 * Checks, under Robolectric and against a stub server that is started before each test and stopped
 * after it, what the answer sheet of an exam-mode paper does when nothing has been answered. The
 * test opens QuestionAnswerActivity, waits for it to load and taps the button that starts
 * AnswerSheetActivity. It then builds the sheet itself from the captured intent, because
 * Robolectric records started activities instead of launching them.
 */
package com.briravo.zjjy.questionbank;

import android.content.Intent;
import android.view.View;

import com.briravo.zjjy.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import static com.briravo.zjjy.questionbank.QuestionAnswerActivityTest.idle;
import static com.briravo.zjjy.questionbank.QuestionAnswerActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The answer sheet of the past paper ep104 in exam mode: with nothing answered it offers only
 * "交卷", which closes the paper.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerSheetActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The login posts to the stub server, so it has to come after startServer.
        QuestionAnswerActivityTest.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void handingInAnEmptySheetClosesThePaper() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class);
        intent.putExtra("state", 0).putExtra("id", "ep104").putExtra("answerMode", 1);
        QuestionAnswerActivity a = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup().get();
        AppTestSupport.await(() -> a.loadView.getVisibility() == View.GONE);
        a.tvTwoBottom.performClick();
        // started moves the clock on until the sheet's intent is queued, then takes that intent.
        Intent sheet = started(a, AnswerSheetActivity.class);

        AnswerSheetActivity s = Robolectric.buildActivity(AnswerSheetActivity.class, sheet).setup().get();
        assertEquals(View.VISIBLE, s.tvThree.getVisibility());
        // With no answers the sheet shows only its third button and hides the row of two buttons.
        assertEquals(View.GONE, s.btnTwoLl.getVisibility());
        s.tvThree.performClick();
        idle();
        assertTrue(s.isFinishing());
        // No result is passed back to the paper here, yet the paper has to be finishing as well.
        assertTrue(a.isFinishing());
    }
}
