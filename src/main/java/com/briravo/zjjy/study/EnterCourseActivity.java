/*
 * Shows the live and recorded courses for the name and studentId given to actionStart in two
 * ViewPager2 tabs, narrowed by a subject list and a year list in a right-hand drawer. initData
 * fills the years locally and asks the presenter for subjects under api 103; onResponse or onError
 * hands the result to dealScreen, which picks the subject and builds the pager the first time.
 * After that, taps in the drawer change screenStr or screenDateStr and reload only the visible
 * tab, and a subject change is also sent under api 140.
 */
package com.briravo.zjjy.study;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.course.bean.ScreenBean;
import com.briravo.zjjy.study.adapter.EnterScreenViewAdapter;
import com.briravo.zjjy.study.model.StudyModel;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 进入课程：one class's lives and recorded courses in two tabs, filtered by subject and year from
 * the right-hand drawer. The fragments read the filter through getScreenStr/getScreenDateStr.
 */
public class EnterCourseActivity extends BaseActivity<NetPresenter, StudyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;
    @BindView(R.id.dr_rv)
    RecyclerView drRv;
    @BindView(R.id.dr_date_rv)
    RecyclerView drDateRv;

    /**
     * Replaced in initData by the intent extras; getStringExtra returns null when an extra is
     * missing, so these can become null despite the "" start.
     */
    private String re_name = "";
    private String re_studentId = "";
    /**
     * Subject id and year of the filter; "" means all.
     */
    private String screenStr = "";
    private String screenDateStr = "";
    private EnterScreenViewAdapter screenAdapter;
    private EnterScreenViewAdapter dateAdapter;
    /**
     * Order must match fragments: index 0 is the live tab and index 1 the recorded tab, since the
     * mediator reads titles by position.
     */
    List<String> titles = Arrays.asList("直播", "录播");
    /**
     * Empty until dealScreen first runs; both dealScreen and refreshCurrent check for that.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * The extra keys "name" and "studentId" are the ones initData reads back.
     */
    public static void actionStart(Context context, String name, String studentId) {
        Intent intent = new Intent(context, EnterCourseActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("studentId", studentId);
        context.startActivity(intent);
    }

    public String getScreenStr() {
        return screenStr;
    }

    public String getScreenDateStr() {
        return screenDateStr;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_course;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected StudyModel initModel() {
        return new StudyModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttRightTv.setText("筛选");
        // setTextSize(float) is in sp, and placing the icon in the top slot stacks it above the
        // text.
        ttRightTv.setTextSize(8);
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_screen, 0, 0);

        // Locked closed, the drawer cannot be swiped open; the only way in is openDrawer from the
        // filter button.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Both lists use three columns.
        drRv.setLayoutManager(new GridLayoutManager(this, 3));
        screenAdapter = new EnterScreenViewAdapter(this);
        drRv.setAdapter(screenAdapter);
        drDateRv.setLayoutManager(new GridLayoutManager(this, 3));
        dateAdapter = new EnterScreenViewAdapter(this);
        drDateRv.setAdapter(dateAdapter);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_name = getIntent().getStringExtra("name");
            re_studentId = getIntent().getStringExtra("studentId");
        }
        ttTitleTv.setText(re_name);
        // Years: all, next year and the four before it.
        List<ScreenBean.DataDTO> dates = new ArrayList<>();
        dates.add(newItem("全部", ""));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // With current year Y the list becomes 全部, Y+1, Y, Y-1, Y-2, Y-3, six items; the loop
        // stops once y reaches Y-4.
        for (int y = year + 1; y > year - 4; y--) {
            dates.add(newItem(String.valueOf(y), String.valueOf(y)));
        }
        dateAdapter.setNewInstance(dates);
        // Position 0 is 全部 with id "", matching the initial screenDateStr, so all years are shown
        // first.
        setSelect(dateAdapter, 0);
        //学科，选中的学科由后台标记
        mPresenter.getData(103, re_studentId);
    }

    @Override
    protected void initListener() {
        screenAdapter.setOnItemClickListener((adapter, view, position) -> {
            ScreenBean.DataDTO dto = screenAdapter.getData().get(position);
            // Tapping the item already selected skips the save and reload and only closes the
            // drawer.
            if (!"1".equals(dto.getSelected())) {
                setSelect(screenAdapter, position);
                screenStr = dto.getId();
                //保存所选学科
                mPresenter.getData(140, re_studentId, screenStr);
                // Runs after screenStr is set so the visible tab reloads with the new subject;
                // onResponse acts only on 103, so the reply to the 140 call changes nothing on
                // screen.
                refreshCurrent();
            }
            closeDraw();
        });
        dateAdapter.setOnItemClickListener((adapter, view, position) -> {
            ScreenBean.DataDTO dto = dateAdapter.getData().get(position);
            // Years are not sent to the server; only the field changes and the visible tab
            // reloads.
            if (!"1".equals(dto.getSelected())) {
                setSelect(dateAdapter, position);
                screenDateStr = dto.getId();
                refreshCurrent();
            }
            closeDraw();
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 103:
                ScreenBean bean = (ScreenBean) t[0];
                // A code other than "200" or a null data list becomes an empty list, so dealScreen
                // still runs and the tabs still appear.
                dealScreen("200".equals(bean.getCode()) && bean.getData() != null ? bean.getData() : new ArrayList<>());
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (whichApi == 103) {
            // Without this the tabs would never be built when the subject request fails; the
            // drawer then offers only 全部.
            dealScreen(new ArrayList<>());
        }
    }

    /**
     * Puts "全部" first, takes the subject the server marks selected (or "全部") as the filter, and
     * then builds the tabs, so each fragment starts with that filter.
     */
    private void dealScreen(List<ScreenBean.DataDTO> data) {
        // dealScreen inserts into the list it is given. Example: server items [A selected "0", B
        // selected "1"] become [全部, A, B]; the loop finds B at index 2 and screenStr becomes B's
        // id. With no marked item, or an empty list, index 0 stays chosen and screenStr is "".
        data.add(0, newItem("全部", ""));
        int selPos = 0;
        for (int i = 0; i < data.size(); i++) {
            if ("1".equals(data.get(i).getSelected())) {
                selPos = i;
                break;
            }
        }
        screenAdapter.setNewInstance(data);
        // setSelect rewrites every flag, so only the chosen item stays marked "1".
        setSelect(screenAdapter, selPos);
        screenStr = data.get(selPos).getId();
        // Builds the pager only once; if this ran again it would refresh the drawer and screenStr
        // without recreating the tabs.
        if (fragments.isEmpty()) {
            initPager();
        }
    }

    private void initPager() {
        // Each fragment starts from the filter values current at this moment, including a year
        // picked before the subject reply arrived.
        fragments.add(LiveCourseFragment.newInstance(re_studentId, screenStr, screenDateStr));
        fragments.add(RecordCourseFragment.newInstance(re_studentId, 1, screenStr, screenDateStr));
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Hands back the instances held in fragments, which refreshCurrent relies on to
                // reach the tab the pager shows.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Attaching links tab clicks and swipes both ways and names each tab from titles by
        // position.
        new TabLayoutMediator(tabLayout, vp2, (tab, i) -> tab.setText(titles.get(i))).attach();
    }

    /**
     * The shown tab reloads now; the other one compares the filter in its onResume.
     */
    private void refreshCurrent() {
        // Before the tabs exist a filter change only updates the fields, and initPager later
        // passes them to the new fragments.
        if (fragments.isEmpty()) return;
        Fragment fragment = fragments.get(vp2.getCurrentItem());
        // The list holds only these two types, so anything that is not a LiveCourseFragment is the
        // recorded tab.
        if (fragment instanceof LiveCourseFragment) {
            ((LiveCourseFragment) fragment).refresh(screenStr, screenDateStr);
        } else {
            ((RecordCourseFragment) fragment).refresh(screenStr, screenDateStr);
        }
    }

    private ScreenBean.DataDTO newItem(String name, String id) {
        ScreenBean.DataDTO dto = new ScreenBean.DataDTO();
        // selected is left unset here; the loop in dealScreen treats that as not marked, and
        // setSelect fills it in afterwards.
        dto.setName(name);
        dto.setId(id);
        return dto;
    }

    private void setSelect(EnterScreenViewAdapter adapter, int position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Marks exactly one item "1" and all others "0"; a position outside the list leaves
            // every item "0".
            adapter.getData().get(i).setSelected(i == position ? "1" : "0");
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                // The right-hand drawer opens only from here, since its lock mode blocks swiping.
                drawLayout.openDrawer(Gravity.END);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the drawer so it is not still open when the screen comes back.
        closeDraw();
    }

    private void closeDraw() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }
}
