/*
 * Checks that the answer-sheet adapter nests one cell list per section and that a cell tap reports
 * the cell's index within its own section, not its index across the whole paper. It parses two
 * sections from JSON, lays out a real RecyclerView so the header row and the nested cell rows are
 * bound, then clicks two cells of the second section. The click listener records each tap as
 * "position:questionId" for the final comparison.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.TopicInfoBean;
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
 * The answer sheet: a tap on a question cell reports the cell's place in its own section and the
 * question's id (the sheet's rows and cells are bound and clicked through the adapter helper).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SheetOneAdapterTest {

    @Test
    public void tappingACellReportsItsPlaceInItsSectionAndItsQuestionId() {
        // A real activity is set up and wrapped in the app theme so the adapter's layouts can
        // resolve their theme attributes when inflated.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = new ContextThemeWrapper(activity, R.style.AppTheme);
        // Gson reads the unquoted keys and single quotes, giving two sections: the first holds q1
        // and q2, the second holds q3, q4 and q5.
        List<TopicInfoBean.DataDTO.ExamPaperSectionListDTO> sections = new Gson().fromJson(
                "[{questionCategoryName:'单选题',questionList:[{questionId:'q1'},{questionId:'q2'}]},"
                        + "{questionCategoryName:'多选题',questionList:[{questionId:'q3'},{questionId:'q4'},{questionId:'q5'}]}]",
                new TypeToken<List<TopicInfoBean.DataDTO.ExamPaperSectionListDTO>>() {
                }.getType());
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built with "q4", a question id from the second section; the cells tapped
        // below are q5 and q3, so the recorded taps come from those cells' own data.
        SheetOneAdapter adapter = new SheetOneAdapter(context, "q4");
        rv.setAdapter(adapter);
        adapter.setNewInstance(sections);
        List<String> taps = new ArrayList<>();
        // The listener is set after the data, and each tap becomes a "position:questionId" string,
        // so the order and content of the taps can be compared as one list.
        adapter.setOnSheetClickListener((position, questionId) -> taps.add(position + ":" + questionId));
        activity.setContentView(rv);
        // The exact 1080 by 1920 measure and layout make the LinearLayoutManager bind rows;
        // without a layout pass, findViewByPosition returns null for every position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        // Row 1 is the second section, because each section is one row of the outer list.
        View secondSection = rv.getLayoutManager().findViewByPosition(1);
        // The header wraps the category name in 【 】, so '多选题' reads "【多选题】".
        assertEquals("【多选题】", ((TextView) secondSection.findViewById(R.id.tv_one)).getText().toString());
        RecyclerView cells = secondSection.findViewById(R.id.rv);
        // Cell 2 of the second section is q5. Across the whole paper it would be index 4 (q1, q2,
        // q3, q4, q5), so the reported 2 shows that the position is counted within the section.
        cells.getLayoutManager().findViewByPosition(2).performClick();
        cells.getLayoutManager().findViewByPosition(0).performClick();

        // q5 is tapped before q3, so the taps appear in click order, as "2:q5" then "0:q3".
        assertEquals(Arrays.asList("2:q5", "0:q3"), taps);
    }
}
