/*
 * Shows a coupon screen with three tabs backed by a ViewPager2, each page a MyCouponFragment built
 * with type 1, 2 or 3. BaseActivity drives the hooks: initView pads the title bar under the status
 * bar and sets the title, and initData builds the fragments, installs the pager adapter and links
 * tabs to pages. Tab labels come from titles by position, so titles and fragments must stay the
 * same length and order.
 */
package com.briravo.zjjy.my;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
 * 优惠券界面
 */
public class MyCouponActivity extends BaseActivity<NetPresenter, MyModel> {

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
    private int mType;
    /**
     * Index i labels page i: position 0 is type 1, position 1 is type 2, position 2 is type 3.
     */
    List<String> titles = Arrays.asList("未使用", "已使用", "已过期");
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Starts the screen with the given int stored under the extra key "type".
     */
    public static void actionStart(Context context, int type) {
        Intent i = new Intent(context, MyCouponActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_my_coupon;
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
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("优惠券");
    }

    @Override
    protected void initData() {
        // The number passed here becomes the fragment's mType and is sent with its list request,
        // so each tab loads a different coupon set.
        fragments.add(MyCouponFragment.newInstance(1));
        fragments.add(MyCouponFragment.newInstance(2));
        fragments.add(MyCouponFragment.newInstance(3));
        // The adapter hands back the prebuilt instances, and getItemCount reads the list size, so
        // the list must be filled before this call.
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // tab切换文本样式
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs get the selected text style and unselected ones the normal style,
                // so only the current tab is highlighted.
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
        // attach needs the ViewPager2 adapter to be set first, which is why the mediator is
        // created after setAdapter; the lambda gives tab i the text titles.get(i).
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, vp2, (tab, i) -> tab.setText(titles.get(i)));
        mediator.attach();
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * The back image closes this screen.
     */
    @OnClick(R.id.tt_back_iv)
    public void onClick() {
        finish();
    }
}
