/*
 * Shows one course's detail screen: a collapsing header that holds a video player, a three-tab
 * pager, price and label sections, and a bottom button that opens a spec picker leading to order
 * confirmation. initView requests the course detail (29) and the chapter list (31) for the id
 * taken from the intent. onResponse fills the views from the detail, picks the first previewable
 * lesson from the chapters, and requests a play credential (57) that is then handed to the video
 * view. Choosing a spec stores it in mNeedBeanList and requests 59, whose response or error
 * decides the type passed to submitOrder. Rotation runs through updatePlayerViewMode, which
 * switches between fullScreen and smallScreen and keeps isFullScreen, the orientation listener and
 * the header's scroll flags in step.
 */
package com.briravo.zjjy.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.BKVideoView;
import com.briravo.zjjy.aliyun.view.PlayInfoBean;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.config.HostConfig;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.course.adapter.MyCouponTagAdapter;
import com.briravo.zjjy.course.bean.ChapterNewBean;
import com.briravo.zjjy.course.bean.ChildrenDTO;
import com.briravo.zjjy.course.bean.ChildrenDTO1;
import com.briravo.zjjy.course.bean.OrderBookBean;
import com.briravo.zjjy.course.bean.PlayerAuthBean;
import com.briravo.zjjy.course.bean.SpecNeedListBean;
import com.briravo.zjjy.course.bean.SubmitNeedBean;
import com.briravo.zjjy.course.bean.SystemDetailBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.course.view.CouponPop;
import com.briravo.zjjy.course.view.SpecPop;
import com.briravo.zjjy.my.bean.CouponMyListBean;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 课程详情页
 */
