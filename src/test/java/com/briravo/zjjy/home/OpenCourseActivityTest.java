/*
 * Drives the open-course screen against the stub server. With project p101 stored under
 * classify_id, it waits until the course list has two rows and the drawer's subject list has four.
 * It then opens the drawer, taps the third subject and expects one course row with the given name.
 */
package com.briravo.zjjy.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.torvaro.comment.utils.MMKVUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The open courses of the stored project (47, in SelectedCourseFragment) narrow to the subject
 * picked in the filter drawer (28).
 */
@RunWith(RobolectricTestRunner.class)
public class OpenCourseActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void subjectFilterNarrowsTheOpenCourses() throws Exception {
        server = AppTestSupport.startServer();
        // Stored before setup(), which runs the activity from onCreate through onResume in one
        // call.
        MMKVUtils.getInstance().put("classify_id", "p101");
        OpenCourseActivity activity = Robolectric.buildActivity(OpenCourseActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.fl_layout).findViewById(R.id.rv);
        RecyclerView subjects = activity.findViewById(R.id.dr_rv);
        AppTestSupport.await(() -> rv.getAdapter().getItemCount() == 2 && subjects.getAdapter().getItemCount() == 4);

        activity.findViewById(R.id.tt_right_tv).performClick();
        // A RecyclerView makes no view holders until it is laid out, and nothing draws in this
        // test. measure(0, 0) is UNSPECIFIED with no size, and the 1000 by 2000 layout then binds
        // the rows so findViewHolderForAdapterPosition does not return null.
        subjects.measure(0, 0);
        subjects.layout(0, 0, 1000, 2000);
        subjects.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppTestSupport.await(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("工程经济 速算技巧", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
    }
}
