/*
 * Builds a ProjectListAdapter by hand in a RecyclerView under a bare Activity and feeds it two
 * groups parsed from JSON. After laying the list out, it inspects the TagFlowLayout of each row.
 * In the first group, the child with selected 1 must be the only checked tag. A click on the third
 * tag of the second group must reach the child click listener with that child's id.
 */
package com.briravo.zjjy.home.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.home.bean.ChooseProjectBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The project picker: each group's projects are tags; the project marked selected starts selected,
 * and a tap on a tag hands that project to the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectListAdapterTest {

    @Test
    public void markedProjectStartsSelectedAndATapReportsTheTappedProject() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Wraps the activity in AppTheme so the adapter inflates its rows with the app's theme.
        Context context = new ContextThemeWrapper(activity, R.style.AppTheme);
        // Gson accepts the unquoted keys and single quotes because fromJson reads leniently. The
        // second group's children carry no selected field at all.
        List<ChooseProjectBean.DataDTO> groups = new Gson().fromJson(
                "[{name:'会计',children:[{id:'a1',name:'初级',selected:0},{id:'a2',name:'中级',selected:1}]},"
                        + "{name:'建造',children:[{id:'b1',name:'一建'},{id:'b2',name:'二建'},{id:'b3',name:'监理'}]}]",
                new TypeToken<List<ChooseProjectBean.DataDTO>>() {
                }.getType());
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        ProjectListAdapter adapter = new ProjectListAdapter(context);
        rv.setAdapter(adapter);
        adapter.setNewInstance(groups);
        List<String> picked = new ArrayList<>();
        adapter.setChildItemClickListener(child -> picked.add(child.getId()));
        activity.setContentView(rv);
        // Exact 1080 by 1920 specs give the list room for both group rows, so findViewByPosition
        // finds each of them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        TagFlowLayout first = rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.one_ft);
        assertEquals(Collections.singleton(1), first.getSelectedList());
        assertTrue(((Checkable) first.getChildAt(1)).isChecked());
        assertFalse(((Checkable) first.getChildAt(0)).isChecked());

        TagFlowLayout second = rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.one_ft);
        second.getChildAt(2).performClick();
        assertEquals(Collections.singletonList("b3"), picked);
    }
}
