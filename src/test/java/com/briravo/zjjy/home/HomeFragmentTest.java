/*
 * Launches MainActivity against the stub server without a login and checks the home list. It
 * expects four sections whose item types run 1 to 4 in order, the expected class first in the
 * section at index 2, and the project name in the title bar. tearDown pauses, stops and destroys
 * MainActivity if it was built, then stops the server.
 */
package com.briravo.zjjy.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.MainActivity;
import com.briravo.zjjy.R;
import com.briravo.zjjy.home.adapter.HomeAdapter;
import com.briravo.zjjy.home.bean.HomeListBean;
import com.briravo.zjjy.home.bean.HomeListEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The home tab of MainActivity asks the server for the home data of the stored project (37) and
 * lays out its sections: banners, recent lives, system classes, open courses.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private StubServer server;
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppTestSupport.stopServer(server);
    }

    @Test
    public void homeTabShowsTheSectionsOfTheProject() throws Exception {
        server = AppTestSupport.startServer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View page = controller.get().findViewById(R.id.refresh_view);
        RecyclerView rv = page.findViewById(R.id.rv);
        // The adapter may be set only after the home data arrives, so the wait checks for null
        // before counting.
        AppTestSupport.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);

        HomeAdapter adapter = (HomeAdapter) rv.getAdapter();
        for (int i = 0; i < 4; i++) {
            // Position i must hold item type i + 1; for example, index 2 has type 3, the section
            // read below.
            assertEquals(i + 1, ((HomeListEntity) adapter.getData().get(i)).getItemType());
        }
        HomeListEntity<?> classes = (HomeListEntity<?>) adapter.getData().get(2);
        assertEquals("2027一级建造师 全科精讲班", ((HomeListBean.DataDTO.ClassesListDTO) classes.classesList.get(0)).getName());
        assertEquals("一级建造师", ((TextView) controller.get().findViewById(R.id.select_tv)).getText().toString());
    }
}
