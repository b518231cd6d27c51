/*
 * Runs the first-launch guide: a three-page ViewPager of inflated layouts, with a privacy-terms
 * panel on top. The panel's text holds clickable links to the user agreement and the privacy
 * policy. Agreeing stores a flag and hides the panel, and rejecting closes every activity. The
 * page listener moves a dot indicator as pages change. Only the last page's start button runs app
 * setup and moves on to MainActivity.
 */
package com.briravo.zjjy;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.home.model.HomeModel;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.ButtonZj;

import java.util.ArrayList;
import java.util.List;

/**
 * The NetPresenter and HomeModel created here are needed by BaseActivity, but this screen makes no
 * requests, so both response callbacks are empty.
 */
public class GuideActivity extends BaseActivity<NetPresenter, HomeModel> {

    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.reject_tv)
    TextView rejectTv;
    @BindView(R.id.tips_rl)
    RelativeLayout tipsRl;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.guide_point_iv)
    ImageView point;

    // 引导页视图
    private List<View> mList = new ArrayList<View>();
    private ButtonZj startButton;
    private View view1;
    private View view2;
    private View view3;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }


    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     *重写获取布局 用ButterKnife实现findViewById
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }


    /**
     * Inflating with a null parent is why InflateParams is suppressed; the pager attaches each
     * view itself in instantiateItem.
     */
    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        StatusBarUtils.hideNavigationBar(this);
        showAppend();
        view1 = View.inflate(this, R.layout.pager_item_one, null);
        view2 = View.inflate(this, R.layout.pager_item_two, null);
        view3 = View.inflate(this, R.layout.pager_item_three, null);
        // 将要分页显示的View装入数组中
        mList.add(view1);
        mList.add(view2);
        mList.add(view3);
        // 最后一页的开始按钮
        startButton = (ButtonZj) view3.findViewById(R.id.guide_btn_start);
        // Setup runs only on this button, so a user who never reaches the third page never
        // triggers saveDeviceMsg or appInit. The guide is finished after the jump, so Back does
        // not return to it.
        startButton.setOnClickListener(view -> {
            AppUtils.getInstance().saveDeviceMsg(this);
            CommonUtils.getInstance().appInit();
            ActivityUtils.jumpToActivity(GuideActivity.this, MainActivity.class, null);
            ActivityUtils.getAppManager().finishActivity(GuideActivity.this);//销毁页面
        });
        // 设置adapter
        mViewPager.setAdapter(new GuideAdapter());
    }

    @Override
    protected void initListener() {
        // 监听viewPager滑动事件
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setPointImg(position);
            }
        });
    }

    @OnClick({R.id.agree_tv, R.id.reject_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agree_tv:
                // Stores "not_first" under "started_is_first" and only hides the panel; the guide
                // pages stay on screen.
                MMKVUtils.getInstance().put("started_is_first", "not_first");
                tipsRl.setVisibility(View.GONE);
                break;
            case R.id.reject_tv:
                // Rejecting the terms closes every activity rather than just this one.
                ActivityUtils.getAppManager().exitAll();
                break;
            default:
                break;
        }
    }

    /**
     * 显示协议提示文字
     */
    private void showAppend() {
        // 文字信息
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Span types 1, 2 and 3 go to setStrStyle; only 1 opens the user agreement, and both 2 and
        // 3 open the privacy policy.
        builder.append("请您在使用前仔细阅读").append(setStrStyle("《中建教育用户协议》", 1))
                .append(setStrStyle("《隐私政策》", 2)).append("并充分理解相关条款。中建教育会通过")
                .append(setStrStyle("《隐私政策》", 3))
                .append("帮助您了解我们的手机如何手机、使用、存储个人信息的情况，以及您享有的相关权利。");
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // the links would do nothing.
        tipsTv.setMovementMethod(LinkMovementMethod.getInstance());
        tipsTv.append(builder);
    }

    /**
     * Covers the whole string with one click span, from 0 to its length.
     */
    private SpannableStringBuilder setStrStyle(String str, int type) {
        SpannableStringBuilder agreement1 = new SpannableStringBuilder();
        agreement1.append(str);
        agreement1.setSpan(new MyClickableSpan(type), 0, agreement1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return agreement1;
    }

    class MyClickableSpan extends ClickableSpan {
        private final int mType;

        public MyClickableSpan(int type) {
            this.mType = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (mType == 1) {
                CommonUtils.getInstance().showAgreement(GuideActivity.this, "用户协议", 1);
            } else {
                CommonUtils.getInstance().showAgreement(GuideActivity.this, "隐私政策", 2);
            }
            // Clearing the highlight colour after a click stops the tapped link from staying
            // tinted.
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(ContextCompat.getColor(GuideActivity.this, android.R.color.transparent));
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Drops the default underline and uses the app's blue so the links read as coloured
            // text.
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(GuideActivity.this, R.color.c_blue_f0));
        }
    }

    /**
     * 改变当前位置指示器
     *
     * @param i 当前位置
     */
    private void setPointImg(int i) {
        if (i == 0) {
            point.setVisibility(View.VISIBLE);
            point.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.guide_point_one));
        } else if (i == 1) {
            point.setVisibility(View.VISIBLE);
            point.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.guide_point_two));
        } else {
            point.setVisibility(View.GONE);
        }
    }

    // PagerAdapter 实现
    class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the page View itself as its key.
            return view == object;
        }

        /**
         * Adds the page view kept in mList and returns the same object, so pages are reused and
         * never re-inflated.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mList.get(position));
        }
    }
}
