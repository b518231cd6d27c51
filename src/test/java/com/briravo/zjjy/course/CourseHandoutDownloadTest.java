/*
 * Downloads one handout through DownloadService and follows it until its row reports the
 * downloaded state. A local broadcast receiver on "bc_down" records every progress value the
 * download sends. CourseHandoutFragment is attached to a bare host activity; tapping its first
 * row's download view asks for the service to be started. Robolectric only records that request,
 * so the test builds the service from the recorded intent itself. The run ends when the row bean's
 * downType reaches 3, the last broadcast reads 100, and the saved file matches the stub file's
 * size.
 */
package com.briravo.zjjy.course;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.download.DownloadService;
import com.briravo.zjjy.course.bean.WatchKjListBean;
import com.briravo.zjjy.study.StudyFlowTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvaro.comment.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Handouts: downloading one through DownloadService until its row shows it downloaded. */
@RunWith(RobolectricTestRunner.class)
public class CourseHandoutDownloadTest {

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
    public void downloadsAHandoutToTheDoneState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> progress = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without a progress extra is recorded as -1, so it cannot pass the
                // final check for 100.
                progress.add(intent.getIntExtra("progress", -1));
            }
        }, new IntentFilter("bc_down"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CourseHandoutFragment handouts = CourseHandoutFragment.newInstance("k1");
        // commitNow attaches the fragment at once, so its view and list exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, handouts).commitNow();
        RecyclerView rv = handouts.getView().findViewById(R.id.rv);
        AppTestSupport.await(() -> rv.findViewById(R.id.down_view) != null);
        @SuppressWarnings("unchecked")
        WatchKjListBean.DataDTO row = ((BaseQuickAdapter<WatchKjListBean.DataDTO, ?>) rv.getAdapter()).getData().get(0);
        // The row starts at downType 0, and that same bean is polled until it reaches 3.
        assertEquals(0, row.getDownType());

        // The tap starts the service, which Android would run: here the test runs it.
        rv.findViewById(R.id.down_view).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("0x01", start.getAction());
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);

        AppTestSupport.await(() -> row.getDownType() == 3);
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        File file = new File(AppUtils.getInstance().getKJPath(), row.getName());
        // The file is looked up in the app's handout folder under the row's name and compared
        // byte-for-byte in size with the source on the stub server.
        assertEquals(Files.size(Paths.get("stubs/server/files/handouts/k1-1.pdf")), file.length());
    }
}
