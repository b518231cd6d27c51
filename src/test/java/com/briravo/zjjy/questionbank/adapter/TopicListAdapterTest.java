/*
 * Checks that both row adapters set the button text on every bind, not only on the relabelled
 * rows. A single view holder is created and bound first to a relabelled row and then to an
 * ordinary row, so it stands in for a recycled row view. Each test fills the shared two-row
 * template with its own special first row; the second row is always an ordinary one.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.ExamListBean;
import com.briravo.zjjy.questionbank.bean.RecordListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A row view reused for an ordinary row after a relabelled one (score estimate, score sheet)
 * reads the layout's button text again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopicListAdapterTest {
    /**
     * The %s slot takes the special first row; the second row, with examPaperType '0' and state
     * '0', is the ordinary one whose text must come from the layout.
     */
    private static final String ROWS = "[%s,{examPaperType:'0',state:'0'}]";

    @Test
    public void recordRowAfterAScoreEstimateOneReadsRedo() {
        Context context = context();
        // The record adapter's first row is examPaperType '7', which labels its button "重新估分".
        TopicRecordAdapter adapter = new TopicRecordAdapter(context);
        adapter.setNewInstance(new Gson().fromJson(String.format(ROWS, "{examPaperType:'7',state:'0',allowmultianswer:'1'}"),
                new TypeToken<List<RecordListBean.DataDTO.RowsDTO>>() {
                }.getType()));
        assertButtonTexts(context, adapter, "重新估分", "重新做题");
    }

    @Test
    public void paperRowAfterAScoreSheetOneReadsDetails() {
        Context context = context();
        // The paper list adapter's first row is examPaperType '1', openTimeState '1' and state
        // '2', which labels its button "成绩单".
        TopicListAdapter adapter = new TopicListAdapter(context);
        adapter.setNewInstance(new Gson().fromJson(String.format(ROWS, "{examPaperType:'1',openTimeState:'1',state:'2',allowmultianswer:'0'}"),
                new TypeToken<List<ExamListBean.DataDTO.RowsDTO>>() {
                }.getType()));
        assertButtonTexts(context, adapter, "成绩单", "做题详情");
    }

    /**
     * Each call sets up a new activity and wraps it in the app theme, so the two tests share no
     * context.
     */
    private static Context context() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new ContextThemeWrapper(activity, R.style.AppTheme);
    }

    /** Binds one holder to row 0 and then to row 1; tv_one reads first, then second. */
    private static void assertButtonTexts(Context context, BaseQuickAdapter<?, BaseViewHolder> adapter, String first, String second) {
        // The RecyclerView only serves as the parent for inflating the holder; it is never given
        // the adapter and never laid out.
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // One holder of view type 0 is reused for both binds. If a bind left the text as it was,
        // the second assertion would still read the first row's label.
        BaseViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals(first, holder.<TextView>getView(R.id.tv_one).getText().toString());
        adapter.bindViewHolder(holder, 1);
        assertEquals(second, holder.<TextView>getView(R.id.tv_one).getText().toString());
    }
}
