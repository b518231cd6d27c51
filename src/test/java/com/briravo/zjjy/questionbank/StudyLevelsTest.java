/*
 * Walks a user through a whole study challenge under Robolectric against a stub server, after
 * login and after storing the category id p101 in MMKV. The test opens the challenge list in
 * GatherActivity and reaches the first stage's exam through StudyLevelsActivity and
 * TopicDetailsActivity. It answers both questions right and hands the paper in through the confirm
 * dialog. At each step it builds the next activity from the intent that started() captured.
 * Reopening StudyLevelsActivity with its first intent loads the stages again, so the second
 * stage's new state comes from the server.
 */
package com.briravo.zjjy.questionbank;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.LevelsDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvaro.comment.utils.MMKVUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.StubServer;

import static com.briravo.zjjy.questionbank.QuestionAnswerActivityTest.clickItem;
import static com.briravo.zjjy.questionbank.QuestionAnswerActivityTest.idle;
import static com.briravo.zjjy.questionbank.QuestionAnswerActivityTest.layout;
import static com.briravo.zjjy.questionbank.QuestionAnswerActivityTest.page;
import static com.briravo.zjjy.questionbank.QuestionAnswerActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The challenge lv101 of the data set: its second stage is locked until the first stage's exam
 * (ep108, pass score 6 of 10) is passed.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyLevelsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        QuestionAnswerActivityTest.login(server, "13800000001");
        // The category id is stored before any screen is built.
        MMKVUtils.getInstance().put("classify_id", "p101");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @SuppressWarnings("unchecked")
    private static List<LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO> stages(StudyLevelsActivity s) {
        return ((BaseQuickAdapter<LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO, ?>) s.rv.getAdapter()).getData();
    }

    @Test
    public void passingTheFirstStageUnlocksTheSecond() throws Exception {
        // type 16 makes GatherActivity put StudyLevelsFragment into fl_layout, which the next line
        // depends on.
        GatherActivity g = Robolectric.buildActivity(GatherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GatherActivity.class).putExtra("type", 16)).setup().get();
        StudyLevelsFragment levels = (StudyLevelsFragment) g.getSupportFragmentManager().findFragmentById(R.id.fl_layout);
        AppTestSupport.await(() -> levels.rv.getAdapter().getItemCount() > 0);
        layout(levels.rv);
        levels.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.go_tv).performClick();
        Intent challenge = started(g, StudyLevelsActivity.class);

        StudyLevelsActivity s = Robolectric.buildActivity(StudyLevelsActivity.class, challenge).setup().get();
        AppTestSupport.await(() -> stages(s).size() == 2);
        // Before the exam, the second stage cannot be opened.
        assertFalse(stages(s).get(1).isCanOpen());
        layout(s.rv);
        // The first stage's exam tag leads to the paper's detail page.
        s.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tag_exam_tv).performClick();
        Intent details = started(s, TopicDetailsActivity.class);

        TopicDetailsActivity d = Robolectric.buildActivity(TopicDetailsActivity.class, details).setup().get();
        // tvOne appears only once the details have loaded, and it is the button that starts the
        // exam.
        AppTestSupport.await(() -> d.tvOne.getVisibility() == View.VISIBLE);
        d.tvOne.performClick();
        Intent exam = started(d, QuestionAnswerActivity.class);

        QuestionAnswerActivity a = Robolectric.buildActivity(QuestionAnswerActivity.class, exam).setup().get();
        AppTestSupport.await(() -> a.loadView.getVisibility() == View.GONE);
        // Both right gives 10 of 10, above the pass score of 6.
        clickItem(page(a, 0).optionRv, 0);                  // right: 5 points
        clickItem(page(a, 1).optionRv, 0);                  // right: 5 points
        a.tvThreeBottom.performClick();
        idle();
        // Handing in asks for confirmation first, and dia_ok_tv confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_ok_tv).performClick();
        // Waiting for the results page shows that the hand-in has gone through. The page itself is
        // not built.
        started(a, ResultsPageActivity.class);

        StudyLevelsActivity again = Robolectric.buildActivity(StudyLevelsActivity.class, challenge).setup().get();
        AppTestSupport.await(() -> stages(again).size() == 2);
        // The first stage is now marked passed with "1", and the second can be opened and is open.
        assertEquals("1", stages(again).get(0).getPassed());
        assertTrue(stages(again).get(1).isCanOpen());
        assertTrue(stages(again).get(1).isOpen());
    }
}
