/*
 * Searches the questions of project p101 by typing a keyword and firing the keyboard's search
 * action, then reads the result rows from the list's adapter and checks the search history kept by
 * AppUtils. The stub server and a login are set up before each test, and the server is stopped
 * after it.
 */
package com.briravo.zjjy.course;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.QaListBean;
import com.briravo.zjjy.study.StudyFlowTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvaro.comment.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;

/** Question search: the keyword from the keyboard's search key finds the question and is kept. */
@RunWith(RobolectricTestRunner.class)
public class QaSearchActivityTest {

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
    public void findsByKeywordAndKeepsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QaSearchActivity.class).putExtra("id", "p101");
        QaSearchActivity search = Robolectric.buildActivity(QaSearchActivity.class, intent).setup().get();
        EditText keyword = search.findViewById(R.id.search_et);
        keyword.setText("效力");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as a press of the search key, which
        // is what starts the query here.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.search_rv);
        AppTestSupport.await(() -> results.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        List<QaListBean.DataDTO.DataDTO1> rows = ((BaseQuickAdapter<QaListBean.DataDTO.DataDTO1, ?>) results.getAdapter()).getData();
        assertEquals(1, rows.size());
        assertEquals("合同效力待定的情形有哪些？", rows.get(0).getTitle());
        // The history must hold exactly this one keyword, so an entry left by an earlier search
        // would fail the check.
        assertEquals(Collections.singletonList("效力"), AppUtils.getInstance().getSearchHistory());
    }
}
