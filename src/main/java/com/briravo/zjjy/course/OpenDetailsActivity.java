/*
 * Shows one open course: initView requests its details (api 48), and onResponse fills the header,
 * the four tab pages and the cover, then picks a chapter and requests its play auth (api 57). The
 * auth reply, joined with the chosen chapter in playerData, becomes a PlayInfoBean for the video
 * view. Clicks in the catalogue fragment and player restarts also request api 57, setting autoPlay
 * so playback starts at once. Orientation changes switch between a small and a full-screen layout,
 * and the sensor listener is enabled only in full screen. onStop reports position and learning
 * time (api 62) for a logged-in user.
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
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.BKVideoView;
import com.briravo.zjjy.aliyun.view.PlayInfoBean;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.config.HostConfig;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.course.bean.ChildrenDTO;
import com.briravo.zjjy.course.bean.ChildrenDTO1;
import com.briravo.zjjy.course.bean.OpenDetailsBean;
import com.briravo.zjjy.course.bean.PlayerAuthBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The base class gets its presenter and model from initPresenter and initModel. onResponse handles
 * the same numbers, 48 and 57, that this class passes as the first argument of getData.
 */
public class OpenDetailsActivity extends BaseActivity<NetPresenter,CourseModel> {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.kefu_tv)
    TextView kefuTv;
    @BindView(R.id.study_btn)
    Button studyBtn;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.top_cl)
    BKVideoView videoView;
    @BindView(R.id.bk_name_tv)
    TextView bkNameTv;
    @BindView(R.id.f_back_iv)
    ImageView fBackIv;
    @BindView(R.id.f_title_tv)
    MarqueeTextView fTitleTv;
    @BindView(R.id.f_share_iv)
    ImageView fShareIv;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.collbar)
    CollapsingToolbarLayout collbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    /**
     * Built eagerly so that onResponse can push data into them and initListener can register the
     * chapter-click callback before the pager creates any page; createFragment hands out these
     * same instances.
     */
    private CourseOneFragment courseOneFragment = new CourseOneFragment();
    private CourseTwoFragment courseTwoFragment = new CourseTwoFragment();
    private   CourseOpenThreeFragment openThreeFragment = new CourseOpenThreeFragment();

    /**
     * Order must match the fragments list, since TabLayoutMediator looks up a tab's text by pager
     * position; there are four titles for four fragments.
     */
    private final List<String> titles = Arrays.asList("详情","目录","课件","讲师");
    private final List<Fragment> fragments = new ArrayList<>();

    private Dialog shareDialog;

    /**
     * Course id from the launching intent; it is used for the detail request, the handout
     * fragment, the progress report and the share link, and stays null if the extra is absent.
     */
    private String re_id;
    private String re_name;

    /**
     * Start empty so the share text has a value even before the details arrive.
     */
    private String bkName = "";
    private String bkCover = "";

    /**
     * The extras "id" and "name" are read back under the same keys in initView.
     */
    public static void actionStart(Context context,String id,String name) {
        Intent intent = new Intent(context,OpenDetailsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("name",name);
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

        // White status bar with dark icons.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
        StatusBarUtils.setStatusBarDarkTheme(this,true);

        videoView.setKeepScreenOn(true);
        // Needed by setVoiceVolume for the gesture volume control.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if(getIntent()!=null) {
            re_id = getIntent().getStringExtra("id");
            re_name = getIntent().getStringExtra("name");
        }

       // The reply is handled in onResponse case 48, which fills the fragments created just below.
       mPresenter.getData(48,re_id,1);

        fragments.add(courseOneFragment);
        fragments.add(courseTwoFragment);
        // Only the handout page is built with the course id; the other pages get their data from
        // the api 48 reply.
        fragments.add(CourseHandoutFragment.newInstance(re_id));  //课件
        fragments.add(openThreeFragment);

        // Returns the prebuilt instances instead of new ones, so data pushed into them earlier is
        // what gets shown.
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(),getLifecycle()){

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // Keeps pages up to two positions away from the current one alive.
        vp2.setOffscreenPageLimit(2);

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

        // Must run after setAdapter, because TabLayoutMediator.attach throws when the ViewPager2
        // has no adapter.
        new TabLayoutMediator(tabLayout, vp2, ((tab, position) -> tab.setText(titles.get(position)))).attach();

        kefuTv.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // The toolbar appears only once the header has scrolled past half its range, and it fades
        // in with the scroll fraction. Example: range 400, offset -300 gives title alpha 0.75 and
        // background (191 << 24) | 0xffffff, which is white at alpha 191. An offset of -100 hides
        // the toolbar.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if(Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 2) {
                fTitleTv.setAlpha(Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
                toolBar.setVisibility(View.VISIBLE);
                toolBar.setBackgroundColor((int) (Math.abs(verticalOffset * 1.0f) * 255 / appBarLayout.getTotalScrollRange()) << 24 | 0xffffff);
            } else {
                toolBar.setVisibility(View.GONE);
            }
        });

        videoView.setScreenChangeListener(mode -> {

        });

        videoView.setInnerViewClickListener(new BKVideoView.InnerViewClickListener() {
            @Override
            public void onCoverClickListener() {

            }

            @Override
            public void onShareClickListener() {
                showShareDialog();
            }

            @Override
            public void onMenuClickListener() {

            }

            @Override
            public void onStart() {
                // While playing in portrait, the header is expanded and loses SCROLL_FLAG_SCROLL
                // so it cannot scroll away. startPointTime restarts here for the learning time
                // reported in onStop.
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    appBar.setExpanded(true, true);
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    startPointTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onNext() {

            }

            @Override
            public void onRestart() {
                // Re-requests the auth for the current chapter; autoPlay makes case 57 call
                // changePlay when the reply arrives.
                if(playerData != null) {
                    mPresenter.getData(57,playerData.getMediaId(),playerData.getId());
                    autoPlay = true;
                }
            }

            @Override
            public void onStop() {
                // Puts the scroll flag back so the header can collapse again once playback stops.
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                            | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                }
            }
        });

        //监听章节点击播放
        courseTwoFragment.setStartPlayByClickBack(new CourseTwoFragment.StartPlayByClickBack() {
            @Override
            public void back(ChildrenDTO1 bean) {
                // playerData must be set before the request, because case 57 reads its media id,
                // title and progress when the reply comes in.
                playerData = bean;
                // 请求阿里Auth URL，播放视频
                mPresenter.getData(57,playerData.getMediaId(),playerData.getId());
                autoPlay = true;

            }

            @Override
            public void showSpec() {

            }
        });

        // Sensor degrees 226 to 314 request landscape and 46 to 134 request reverse landscape, and
        // only when full screen and not already requested. Any other reading, including
        // ORIENTATION_UNKNOWN (-1), changes nothing. The listener is enabled in fullScreen and
        // disabled in smallScreen and onDestroy.
        mOrientationListener = new OrientationEventListener(this,SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                int mOrientation = getRequestedOrientation();
                if (orientation > 225 && orientation < 315) {
                    //切换为横屏
                    if(isFullScreen && mOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else if(orientation > 45 && orientation < 135) {
                    //反向横屏
                    if(isFullScreen && mOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                }
            }
        };


        // top is an int, so each branch acts only on whole steps. For brightness, a positive top
        // dims by 5 and a negative top brightens by 5. For volume, top >= 2 calls
        // setVoiceVolume(1), which lowers the volume, and top <= -2 raises it. Values from -1 to 1
        // (0 for brightness) do nothing.
        videoView.setInnerViewGestureListener(new BKVideoView.InnerViewGestureListener() {
            @Override
            public void onMoving(int mode,int left,int top) {
                //亮度
                if(mode == 1) {
                    if(top > 0.5) {
                        if(Math.abs(top) > 0.5) {
                            setBrightness(-5);
                        }
                    } else {
                        if(Math.abs(top) > 0.5) {
                            setBrightness(5);
                        }
                    }
                } else if(mode == 2) {//音量
                    if(top > 1.0) {
                        if(Math.abs(top) > 1) {
                            setVoiceVolume(1);
                        }
                    } else {
                        if(Math.abs(top) > 1) {
                            setVoiceVolume(-1);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {

            case 48:
                // Only code "200" is handled. dealPlayerMsg may finish the activity when the
                // course has no chapters, but the remaining setters still run on this reply.
                OpenDetailsBean openDetailsBean = (OpenDetailsBean) t[0];
                if(openDetailsBean.getCode().equals("200")) {
                    bkName = openDetailsBean.getData().getTitle();
                    bkNameTv.setText(bkName);
                    bkCover = openDetailsBean.getData().getCoverImage();
                    dealPlayerMsg(openDetailsBean.getData());
                    fTitleTv.setText(openDetailsBean.getData().getTitle());
                    courseOneFragment.setWebView(openDetailsBean.getData().getDescription());
                    courseTwoFragment.setListData(1, null, openDetailsBean.getData());
                    openThreeFragment.setTeacherData(openDetailsBean.getData().getTeacherList());
                    videoView.setCover(bkCover);
                }
                break;

            case 57:
                // playerData is non-null here because every api 57 request in this class is made
                // after a null check on it or right after assigning it. autoPlay starts false and
                // is set only by chapter clicks and restarts. So the auth requested from the first
                // details load only loads the video, unless one of those has already happened.
                PlayerAuthBean playerAuthBean = (PlayerAuthBean) t[0];
                if(playerAuthBean.getCode().equals("200")) {
                    PlayInfoBean infoBean = new PlayInfoBean();
                    infoBean.setPlayAuth(playerAuthBean.getData().getPlayAuth());
                    infoBean.setWatermarkState(playerAuthBean.getData().getWatermarkState());
                    infoBean.setWatermarkUrl(playerAuthBean.getData().getWatermarkUrl());
                    infoBean.setTitlesState(playerAuthBean.getData().getTitlesState());
                    infoBean.setTitlesUrl(playerAuthBean.getData().getTitlesUrl());
                    infoBean.setMediaId(playerData.getMediaId());
                    infoBean.setTitle(playerData.getTitle());
                    infoBean.setProgress(playerData.getProgress());
                    infoBean.setAutoPlay(true);

                    videoView.setPlayInfo(infoBean);
                    if(autoPlay) {
                        videoView.changePlay();
                    }
                }
                break;

        }
    }

    // Picks the chapter currently being learned, otherwise the first one, and requests its play auth
    private void dealPlayerMsg(OpenDetailsBean.DataDTO data) {
        // The break leaves only the inner loop, so the outer loop keeps going and the last
        // matching chapter wins. If nothing matches, an earlier playerData, for example from a
        // chapter click, is kept.
        for(ChildrenDTO dto : data.getChildren()) {
            if(!TextUtils.isEmpty(dto.getLearning()) && dto.getLearning().equals("1")) {
                for(ChildrenDTO1 dto1 : dto.getChildren()) {
                    if(!TextUtils.isEmpty(dto1.getLearning()) && dto1.getLearning().equals("1")) {
                        playerData = dto1;
                        break;
                    }
                }
            }
        }
        // The fallback needs the first group to have a chapter. Otherwise the activity finishes
        // and, with playerData still null, no auth is requested.
        if(playerData == null) {
            if(data.getChildren().size() > 0 && data.getChildren().get(0).getChildren().size() > 0) {
                playerData = data.getChildren().get(0).getChildren().get(0);
            } else {
                showLongToast("该课程下无章节");
                finish();
            }
        }
        if(playerData != null) {
            mPresenter.getData(57,playerData.getMediaId(),playerData.getId());
        }
    }

    @Override
    public void onError(int whichApi, String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_details;
    }

    private AudioManager mAudioManager;
    private boolean isFullScreen = false;
    OrientationEventListener mOrientationListener;

    private ChildrenDTO1 playerData;
    private boolean autoPlay;

    /**
     * A negative window brightness means the window follows the system setting, so the setting
     * (0..255, default 255) is read first. The step is added in 1/255 units and clamped to 0.1..1.
     * Example: system 128 gives 0.502, and +5 gives 0.522.
     */
    public void setBrightness(float brightness) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (lp.screenBrightness < 0) {
            lp.screenBrightness = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 255) / 255.0f;
        }
        lp.screenBrightness = lp.screenBrightness + brightness / 255.0f;
        if (lp.screenBrightness > 1) {
            lp.screenBrightness = 1;
        } else if (lp.screenBrightness < 0.1) {
            lp.screenBrightness = (float) 0.1;
        }
        getWindow().setAttributes(lp);
        float bri = lp.screenBrightness;
        videoView.changeBrightness(bri,100);
    }

    /**
     * Only the sign of value matters: a positive value lowers the volume by 10% of max and a
     * negative one raises it, truncating toward zero. Example: max 15, current 7: value 1 gives
     * (int) 5.5 = 5, and value -1 gives (int) 8.5 = 8.
     */
    private void setVoiceVolume(float value) {
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = (int) (currentVolume + (value > 0 ? -1 : 1) * 0.1 * max);
        LogUtils.getInstance().d("max " + max + "  currentVolume :" + currentVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        videoView.changeVoiceVolume(currentVolume,max);
    }

    /**
     * Set when the activity is created, on each portrait onStart and after each progress report,
     * so a report covers only the time since the last of these.
     */
    private long startPointTime = System.currentTimeMillis();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the layout for the current orientation whenever focus changes, not only on
        // configuration changes.
        updatePlayerViewMode();

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Portrait restores the 222dp inline player at screen width and the normal chrome. Landscape
     * makes the player fill the real screen, using min and max so the width is always the longer
     * side whichever way the utilities report. Example: 1080 by 2340 gives height 1080 and width
     * 2340.
     */
    private void updatePlayerViewMode() {
        LogUtils.getInstance().d("updatePlayerViewMode---");

        if(videoView != null) {
            int mOrientation = getResources().getConfiguration().orientation;
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                //切换为竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                params.height = SysUtils.dp2px(this, 222);
                params.width = SysUtils.getScreenWidth(this);
                smallScreen();
            } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                //切换为横屏
                fullScreen();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                params.height = Math.min(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
                params.width = Math.max(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
            }
        }
    }

    /**
     * Hides everything but the player and locks the header collapsed. isFullScreen and the enabled
     * listener let onOrientationChanged flip between the two landscapes.
     */
    private void fullScreen() {
        tabLayout.setVisibility(View.GONE);
        vp2.setVisibility(View.GONE);
        toolBar.setVisibility(View.GONE);
        bottomRl.setVisibility(View.GONE);

        final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

        isFullScreen = true;
        mOrientationListener.enable();

        //全面屏适配
        rootView.setPadding(0,0,0,0);
    }

    /**
     * The scroll flags follow the same rule as the player's onStart and onStop callbacks: locked
     * while playing, scrollable otherwise. The toolbar is not shown here; the offset listener
     * shows it when the header scrolls.
     */
    private void smallScreen() {
        tabLayout.setVisibility(View.VISIBLE);
        vp2.setVisibility(View.VISIBLE);
        bottomRl.setVisibility(View.VISIBLE);

        final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
        if(videoView.isPlaying()) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }

        isFullScreen = false;
        mOrientationListener.disable();
        //全面屏适配
        StatusBarUtils.setPaddingSmart(this,rootView);
    }

    @Override
    public void onBackPressed() {
        // When the video view reports screen mode 2, back asks it for mode 1 instead of leaving
        // the activity.
        if(videoView != null && videoView.getCurrentScreenMode() == 2) {
            videoView.changeScreenMode(1, true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Bound to these four ids through the generated binding, which wraps each one in a debouncing
     * listener.
     */
    @OnClick({R.id.f_back_iv, R.id.f_share_iv, R.id.kefu_tv, R.id.study_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_back_iv:
                finish();
                break;
            case R.id.f_share_iv:
                showShareDialog();
                break;
            case R.id.kefu_tv:
                CommonUtils.getInstance().showBaiduKeFu(this);
                break;
            case R.id.study_btn:
                if(videoView != null) {
                    videoView.changePlay();
                }
                break;
        }
    }



    @Override
    protected void onStop() {
        super.onStop();
        DialogUtils.dismissDialog(shareDialog);
        // Only stops the player once a chapter has been chosen.
        if(videoView != null && playerData != null) {
            videoView.onStop();
        }
        if(IconJumpUtils.getInstance().isLogin(this)) {
            if(videoView != null && playerData != null) {

                // Reports only after playback has moved. learningTime is the time since
                // startPointTime, capped at the value stToNum derives from the chapter's video
                // duration and floored at 0. Example: 600000 elapsed against 300000 from the
                // duration reports 300000.
                if(videoView.getCurrentPosition() > 0) {
                    long learningTime = System.currentTimeMillis() - startPointTime;
                    learningTime = Math.min(learningTime,AppUtils.getInstance().stToNum(playerData.getVideoDuration()));
                    mPresenter.getData(62,playerData.getId(),videoView.getCurrentPosition(),re_id,
                            learningTime > 0 ? learningTime : 0,"",videoView.getCurrentSpeed());
                    startPointTime = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Disables the sensor listener and releases the player before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if(mOrientationListener != null) {
            mOrientationListener.disable();
        }
        if(videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }

    /**
     * Kept in shareDialog so onStop can dismiss it. The shared title is bkName, and the link is
     * the host share URL followed by re_id.
     */
    private void showShareDialog() {
        shareDialog = DialogUtils.showShareDialog(this, R.layout.dialog_share, 1, platform ->
                CommonUtils.getInstance().showShare(OpenDetailsActivity.this, platform, bkName, "我正在学习：" + bkName + " 快来看看吧！",
                        HostConfig.getInstance().getShareUrl()+re_id));
    }

}
