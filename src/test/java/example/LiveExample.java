/*
 * Drives the live library end to end against a local backend. main starts StubServer, points the
 * library at it through the pelvador.host property, and runs this class through JUnitCore so that
 * Robolectric supplies an Android application. It then exits with 0 or 1. Inside run, each
 * asynchronous call's callbacks append a line through print. await(n) pumps the main looper until
 * n lines exist in total, which keeps the steps in order. The numbers passed to await are
 * cumulative counts of printed lines, so each call waits for the lines of the steps before it.
 */
package example;

import android.app.Application;
import android.os.Looper;

import com.pelvador.business.ChatServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Push;
import com.pelvador.business.core.IChatInfoDataApi;
import com.pelvador.business.core.IInteractiveNetApi;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.business.impl.Apis;
import com.pelvador.business_interactive.RoomCallback;
import com.pelvador.business_interactive.Rtc;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.network.ChatNetworkRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * An example caller of the live library from outside its packages, run against the backend
 * replacement: logs in user u1, joins webinar 501 as a guest and requests the mic (twice: the
 * second is refused) through the interactive API, connects to the room's chat, sends a message and
 * reads the history (also converted by the chat-data API), pushes a stream and stops it, sets up
 * the interactive room (Rtc) with the webinar, reports a log ping; and prints what came back. The
 * interactive API, the chat-data API and the room are handed out by the library (Apis, Rtc.create).
 * Not a test (no test name): started by the README's command.
 * Usage: LiveExample, or the system property example.data (the data file).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveExample {

    public static void main(String[] args) throws Exception {
        // Tells Robolectric not to use preinstrumented jars, unless the command line already set
        // the property.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // The data file defaults to a path relative to the working directory.
        String data = System.getProperty("example.data", "stubs/server/data.json");
        // Port 0 is passed, and the URL actually in use is read back from baseUrl().
        StubServer server = StubServer.start(Paths.get(data), 0);
        System.out.println("[example] backend replacement on " + server.baseUrl() + " with " + data);
        // The library's host is the server's live/ path, set before the run starts.
        System.setProperty("pelvador.host", server.baseUrl() + "live/");
        // JUnitCore honours @RunWith, so run executes under RobolectricTestRunner.
        Result result = new JUnitCore().run(LiveExample.class);
        // Failures are printed with their trace instead of thrown, so the server is still stopped
        // and the exit code still reflects them.
        result.getFailures().forEach(f -> System.out.println("[example] stopped: " + f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Callbacks add to this list while await reads its size on the test thread, which is why print
     * and count are synchronized.
     */
    private final List<String> results = new ArrayList<>();

    @Test
    public void run() throws Exception {
        PelvadorSDK.init(RuntimeEnvironment.getApplication(), com.torvaro.comment.define.Constants.PELVADOR_APP_KEY,
                com.torvaro.comment.define.Constants.PELVADOR_SECRET_KEY);
        PelvadorSDK.loginByThirdId("u1", "张三", "", new UserInfoDataSource.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                print("login: live user " + userInfo.user_id + " (" + userInfo.nick_name + ")");
            }

            @Override
            public void onError(int errorCode, String reason) {
                print("login failed: " + errorCode + " " + reason);
            }
        });
        // Each login branch prints one line, so success and failure both reach a count of 1.
        await(1);

        IInteractiveNetApi api = Apis.interactiveNetApi();
        // A one-element array lets the anonymous callback hand the webinar back to the enclosing
        // method.
        WebinarInfo[] joined = new WebinarInfo[1];
        api.joinWebinar("501", "", "张三", "", "1", new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onWebinarInfoLoaded(String json, WebinarInfo webinarInfo) {
                joined[0] = webinarInfo;
                print("guest join: webinar " + webinarInfo.webinar_id + " \"" + webinarInfo.subject + "\", room "
                        + webinarInfo.vss_room_id + ", join id " + webinarInfo.join_id + ", role " + webinarInfo.role_name
                        + ", dispatch host " + webinarInfo.dispatch_host);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                print("guest join failed: " + errorCode + " " + errorMsg);
            }
        });
        await(2);
        // Every later step needs the joined webinar, so a failed join ends the run early without a
        // test failure.
        if (joined[0] == null) {
            return;
        }
        WebinarInfo info = joined[0];

        api.apply(info.vss_room_id, result("mic request"));
        await(3);
        api.apply(info.vss_room_id, result("mic request again"));
        await(4);

        // onEvent prints nothing, so player events never count toward await; only state changes
        // and errors do.
        Push push = new Push.Builder().callback(new VHPlayerListener() {
            @Override
            public void onStateChanged(Constants.State newState) {
                print("push state: " + newState);
            }

            @Override
            public void onEvent(int event, String msg) {
            }

            @Override
            public void onError(int what, int extra, String msg) {
                print("push error: " + what + " " + msg);
            }
        }).chatCallback(new ChatServer.Callback() {
            @Override
            public void onChatServerConnected() {
                print("chat: connected");
            }

            @Override
            public void onConnectFailed() {
                print("chat: connect failed");
            }

            @Override
            public void onChatMessageReceived(ChatServer.ChatInfo chatInfo) {
                print("chat: received from " + chatInfo.user_name + ": " + (chatInfo.msgData == null ? "" : chatInfo.msgData.text));
            }

            @Override
            public void onChatServerClosed() {
                print("chat: closed");
            }
        }).build();
        // The push is given the joined webinar before any chat or stream call.
        push.setWebinarInfo(info);
        push.connectChatServer();
        await(5);
        push.sendChat("嘉宾：大家好", result("chat send"));
        // Two new lines are expected here, not one. If only the send result arrives, await runs
        // out its ten seconds and the run goes on.
        await(7);
        push.acquireChatRecord(true, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> chatInfoList) {
                // The whole history is printed as a single line, so it counts once toward await.
                StringBuilder lines = new StringBuilder("chat history (newest first): " + chatInfoList.size());
                for (ChatServer.ChatInfo chat : chatInfoList) {
                    lines.append("\n    ").append(chat.time).append(' ').append(chat.user_name).append(": ")
                            .append(chat.msgData == null ? "" : chat.msgData.text);
                }
                print(lines.toString());
            }

            @Override
            public void onFailed(int reason, String error) {
                print("chat history failed: " + reason + " " + error);
            }
        });
        await(8);
        IChatInfoDataApi chatData = Apis.chatInfoDataApi();
        ChatNetworkRequest.chatGetList(info.vss_room_id, 1, 50, new CallBack<ChatListData>() {
            @Override
            public void onSuccess(ChatListData result) {
                // The chat-data API converts the raw list into ChatInfo entries; the first entry
                // is printed as the newest.
                List<ChatServer.ChatInfo> list = chatData.chatHistoryNew(result);
                print("chat-data API: " + list.size() + " messages, newest from " + list.get(0).user_name + " (" + list.get(0).role + ")");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                print("chat list failed: " + errorCode + " " + errorMsg);
            }
        });
        await(9);

        push.start(result("push start"));
        // Again two lines are expected after the start result, and stop at the next step adds one
        // more.
        await(11);
        push.stop();
        await(12);
        push.disconnectChatServer();

        // The room callback overrides nothing, and the third argument is null.
        Rtc rtc = Rtc.create(RuntimeEnvironment.getApplication(), new RoomCallback() {
        }, null);
        info.data_report = new WebinarInfo.DataReport();
        rtc.initWebinarInfo(info, result("rtc: webinar set"));
        await(13);
        // The room is destroyed right after its webinar result, before the log step.
        rtc.onDestroy();

        LogReporter.getInstance().setReportRawCallback(success -> print("log ping reported: " + success));
        JSONObject log = new JSONObject();
        log.put("webinar_id", info.webinar_id);
        // The collected entry carries only the webinar id; the raw-report callback's line is the
        // fourteenth.
        LogReporter.getInstance().onCollection("2001", log);
        await(14);
        // Logs out without waiting for any result.
        PelvadorSDK.logout();
    }

    /**
     * Prints exactly one line whether the request succeeds or is refused, so each step using it
     * adds one to the count.
     */
    private RequestCallback result(String what) {
        return new RequestCallback() {
            @Override
            public void onSuccess() {
                print(what + ": ok");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                print(what + ": refused (" + errorCode + ") " + errorMsg);
            }
        };
    }

    private synchronized void print(String line) {
        System.out.println("[example] " + line);
        results.add(line);
    }

    private synchronized int count() {
        return results.size();
    }

    /** Runs the main looper until that many results have come, for at most ten seconds. */
    private void await(int n) throws InterruptedException {
        // Timing out does not fail anything; the run continues with whatever lines have come. For
        // example, await(3) after two lines keeps pumping until a third line arrives or ten
        // seconds pass.
        BooleanSupplier done = () -> count() >= n;
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Callbacks posted to the main looper run only when it is idled here; the sleep gives
            // background threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last pass delivers anything posted just before the loop ended.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
