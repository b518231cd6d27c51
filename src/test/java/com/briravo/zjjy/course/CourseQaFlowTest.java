/*
 * Asks a course question with one picture and then finds it in the learner's own question list,
 * against the stub server. QaSubmitActivity is started through actionStart from a bare host and
 * waits until the subject text has loaded. The image picker is not driven through its UI. Instead,
 * the result is handed to the static PictureSelectionConfig.listener that opening it sets, using a
 * small temporary file. After the success dialog, CourseQaFragment is attached to the same host
 * and must list exactly one question with the same title.
 */
package com.briravo.zjjy.course;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.QaListBean;
import com.briravo.zjjy.study.StudyFlowTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Course Q&A: asking a question with a picture, then finding it among "my questions". */
@RunWith(RobolectricTestRunner.class)
public class CourseQaFlowTest {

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
    public void asksWithAPictureAndSeesItInMyQuestions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting camera and storage access up front lets the picker open without a permission
        // prompt getting in the way.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QaSubmitActivity.actionStart(host, "p101", "一级建造师", "s1011", "st1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        QaSubmitActivity ask = Robolectric.buildActivity(QaSubmitActivity.class, intent).setup().get();
        TextView subject = ask.findViewById(R.id.subject_tv);
        AppTestSupport.await(() -> subject.getText().length() > 0);

        ((EditText) ask.findViewById(R.id.et)).setText("无权代理的合同怎么处理？");
        RecyclerView pictures = ask.findViewById(R.id.rv);
        pictures.findViewById(R.id.add_pic_tv).performClick();
        // The picker is opened through a post, so the looper is idled before its listener is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the picker was opened", PictureSelectionConfig.listener);
        File png = File.createTempFile("qa-pic", ".png");
        // Only a few header bytes are written; the file only has to exist with a picture extension
        // for the picker result.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setRealPath(png.getPath());
        media.setPath(png.getPath());
        // Delivers the pick as the picker would; the picture list then holds two entries.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().size());

        ask.findViewById(R.id.submit_btn).performClick();
        // The submission is complete only once the dialog is actually showing, not merely created.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提交成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dia_content_tv)).getText().toString());

        CourseQaFragment mine = CourseQaFragment.newInstance(1, "st1", "p101", "一级建造师");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        RecyclerView list = mine.getView().findViewById(R.id.rv);
        // Waits for the list to load from the server, then requires exactly one question whose
        // title is the text just asked.
        AppTestSupport.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        @SuppressWarnings("unchecked")
        List<QaListBean.DataDTO.DataDTO1> rows = (List<QaListBean.DataDTO.DataDTO1>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(1, rows.size());
        assertEquals("无权代理的合同怎么处理？", rows.get(0).getTitle());
    }
}
