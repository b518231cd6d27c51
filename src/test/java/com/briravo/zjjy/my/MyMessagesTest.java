/*
 * Robolectric tests that drive the "my" tab's feedback, message centre, message setting and help
 * screens against a StubServer. The server is started fresh for each test and logged in as phone
 * 13800000001. Each test builds an activity and waits with AppTestSupport.await until network
 * results land in a BaseQuickAdapter. It then clicks rows or buttons and checks the next screen, a
 * dialog, a toast or a value read back through the app's own NetManagerUtil service. Teardown
 * closes and clears the MyDatabase singleton so the next test starts on a new one.
 */
package com.briravo.zjjy.my;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.net.NetManagerUtil;
import com.briravo.zjjy.my.bean.FbDetailsBean;
import com.briravo.zjjy.my.bean.FbListBean;
import com.briravo.zjjy.my.bean.MessageListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torvaro.comment.db.MyDatabase;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "my" tab's feedback, message, setting and help jobs, run against the backend replacement as user 张三. */
@RunWith(RobolectricTestRunner.class)
public class MyMessagesTest {
    /**
     * A new server per test, so each test starts from the server's initial data.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The server must already be running here, because the login goes through it.
        MyAccountTest.login(server, "13800000001");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The instance is closed through getInstance before the static field is nulled; nulling it
        // first would make getInstance build a new database and close that one instead.
        Field field = MyDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        MyDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        field.set(null, null);
    }

    @Test
    public void feedbackWithTagIsListedWithItsThread() throws Exception {
        MyFeedbackActivity list = Robolectric.buildActivity(MyFeedbackActivity.class).setup().get();
        // The list must show its one existing feedback before the new one is added, so the later
        // count of 2 means exactly one was added.
        AppTestSupport.await(() -> data(list.rv).size() == 1);
        list.toAskTv.performClick();
        // The captured intent is used twice: to build the ask screen and as the request handed
        // back by receiveResult.
        Intent ask = shadowOf(list).getNextStartedActivity();

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, ask).setup().get();
        TagFlowLayout tags = feedback.topFt;
        AppTestSupport.await(() -> tags.getChildCount() == 3);
        // The third of the three tags; the assertion below shows it is stored as the question type
        // "其他问题".
        tags.getChildAt(2).performClick();
        feedback.et.setText("播放页没有倍速");
        feedback.submitBtn.performClick();
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Kept so that the wait after the reply can tell a new dialog apart from this one.
        android.app.Dialog sent = ShadowDialog.getLatestDialog();
        // Returning RESULT_OK to the list makes it reload, so it grows from 1 to 2 rows with the
        // new feedback at index 0.
        shadowOf(list).receiveResult(ask, android.app.Activity.RESULT_OK, null);
        AppTestSupport.await(() -> data(list.rv).size() == 2);
        FbListBean.DataDTOX.DataDTO first = (FbListBean.DataDTOX.DataDTO) data(list.rv).get(0);
        assertEquals("播放页没有倍速", first.getItemContent());
        assertEquals("其他问题", first.getQuesType());

        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition returns null.
        layout(list.rv);
        list.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyFeedbackDetailsActivity details = Robolectric.buildActivity(MyFeedbackDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("播放页没有倍速", details.qTv.getText().toString());
        details.et.setText("补充：安卓手机");
        details.submit_btn.performClick();
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog() != sent);
        // Confirms the dialog; only after this does the reply show up in the details list.
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_ok_tv).performClick();
        AppTestSupport.await(() -> data(details.rv).size() == 1);
        assertEquals("补充：安卓手机", ((FbDetailsBean.DataDTOX.DataDTO) data(details.rv).get(0)).getItemContent());
    }

    @Test
    public void replyWithAnUnreadablePictureTellsTheUploadFailed() throws Exception {
        // Opens the details screen directly, with a list bean built by Gson that carries only
        // questionId "fb1".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyFeedbackDetailsActivity.class)
                .putExtra("data", new Gson().fromJson("{\"questionId\":\"fb1\"}", FbListBean.DataDTOX.DataDTO.class));
        MyFeedbackDetailsActivity details = Robolectric.buildActivity(MyFeedbackDetailsActivity.class, open).setup().get();
        details.imgList.add(0, "/no/such/picture.jpg"); // as a pick does, ahead of the add-picture slot
        details.et.setText("补充截图");
        details.submit_btn.performClick();
        // The picture path does not exist, so the reply ends in the upload-failed toast rather
        // than a sent dialog.
        AppTestSupport.await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void readingAMessageLowersTheUnreadCount() throws Exception {
        // The server starts with 4 unread messages; reading one must bring it to 3.
        assertEquals(4, unread());
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        // Switches without smooth scrolling; idling the main looper lets the pager attach the
        // page's fragment.
        centre.vp2.setCurrentItem(1, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rv = null;
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            // The fragment whose "type" argument is 1 is the one holding the page switched to.
            if (f instanceof MsgCenterFragment && f.getArguments().getInt("type") == 1) {
                rv = ((MsgCenterFragment) f).rv;
            }
        }
        // rv is reassigned inside the loop, so it is copied into a local the lambda can capture.
        RecyclerView messages = rv;
        AppTestSupport.await(() -> data(messages).size() == 3);
        // Newest first: msg4 (unread, to the orders).
        MessageListBean.DataDTO.DataDTO1 m = (MessageListBean.DataDTO.DataDTO1) data(messages).get(0);
        assertEquals("msg4", m.getId());
        layout(messages);
        messages.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.await(() -> unread() == 3);
        // The same bean object read from the adapter is checked, so the click marks the shown row
        // itself as read.
        assertTrue(m.getIsRead());
    }

    @Test
    public void turnedOffMessageSwitchIsReadBack() throws Exception {
        MyAccountTest.storeUserInfo();
        MsgSettingActivity setting = Robolectric.buildActivity(MsgSettingActivity.class).setup().get();
        // The switch starts on; the test waits for it before turning it off.
        AppTestSupport.await(() -> setting.oneSw.isChecked());
        setting.oneSw.setPressed(true); // a finger's tap: the listener acts only on pressed taps
        setting.oneSw.performClick();
        setting.oneSw.setPressed(false);

        // The server's stored profile is read back, so this checks the change was sent and saved,
        // not only shown.
        AppTestSupport.await(() -> !NetManagerUtil.getNetManager().getNetService().getPeopleInfo().blockingFirst()
                .getData().isNoticeSwitch());
    }

    @Test
    public void helpArticleOpensInTheWebView() throws Exception {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        AppTestSupport.await(() -> data(help.rv).size() == 2);
        layout(help.rv);
        help.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.await(() -> help.webview.getVisibility() == View.VISIBLE);
        // The first article's title replaces the header while the article list is hidden.
        assertEquals("如何修改登录密码？", help.ttTitleTv.getText().toString());
        assertEquals(View.GONE, help.itemLl.getVisibility());
    }

    private static int unread() {
        // A blocking read of the unread count through the app's Retrofit-style service, so it can
        // be polled inside await.
        return NetManagerUtil.getNetManager().getNetService().getMSgNoRead().blockingFirst().getData().getNotRead();
    }

    private static List<?> data(RecyclerView rv) {
        // A null adapter yields an empty list, so await predicates can poll before the screen has
        // attached its adapter.
        return rv.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static void layout(RecyclerView rv) {
        // A fixed 1080×1920 exact measure gives the list a size, so rows at the top get view
        // holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }
}
