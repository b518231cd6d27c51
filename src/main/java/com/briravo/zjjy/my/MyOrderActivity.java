/*
 * Hosts an order screen with two tabs, each a MyOrderFragment built with type 1 or 2, paged
 * through a ViewPager2 linked to a TabLayout. initView sets up the title bar. initData builds the
 * fragments, installs the adapter, styles tabs as they are selected, and attaches the mediator,
 * which needs the adapter already set. An incoming "type" extra of 2 opens the second tab, and any
 * other value leaves the first. Both network callbacks are empty, so responses are not handled on
 * this screen.
 */
package com.briravo.zjjy.my;

import android.content.Context;
import android.content.Intent;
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
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;

    /**
     * Tab labels by position; this order must match the fragments list, so index 0 labels the
     * type-1 fragment and index 1 the type-2 fragment.
     */
    List<String> titles = Arrays.asList("已付款", "待付款");
    /**
     * Filled once in initData; the adapter hands back these same instances by position rather than
     * creating new ones.
     */
    List<Fragment> fragments = new ArrayList<>();
    private int mType;

    /**
     * Launch helper; initData reads type, and a value of 2 selects the second tab.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, MyOrderActivity.class);    // 得到要跳转到的Activity意图
        intent.putExtra("type", type);
        context.startActivity(intent);        // 通过Context 启动Activity activity 之间的跳转
    }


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
        // Adjusts the title bar through the status-bar helper before the title text is set.
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("我的订单");
    }

    @Override
    protected void initData() {
        // Type 1 goes to position 0 and type 2 to position 1, in step with titles.
        fragments.add(MyOrderFragment.newInstance(1));
        fragments.add(MyOrderFragment.newInstance(2));

        // The item count comes from fragments, so adding a fragment without a matching entry in
        // titles would make titles.get throw when the mediator builds that tab.
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // Switches the tab text style through CommonUtils as tabs gain and lose selection;
        // reselecting a tab changes nothing.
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

        // attach creates one tab per adapter item and keeps tab and page selection in sync, so it
        // must run after setAdapter.
        new TabLayoutMediator(tabLayout, vp2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();


        if (getIntent() != null) {
            if (getIntent().getIntExtra("type", 0) == 2) {
                // Passing false jumps straight to the second page without animating through the
                // first; for example, actionStart(context, 2) opens on the second tab.
                vp2.setCurrentItem(1, false);
            }
        }
    }

    @OnClick(R.id.tt_back_iv)
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
