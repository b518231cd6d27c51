/*
 * Shows a message centre with three tabs, each a MsgCenterFragment built from a numeric type,
 * paged by a ViewPager2 and labelled through a TabLayoutMediator. initView fills the fragments
 * list and sets the pager adapter. It then adds a listener that restyles tab text when the
 * selection changes, and finally attaches the mediator, which takes each label from titles by
 * position. titles and fragments are paired by index, so their orders must match. The back icon
 * closes the screen and the right icon opens MsgSettingActivity; the network callbacks do nothing.
 */
package com.briravo.zjjy.my;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MsgCenterActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView  ttTitleTv;
    @BindView(R.id.tt_right_iv)
    ImageView           ttRightIv;
    @BindView(R.id.title_view)
    ConstraintLayout    titleView;
    @BindView(R.id.tab_layout)
    TabLayout              tabLayout;
    @BindView(R.id.vp2)
    ViewPager2          vp2;

    /**
     * Label for each tab position; the entry at index i names fragments.get(i).
     */
    private List<String>   titles    = Arrays.asList("服务通知","系统消息","系统公告");
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("消息中心");
        ttRightIv.setImageResource(R.drawable.settings);
        ttRightIv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.c_33)));

        // Types go in as 3, 1, 2, so the first tab, labelled titles.get(0), shows type 3;
        // reordering these without reordering titles would mislabel the tabs.
        fragments.add(MsgCenterFragment.newInstance(3));
        fragments.add(MsgCenterFragment.newInstance(1));
        fragments.add(MsgCenterFragment.newInstance(2));
        //顶部
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built above; the pager asks only for positions below
                // getItemCount, here 0 to 2.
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
                // true styles the newly selected tab, false in onTabUnselected restyles the one
                // left.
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

        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, vp2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // The tab count comes from the pager adapter, so titles needs at least as many
                // entries as fragments.
                tab.setText(titles.get(position));
            }
        });
        // attach creates the tabs and keeps the selected tab and the page in step; it needs the
        // pager adapter set first, as it is above.
        mediator.attach();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    /**
     * This screen sends no request, so both callbacks are empty.
     */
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
                ActivityUtils.jumpToActivity(this,MsgSettingActivity.class,null);
                break;
        }
    }
}
