/*
 * Opens the details of question qa1 against the stub server, checks the author and text of the
 * answer row, then taps the first picture and follows the started intent into the big-image
 * viewer. setUp starts the server and logs in before each test, and tearDown stops the server.
 */
package com.briravo.zjjy.course;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.study.StudyFlowTest;
import com.briravo.zjjy.view.ShowBigImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A question's details: the teacher's answer, and its picture opened in the big-image viewer. */
@RunWith(RobolectricTestRunner.class)
public class QaDetailsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        StudyFlowTest.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheAnswerAndOpensThePicture() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QaDetailsActivity.class).putExtra("qId", "qa1");
        QaDetailsActivity details = Robolectric.buildActivity(QaDetailsActivity.class, intent).setup().get();
        RecyclerView answers = details.findViewById(R.id.rv);
        // The answer rows arrive asynchronously; the wait ends once a message view exists anywhere
        // among the list's children, and the two lookups below take the first match.
        AppTestSupport.await(() -> answers.findViewById(R.id.msg_tv) != null);
        assertEquals("王老师", ((TextView) answers.findViewById(R.id.a_name_tv)).getText().toString());
        assertEquals("限制行为能力人订立的合同、无权代理订立的合同等。", ((TextView) answers.findViewById(R.id.msg_tv)).getText().toString());

        RecyclerView pictures = details.findViewById(R.id.q_rv);
        AppTestSupport.await(() -> pictures.findViewHolderForAdapterPosition(0) != null);
        // The tap only records the viewer intent on the shadow; the viewer is then built by hand
        // from that intent.
        pictures.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent big = shadowOf(details).getNextStartedActivity();
        assertEquals(ShowBigImageActivity.class.getName(), big.getComponent().getClassName());
        ShowBigImageActivity viewer = Robolectric.buildActivity(ShowBigImageActivity.class, big).setup().get();
        // The viewer's counter for the one picture it was given reads 1/1.
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.num_tv)).getText().toString());
    }
}
