/*
 * Hosts a two-page question-and-answer screen for one course project. actionStart packs the
 * student id, project id and project name into the launching Intent, and initData reads them back
 * and passes all three to two CourseQaFragment pages. A ViewPager2 shows the pages, and
 * TabLayoutMediator ties each tab to the page at the same index, labelling it from titles. The
 * back icon closes the screen, and the search icon opens QaSearchActivity for the same project.
 * Network callbacks arrive here but are ignored, because the pages do their own loading.
 */
package com.briravo.zjjy.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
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
import com.briravo.zjjy.course.model.CourseModel;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseQaActivity extends BaseActivity<NetPresenter, CourseModel> {


    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    private String re_studentId;
    /**
     * Starts as an empty string, but initData overwrites it with whatever getStringExtra returns,
     * which is null when the launching Intent lacks the extra.
     */
    private String re_projectId="";
    private String re_projectName="";
    /**
     * Tab labels by page position: index 0 labels the page built with type 1 and index 1 the page
     * built with type 0, so reordering either list moves labels onto other pages.
     */
    private final List<String> titles = Arrays.asList("我的提问", "本课提问");
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * The extra keys written here must match the ones initData reads; the student id travels under
     * the key "id".
     */
    public static void actionStart(Context context, String studentId, String projectId, String projectName) {
        Intent intent = new Intent(context, CourseQaActivity.class);
        intent.putExtra("id", studentId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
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
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("课程答疑");
        ttRightIv.setImageResource(R.drawable.ic_search);
    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            re_studentId = getIntent().getStringExtra("id");
            re_projectId = getIntent().getStringExtra("projectId");
            re_projectName = getIntent().getStringExtra("projectName");
        }
        fragments.add(CourseQaFragment.newInstance(1, re_studentId, re_projectId, re_projectName));
        fragments.add(CourseQaFragment.newInstance(0, re_studentId, re_projectId, re_projectName));
        // The adapter returns the instances already built in fragments rather than creating new
        // ones per position. It reports the list size, so there are exactly as many pages as
        // entries added above.
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), this.getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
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
                // setTabTextStyle restyles the label to mark the selected tab, and the unselected
                // callback reverses it.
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
        // attach() builds one tab per adapter page, so titles must hold at least as many entries
        // as fragments, or titles.get(i) would throw.
        new TabLayoutMediator(tabLayout, vp2, (tab, i) -> tab.setText(titles.get(i))).attach();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_qa;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_iv:
                // Only the project id is passed on; the search screen receives neither the student
                // id nor the project name.
                QaSearchActivity.actionStart(this,re_projectId);
                break;
        }
    }
}
