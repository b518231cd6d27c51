/*
 * Lists the recent lives of project p102 and checks a row's subscribe button. The live_ding_yue
 * broadcast carrying live id l2 changes its text to the subscribed label, and a LiveBean with no
 * fields set shows the ended label. Each test goes through open(), which starts the server that
 * the shared tearDown stops.
 */
package com.briravo.zjjy.home;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.LiveBean;
import com.briravo.zjjy.home.adapter.LatelyLiveAdapter;
import com.torvaro.comment.utils.MMKVUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import server.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The recent open lives of the stored project (45); the "live_ding_yue" broadcast that the
 * mini-program's answer sends marks the named live subscribed.
 */
@RunWith(RobolectricTestRunner.class)
public class LatelyLiveActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** The recent lives of project p102, once its one live is listed. */
    private LatelyLiveActivity open() throws Exception {
        server = AppTestSupport.startServer();
        // The project id is stored under classify_id before the screen is built, so that the
        // screen lists this project's lives.
        MMKVUtils.getInstance().put("classify_id", "p102");
        LatelyLiveActivity activity = Robolectric.buildActivity(LatelyLiveActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        AppTestSupport.await(() -> rv.getAdapter().getItemCount() == 1);
        return activity;
    }

    @Test
    public void subscribeBroadcastMarksTheLive() throws Exception {
        LatelyLiveActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Laying out the list creates the view holder at position 0; without this step
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        TextView button = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.go_live);
        assertEquals("订阅提醒", button.getText().toString());

        // sendBroadcastSync delivers to registered receivers before it returns, so the relayout
        // below already sees the new state.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(new Intent("live_ding_yue").putExtra("re_live_id", "l2"));
        // Laying out again rebinds the row, which picks up the changed button text.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        button = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.go_live);
        assertEquals("已订阅", button.getText().toString());
    }

    @Test
    public void liveWithoutAStateShowsAsEnded() throws Exception {
        LatelyLiveActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.rv);
        ((LatelyLiveAdapter) rv.getAdapter()).addData(Collections.singletonList(new LiveBean()));
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        TextView button = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.go_live);
        assertEquals("直播结束", button.getText().toString());
    }
}
