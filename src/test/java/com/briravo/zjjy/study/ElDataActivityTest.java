/*
 * Checks that the class-materials screen narrows its list when a subject is chosen, using a stub
 * server and a logged-in user. After the full list of two files arrives, the test keeps reopening
 * the subject pop-up until its list has loaded three entries. It then taps the third entry and
 * waits for the materials list to drop to a single file.
 */
package com.briravo.zjjy.study;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.study.bean.ElDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Class materials: the subject filter narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class ElDataActivityTest {

    /**
     * A new stub server is started before each case and stopped after it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before login, because the login screen's request goes to it.
        server = AppTestSupport.startServer();
        StudyFlowTest.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void filtersTheMaterialsBySubject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The student id "st1" is passed as an extra when the activity is opened.
        Intent intent = new Intent(app, ElDataActivity.class).putExtra("studentId", "st1");
        ElDataActivity materials = Robolectric.buildActivity(ElDataActivity.class, intent).setup().get();
        RecyclerView rv = materials.findViewById(R.id.rv);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ElDataBean.DataDTO, ?> adapter = (BaseQuickAdapter<ElDataBean.DataDTO, ?>) rv.getAdapter();
        // The unfiltered list holds two files.
        AppTestSupport.await(() -> adapter.getData().size() == 2);

        // The subjects (103) may answer after the list: the pop is opened again until it has them.
        AppTestSupport.await(() -> {
            // The last pop-up is dismissed before each new tap, so only one is open when the next
            // one is read.
            PopupWindow shown = shadowOf(app).getLatestPopupWindow();
            if (shown != null) {
                shown.dismiss();
            }
            materials.findViewById(R.id.one_rl).performClick();
            RecyclerView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv);
            // Three entries means the subject list has arrived; until then the loop dismisses the
            // pop-up and opens it again.
            return list.getAdapter().getItemCount() == 3;
        });
        RecyclerView subjects = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv);
        // The holder at position 2 exists only once the pop-up's list has been laid out, so the
        // tap below waits for it.
        AppTestSupport.await(() -> subjects.findViewHolderForAdapterPosition(2) != null);
        subjects.findViewHolderForAdapterPosition(2).itemView.performClick();

        // The chosen subject leaves one file.
        AppTestSupport.await(() -> adapter.getData().size() == 1);
        List<ElDataBean.DataDTO> rows = adapter.getData();
        assertEquals("建设工程经济 2025年真题.pdf", rows.get(0).getTitle());
    }
}
