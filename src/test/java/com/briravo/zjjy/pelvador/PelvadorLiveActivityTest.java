package com.briravo.zjjy.pelvador;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.LiveBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.vhss.network.ChatNetworkRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching live l1 of the data set (webinar 501, on air) from a LiveBean as the home list makes
 * it, logged in to the live library as user u1: the webinar info loads and the player plays, the
 * chat tab shows the room's history, a message sent comes back through the room, and a viewer who
 * opens the class afterwards finds it in the history; the host's console (live/console/) reaches
 * the screen of a watched preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PelvadorLiveActivityTest {
    private StubServer server;
    private final List<ActivityController<PelvadorLiveActivity>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.liveLogin();
    }

    @After
    public void tearDown() {
        for (ActivityController<PelvadorLiveActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
        PelvadorSDK.logout();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void playsTheLiveAndChatsInItsRoom() throws Exception {
        PelvadorLiveActivity activity = open();
        assertEquals(R.drawable.alivc_playstate_pause, shadowOf(activity.playIv.getDrawable()).getCreatedFromResId());
        assertEquals("一建法规 直播精讲", activity.nameTv.getText().toString());
        assertEquals("[同学们好，直播马上开始]", texts(activity).toString());

        activity.textChatContent.setText("老师好");
        activity.testSendCustom.performClick();
        AppTestSupport.await(() -> texts(activity).size() == 2);
        assertEquals("[同学们好，直播马上开始, 老师好]", texts(activity).toString());

        PelvadorLiveActivity later = open();
        assertEquals("[同学们好，直播马上开始, 老师好]", texts(later).toString());
    }

    /** A ban and a removal of the viewer by the room reach the screen as room messages. */
    @Test
    public void banAndRemovalReachTheScreen() throws Exception {
        PelvadorLiveActivity activity = open();
        String me = PelvadorSDK.getUserId();

        ChatNetworkRequest.setBanned("room-501", "room-501", me, "1", null);
        AppTestSupport.await(() -> !activity.testSendCustom.isEnabled());
        assertEquals(View.VISIBLE, activity.chatFlagTv.getVisibility());
        assertEquals("您暂时不能参与课堂讨论~", activity.chatFlagTv.getText().toString());

        ChatNetworkRequest.setKicked("room-501", "room-501", me, "1", null);
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dia_content_tv);
        assertEquals("您已被移出直播间，看看别的课吧", content.getText().toString());
    }

    /** The host's console: an unknown webinar, a second start, a status or a document message that is not one are refused. */
    @Test
    public void consoleRefusesWhatItsRulesDoNot() throws Exception {
        assertEquals("活动不存在", console("start", "{\"webinar_id\":\"999\"}"));
        assertEquals("直播已开始", console("start", "{\"webinar_id\":\"501\"}"));
        assertEquals("参数错误", console("ban-all", "{\"webinar_id\":\"501\",\"status\":2}"));
        assertEquals("参数错误", console("document", "{\"webinar_id\":\"501\",\"type\":\"doc\"}"));
        assertEquals("参数错误", console("document", "{\"webinar_id\":\"501\",\"type\":\"doc_step\",\"event\":20}"));
        assertEquals("操作成功", console("document", "{\"webinar_id\":\"501\",\"type\":\"board_step\",\"event\":20}"));
    }

    /** While preview l2 (webinar 503) is watched, the console starts it, bans and unbans everyone, shows the document and hides it. */
    @Test
    public void consoleEventsReachTheScreen() throws Exception {
        PelvadorLiveActivity activity = start("l2", "503", "2", "二建施工管理 直播预告");
        activity.tabLayout.getTabAt(2).select();
        // the history, once the room is joined, with its mention as the library converts it
        AppTestSupport.await(() -> !texts(activity).isEmpty());
        assertEquals("[@张三 开课前请预习第一章]", texts(activity).toString());
        assertEquals(View.VISIBLE, activity.coverRl.getVisibility());
        console("start", "{\"webinar_id\":\"503\"}");
        AppTestSupport.await(() -> activity.coverRl.getVisibility() == View.GONE);

        console("ban-all", "{\"webinar_id\":\"503\",\"status\":1}");
        AppTestSupport.await(() -> !activity.testSendCustom.isEnabled());
        assertEquals("暂未开启课堂讨论~", activity.chatFlagTv.getText().toString());
        console("ban-all", "{\"webinar_id\":\"503\",\"status\":0}");
        AppTestSupport.await(() -> activity.testSendCustom.isEnabled());

        console("document", "{\"webinar_id\":\"503\",\"type\":\"doc\",\"show\":1}");
        AppTestSupport.await(() -> activity.bigRl.findViewById(R.id.iv_doc) != null);
        assertEquals(View.VISIBLE, activity.smallView.getVisibility());
        console("document", "{\"webinar_id\":\"503\",\"type\":\"doc\",\"show\":0}");
        AppTestSupport.await(() -> activity.bigRl.findViewById(R.id.rl_container) != null);
        assertEquals(View.GONE, activity.smallView.getVisibility());
    }

    /** The msg of the console's answer to a call. */
    private String console(String call, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "live/console/" + call).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/json");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).get("msg").getAsString();
        }
    }

    /** The live screen of a live row as the home list makes it. */
    private PelvadorLiveActivity start(String id, String webinarId, String state, String title) {
        LiveBean liveBean = new LiveBean();
        liveBean.setId(id);
        liveBean.setWebinarId(webinarId);
        liveBean.setWebinarState(state);
        liveBean.setTitle(title);
        liveBean.setCurrKi("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PelvadorLiveActivity.class);
        intent.putExtra("data", liveBean);
        intent.putExtra("type", 1);
        ActivityController<PelvadorLiveActivity> controller = Robolectric.buildActivity(PelvadorLiveActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The live screen of l1, playing, on its chat tab with the history loaded. */
    private PelvadorLiveActivity open() throws InterruptedException {
        PelvadorLiveActivity activity = start("l1", "501", "1", "一建法规 直播精讲");
        AppTestSupport.await(() -> activity.coverRl.getVisibility() == View.GONE);
        activity.tabLayout.getTabAt(2).select();
        AppTestSupport.await(() -> !texts(activity).isEmpty());
        return activity;
    }

    /** The texts of the chat tab's list. */
    @SuppressWarnings("unchecked")
    private static List<String> texts(PelvadorLiveActivity activity) {
        List<String> texts = new ArrayList<>();
        RecyclerView rv = activity.findViewById(R.id.rv_chat);
        if (rv != null && rv.getAdapter() != null) {
            for (MessageChatData data : ((BaseQuickAdapter<MessageChatData, ?>) rv.getAdapter()).getData()) {
                texts.add(data.text);
            }
        }
        return texts;
    }
}
