/*
 * Checks the load-more paging of the level list. A listener counts each request for the next page
 * while the test swaps data and re-runs layout. Requests must stop while one is still pending,
 * start again after loadMoreComplete, stop after loadMoreEnd, and start again once setNewInstance
 * reloads the list. The shared RecyclerView field lets the layout helper measure and lay out the
 * same list after each change.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.LevelsTypeListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paging of the level list: reaching the last row asks for the next page once; after the last
 * page (loadMoreEnd) no more is asked until the list is loaded afresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopicLevelsAdapterTest {

    /**
     * This field is kept so the layout helper can re-run measure and layout on the same list after
     * each data change.
     */
    private RecyclerView rv;
    /**
     * Counts the load-more callbacks. Each assertion reads the running total, so the expected
     * values only go up: 1, 2, 2, 3.
     */
    private int requests;

    @Test
    public void lastRowAsksForTheNextPageUntilTheLastPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = new ContextThemeWrapper(activity, R.style.AppTheme);
        rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        TopicLevelsAdapter adapter = new TopicLevelsAdapter(context);
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // The listener only counts. It never loads rows or completes the load itself, so the test
        // decides when each page arrives.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> requests++);

        // Two short rows leave the load-more footer on screen at the first layout, which triggers
        // a request.
        adapter.setNewInstance(rows(2));
        layout();
        // A second layout while the first request is still pending must not ask again, so the
        // count stays at 1.
        layout();
        assertEquals(1, requests);

        // loadMoreComplete ends the pending state, so when the footer is reached after the two
        // added rows the count goes to 2.
        adapter.getLoadMoreModule().loadMoreComplete();
        adapter.addData(rows(2));
        layout();
        assertEquals(2, requests);

        // After loadMoreEnd, a full rebind still shows the last row, but no request is made and
        // the count stays at 2.
        adapter.getLoadMoreModule().loadMoreEnd();
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(2, requests);

        // setNewInstance replaces the data and allows paging again, so the footer's next
        // appearance makes the third request.
        adapter.setNewInstance(rows(2));
        layout();
        assertEquals(3, requests);
    }

    /**
     * Builds n rows through Gson. For n = 2 the JSON is [{title:'level 0',state:'1'},{title:'level
     * 1',state:'1'}], and the comma goes only before rows after the first.
     */
    private List<LevelsTypeListBean.DataDTO.RowsDTO> rows(int n) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            json.append(i == 0 ? "" : ",").append("{title:'level ").append(i).append("',state:'1'}");
        }
        return new Gson().fromJson(json.append("]").toString(),
                new TypeToken<List<LevelsTypeListBean.DataDTO.RowsDTO>>() {
                }.getType());
    }

    /**
     * Runs a full 1080 by 1920 pass, then drains the main looper so that any callbacks posted
     * during the pass have run before the counter is read.
     */
    private void layout() {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
