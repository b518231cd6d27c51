/*
 * Robolectric tests that open two of the app's web-page activities against a stub server. Each
 * test starts the server itself, and tearDown stops it. The banner test waits for the home list to
 * load, lays out the list and the banner's pager by hand, and clicks the first page. It then
 * builds the activity from the captured intent and checks the title and the URL it loaded. The
 * notice test logs in first and opens the notice from a bare activity. It then waits for the
 * title, which arrives asynchronously.
 */
package com.briravo.zjjy.view;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.MainActivity;
import com.briravo.zjjy.R;
import com.briravo.zjjy.study.StudyFlowTest;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages: a home banner opens its link; a notice (69) shows its title and body. */
@RunWith(RobolectricTestRunner.class)
public class H5PagesTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void bannerOpensItsLink() throws Exception {
        server = AppTestSupport.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.refresh_view).findViewById(R.id.rv);
        // The home list fills asynchronously from the stub server, so the test waits until all
        // four items are present before it asks for a view holder.
        AppTestSupport.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);
        // Robolectric lays out nothing on its own, so measuring and laying out the list to a 1000
        // by 4000 area creates the view holder that position 0 needs.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        Banner<?, ?> banner = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner);
        // The ViewPager2's first child is its inner RecyclerView, and it needs the same manual
        // measure and layout before its first page exists to be clicked.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.measure(0, 0);
        pages.layout(0, 0, 1000, 400);
        pages.getChildAt(0).performClick();

        // getNextStartedActivity hands back the intent the click started without running it, so
        // the page is built from that intent with its extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(H5UniversalActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(H5UniversalActivity.class, next).setup().get();
        assertEquals("一级建造师 全科精讲班招生", ((TextView) page.findViewById(R.id.tt_title_tv)).getText().toString());
        // The expected URL is built from server.baseUrl(), so it matches the address this run's
        // stub server serves.
        assertEquals(server.baseUrl() + "files/app/banner/1.html", shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void noticeShowsItsTitle() throws Exception {
        server = AppTestSupport.startServer();
        StudyFlowTest.login();
        // A bare Activity serves only as the context whose started intent is captured for
        // H5NoticyActivity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        H5NoticyActivity.actionStart(home, "msg5");
        Activity page = Robolectric.buildActivity(H5NoticyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView name = page.findViewById(R.id.name_tv);
        // The notice title is filled in after a load, so the test polls until the text is no
        // longer empty.
        AppTestSupport.await(() -> name.getText().length() > 0);
        assertEquals("教材发货通知", name.getText().toString());
        // Only the end of the URL is checked: the id passed to actionStart must appear there.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl().endsWith("msg5"));
    }
}
