/*
 * Lists lecture history for the student id given to actionStart and the classify id stored in
 * MMKV, loading page 1 of 10 rows as request 60. The right title icon switches to an edit mode
 * with row checkboxes, a select-all box and a delete button, and checkLists holds the rows chosen
 * there. Delete sends the chosen ids as request 61, and a successful reply reloads page 1. Tapping
 * a row opens playback for course type "0" and the course player otherwise.
 */
package com.briravo.zjjy.course;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.adapter.CourseHistoryAdapter;
import com.briravo.zjjy.course.bean.CourseHistoryBean;
import com.briravo.zjjy.course.bean.LiveBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.home.bean.PlayerLatestBean;
import com.briravo.zjjy.pelvador.PelvadorPlayBackActivity;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：听课历史记录
 */
public class CourseHistoryActivity extends BaseActivity<NetPresenter, CourseModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.all_cb)
    CheckBox allCb;
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;

    /**
     * The id extra becomes re_studentId in initData and is sent with every history request.
     */
    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, CourseHistoryActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private CourseHistoryAdapter adapter;
    /**
     * Only ever set to 1, so each load and reload asks for the first 10 records.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The rows the adapter currently shows; null until the first successful reply.
     */
    private List<CourseHistoryBean.DataDTO.DataDTO1> historyLists;
    private String re_studentId = "";
    /**
     * Rows selected in edit mode, kept in step with the row checkboxes and allCb; its size appears
     * in the delete button label.
     */
    private List<CourseHistoryBean.DataDTO.DataDTO1> checkLists = new ArrayList<>();
    private String classifyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_history;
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
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttRightIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_del));
        ttRightIv.setVisibility(View.VISIBLE);
        ttRightTv.setText("");
        ttTitleTv.setText("听课记录");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseHistoryAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_studentId = getIntent().getStringExtra("id");
        }
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        mPresenter.getData(60, pageNum, pageSize, classifyId, re_studentId);
    }

    @Override
    protected void initListener() {
        allCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed separates a user tap from the setChecked calls in updateRight and
            // dealCheckOneClick; without it, unticking one row would clear every selection through
            // dealListData(2).
            if (buttonView.isPressed()) {
                dealListData(isChecked ? 1 : 2);
            }
        });
        adapter.setOnCbClickListener((b, bean, p) -> {
            dealCheckOneClick(b, bean);

        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CourseHistoryBean.DataDTO.DataDTO1 bean = (CourseHistoryBean.DataDTO.DataDTO1) adapter.getData().get(position);
                // Type "0" opens playback with mode 2 and an empty currKi; other rows open
                // WatchCourseActivity only when they have a series title, so a row without one
                // does nothing.
                if (bean.getCourseType() != null && bean.getCourseType().equals("0")) {
                    LiveBean liveBean = new LiveBean();
                    liveBean.setId(bean.getCourseId());
                    liveBean.setWebinarId(bean.getWebinarId());
                    liveBean.setCurrKi("");
                    PelvadorPlayBackActivity.actionStart(CourseHistoryActivity.this, liveBean, 2);
                } else {
                    if (!TextUtils.isEmpty(bean.getCourseSeriesTitle())) {
                        PlayerLatestBean.DataDTO bean1 = new PlayerLatestBean.DataDTO();
                        bean1.setCourseId(bean.getCourseId());
                        bean1.setCourseSeriesId(bean.getCourseSeriesId());
                        WatchCourseActivity.actionStart(CourseHistoryActivity.this, bean1, bean.getStudentId());
                    }
                }
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 60:
                CourseHistoryBean historyBean = (CourseHistoryBean) t[0];
                if (historyBean.getCode().equals("200")) {
                    // The old list is emptied before the new one replaces it; a code other than
                    // "200" keeps the current rows.
                    if (historyLists != null) {
                        historyLists.clear();
                    }
                    historyLists = historyBean.getData().getData();
                    adapter.setNewInstance(historyLists);
                }
                // Set on every reply, so the empty layout appears whenever the resulting data is
                // empty.
                adapter.setEmptyView(R.layout.view_empty);
                break;
            case 61:
                MainBean bean = (MainBean) t[0];
                if (bean.getCode().equals("200")) {
                    // After a successful delete the list restarts at page 1 so removed rows
                    // disappear.
                    pageNum = 1;
                    mPresenter.getData(60, pageNum, pageSize,classifyId, re_studentId);
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // A failed load or delete only sets the empty layout; current rows stay.
        adapter.setEmptyView(R.layout.view_empty);
    }

    @OnClick({R.id.delete_btn, R.id.tt_back_iv, R.id.tt_right_iv, R.id.tt_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_btn:
                // Ids are joined with commas, e.g. ids 7 and 9 give "7,9," and the last comma is
                // removed to give "7,9"; the size check makes sure there is a comma to remove.
                if (checkLists.size() > 0) {
                    StringBuffer ids = new StringBuffer();
                    for (int i = 0; i < checkLists.size(); i++) {
                        ids.append(checkLists.get(i).getId() + ",");
                    }
                    ids.deleteCharAt(ids.length() - 1);
                    mPresenter.getData(61, ids.toString());
                    LogUtils.getInstance().d("del---id = " + ids.toString());
                    // Selection is cleared and edit mode closed at once, before the server
                    // answers; the rows stay as they are until the reload in case 61.
                    checkLists.clear();
                    bottomRl.setVisibility(View.GONE);
                    updateRight(false);
                }
                break;
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_iv:
                updateRight(true);
                break;
            case R.id.tt_right_tv:
                updateRight(false);
                break;
        }
    }

    /**
     * true enters edit mode only when there are rows, first clearing any old selection; false
     * hides the checkboxes and bottom bar and restores the icon, leaving checkLists as it is until
     * edit mode is entered again.
     */
    private void updateRight(boolean b) {
        if (b) {
            if (adapter.getData().size() > 0) {
                dealListData(2);
                allCb.setChecked(false);
                deleteBtn.setText("删除");
                bottomRl.setVisibility(View.VISIBLE);
                ttRightIv.setVisibility(View.GONE);
                ttRightTv.setText("取消");
                adapter.showCheckBox(true);
            }
        } else {
            adapter.showCheckBox(false);
            bottomRl.setVisibility(View.GONE);
            ttRightIv.setVisibility(View.VISIBLE);
            ttRightTv.setText("");
        }
    }


    // 数据处理     1全选，2全不选
    private void dealListData(int type) {
        // Both branches rebuild checkLists from scratch so it matches the row flags, e.g.
        // selecting all of 10 rows labels the button "删除（10）"; historyLists must be loaded first,
        // and any other type only refreshes the list.
        if (type == 1) {//全选
            checkLists.clear();
            for (int i = 0; i < historyLists.size(); i++) {
                historyLists.get(i).setCheck(true);
                checkLists.add(historyLists.get(i));
            }
            deleteBtn.setText("删除（" + checkLists.size() + "）");
        } else if (type == 2) {
            checkLists.clear();
            for (int i = 0; i < historyLists.size(); i++) {
                historyLists.get(i).setCheck(false);
            }
            deleteBtn.setText("删除");
        }
        adapter.notifyDataSetChanged();
    }

    // 单个点击
    private void dealCheckOneClick(boolean check, CourseHistoryBean.DataDTO.DataDTO1 bean) {
        // contains uses the bean's equals and keeps a row from being added twice; allCb is ticked
        // once every row is selected, e.g. 10 of 10.
        if (check) {
            if (!checkLists.contains(bean)) {
                checkLists.add(bean);
                deleteBtn.setText("删除（" + checkLists.size() + "）");
            }
            //全选
            if (historyLists != null && checkLists.size() == historyLists.size()) {
                allCb.setChecked(true);
            }
        } else {
            if (checkLists.contains(bean)) {
                checkLists.remove(bean);
                if (checkLists.size() > 0) {
                    deleteBtn.setText("删除（" + checkLists.size() + "）");
                } else {
                    deleteBtn.setText("删除");
                }
            }
            // Unticking any row clears select-all; since this is not a press, the allCb listener
            // does not run dealListData.
            if (allCb.isChecked()) {
                allCb.setChecked(false);
            }
        }
    }
}
