/*
 * Builds a CourseCheckPop on a plain Activity, shows it with one subject, and checks the prompt
 * text and that tapping the row passes type, name and id to the callback. The test runs under a
 * plain Application, so the app's own Application class is not started and no server is used.
 */
package com.briravo.zjjy.course.view;

import android.app.Activity;
import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.SystemCourseTypeBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A new subject pop shows its subjects under the subject title, and a tap picks one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseCheckPopTest {

    @Test
    public void newPopListsTheSubjectsAndPicksTheTappedOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Wrapping the activity with R.style.AppTheme gives the pop's views the app theme when
        // they inflate.
        CourseCheckPop pop = new CourseCheckPop(new ContextThemeWrapper(activity, R.style.AppTheme));
        // The anonymous TypeToken subclass keeps the generic List type, so Gson builds
        // SubjectListDTO items rather than maps.
        List<SystemCourseTypeBean.DataDTO.SubjectListDTO> subjects = new Gson().fromJson("[{id:'s1',name:'建设工程经济'}]",
                new TypeToken<List<SystemCourseTypeBean.DataDTO.SubjectListDTO>>() {
                }.getType());
        List<String> picked = new ArrayList<>();
        // The callback records each pick as "type name id", so the expected string shows the type
        // 1 given here coming back together with the subject's name and id s1.
        pop.show(activity.getWindow().getDecorView(), 1, "", subjects, null,
                (type, name, id) -> picked.add(type + " " + name + " " + id));

        assertEquals("请选择科目", ((TextView) pop.findViewById(R.id.msg_tv)).getText().toString());
        RecyclerView rv = pop.findViewById(R.id.rv);
        AppTestSupport.await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("[1 建设工程经济 s1]", picked.toString());
    }
}
