/*
 * Hosts one question-bank list screen whose fragment, title and filter drawer are chosen by the
 * integer "type" passed in through actionStart. initData reads that type and adds the matching
 * fragment via addFragmentByType. It then asks the presenter for request 28, and onResponse fills
 * the drawer's grid from the result. For type 4, onResponse also refreshes the fragment at once.
 * In most types a filter tap refreshes the fragment immediately through refreshFragment. Type 3
 * (isExcept) adds a second paper-type list and applies both picks only when the confirm button
 * runs refreshExceptFragment; re_type and the pending and confirmed position fields are shared by
 * all these paths.
 */
package com.briravo.zjjy.questionbank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.bean.ScreenBean;
import com.briravo.zjjy.course.bean.TypeDTO;
import com.briravo.zjjy.home.adapter.ScreenViewAdapter;
import com.briravo.zjjy.home.bean.DictMapHolder;
import com.briravo.zjjy.questionbank.bean.DictAllBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.ButtonZj;

import java.util.ArrayList;
import java.util.List;

public class GatherActivity extends BaseActivity<NetPresenter, QBModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.dr_top_tv)
    TextView drTopTv;
    @BindView(R.id.dr_rv)
    RecyclerView drRv;
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;

    @BindView(R.id.dr_rv_date)
    RecyclerView drRvDate;
    @BindView(R.id.dr_reset_bt)
    ButtonZj drResetBt;
    @BindView(R.id.dr_sure_bt)
    Button drSureBt;
    @BindView(R.id.dr_date_tv)
    TextView drDateTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    /**
     * Screen type from the launching intent; 0 when absent, which matches no branch, so no
     * fragment is added and no title text is set here.
     */
    private int re_type;
    private String classifyId;
    private WrongFragment wrongFragment;
    private CollectFragment collectFragment;
    private RecordFragment recordFragment;
    private ScreenViewAdapter screenAdapter;
    /**
     * Position tapped in the main filter list; in type 3 it stays pending until confirm copies it
     * into screenSelSurePos.
     */
    private int screenSelPos = 0;
    /**
     * Null until request 28 succeeds; the click and confirm code check null and size before
     * indexing it.
     */
    private List<ScreenBean.DataDTO> screenData = null;

    private ScreenViewAdapter screenDateAdapter;
    /**
     * Paper-type list used by type 3 only; it stays empty in other types because initExceptDraw is
     * not called for them.
     */
    private List<ScreenBean.DataDTO> screenDateData = new ArrayList<>();
    private int screenSelDatePos = 0;
    /**
     * Confirmed paper-type position, written back into the adapter each time the drawer opens so
     * that unconfirmed taps are no longer shown.
     */
    private int screenSelDateSurePos = 0;
    private int screenSelSurePos = 0;
    private StudyChapterFragment chapterFragment;
    private StudyYearFragment yearFragment;

    private StudyImitateFragment imitateFragment;
    private StudyLevelsFragment levelsFragment;
    private StudyDayMouthFragment dayMouthFragment;

    private StudyErrorProneFragment errorProneFragment;

    /**
     * Last id pair sent to the record fragment. Both start empty, so a first confirm with both
     * all-items entries (ids empty) counts as unchanged and triggers no refresh.
     */
    private String screenStrPre="";
    private String screenDateStrPre="";


    /**
     * Starts the screen with the type that picks its fragment and title; addFragmentByType lists
     * the values handled.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, GatherActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gather;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        // Turns the right title text into the filter entry: small text with the filter icon drawn
        // above it.
        ttRightTv.setText("筛选");
        ttRightTv.setTextSize(8);
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_screen,0,0);

        // Locking the drawer closed blocks swipe gestures; the filter button still opens it in
        // code.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drRv.setLayoutManager(new GridLayoutManager(this, 3));
        drRv.setPadding(SysUtils.dp2px(this, 18), 0, SysUtils.dp2px(this, 12), 0);
        // Keeps the first cell of each three-column row flush and gives the others an 8dp left
        // offset; e.g. position 4 gives 4 % 3 = 1, so it gets 8dp, while position 3 gets none.
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(GatherActivity.this, 8);
                }
            }
        });
        screenAdapter = new ScreenViewAdapter(this);
        drRv.setAdapter(screenAdapter);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_type = getIntent().getIntExtra("type", 0);
        }
        // The fragment must exist before request 28 answers; otherwise the refreshes from
        // onResponse and the click listener are skipped by their null checks.
        addFragmentByType();
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        // Loads the filter list for the classify id stored in MMKV; the result arrives in
        // onResponse under the same id 28.
        mPresenter.getData(28, classifyId);
        // Only type 3 shows the paper-type list, its label and the bottom bar; other types hide
        // them and keep only the main grid.
        if(isExcept()){
            initExceptDraw();

            drDateTv.setText("试卷类型");
        }else{
            drRvDate.setVisibility(View.GONE);
            drDateTv.setVisibility(View.GONE);
            bottomLl.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        // In type 3 a tap only marks the item, and it takes effect on confirm; a tap on the
        // confirmed item is ignored only while it is also the pending pick. In other types, tapping the current item does
        // nothing; any other tap refreshes the fragment with that item's id and closes the drawer.
        screenAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(isExcept()){
                    if(screenSelSurePos == position && screenSelPos == position){
                        return;
                    }
            }else{
                if(screenSelPos == position){
                    return;
                }
            }

            screenSelPos = position;

            screenAdapter.setSelect(position);
            if(!isExcept()) {
                // Skips the refresh for a tap that comes before screenData loads or lies past its
                // end; the drawer still closes.
                if (screenData != null && screenData.size() > screenSelPos) {
                    refreshFragment(re_type, screenData.get(position).getId());
                }
                closeDraw();
            }

        });
    }

    /**
     * 做题记录
     */
    private void initExceptDraw() {
        // Gives the paper-type list the same three-column grid and spacing as the main list.
        drRvDate.setLayoutManager(new GridLayoutManager(this, 3));
        drRvDate.setPadding(SysUtils.dp2px(this, 18), 0, SysUtils.dp2px(this, 12), 0);
        drRvDate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(GatherActivity.this, 8);
                }
            }
        });
        screenDateAdapter = new ScreenViewAdapter(this);
        drRvDate.setAdapter(screenDateAdapter);
        initDateAdapterDate();
        // A tap here only records the pending paper type; confirm later copies it to
        // screenSelDateSurePos and applies it.
        screenDateAdapter.setOnItemClickListener((adapter, view, position) -> {

            screenSelDatePos = position;
            screenDateAdapter.setSelect(position);

        });
    }
    /**
     * 做题记录----试卷类型筛选
     */
    private void initDateAdapterDate() {
        // Paper types come from the shared dictionary cached under "dictData". When that or its
        // paper-type list is missing, only the all-types entry added below is shown.
        DictAllBean.DataDTO homeBean = (DictAllBean.DataDTO) DictMapHolder.getInstance().getData("dictData");
        if (homeBean != null&&homeBean.getTiku_exam_paper_type()!=null) {
            for (TypeDTO chapterDTO : homeBean.getTiku_exam_paper_type()) {
                ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
                dataDTO.setName(chapterDTO.getLabel());
                dataDTO.setId(chapterDTO.getValue());
                dataDTO.setSelected("0");
                screenDateData.add(dataDTO);
            }

        }
        // Inserts an all-types entry with an empty id at index 0, marked selected, to match the
        // default position 0 of screenSelDatePos and screenSelDateSurePos.
        ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
        dataDTO.setName("全部类型");
        dataDTO.setId("");
        dataDTO.setSelected("1");
        screenDateData.add(0,dataDTO);
        screenDateAdapter.setNewInstance(screenDateData);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 28) {
            // t[0] carries the ScreenBean result of request 28; other request ids are ignored.
            ScreenBean data = (ScreenBean) t[0];
            // Any code other than "200" shows the server message and leaves screenData and the
            // grid unchanged.
            if (data.getCode().equals("200")) {
                screenData = data.getData();
                // Type 4 gets no all-items entry and loads its fragment straight away with the
                // first item's id, or an empty id when the list is empty. Every other type gets an
                // all-items entry with an empty id at position 0, which matches the default
                // screenSelPos of 0.
                if (re_type == 4) {
                    refreshFragment(re_type, screenData.size() != 0 ? screenData.get(0).getId() : "");
                } else {
                    ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
                    dataDTO.setName("全部");
                    dataDTO.setId("");
                    screenData.add(0, dataDTO);
                }
                screenAdapter.setNewInstance(screenData);
            } else {
                showLongToast(data.getMsg());
            }
        }

    }
    /**
     * Failures of request 28 are not shown, so the filter grid stays empty and no fragment is
     * refreshed from here.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Sends a filter id to the fragment created for the given type; the null checks skip the call
     * when addFragmentByType made none. Types 6, 13 and 15 share yearFragment and types 9 to 11
     * share dayMouthFragment. Type 5 does nothing, and type 3 gets an empty paper-type id here.
     */
    private void refreshFragment(int re_type, String id) {
        if (re_type == 1) {
            if (wrongFragment != null) {
                wrongFragment.refreshType(id);
            }
        } else if (re_type == 2) {
            if (collectFragment != null) {
                collectFragment.refreshType(id);
            }
        } else if (re_type == 3) {
            if (recordFragment != null) {
                recordFragment.refreshType(id,"");
            }
        } else if (re_type == 4) {
            if (chapterFragment != null) {
                chapterFragment.refreshType(id);
            }
        } else if (re_type == 5) {

        } else if (re_type == 6 || re_type == 13 || re_type == 15) {
            if (yearFragment != null) {
                yearFragment.refreshType(id);
            }
        } else if (re_type == 7) {
            if (imitateFragment != null) {
                imitateFragment.refreshType(id);
            }
        } else if (re_type == 8) {
            if (errorProneFragment != null) {
                errorProneFragment.refreshType(id);
            }
        } else if (re_type == 9 || re_type == 10 ||re_type == 11) {
            if (dayMouthFragment != null) {
                dayMouthFragment.refreshType(id);
            }
        } else if (re_type == 16) {
            if (levelsFragment != null) {
                levelsFragment.refreshType(id);
            }
        }
    }

    /**
     * Refreshes the record fragment with a filter id and a paper-type id only when either differs
     * from the last pair sent. E.g. confirming filter id "a" after the initial empty pair sends
     * ("a", "") and stores it, so confirming the same picks again does nothing. The stored pair is
     * updated even when re_type is not 3.
     */
    private void refreshExceptFragment(int re_type, String id,String ids) {
        LogUtils.getInstance().d("refreshExceptFragment---type："+re_type+"---screenStr："+id);
        LogUtils.getInstance().d("refreshExceptFragment---type："+re_type+"---screenDateStrPre："+screenDateStrPre);
        if((!screenStrPre.equals(id))||(!screenDateStrPre.equals(ids))){
            screenStrPre = id;
            screenDateStrPre = ids;
            if (re_type == 3) {
                LogUtils.getInstance().d("refreshExceptFragment---type："+re_type);
                if (recordFragment != null) {
                    recordFragment.refreshType(id,ids);
                }
            }
        }

    }

    /**
     * Sets the title and adds the fragment for re_type into fl_layout. Types 1 and 2 hide the
     * filter entry, so their drawer is never opened. Type 15 reuses StudyYearFragment but builds
     * it with 11 instead of 15, and type 5 and unlisted types add nothing.
     */
    private void addFragmentByType() {
        if (re_type == 1) {
            ttTitleTv.setText("错题集");
            wrongFragment = new WrongFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), wrongFragment, R.id.fl_layout);

            ttRightTv.setVisibility(View.GONE);
        } else if (re_type == 2) {
            ttTitleTv.setText("试题收藏");
            collectFragment = new CollectFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), collectFragment, R.id.fl_layout);
            ttRightTv.setVisibility(View.GONE);
        } else if (re_type == 3) {
            ttTitleTv.setText("做题记录");
            recordFragment = new RecordFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), recordFragment, R.id.fl_layout);
        } else if (re_type == 4) {
            ttTitleTv.setText("章节练习");
            chapterFragment = new StudyChapterFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), chapterFragment, R.id.fl_layout);
        } else if (re_type == 5) {

        } else if (re_type == 6) {
            ttTitleTv.setText("历年真题");
            yearFragment = StudyYearFragment.newInstance(re_type);
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), yearFragment, R.id.fl_layout);
        } else if (re_type == 7) {
            ttTitleTv.setText("模拟试卷");
            imitateFragment = new StudyImitateFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), imitateFragment, R.id.fl_layout);
        } else if (re_type == 8) {
            ttTitleTv.setText("易错题");
            errorProneFragment = new StudyErrorProneFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), errorProneFragment, R.id.fl_layout);
        }else if (re_type == 9||re_type == 10||re_type == 11) {
            if(re_type == 9){
                ttTitleTv.setText("周测试题");
            }else if(re_type == 10){
                ttTitleTv.setText("月测试题");
            }else if(re_type == 11){
                ttTitleTv.setText("通关测试");
            }
            dayMouthFragment = StudyDayMouthFragment.newInstance(re_type);
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), dayMouthFragment, R.id.fl_layout);
        }else if (re_type == 13) {
            ttTitleTv.setText("课后训练");
            yearFragment = StudyYearFragment.newInstance(re_type);
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), yearFragment, R.id.fl_layout);
        }else if (re_type == 15) {
            ttTitleTv.setText("考后估分");
            yearFragment = StudyYearFragment.newInstance(11);
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), yearFragment, R.id.fl_layout);
        } else if (re_type == 16) {
            ttTitleTv.setText("闯关大挑战");
            levelsFragment = new StudyLevelsFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), levelsFragment, R.id.fl_layout);
        }

    }

    /**
     * Closes the end-side drawer only when it is open; called after a pick, on reset, on confirm
     * and from onPause.
     */
    private void closeDraw() {
        if (drawLayout.isDrawerOpen(GravityCompat.END)) {
            drawLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * Closes the drawer so the screen does not come back with it still open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        closeDraw();
    }

    /**
     * Back first closes an open drawer, and only a closed drawer lets the type-specific back
     * handling run.
     */
    @Override
    public void onBackPressed() {
        if (drawLayout.isDrawerOpen(GravityCompat.END)) {
            drawLayout.closeDrawer(GravityCompat.END);
        } else {
            dealBack();
        }

    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.dr_reset_bt, R.id.dr_sure_bt})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                dealBack();
                break;
            case R.id.tt_right_tv:
                // In type 3, opening the drawer puts the highlight back on the confirmed picks,
                // hiding taps that were never confirmed. Other types show screenSelPos, which
                // every tap applies at once.
                drawLayout.openDrawer(GravityCompat.END);
                if(isExcept()){
                    screenAdapter.setSelect(screenSelSurePos);

                    screenDateAdapter.setSelect(screenSelDateSurePos);
                }else{
                    screenAdapter.setSelect(screenSelPos);
                }
                break;
            case R.id.dr_reset_bt:
                // Reset only closes the drawer and leaves the pending positions as they are; the
                // next open restores the confirmed highlight.
                closeDraw();
                break;
            case R.id.dr_sure_bt:
                // Pending picks become the confirmed ones before the refresh, which is skipped
                // when screenData is not loaded or is too short for the pick.
                closeDraw();

                screenSelSurePos = screenSelPos;
                screenSelDateSurePos = screenSelDatePos;
                if (screenData != null && screenData.size() > screenSelSurePos) {
                    refreshExceptFragment(re_type, screenData.get(screenSelSurePos).getId(),screenDateData.get(screenSelDateSurePos).getId());
                }

                break;


        }
    }

    /**
     * 做题记录
     */
    private boolean isExcept() {
        return re_type == 3;
    }

    /**
     * Types 1 and 2 hand back to their fragment's back() and do not finish here; every other type
     * closes the activity.
     */
    private void dealBack() {
        if (re_type == 1) {
            if (wrongFragment != null) {
                wrongFragment.back();
            }
        } else if (re_type == 2) {
            if (collectFragment != null) {
                collectFragment.back();
            }
        } else {

            finish();
        }
    }
}
