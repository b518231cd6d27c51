/*
 * Checks the expandable adapter for recorded-course groups. Only the second of two groups is
 * expanded, so the flat list holds two headers followed by that group's two courses. Clicks on one
 * course row and on both headers must report group and course positions in click order. A course
 * with no progress value shows a rate of 0%.
 */
package com.briravo.zjjy.study.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.study.bean.GoCourseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The recorded-course groups: an expanded group lists its courses under its header, and taps on a
 * header or a course report the group and course positions the screen looks the course up by.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoCourseOneNewAdapterTest {

    @Test
    public void tapsOnHeadersAndCoursesReportTheirGroupAndCoursePositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = new ContextThemeWrapper(activity, R.style.AppTheme);
        // Two groups of two courses each; only c3 carries progress '45'.
        List<GoCourseBean.DataDTO> groups = new Gson().fromJson(
                "[{courseClassifyName:'基础',courseList:[{id:'c1',title:'一'},{id:'c2',title:'二'}]},"
                        + "{courseClassifyName:'冲刺',courseList:[{id:'c3',title:'三',progress:'45'},{id:'c4',title:'四'}]}]",
                new TypeToken<List<GoCourseBean.DataDTO>>() {
                }.getType());
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        GoCourseOneNewAdapter adapter = new GoCourseOneNewAdapter(context);
        rv.setAdapter(adapter);
        // The groups are set before any group is expanded, so expandGroup(1) has a group to open.
        adapter.setmGroups(groups);
        // Only group 1 is opened, so group 0 contributes only its header row.
        adapter.expandGroup(1);
        List<String> taps = new ArrayList<>();
        // Header taps are recorded as "group g", and course taps as "course g.c".
        adapter.setOnHeaderClickListener((a, holder, groupPosition) -> taps.add("group " + groupPosition));
        adapter.setOnChildClickListener((a, holder, groupPosition, childPosition) ->
                taps.add("course " + groupPosition + "." + childPosition));
        activity.setContentView(rv);
        // The exact measure and layout make the manager bind all four rows, so each position has a
        // view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        // Rows: header 0, header 1, course 1.0, course 1.1.
        assertEquals(4, adapter.getItemCount());
        // Flat position 3 is course 1.1 (c4), which has no progress value, so its rate reads
        // "观课率：0%".
        View secondCourse = rv.getLayoutManager().findViewByPosition(3);
        assertEquals("观课率：0%", ((TextView) secondCourse.findViewById(R.id.progress_tv)).getText().toString());
        // The course is clicked first, then header 1 and header 0, which fixes the order of the
        // expected list.
        secondCourse.performClick();
        rv.getLayoutManager().findViewByPosition(1).performClick();
        rv.getLayoutManager().findViewByPosition(0).performClick();

        // The flat position 3 is reported as group 1, course 1, the pair the screen looks the
        // course up by.
        assertEquals(Arrays.asList("course 1.1", "group 1", "group 0"), taps);
    }
}
