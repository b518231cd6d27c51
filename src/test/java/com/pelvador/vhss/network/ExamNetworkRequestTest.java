/*
 * Walks one exam paper through the live library's requests against the stub server, logged in by
 * @Before. The single test's steps depend on their order: answer an unpushed paper, answer a
 * pushed one, ask for a score too early, hand in, get the score, answer again, and hand in again.
 * result turns the raw CallBack each request takes into "ok" or "error".
 */
package com.pelvador.vhss.network;

import com.briravo.zjjy.AppTestSupport;
import android.app.Application;

import com.pelvador.business.PelvadorSDK;
import com.pelvador.vhss.CallBack;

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
 * An exam of webinar 501 through the live library's requests: a paper not pushed cannot be
 * answered, there is no score before the paper is handed in, and once handed in it takes no more
 * answers and cannot be handed in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExamNetworkRequestTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // Logging in during setup means the test starts with a live user already in place.
        AppTestSupport.liveLogin();
    }

    @After
    public void stopServer() {
        PelvadorSDK.logout();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void handedInPaperTakesNoMoreAnswers() throws Exception {
        // The service refuses answers to paper p501-2.
        assertEquals("error", result(cb -> ExamNetworkRequest.examAnswerQuestion("501", "p501-2", "A", "q1", cb)));
        assertEquals("ok", result(cb -> ExamNetworkRequest.examAnswerQuestion("501", "p501-1", "B", "q1", cb)));
        // Asking for the score before hand-in is refused.
        assertEquals("error", result(cb -> ExamNetworkRequest.examPersonScoreInfo("501", "p501-1", cb)));
        assertEquals("ok", result(cb -> ExamNetworkRequest.examInitiativeSubmitPaper("501", "p501-1", cb)));
        assertEquals("ok", result(cb -> ExamNetworkRequest.examPersonScoreInfo("501", "p501-1", cb)));
        // After hand-in, even a question not yet answered, q2, is refused.
        assertEquals("error", result(cb -> ExamNetworkRequest.examAnswerQuestion("501", "p501-1", "AC", "q2", cb)));
        assertEquals("error", result(cb -> ExamNetworkRequest.examInitiativeSubmitPaper("501", "p501-1", cb)));
    }

    /**
     * CallBack is used raw here, so the annotation silences the raw-type and unchecked warnings
     * that causes.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String result(Consumer<CallBack> request) throws InterruptedException {
        List<String> answer = new ArrayList<>();
        request.accept(new CallBack() {
            @Override
            public void onSuccess(Object result) {
                answer.add("ok");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                answer.add("error");
            }
        });
        await(() -> !answer.isEmpty());
        return answer.get(0);
    }
}
