/*
 * Exercises CourseHistoryActivity's edit mode against the stub server. open() signs in, starts the
 * screen through actionStart from a bare host and waits until both history rows have loaded. One
 * test ticks the second row and deletes it, then expects the reloaded list to hold only the first.
 * The other selects all, cancels edit mode and enters it again, then expects nothing to be ticked.
 * tt_right_iv enters edit mode; each click is followed by idling the main looper so ButterKnife
 * accepts the next one.
 */
package com.briravo.zjjy.course;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.study.StudyFlowTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The learner's watch history (60): a row ticked in edit mode is deleted (61) and the list reloads. */
@RunWith(RobolectricTestRunner.class)
public class CourseHistoryActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** The signed-in user's watch history, opened as the app opens it, once its two rows are in. */
    private CourseHistoryActivity open() throws Exception {
        // The server is started here, not in a @Before method, and tearDown stops whatever this
        // field holds.
        server = AppTestSupport.startServer();
        StudyFlowTest.login();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CourseHistoryActivity.actionStart(home, "");
        CourseHistoryActivity history = Robolectric.buildActivity(CourseHistoryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rv = history.findViewById(R.id.rv);
        AppTestSupport.await(() -> rv.getAdapter().getItemCount() == 2);
        return history;
    }

    @Test
    public void deletesTheTickedRow() throws Exception {
        CourseHistoryActivity history = open();
        RecyclerView rv = history.findViewById(R.id.rv);

        history.findViewById(R.id.tt_right_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after a post
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // Position 1 is ticked, so the row left at position 0 after the reload must be the other
        // one.
        CheckBox tick = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb);
        tick.setPressed(true); // the row reports only a pressed box, as a finger presses it
        tick.performClick();
        history.findViewById(R.id.delete_btn).performClick();
        // The deletion is complete once the adapter, reloaded from the server, holds one row.
        AppTestSupport.await(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals("建设工程经济 精讲", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void editModeReopensWithNothingTicked() throws Exception {
        CourseHistoryActivity history = open();
        RecyclerView rv = history.findViewById(R.id.rv);

        history.findViewById(R.id.tt_right_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox all = history.findViewById(R.id.all_cb);
        all.setPressed(true);
        // Ticking all rows first gives the reopened edit mode something it has to clear.
        all.performClick(); // select all, then cancel
        all.setPressed(false);
        // tt_right_tv leaves edit mode; it is clicked after idling so the click guard has
        // reopened.
        history.findViewById(R.id.tt_right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        history.findViewById(R.id.tt_right_iv).performClick(); // edit again
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertFalse(all.isChecked());
        // The row tick is read after a fresh layout, so it reflects the rebound row and not a
        // stale view.
        assertFalse(((CheckBox) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb)).isChecked());
    }
}
