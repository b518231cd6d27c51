/*
 * Checks the system-class screen. With project p101 stored, it waits for two classes and four
 * subjects, then picks the third subject in the drawer and expects one class to be left. It then
 * opens the drawer from the end edge and closes it with the sure button. Nothing draws in this
 * test, so the drawer's slide has to be finished by hand through settle before each isDrawerOpen
 * check.
 */
package com.briravo.zjjy.home;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.torvaro.comment.utils.MMKVUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The system classes of the stored project (27) narrow to one subject picked in the filter drawer
 * (28); the drawer's 确定 closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemCourseActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void subjectFilterNarrowsTheClasses() throws Exception {
        server = AppTestSupport.startServer();
        MMKVUtils.getInstance().put("classify_id", "p101");
        SystemCourseActivity activity = Robolectric.buildActivity(SystemCourseActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        RecyclerView subjects = activity.findViewById(R.id.dr_rv);
        // Both lists fill from the stub server, so the test polls until both counts are reached
        // before it touches the drawer.
        AppTestSupport.await(() -> rv.getAdapter().getItemCount() == 2 && subjects.getAdapter().getItemCount() == 4);

        activity.findViewById(R.id.tt_right_tv).performClick();
        // Laid out by hand so the subject rows have view holders to click.
        subjects.measure(0, 0);
        subjects.layout(0, 0, 1000, 2000);
        View economy = subjects.findViewHolderForAdapterPosition(2).itemView;
        // The label at position 2 is checked first, so the tap that follows is known to hit that
        // subject.
        assertEquals("建设工程经济", ((TextView) economy.findViewById(R.id.tv)).getText().toString());
        economy.performClick();
        AppTestSupport.await(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2027一级建造师 全科精讲班", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());

        DrawerLayout drawer = activity.findViewById(R.id.draw_layout);
        activity.findViewById(R.id.tt_right_tv).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        activity.findViewById(R.id.dr_sure_bt).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
    }

    /** Ends the drawer's slide: DrawerLayout moves it in computeScroll, which nothing draws here. */
    private static void settle(DrawerLayout drawer) {
        // Moving the main looper's clock forward lets the slide's time run out, so the next
        // computeScroll places the drawer at its end; the last idle runs whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
