/*
 * Watches webinar 501 end to end against the stub server. watchInfo logs in and loads the watch
 * info through initWatch. The first test builds a WatchLive with a player listener and a chat
 * listener, starts it, and waits for the START state and the chat connection. It then sends a
 * message, waits for it to come back through the room, and loads the chat history. The second test
 * builds one with no listeners and only checks isPlaying. Every wait goes through await, which
 * pumps the main looper. Teardown destroys the WatchLive, then logs out, then stops the server.
 */
package com.pelvador.business;

import com.briravo.zjjy.AppTestSupport;
import android.app.Application;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching webinar 501 of the data set through the live library: the watch info, the live
 * stream through its dispatch, and the room's chat (a message sent comes back through the room
 * and is in the history).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatchLiveTest {
    private StubServer server;
    /**
     * Held in a field so that teardown can destroy it even when a test fails partway through.
     */
    private WatchLive watchLive;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        // Null when a test failed before building the WatchLive.
        if (watchLive != null) {
            watchLive.destroy();
        }
        // PelvadorSDK keeps its login state statically, so logging out stops one test's login
        // carrying into the next.
        PelvadorSDK.logout();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void watchesTheLivePlaysItsStreamAndChatsInItsRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebinarInfo info = watchInfo();
        assertEquals("一级建造师 建设工程法规 直播精讲", info.subject);
        assertEquals("live", info.status);
        assertEquals("room-501", info.vss_room_id);
        assertEquals("讲师", info.roleNameData.host_name);
        assertFalse(info.chatforbid);

        // Player states go in by name, events as "code message" and errors as "error what
        // message". These strings are what the assertions below compare literally.
        List<String> events = new ArrayList<>();
        List<ChatServer.ChatInfo> received = new ArrayList<>();
        // A one-element array, so the chat callback can flag the connection from inside the
        // anonymous class.
        boolean[] connected = new boolean[1];
        watchLive = new WatchLive.Builder().context(app).containerLayout(new RelativeLayout(app))
                .callback(new VHPlayerListener() {
                    @Override
                    public void onStateChanged(Constants.State newState) {
                        events.add(newState.name());
                    }

                    @Override
                    public void onEvent(int event, String msg) {
                        events.add(event + " " + msg);
                    }

                    @Override
                    public void onError(int what, int extra, String msg) {
                        events.add("error " + what + " " + msg);
                    }
                })
                .chatCallback(new ChatServer.Callback() {
                    @Override
                    public void onChatServerConnected() {
                        connected[0] = true;
                    }

                    @Override
                    public void onConnectFailed() {
                    }

                    @Override
                    public void onChatMessageReceived(ChatServer.ChatInfo chatInfo) {
                        received.add(chatInfo);
                    }

                    @Override
                    public void onChatServerClosed() {
                    }
                })
                .connectTimeoutMils(10 * 1000).build();
        watchLive.setWebinarInfo(info);
        watchLive.start();
        // The event entries are only checked once the START state has arrived. The first assertion
        // prints the whole list if it fails.
        await("playing", () -> events.contains("START"));
        // Each literal is an event code followed by its message, in the format the listener above
        // writes.
        assertTrue(events.toString(), events.contains("-261 [\"same\",\"720p\",\"480p\",\"a\"]"));
        assertTrue(events.contains("-260 same"));
        assertTrue(watchLive.isPlaying());

        // The message is sent only after the chat connection is reported, so its echo can come
        // back through the room.
        await("chat connected", () -> connected[0]);
        List<String> sent = new ArrayList<>();
        watchLive.sendChat("老师，第三题怎么做？", new RequestCallback() {
            @Override
            public void onSuccess() {
                sent.add("ok");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                sent.add(errorMsg);
            }
        });
        // The send result and the echoed message arrive separately. The test waits on the echo,
        // then expects the send callback to have already reported ok.
        await("message back through the room", () -> !received.isEmpty());
        assertEquals("[ok]", sent.toString());
        assertEquals("msg", received.get(0).event);
        assertEquals("老师，第三题怎么做？", received.get(0).msgData.text);
        assertEquals("张三", received.get(0).user_name);

        List<List<ChatServer.ChatInfo>> history = new ArrayList<>();
        watchLive.acquireChatRecord(true, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> chatInfoList) {
                history.add(chatInfoList);
            }

            @Override
            public void onFailed(int reason, String error) {
                history.add(null);
            }
        });
        await("history", () -> !history.isEmpty());
        List<ChatServer.ChatInfo> list = history.get(0);
        // Two records: the message just sent comes first, and a host message the service already
        // held comes second.
        assertEquals(2, list.size());
        assertEquals("老师，第三题怎么做？", list.get(0).msgData.text);
        // The history entry carries the same msg_id as the echoed message, which ties the two
        // together.
        assertEquals(received.get(0).msg_id, list.get(0).msg_id);
        assertEquals("同学们好，直播马上开始", list.get(1).msgData.text);
        assertEquals("host", list.get(1).role);
    }

    /** A watcher who gives no player listener still gets the stream played. */
    @Test
    public void playsWithoutAPlayerListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebinarInfo info = watchInfo();

        // Neither callback nor chatCallback is given, so the builder must cope with a missing
        // player listener.
        watchLive = new WatchLive.Builder().context(app).containerLayout(new RelativeLayout(app)).connectTimeoutMils(10 * 1000).build();
        watchLive.setWebinarInfo(info);
        watchLive.start();
        // With no listener, isPlaying is the only sign of playback.
        await("playing", () -> watchLive.isPlaying());
    }

    /** Logs in to the live service and loads webinar 501 for watching. */
    private static WebinarInfo watchInfo() throws InterruptedException {
        // Login has to come before initWatch.
        AppTestSupport.liveLogin();
        List<Object> loaded = new ArrayList<>();
        PelvadorSDK.initWatch("501", "13800000001@learning.example", "张三", "", 1, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onWebinarInfoLoaded(String originCallBackStr, WebinarInfo webinarInfo) {
                loaded.add(webinarInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                loaded.add(errorCode + " " + errorMsg);
            }
        });
        await("watch info", () -> !loaded.isEmpty());
        // The list holds either the loaded WebinarInfo or a "code message" string. The assertion
        // prints it, so a service error shows in the failure.
        assertTrue(loaded.toString(), loaded.get(0) instanceof WebinarInfo);
        return (WebinarInfo) loaded.get(0);
    }

    /**
     * Polls up to 1000 rounds of 10 ms, about ten seconds, pumping the main looper each round. It
     * checks the condition once more after the loop, so a condition met on the last round still
     * passes.
     */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no " + what, done.getAsBoolean());
    }
}
