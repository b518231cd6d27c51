package com.briravo.zjjy.questionbank;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.torvaro.comment.utils.MMKVUtils;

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
        MMKVUtils.getInstance().put("classify_id", "p101");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void aWrongAnswerLandsInTheWrongBookAndIsRedone() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class);
        intent.putExtra("state", 0).putExtra("id", "ep104").putExtra("answerMode", 1);
        QuestionAnswerActivity a = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup().get();
        AppTestSupport.await(() -> a.loadView.getVisibility() == View.GONE);
        clickItem(QuestionAnswerActivityTest.page(a, 0).optionRv, 0);   // q10401: wrong
        a.tvThreeBottom.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_ok_tv).performClick();
        started(a, ResultsPageActivity.class);

        GatherActivity g = Robolectric.buildActivity(GatherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GatherActivity.class).putExtra("type", 1)).setup().get();
        WrongFragment wrong = (WrongFragment) g.getSupportFragmentManager().findFragmentById(R.id.fl_layout);
        AppTestSupport.await(() -> wrong.rv.getAdapter().getItemCount() > 0);
        layout(wrong.rv);
        RecyclerView.ViewHolder row = wrong.rv.findViewHolderForAdapterPosition(0);
        assertEquals("1", ((android.widget.TextView) row.itemView.findViewById(R.id.tv_num)).getText().toString());
        row.itemView.findViewById(R.id.tv_one).performClick();
        Intent redo = started(g, QuestionWrongOrSelectActivity.class);

        QuestionWrongOrSelectActivity w = Robolectric.buildActivity(QuestionWrongOrSelectActivity.class, redo).setup().get();
        AppTestSupport.await(() -> w.loadView.getVisibility() == View.GONE);
        AnswerWrongOrSelectFragment q = (AnswerWrongOrSelectFragment) QuestionAnswerActivityTest.page(w, w.vp2, 0);
        clickItem(q.optionRv, 1);                                   // q10401 again, now right
        w.tvThreeBottom.performClick();                             // 答案
        AppTestSupport.await(() -> "回答正确".equals(q.answerTagTv.getText().toString()));
        w.tvFourBottom.performClick();                              // 交卷
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_ok_tv).performClick();
        AppTestSupport.await(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return w.isFinishing();
        });
    }
}