public class SystemCourseDetailsActivity extends BaseActivity<NetPresenter, CourseModel> {
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.top_cl)
    BKVideoView videoView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    /**
     * Tab titles by position; TabLayoutMediator reads index i here for the fragment at index i in
     * fragments, so both lists must keep the same order and length.
     */
    private final List<String> titles = Arrays.asList("课程简介", "立即试听", "讲师介绍");
    private final List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.f_title_tv)
    MarqueeTextView fTitleTv;
    @BindView(R.id.f_back_iv)
    ImageView fBackIv;
    @BindView(R.id.f_share_iv)
    ImageView fShareIv;
    @BindView(R.id.collbar)
    CollapsingToolbarLayout collbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Lesson currently loaded into the player. It stays null until dealPlayData finds a lesson
     * with preview "1" or the lesson list sends one back, and while it is null a tap on the cover
     * opens the buy prompt.
     */
    private ChildrenDTO1 playerData;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.promotion_line)
    View promotionLine;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.one_ft)
    TagFlowLayout topFt;
    @BindView(R.id.promotion_ll)
    LinearLayout promotionLl;
    /**
     * Data part of the last successful detail response; submitOrder and showShareDialog return
     * early while it is null.
     */
    private SystemDetailBean.DataDTO detailBean;
    private String re_id;
    private String re_name;
    /**
     * Set just before a credential request that should start playback at once; case 57 calls
     * changePlay only when it is true, so the first load from dealPlayData only prepares the
     * player.
     */
    private boolean autoPlay;
    @BindView(R.id.fw_ft)
    TagFlowLayout fwFt;
    @BindView(R.id.fw_ll)
    LinearLayout fwLl;
    private Dialog buyDialog;
    @BindView(R.id.cen_ll)
    LinearLayout cenLl;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.pt_ll)
    LinearLayout ptLl;
    private CourseTwoFragment courseTwoFragment;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    private CourseOneFragment courseOneFragment = new CourseOneFragment();
    private SpecPop specPop;
    @BindView(R.id.bottom_right_btn)
    TextView bottomRightBtn;
    private Dialog shareDialog;
    /**
     * True only between fullScreen and smallScreen; the orientation listener acts only while it is
     * set.
     */
    private boolean isFullScreen = false;
    @BindView(R.id.kefu_tv)
    TextView kefuTv;
    private SystemDetailBean systemDetailBean;
    private CouponPop couponPop;
    private CouponMyListBean couponMyListBean;

    /**
     * Entry point; the id extra drives every request on this screen, and initView reads both
     * extras back under the keys "id" and "name".
     */
    public static void actionStart(Context context, String id, String name) {
        Intent intent = new Intent(context, SystemCourseDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_course_details;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    /**
     * Reads the extras, builds the three tab fragments, wires the pager and tabs, and fires the
     * detail and chapter requests.
     */
    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, rootRl);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
        StatusBarUtils.setStatusBarDarkTheme(this, true);
        if (getIntent() != null) {
            re_id = getIntent().getStringExtra("id");
            re_name = getIntent().getStringExtra("name");
        }
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Has to exist before initListener runs, because that method registers the play and spec
        // callbacks on this instance.
        courseTwoFragment = CourseTwoFragment.newInstance(2, re_id);
        // Course detail request; its result is handled by case 29 in onResponse, which casts it to
        // SystemDetailBean.
        mPresenter.getData(29, re_id);
        // Chapter list request with two empty extra arguments; case 31 handles the result and
        // picks the lesson to preview.
        mPresenter.getData(31, re_id, "", "");
        fragments.add(courseOneFragment);
        fragments.add(courseTwoFragment);
        fragments.add(CourseThreeFragment.newInstance(re_id));

        // createFragment returns the prebuilt instance at each index rather than a new one, so the
        // field references used elsewhere (courseOneFragment, courseTwoFragment) are the same
        // objects shown in the pager.
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int i) {
                return fragments.get(i);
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
        // attach() links tab selection to the pager and labels each tab from titles by position.
        new TabLayoutMediator(tabLayout, vp2, (tab, position) -> {
            String title = titles.get(position);
            tab.setText(title);
        }).attach();
        kefuTv.setVisibility(View.GONE);
        // 如果应用是isjms
        if (AppUtils.getInstance().isjms(this)) {
            priceTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        couponPop = new CouponPop(this);
        videoView.setKeepScreenOn(true);
    }

    @Override
    protected void initListener() {
        // Fades in the title and a white toolbar once the header has collapsed past half its
        // range. With a range of 400 and an offset of -300, 300 > 200, so the title alpha is 0.75,
        // i = (int)(255 × 0.75) = 191, and the colour becomes 0xBFFFFFFF.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // 折叠超过一半时显示标题栏
            if (Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 2) {
                //越接近0，透明度越低
                fTitleTv.setAlpha(Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange());
                toolBar.setVisibility(View.VISIBLE);
                // Maps the collapsed fraction onto 0–255 so it can be shifted into the alpha byte
                // of a white ARGB colour.
                int i = (int) (255 * Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
                // alpha 放在高 8 位，颜色为白色
                toolBar.setBackgroundColor(i << 24 | 0xffffff);
            } else {
                toolBar.setVisibility(View.GONE);
            }

        });
        videoView.setScreenChangeListener(mode -> {
        });
        videoView.setInnerViewClickListener(new BKVideoView.InnerViewClickListener() {
            @Override
            public void onNext() {

            }

            @Override
            public void onMenuClickListener() {

            }

            @Override
            public void onShareClickListener() {
                showShareDialog();
            }

            // A tap on the cover with no lesson loaded means nothing is previewable, so the user
            // is offered the purchase prompt instead.
            @Override
            public void onCoverClickListener() {
                if (playerData == null) {
                    showBuyDialog();
                }
            }

            // While playing in portrait, the header is expanded and the SCROLL flag is dropped, so
            // the collapsing layout no longer scrolls away and the player stays on screen.
            @Override
            public void onStart() {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    appBar.setExpanded(true, true);
                    AppBarLayout.LayoutParams collapsingToolbarLayoutLayoutParams = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
                    collapsingToolbarLayoutLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                }

            }

            // Asks for a fresh credential for the same lesson and marks it to start playing once
            // case 57 delivers it.
            @Override
            public void onRestart() {
                if (playerData != null) {
                    mPresenter.getData(57, playerData.getMediaId(), playerData.getId());
                    autoPlay = true;
                }
            }

            // Puts SCROLL back next to EXIT_UNTIL_COLLAPSED, so the header can collapse again once
            // playback stops in portrait.
            @Override
            public void onStop() {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                    AppBarLayout.LayoutParams collapsingToolbarLayoutLayoutParams = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
                    collapsingToolbarLayoutLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                            | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                }
            }
        });
        // A lesson picked in the second tab replaces playerData before the credential request,
        // because case 57 reads the media id, title and progress from playerData.
        courseTwoFragment.setStartPlayByClickBack(new CourseTwoFragment.StartPlayByClickBack() {
            @Override
            public void back(ChildrenDTO1 dto1) {
                playerData = dto1;
                mPresenter.getData(57, playerData.getMediaId(), dto1.getId());
                autoPlay = true;
            }

            @Override
            public void showSpec() {
                showBuyDialog();
            }
        });

        // 方向监听 并加入到 全屏事件
        mOrientationListener = new OrientationEventListener(SystemCourseDetailsActivity.this,
                SensorManager.SENSOR_DELAY_NORMAL) {

            // Only follows the sensor while in full screen. Degrees 226–314 request landscape and
            // 46–134 request reverse landscape; a request is made only when the current requested
            // orientation differs, which avoids repeating the same call on every sensor event.
            @Override
            public void onOrientationChanged(int orientation) {
                int screenMode = SystemCourseDetailsActivity.this.getRequestedOrientation();
                if (orientation > 225 && orientation < 315) {
                    //设置横屏
                    if (isFullScreen) {
                        if (screenMode != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            SystemCourseDetailsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                } else if (orientation > 45 && orientation < 135) {
                    //设置反向横屏
                    if (isFullScreen) {
                        if (screenMode != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                            SystemCourseDetailsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        }
                    }
                }
            }
        };
        // Vertical drag on the player: type 1 changes brightness and type 2 changes volume.
        // Because y is an int, the 0.5 checks mean y ≥ 1 dims by 5 and y ≤ -1 brightens by 5,
        // while the volume checks need |y| ≥ 2.
        videoView.setInnerViewGestureListener(new BKVideoView.InnerViewGestureListener() {
            @Override
            public void onMoving(int type, int x, int y) {
                if (type == 1) { // 亮度
                    if (y > 0.5 && Math.abs(y) > 0.5) {
                        setBrightness(-5);
                    }
                    if (y < 0.5 && Math.abs(y) > 0.5) {
                        setBrightness(5);
                    }
                } else if (type == 2) { // 音量
                    // A positive y passes 1 to setVoiceVolume, which lowers the volume; a negative
                    // y passes -1 and raises it.
                    if (y > 1 && Math.abs(y) > 1) {
                        setVoiceVolume(1);
                    }
                    if (y < 1 && Math.abs(y) > 1) {
                        setVoiceVolume(-1);
                    }
                }
            }
        });
    }

    /**
     * Both a focus change and a configuration change re-run updatePlayerViewMode, so the layout
     * and system bars follow the current orientation.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Results are dispatched by the request number used in getData; each case casts results[0] to
     * that request's bean and acts only on code "200", except case 59.
     */
    @Override
    public void onResponse(int whichApi, Object[] results) {
        switch (whichApi) {
            case 29:
                systemDetailBean = (SystemDetailBean) results[0];
                if (systemDetailBean.getCode().equals("200")) {
                    detailBean = systemDetailBean.getData();
                    dealView(detailBean);
                    videoView.setCover(detailBean.getCoverPicture());
                } else {
                    showLongToast(systemDetailBean.getMsg());
                }

                break;
            case 31:
                ChapterNewBean chapterNewBean = (ChapterNewBean) results[0];
                if (chapterNewBean.getCode().equals("200")) {
                    // Nothing is preselected when the chapter list is missing or empty, so
                    // playerData keeps its current value.
                    if (chapterNewBean.getData() != null && chapterNewBean.getData().size() > 0) {
                        dealPlayData(chapterNewBean.getData());
                    }
                }
                break;
            case 39:
                couponMyListBean = (CouponMyListBean) results[0];
                break;
            // Builds the player input from the credential and the current playerData, so
            // playerData must already be set when this request is made; every request 57 shown
            // here sets it first.
            case 57://播放凭证
                PlayerAuthBean bean = (PlayerAuthBean) results[0];
                if (bean.getCode().equals("200")) {
                    PlayInfoBean infoBean = new PlayInfoBean();
                    infoBean.setPlayAuth(bean.getData().getPlayAuth());
                    infoBean.setWatermarkState(bean.getData().getWatermarkState());
                    infoBean.setWatermarkUrl(bean.getData().getWatermarkUrl());
                    infoBean.setTitlesState(bean.getData().getTitlesState());
                    infoBean.setTitlesUrl(bean.getData().getTitlesUrl());
                    infoBean.setPlayAuth(bean.getData().getPlayAuth());
                    infoBean.setMediaId(playerData.getMediaId());
                    infoBean.setTitle(playerData.getTitle());
                    infoBean.setProgress(playerData.getProgress());
                    infoBean.setAutoPlay(true);
                    videoView.setPlayInfo(infoBean);
                    if (autoPlay) {
                        videoView.changePlay();
                    }
                }
                break;
            // Runs only while a spec is pending. A "200" response with a non-empty list sends type
            // "1"; an empty list or any other code sends type "2".
            case 59:
                OrderBookBean responseJson = (OrderBookBean) results[0];
                if (mNeedBeanList != null) {

                    if (responseJson.getCode().equals("200")) {
                        if (responseJson.getData() != null && responseJson.getData().size() > 0) {
                            submitOrder(mNeedBeanList, "1");
                        } else {
                            submitOrder(mNeedBeanList, "2");
                        }
                    } else {
                        submitOrder(mNeedBeanList, "2");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A failed 59 request still moves on to order confirmation with type "2", so a chosen spec is
     * not lost when that check fails.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            case 59:
                if (mNeedBeanList != null) {
                    submitOrder(mNeedBeanList, "2");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back closes the screen; share and customer service go through their helpers; the bottom
     * button opens the spec picker.
     */
    @OnClick({R.id.f_back_iv, R.id.f_share_iv, R.id.bottom_right_btn, R.id.kefu_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_back_iv:
                finish();
                break;
            case R.id.kefu_tv:
                CommonUtils.getInstance().showBaiduKeFu(this);
                break;
            case R.id.f_share_iv:
                showShareDialog();
                break;
            case R.id.bottom_right_btn:
                showSpecPop();
                break;

        }
    }


    /**
     * Steps window brightness by brightness/255 and mirrors the result on the player overlay.
     * Starting from 0.5, a step of -5 gives 0.5 − 0.0196 ≈ 0.480, and repeated steps stop at 0.1
     * or 1.
     */
    public void setBrightness(float brightness) {
        //设置Activity的亮度
        //获取当前的窗口信息
        Window window = getWindow();
        //获取属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The step is in 0–255 units, scaled to the window's 0–1 range, so -5 is about -0.0196.
        // The result is clamped to [0.1, 1]. A window still at the default override of -1 starts
        // from the system brightness on its first change.
        if (layoutParams.screenBrightness < 0) {
            // If the system value cannot be read, the override stays negative and the step is
            // added to it, after which the clamp below lifts it to 0.1.
            try {
                layoutParams.screenBrightness = Settings.System.getInt(getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS) / 255.0f;
            } catch (Settings.SettingNotFoundException e) {
                LogUtils.getInstance().d("screen brightness setting not found");
            }
        }
        layoutParams.screenBrightness += brightness / 255.0f;
        //layoutParams.screenBrightness的亮度值:0-1f。  系统亮度需要除255
        if (layoutParams.screenBrightness > 1) {
            layoutParams.screenBrightness = 1;
        } else if (layoutParams.screenBrightness < 0.1) {
            layoutParams.screenBrightness = (float) 0.1;
        }
        //设置完成之后,需要把属性重新赋值给window
        window.setAttributes(layoutParams);
        float brightness2 = layoutParams.screenBrightness;

        // Passes the clamped 0–1 value, so the overlay shows what the window actually uses.
        videoView.changeBrightness(brightness2, 100);
    }

    private AudioManager mAudioManager;

    /**
     * Moves the music stream by a tenth of its maximum per gesture, whatever the drag distance.
     */
    private void setVoiceVolume(float voice) {
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        double sengV = maxVolume * 0.1;//平均每次降低音量大小
        // Rounds toward zero after adding the step. With max 15 the step is 1.5: from 7, voice 1
        // gives 5.5 → 5 and voice -1 gives 8.5 → 8.
        int volume = (int) (currentVolume + -(voice > 0 ? 1 : -1) * sengV);//滑动量太过微小导致无法改变音量所以采用此方法
        LogUtils.getInstance().d("max " + maxVolume + "  currentVolume :" + volume);
        // The flags value is 0, so no system volume panel is shown; the player's own indicator
        // shows the level instead.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        videoView.changeVoiceVolume((int) Math.ceil(volume), maxVolume);

    }

    /**
     * Spec chosen in the picker; it is held here so that case 59 or onError can hand it to
     * submitOrder once request 59 returns.
     */
    private SpecNeedListBean mNeedBeanList;

    /**
     * Opens the spec picker over the bottom button with the course name, the max price, the
     * subject data and the after-sales labels.
     */
    private void showSpecPop() {
        // When the login check returns true the picker is not shown.
        if (IconJumpUtils.getInstance().checkLoginAndJump(SystemCourseDetailsActivity.this)) {
            return;
        }
        // Returns without showing the picker until a detail response has been stored.
        if (systemDetailBean == null || systemDetailBean.getData() == null) {
            return;
        }
        specPop = new SpecPop(SystemCourseDetailsActivity.this);
        specPop.show(bottomRightBtn, "" + systemDetailBean.getData().getName(),
                "￥" + systemDetailBean.getData().getMaxPrice(), systemDetailBean.getData().getClassesSubjectData(),
                systemDetailBean.getData().getAfterSalesLabels(), new SpecPop.OnBottomClickListener() {
                    @Override
                    public void onBottomClick(SpecNeedListBean needBean) {
                        if (needBean == null) {
                            return;
                        }
                        // Repeated taps within the 2000 interval do not overwrite the pending spec
                        // or send a second request.
                        if (AppUtils.isCanClick(2000)) {

                            mNeedBeanList = needBean;
                            // Sends the course id and the chosen spec ids joined by commas, e.g.
                            // ids [3, 7] become "3,7".
                            mPresenter.getData(59, re_id, AppUtils.getInstance().listToSt(needBean.getIds(), ","));
                        }
                    }

                    @Override
                    public void showToastTips(String msg) {
                        showLongToast(msg);
                    }
                });

    }

    /**
     * Scans chapters, then sections, then lessons in list order; the labelled break leaves all
     * three loops at the first lesson whose preview is "1".
     */
    private void dealPlayData(List<ChapterNewBean.DataDTO> data) {
        // 取第一个可试看的小节
        l1:
        for (ChapterNewBean.DataDTO datum : data) {
            for (ChildrenDTO child : datum.getChildren()) {
                for (ChildrenDTO1 d : child.getChildren()) {
                    if (!TextUtils.isEmpty(d.getPreview()) && d.getPreview().equals("1")) {
                        playerData = d;
                        break l1;
                    }
                }
            }
        }
        // Requests the credential without setting autoPlay, so the player is prepared but not
        // started.
        if (playerData != null) {
            mPresenter.getData(57, playerData.getMediaId(), playerData.getId());
        }
    }

    /**
     * Closes the spec picker and share dialog when the screen loses the foreground, so neither is
     * left open over another screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (specPop != null) {
            if (specPop.isShowing()) {
                specPop.dismiss();
            }

        }

        DialogUtils.dismissDialog(shareDialog);

    }

    /**
     * 处理返回键, 全屏时先退出全屏
     */
    @Override
    public void onBackPressed() {
        if (videoView != null && videoView.getCurrentScreenMode() == 2) {
            videoView.changeScreenMode(1, true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Created in initListener and enabled only by fullScreen. It is disabled by smallScreen and
     * onDestroy, so the sensor runs only in full screen.
     */
    OrientationEventListener mOrientationListener;


    /**
     * Sizes the player for the current orientation: 222dp by the screen width in portrait, and in
     * landscape the longer real screen side as width and the shorter as height. It then switches
     * the rest of the UI to match.
     */
    private void updatePlayerViewMode() {
        if (videoView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                layoutParams.height = SysUtils.dp2px(this, 222);
                layoutParams.width = SysUtils.getScreenWidth(this);
                smallScreen();
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                fullScreen();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                // min and max give the landscape size no matter which side the device reports as
                // height.
                layoutParams.height = Math.min(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
                layoutParams.width = Math.max(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));


            }
        }
    }


    /**
     * Hides the tabs, pager, toolbar and bottom bar, and pins the header. It then enables the
     * orientation listener and removes the status-bar padding, so the player fills the screen.
     */
    private void fullScreen() {
        //隐藏UI
        tabLayout.setVisibility(View.GONE);
        vp2.setVisibility(View.GONE);
        toolBar.setVisibility(View.GONE);
        bottomRl.setVisibility(View.GONE);
        AppBarLayout.LayoutParams collapsingToolbarLayoutLayoutParams =
                (AppBarLayout.LayoutParams) collbar.getLayoutParams();
        collapsingToolbarLayoutLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        isFullScreen = true;
        mOrientationListener.enable();
        rootRl.setPadding(0, 0, 0, 0);
    }

    /**
     * Shows the tabs, pager and bottom bar again. The header stays pinned if the video is still
     * playing and can scroll otherwise, matching the player's onStart and onStop callbacks.
     */
    private void smallScreen() {
        //显示UI
        tabLayout.setVisibility(View.VISIBLE);
        vp2.setVisibility(View.VISIBLE);
        bottomRl.setVisibility(View.VISIBLE);
        AppBarLayout.LayoutParams collapsingToolbarLayoutLayoutParams =
                (AppBarLayout.LayoutParams) collbar.getLayoutParams();
        if (videoView.isPlaying()) {
            collapsingToolbarLayoutLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            collapsingToolbarLayoutLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }
        isFullScreen = false;
        mOrientationListener.disable();
        // Restores the status-bar padding that fullScreen cleared.
        StatusBarUtils.setPaddingSmart(SystemCourseDetailsActivity.this, rootRl);
    }

    /**
     * Fills the header from the detail. Sections stay hidden when their lists are null or empty,
     * and in the isjms app the price, promotions and buy button are hidden.
     */
    private void dealView(SystemDetailBean.DataDTO detailBean) {
        fTitleTv.setText(detailBean.getName());
        nameTv.setText(detailBean.getName());
        // Joins material labels with " · ", e.g. ["Book", "Notes"] becomes "Book · Notes", with no
        // separator after the last one.
        StringBuffer buffer = new StringBuffer();
        List<String> labels = detailBean.getSupportingMaterialLabels();
        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                buffer.append(labels.get(i));
                if (i != labels.size() - 1) {
                    buffer.append(" · ");
                }
            }
            promotionLine.setVisibility(View.VISIBLE);
            cenLl.setVisibility(View.VISIBLE);
            ptLl.setVisibility(View.VISIBLE);
            typeTv.setText(buffer);
        }
        // Shows the price range as "￥min-max" from the two detail prices.
        priceTv.setText("￥" + detailBean.getMinPrice() + "-" + detailBean.getMaxPrice());
        if (detailBean.getClassesActivityDTOList() != null && detailBean.getClassesActivityDTOList().size() > 0) {
            promotionLl.setVisibility(View.VISIBLE);
            // Keeps only non-null activities with non-empty content, so the tag row shows no blank
            // tags.
            List<String> preferentialList = detailBean.getClassesActivityDTOList().stream().filter(m ->
                    m != null && !TextUtils.isEmpty(m.getContent())).map(m ->
                    m.getContent()).collect(Collectors.toList());
            MyCouponTagAdapter myCouponTagAdapter = new MyCouponTagAdapter(preferentialList, this);
            topFt.setAdapter(myCouponTagAdapter);
        }
        // Passes the course description to the first tab.
        courseOneFragment.setWebView(detailBean.getDescription());
        if (detailBean.getSupportingServiceLabels() != null && detailBean.getSupportingServiceLabels().size() > 0) {
            fwLl.setVisibility(View.VISIBLE);
            promotionLine.setVisibility(View.VISIBLE);
            cenLl.setVisibility(View.VISIBLE);
            // Each service label is inflated from item_service_text without attaching to the
            // parent; the flow layout adds it.
            fwFt.setAdapter(new TagAdapter<String>(detailBean.getSupportingServiceLabels()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(SystemCourseDetailsActivity.this).inflate(R.layout.item_service_text,
                            fwFt, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }
        // 如果应用是isjms则隐藏价格
        if (AppUtils.getInstance().isjms(this)) {

            bottomRightBtn.setVisibility(View.GONE);
            bottomRightBtn.setVisibility(View.GONE);
            promotionLl.setVisibility(View.GONE);
            priceTv.setVisibility(View.GONE);
        }
    }

    /**
     * 提交订单
     *
     * @param m        所选规格
     * @param sendType 订单类型
     */
    private void submitOrder(SpecNeedListBean m, String sendType) {
        // Returns if no detail response has been stored, since nearly every field comes from
        // detailBean.
        if (detailBean == null) {
            return;
        }
        SubmitNeedBean submitNeedBean = new SubmitNeedBean();
        submitNeedBean.setName(detailBean.getName());
        submitNeedBean.setPicUrl(detailBean.getCoverPicture());
        submitNeedBean.setOldPrice(m.getMarketPrice().toString());
        submitNeedBean.setValidTime(detailBean.getEndTime());
        submitNeedBean.setType(sendType);
        submitNeedBean.setSpecId(m.getIds());
        // Activity fields are filled only when the course has an activity; each null value becomes
        // "" instead of the text "null".
        if (detailBean.getClassesActivity() != null) {

            submitNeedBean.setCouponId("");
            submitNeedBean.setObj(detailBean.getClassesActivity().getId() == null ? "" :
                    detailBean.getClassesActivity().getId()); // 活动id
            submitNeedBean.setObjType(detailBean.getClassesActivity().getMarketingType() == null ? "" :
                    "" + detailBean.getClassesActivity().getMarketingType()); // 活动类型
            submitNeedBean.setObjPrice(detailBean.getClassesActivity().getMoney() == null ?
                    "" : "" + detailBean.getClassesActivity().getMoney()); //活动优惠价
            //活动标题
            submitNeedBean.setObjName(detailBean.getClassesActivity().getName() == null ? "" :
                    detailBean.getClassesActivity().getName());
            submitNeedBean.setRemainDuration(detailBean.getClassesActivity().getRemainDuration() == null ?
                    "" : detailBean.getClassesActivity().getRemainDuration());
        }
        submitNeedBean.setWorthName(m.getNames());
        submitNeedBean.setEndTime(detailBean.getEndTime());
        submitNeedBean.setTotalPrice(m.getPrice().toString());
        submitNeedBean.setXieyiUrl(detailBean.getProtocolFileUrl());
        submitNeedBean.setClassesId(detailBean.getId());
        submitNeedBean.setSubjectIds(m.getIndexes());
        // Passes the filled order and the course's activity list to the confirmation screen.
        OrderConfirmActivity.actionStart(SystemCourseDetailsActivity.this, submitNeedBean, detailBean.getClassesActivityDTOList());
    }

    /**
     * Closes every dialog and popup this screen opens and stops the player when it is no longer
     * visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        DialogUtils.dismissDialog(shareDialog);

        DialogUtils.dismissDialog(buyDialog);

        if (specPop != null) {
            if (specPop.isShowing()) {
                specPop.dismiss();
            }

        }
        if (videoView != null) {
            videoView.onStop();
        }
    }

    /**
     * Releases the player and turns off the sensor listener before the base class tears down.
     */
    @Override
    protected void onDestroy() {

        if (videoView != null) {
            videoView.release();
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        super.onDestroy();

    }

    /**
     * 购买提醒对话框
     */
    private void showBuyDialog() {
        // As in showSpecPop, the prompt is skipped when the login check returns true.
        if (IconJumpUtils.getInstance().checkLoginAndJump(SystemCourseDetailsActivity.this)) {
            return;
        }
        // Confirming the prompt goes straight into the spec picker, which runs the same login and
        // detail checks again.
        buyDialog = DialogUtils.showConfirmDialog(SystemCourseDetailsActivity.this,
                R.layout.dialog_confirm, "您还未购买课程购买后才能\n观看，是否购买", new DialogUtils.ConfirmClick() {

                    @Override
                    public void okClick() {
                        showSpecPop();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * 显示分享框
     */
    private void showShareDialog() {

        if (IconJumpUtils.getInstance().checkLoginAndJump(SystemCourseDetailsActivity.this)) {
            return;
        }

        // Sharing needs the loaded course name, which is used both as the title and inside the
        // message.
        if (detailBean == null) {
            return;
        }
        if (detailBean.getName() == null) {
            return;
        }
        String title = detailBean.getName();
        // The chosen share type gets the course title, a fixed message built around it, and the
        // share link formed by appending the course id to the configured class share URL.
        shareDialog = DialogUtils.showShareDialog(SystemCourseDetailsActivity.this, R.layout.dialog_share, 1,
                type -> CommonUtils.getInstance().showShare(SystemCourseDetailsActivity.this, type, title,
                        "我正在学习：" + title + " 快来看看吧！",
                        HostConfig.getInstance().getShareClassUrl() + re_id));
    }
}
