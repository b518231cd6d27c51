/*
 * Robolectric tests of the live service's record rules, made through the live library's request
 * classes with a callback adapter. Each test starts a new StubServer and logs in to the live
 * library. After each test it logs out and stops the server. The call helper turns each
 * callback-style request into a value by waiting for whichever callback fires first. Tests check
 * that likes add up per room and that a question and the user info are read back. They also check
 * that a lottery can be joined only once and that unknown rooms, a failed login and calls made
 * after logout are refused.
 */
package com.briravo.zjjy.pelvador;

import com.briravo.zjjy.AppTestSupport;
import android.app.Application;

import com.pelvador.business.PelvadorSDK;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.LotteryWinnerListData;
import com.pelvador.vhss.data.QuestionHistoryListData;
import com.pelvador.vhss.data.VhssUserInfoData;
import com.pelvador.vhss.network.ChatNetworkRequest;
import com.pelvador.vhss.network.InteractToolsNetworkRequest;
import com.pelvador.vhss.network.UserNetworkRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import server.StubServer;

import static com.briravo.zjjy.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

/**
 * The live service's record rules, through the live library's requests as a caller outside it
 * makes them (user u1, webinar 501): what is added is read back, a lottery is joined once, and the
 * refusals (unknown room, not logged in, a code that does not match).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRecordsTest {
    private StubServer server;

    @Before
    public void login() throws Exception {
        server = AppTestSupport.startServer();
        // The live login needs the server already running.
        AppTestSupport.liveLogin();
    }

    @After
    public void stopServer() {
        // The live library is logged out before the server stops, so the next test starts logged
        // out.
        PelvadorSDK.logout();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void addedRecordsAreReadBack() throws Exception {
        call(cb -> InteractToolsNetworkRequest.userLike("room-501", "3", cb));
        call(cb -> InteractToolsNetworkRequest.userLike("room-501", "2", cb));
        // Likes add up per room: 3 + 2 = 5 for room-501, while room-502 got none and reads 0.
        assertEquals(5, call(cb -> InteractToolsNetworkRequest.getRoomLike("room-501", cb)));
        assertEquals(0, call(cb -> InteractToolsNetworkRequest.getRoomLike("room-502", cb)));
        call(cb -> ChatNetworkRequest.submitQuestion("room-501", "合同效力如何认定？", cb));
        // The first entry of room-501's question history is the question just submitted.
        QuestionHistoryListData.ListBean question = ((QuestionHistoryListData) call(cb -> ChatNetworkRequest.getQuestionHistory("room-501", cb))).list.get(0);
        assertEquals("合同效力如何认定？ 张三", question.content + " " + question.nick_name);
        VhssUserInfoData user = (VhssUserInfoData) call(UserNetworkRequest::getUserInfo);
        assertEquals("lu1 张三", user.user_id + " " + user.nick_name);
    }

    @Test
    public void lotteryIsJoinedOnce() throws Exception {
        // Joining an unknown lottery is refused; the first join of lt501 succeeds and a second one
        // is refused.
        assertEquals("error", call(cb -> InteractToolsNetworkRequest.lotteryJoin("room-501", "lt-none", cb)));
        call(cb -> InteractToolsNetworkRequest.lotteryJoin("room-501", "lt501", cb));
        assertEquals("error", call(cb -> InteractToolsNetworkRequest.lotteryJoin("room-501", "lt501", cb)));
        // The winner list of lt501 holds the joined user, lu1.
        assertEquals("lu1", ((LotteryWinnerListData) call(cb -> InteractToolsNetworkRequest.lotteryGetWinner("room-501", "lt501", cb))).list.get(0).lottery_user_id);
    }

    @Test
    public void refusals() throws Exception {
        // Likes for an unknown room are refused.
        assertEquals("error", call(cb -> InteractToolsNetworkRequest.userLike("room-x", "1", cb)));
        call(cb -> UserNetworkRequest.sendCode("1", "13800000009", cb));
        // After a code is sent to 13800000009, a login with "x" as its third argument is refused,
        // and so is one for 13800000001 with "wrong" as its second.
        assertEquals("error", call(cb -> UserNetworkRequest.login("13800000009", "", "x", cb)));
        assertEquals("error", call(cb -> UserNetworkRequest.login("13800000001", "wrong", "", cb)));
        // The correct password logs in as lu1.
        assertEquals("lu1", ((VhssUserInfoData) call(cb -> UserNetworkRequest.login("13800000001", "abc123", "", cb))).user_id);
        // After logging out, both the question and the user-info read are refused.
        PelvadorSDK.logout();
        assertEquals("error", call(cb -> ChatNetworkRequest.submitQuestion("room-501", "问题", cb)));
        assertEquals("error", call(UserNetworkRequest::getUserInfo));
    }

    /** The request's result ("error" when refused); a success with no result is "ok". */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object call(Consumer<CallBack> request) throws InterruptedException {
        // Collects the first answer from either callback; the caller waits until one has arrived
        // and returns it.
        List<Object> answer = new ArrayList<>();
        request.accept(new CallBack() {
            @Override
            public void onSuccess(Object result) {
                // A null success result is stored as "ok" so that an empty list still means no
                // answer yet.
                answer.add(result == null ? "ok" : result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                answer.add("error");
            }
        });
        // Blocks until a callback has run; AppTestSupport.await decides how long it waits.
        await(() -> !answer.isEmpty());
        return answer.get(0);
    }
}
