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
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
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

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching live l1 of the data set (webinar 501, on air) from a LiveBean as the home list makes
 * it, logged in to the live library as user u1: the webinar info loads and the player plays, the
 * chat tab shows the room's history, a message sent comes back through the room, and a viewer who
 * opens the class afterwards finds it in the history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PelvadorLiveActivityTest {
    private StubServer server;
    private final List<ActivityController<PelvadorLiveActivity>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        PelvadorSDK.init(RuntimeEnvironment.getApplication(), "YOUR_PELVADOR_APP_KEY", "YOUR_PELVADOR_SECRET_KEY");
        PelvadorSDK.loginByThirdId("u1", "张三", "", new UserInfoDataSource.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
            }

            @Override
            public void onError(int errorCode, String reason) {
            }
        });
        AppTestSupport.await(() -> PelvadorSDK.isLogin());
    }

    @After
    public void tearDown() {
        for (ActivityController<PelvadorLiveActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
        PelvadorSDK.logout();
        server.stop();
        System.clearProperty("zjjy.host");
        System.clearProperty("zjjy.tkhost");
        System.clearProperty("pelvador.host");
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

    /** The live screen of l1, playing, on its chat tab with the history loaded. */
    private PelvadorLiveActivity open() throws InterruptedException {
        LiveBean liveBean = new LiveBean();
        liveBean.setId("l1");
        liveBean.setWebinarId("501");
        liveBean.setWebinarState("1");
        liveBean.setTitle("一建法规 直播精讲");
        liveBean.setCurrKi("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PelvadorLiveActivity.class);
        intent.putExtra("data", liveBean);
        intent.putExtra("type", 1);
        ActivityController<PelvadorLiveActivity> controller = Robolectric.buildActivity(PelvadorLiveActivity.class, intent).setup();
        controllers.add(controller);
        PelvadorLiveActivity activity = controller.get();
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
