/*
 * Shows a search screen over the question-and-answer list of one item, identified by the "id"
 * extra that actionStart passes in. A query reaches the presenter as request 43 in one of two
 * ways: the keyboard's search key, or a tap on a saved history tag. onResponse then fills or
 * empties the list adapter. The history tags are read once in initView, and a keyboard search
 * saves its trimmed query through AppUtils. initListener uses the adapter that initView creates,
 * so it must run after initView. pageNum and pageSize are only set where they are declared, so
 * every search asks for page 1 with 10 rows.
 */
package com.briravo.zjjy.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.adapter.CourseQaAdapter;
import com.briravo.zjjy.course.bean.QaListBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;

import java.util.List;

public class QaSearchActivity extends BaseActivity<NetPresenter, CourseModel> {


    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_cancel_tv)
    TextView searchCancelTv;
    @BindView(R.id.search_et_clear_iv)
    ImageView searchEtClearIv;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.search_history_flow)
    TagFlowLayout searchHistoryFlow;
    @BindView(R.id.history_ll)
    LinearLayout historyLl;

    private CourseQaAdapter adapter;
    private Dialog dialog;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Holds the "id" extra and stays null if the intent has none. It is sent with every request
     * and passed on to the detail screen.
     */
    private String re_id;

    /**
     * Starts this screen and stores the id under the "id" key that initView reads back.
     */
    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, QaSearchActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_search;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, searchRl);

        if (getIntent() != null) {
            re_id = getIntent().getStringExtra("id");
        }
        searchRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseQaAdapter(this);
        searchRv.setAdapter(adapter);
        // Adds a 1dp gap below every row as a divider.
        searchRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = SysUtils.dp2px(QaSearchActivity.this, 1);
            }
        });
        //搜索历史
        List<String> searchHistory = AppUtils.getInstance().getSearchHistory();
        searchHistoryFlow.setAdapter(new TagAdapter<String>(searchHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(QaSearchActivity.this).inflate(R.layout.flow_historty_tv, searchHistoryFlow, false);
                view.setText(s);
                return view;
            }
        });
        // A tag tap hides the history panel and puts the term in the box with the cursor at its
        // end. It then closes the keyboard and sends the same request as a keyboard search, but it
        // does not save the term again.
        searchHistoryFlow.setOnTagClickListener((view, position, parent) -> {
            historyLl.setVisibility(View.GONE);
            searchEt.setText(searchHistory.get(position));
            searchEt.setSelection(searchHistory.get(position).length());
            AppUtils.getInstance().closeInputMethod(this, view);
            // 43 is the request code that onResponse checks to recognise this result.
            mPresenter.getData(43, pageNum, pageSize, 0, re_id, searchHistory.get(position), 1);
            return false;
        });
    }

    @Override
    protected void initListener() {
        // The cast assumes that every row in the adapter is a QaListBean.DataDTO.DataDTO1, which
        // holds as long as onResponse is the only code that sets the data.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            QaDetailsActivity.actionStart(this, ((QaListBean.DataDTO.DataDTO1) adapter.getData().get(position)).getId(), re_id);
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the clear icon in step with the text: it shows once the text has any
                // character and hides again at length 0. Tapping the clear icon sets "" and so
                // hides it.
                if (editable.length() > 0) {
                    if (searchEtClearIv.getVisibility() == View.GONE) {
                        searchEtClearIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (searchEtClearIv.getVisibility() == View.VISIBLE) {
                        searchEtClearIv.setVisibility(View.GONE);
                    }
                }
            }
        });
        // 监听软键盘搜索键
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed (true). Any other action returns false, so the
            // default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //关闭软键盘
                AppUtils.getInstance().closeInputMethod(this, searchEt);
                // A query that is empty or only whitespace shows a toast, sends no request, saves
                // nothing and leaves the history panel visible.
                if (!TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                    AppUtils.getInstance().saveSearchHistory(searchEt.getText().toString().trim());
                    mPresenter.getData(43, pageNum, pageSize, 0, re_id, searchEt.getText().toString().trim(), 1);
                    historyLl.setVisibility(View.GONE);
                } else {
                    showLongToast("请输入问题内容");
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Errors are ignored, so the list keeps whatever results it already shows.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Any other request code, or a code other than "200", leaves the list unchanged.
        if (whichApi == 43) {
            QaListBean bean = (QaListBean) t[0];
            if (bean.getCode().equals("200")) {
                if (bean.getData().getData().size() > 0) {
                    adapter.setNewInstance(bean.getData().getData());
                } else {
                    // An empty result clears the old rows and shows the view_empty layout in their
                    // place.
                    adapter.setNewInstance(null);
                    adapter.setEmptyView(R.layout.view_empty);
                }
            }
        }
    }

    @OnClick({R.id.search_cancel_tv, R.id.search_et_clear_iv, R.id.del_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel_tv:
                finish();
                break;
            case R.id.del_iv:
                // The dialog is kept in a field so that onPause can dismiss it. Confirming clears
                // the stored history and hides only the tag flow, so history_ll and the delete
                // icon stay visible.
                dialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm, "确定清空搜索记录", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        AppUtils.getInstance().clearHistory();
                        searchHistoryFlow.setVisibility(View.GONE);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.search_et_clear_iv:
                searchEt.setText("");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the confirm dialog when the screen is paused, so that it is not left open behind
        // the screen.
        DialogUtils.dismissDialog(dialog);
    }
}
