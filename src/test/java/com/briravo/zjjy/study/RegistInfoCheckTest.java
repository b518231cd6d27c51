/*
 * Walks through the four-page registration pager against a stub server: the cascading choices on
 * page one, the three "next" buttons, the filled fields on page four, and the submit dialog. It
 * then reopens the screen to read the saved record back. Two further cases cover a failed ID-card
 * photo upload and confirming the preselected degree. Taps go through a helper that idles the main
 * looper, because a second click is only taken after a posted reset.
 */
package com.briravo.zjjy.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.net.NetManagerUtil;
import com.briravo.zjjy.home.bean.DictMapHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Registration info: choosing, filling and submitting the four pages, then reading them back. */
@RunWith(RobolectricTestRunner.class)
public class RegistInfoCheckTest {

    /**
     * A new stub server is started for each case so that one case's submission does not leak into
     * the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        StudyFlowTest.login();
    }

    @After
    public void tearDown() {
        // Runs what the last tap posted (ButterKnife opens its click guard again after a post).
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Opens the check screen for order "o1" and blocks until page 0's fragment has a view.
     */
    private static RegistInfoCheckActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistInfoCheckActivity.class).putExtra("id", "o1");
        RegistInfoCheckActivity check = Robolectric.buildActivity(RegistInfoCheckActivity.class, intent).setup().get();
        AppTestSupport.await(() -> page(check, 0) != null);
        return check;
    }

    /** The view of the pager's current page once it is page n. */
    private static View page(RegistInfoCheckActivity check, int n) {
        ViewPager2 vp2 = check.findViewById(R.id.vp2);
        // Returns null until the pager has an adapter and shows page n, so callers can poll
        // through await.
        if (vp2.getAdapter() == null || vp2.getCurrentItem() != n) {
            return null;
        }
        // The fragment is looked up by the tag "f" plus its item id, which is the tag the pager's
        // fragment adapter gives its fragments; the view is null until that fragment is created.
        Fragment f = check.getSupportFragmentManager().findFragmentByTag("f" + vp2.getAdapter().getItemId(n));
        return f == null ? null : f.getView();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes the next click after a post
    }

    /**
     * The view must be a TextView (EditText included), or the cast fails.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void submitsTheRegistrationInfoAndReadsItBack() throws Exception {
        RegistInfoCheckActivity check = open();
        View one = page(check, 0);
        // Each level's choices come from the ones above (112); the first choice is taken.
        for (int id : new int[]{R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6, R.id.et7}) {
            // Each field opens a pop-up. The wait covers the choices loading after the tap.
            tap(one.findViewById(id));
            AppTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView rv = pop.getContentView().findViewById(R.id.rv);
            AppTestSupport.await(() -> rv.findViewHolderForAdapterPosition(0) != null);
            // Row 0 is the first choice; ok_tv confirms it and closes the level before the next
            // field is tapped.
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            pop.getContentView().findViewById(R.id.ok_tv).performClick();
        }
        // The fourth field reads "工学" once the first choice at every level above it has been
        // taken.
        assertEquals("工学", text(one, R.id.et5));
        tap(one.findViewById(R.id.next));
        AppTestSupport.await(() -> page(check, 1) != null);
        // Pages two and three are passed without changes.
        tap(page(check, 1).findViewById(R.id.next_tv));
        AppTestSupport.await(() -> page(check, 2) != null);
        tap(page(check, 2).findViewById(R.id.next_tv));
        AppTestSupport.await(() -> page(check, 3) != null);
        // Page four's five fields are filled directly, with no pop-up, before submitting.
        View four = page(check, 3);
        ((EditText) four.findViewById(R.id.et1)).setText("普通院校");
        ((EditText) four.findViewById(R.id.et2)).setText("示例职业学院");
        ((EditText) four.findViewById(R.id.et3)).setText("建筑工程技术");
        ((EditText) four.findViewById(R.id.et4)).setText("123456789");
        ((EditText) four.findViewById(R.id.et5)).setText("2012");
        tap(four.findViewById(R.id.next_tv));
        // The submit result is shown in a dialog, so the test waits for that dialog to be showing.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提交成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dia_content_tv));

        // Opened again, the record (111) shows what was submitted.
        RegistInfoCheckActivity again = open();
        View readOne = page(again, 0);
        // Page one shows the saved record's values, which come from the stub's record, not from
        // the choices made above.
        assertEquals("专升本", text(readOne, R.id.et2));
        assertEquals("示例理工大学", text(readOne, R.id.et3));
        assertEquals("2.5年", text(readOne, R.id.et7));
        ((ViewPager2) again.findViewById(R.id.vp2)).setCurrentItem(3, false);
        AppTestSupport.await(() -> page(again, 3) != null);
        assertEquals("示例职业学院", text(page(again, 3), R.id.et2));
        assertEquals("普通院校", text(page(again, 3), R.id.et1));
    }

    @Test
    public void aFailedIdCardUploadAsksForThePhotoAgain() throws Exception {
        RegistInfoCheckActivity check = open();
        ((ViewPager2) check.findViewById(R.id.vp2)).setCurrentItem(2, false);
        AppTestSupport.await(() -> page(check, 2) != null);
        View three = page(check, 2);
        // The camera returns without having written its photo, so the upload fails.
        tap(three.findViewById(R.id.iv_1_1));
        // The camera intent carries the path where the photo is expected. Deleting that file makes
        // the result point at nothing.
        Intent camera = shadowOf(check).getNextStartedActivityForResult().intent;
        new File(camera.getStringExtra("outputFilePath")).delete();
        // RESULT_OK is returned anyway, so the upload is tried and fails.
        shadowOf(check).receiveResult(camera, Activity.RESULT_OK, null);
        AppTestSupport.await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The record's earlier photo is dropped too, so the page asks for one before going on.
        tap(three.findViewById(R.id.next_tv));
        // The check for a portrait photo runs on this tap and shows its toast right away, so no
        // await is needed.
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingThePreselectedDegreeKeepsItsName() throws Exception {
        // The dictionary is fetched from the stub by blocking on its first value and stored under
        // "dictData" before the screen opens, so page two has it when it binds.
        DictMapHolder.getInstance().setData("dictData",
                NetManagerUtil.getNetManager().getNetService().getDictAll().blockingFirst().getData());
        RegistInfoCheckActivity check = open();
        ((ViewPager2) check.findViewById(R.id.vp2)).setCurrentItem(1, false);
        AppTestSupport.await(() -> page(check, 1) != null);
        View two = page(check, 1);
        // The saved degree reads "大专" before any pop-up is opened.
        assertEquals("大专", text(two, R.id.et8));
        // The saved degree is preselected; confirming it without a tap keeps it.
        tap(two.findViewById(R.id.et8));
        // No row is tapped; only ok_tv is clicked, which confirms the preselected entry.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ok_tv).performClick();
        assertEquals("大专", text(two, R.id.et8));
    }
}
