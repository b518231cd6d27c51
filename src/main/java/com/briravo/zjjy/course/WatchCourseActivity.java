/*
 * Plays course videos either online, by loading course details and then a play credential for one
 * section, or from a downloaded file path, with a tabbed pager of course fragments beside the
 * player. Online, initView requests details (api 48); onResponse hands them to the menu fragment,
 * teacher list and title, then dealPlayData merges local watch history with server progress, picks
 * the section, builds the ordered playLists and requests play auth (57), whose response configures
 * BKVideoView. Section switches call savePreMsg first, so the outgoing section's position is
 * uploaded (62), saved to the local database and shown in the menu before playerData changes.
 * Orientation changes swap between full and small screen layouts. Progress is also reported
 * through upTime when the player stops, the activity stops and it is destroyed, and upTimeHost
 * drops repeated reports.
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
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.BKVideoView;
import com.briravo.zjjy.aliyun.view.PlayInfoBean;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.config.HostConfig;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.course.adapter.CourseTeacherAdapter;
import com.briravo.zjjy.course.bean.ChildrenDTO;
import com.briravo.zjjy.course.bean.ChildrenDTO1;
import com.briravo.zjjy.course.bean.OpenDetailsBean;
import com.briravo.zjjy.course.bean.PlayerAuthBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.course.view.PlayerMenuPop;
import com.briravo.zjjy.home.bean.PlayerLatestBean;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.WatchHistoryEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.DateUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.OSUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Views are bound through ButterKnife; the presenter and model created below carry every network
 * call, and results come back through onResponse keyed by the same integer passed to getData.
 */
public class WatchCourseActivity extends BaseActivity<NetPresenter, CourseModel> {
    @BindView(R.id.top_cl)
    BKVideoView videoView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.to_ask_tv)
    TextView toAskTv;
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
    @BindView(R.id.main_rl)
    RelativeLayout mainRl;
    @BindView(R.id.left_teacher_rv)
    RecyclerView teacherRv;
    @BindView(R.id.left_ll)
    LinearLayout leftLl;
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;

    /**
     * Only re_studentId has an initial value; the others stay null until initView reads the intent
     * extras, and re_path decides between the online and the local-file mode.
     */
    private String re_id, re_path, re_localId, re_localBkId, re_studentId = "";
    /**
     * Set only by actionStart; it is null when the screen is opened through actionStartFromDown,
     * which is why the online branch alone reads it.
     */
    private PlayerLatestBean.DataDTO re_data;

    private CourseMenuFragment menuFragment;
    private CourseExamPaperFragment examPaperFragment;
    private CourseCurrentQaFragment qaFragment;
    private CourseTeacherAdapter teacherAdapter;
    /**
     * Section currently loaded in the player, or being requested; stays null until dealPlayData or
     * a menu choice assigns it, and progress uploads and history writes read it.
     */
    private ChildrenDTO1 playerData;
    /**
     * Every section of every chapter in display order, filled by dealPlayData; isShowNext and
     * getNext walk it by id to find the section after the current one.
     */
    private List<ChildrenDTO1> playLists = new ArrayList<>();
    private List<ChildrenDTO> chapterList;
    private OpenDetailsBean.DataDTO courseData;

    /**
     * Tab titles, index for index with the fragments list; index 3 is the Q&A tab, the only one
     * that shows toAskTv.
     */
    private final List<String> titles = Arrays.asList("目录", "讲义", "试卷", "答疑");
    private final List<Fragment> fragments = new ArrayList<>();

    private boolean isFullScreen = false;
    /**
     * Read when a play-auth response arrives: when true, playback starts at once with changePlay;
     * the first auth after course details load leaves it false.
     */
    private boolean isAutoPlay;

    /**
     * Start of the current watch interval; reset when the player starts and after each sent
     * upload, so upTimeHost reports the time watched since then.
     */
    private long startPointTime = System.currentTimeMillis();
    /**
     * Section id and position of the last sent upload; a call that repeats both is skipped.
     */
    private String preCourseSeriesId = "";
    private String preDuration = "";
    /**
     * Code value and section of the last error report; a new report is sent only when both differ
     * from these.
     */
    private int errorValue = 0;
    private String errorSeId = "";

    /**
     * Opens the online mode; data must not be null, since initView reads its course id right away.
     */
    public static void actionStart(Context context, PlayerLatestBean.DataDTO data, String studentId) {
        Intent intent = new Intent(context, WatchCourseActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("studentId", studentId);
        context.startActivity(intent);
    }

    /**
     * Opens the local-file mode: a non-empty path makes initView skip the course request and
     * fragments, and the two ids are used only by upTime when reporting progress for the file.
     */
    public static void actionStartFromDown(Context context, String path, String courseId, String courseChildId) {
        Intent intent = new Intent(context, WatchCourseActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("id", courseId);
        intent.putExtra("bkid", courseChildId);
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
    protected int getLayoutId() {
        return R.layout.activity_watch_course;
    }

    /**
     * Both handled responses ignore any code other than "200"; other api ids, including the
     * progress upload and the error report, are not handled here.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 48:
                OpenDetailsBean detailsBean = (OpenDetailsBean) t[0];
                if (detailsBean.getCode().equals("200")) {
                    courseData = detailsBean.getData();
                    // menuFragment is set here in the online branch, the only branch that sends
                    // request 48.
                    menuFragment.setData(courseData);
                    teacherAdapter.setNewInstance(courseData.getTeacherList());
                    fTitleTv.setText(courseData.getTitle());
                    chapterList = courseData.getChildren();
                    if (qaFragment != null) {
                        qaFragment.setDetailsData(courseData.getSubjectId(), courseData.getProjectId(), courseData.getProjectName(), re_studentId);
                    }
                    // dealPlayData reads chapterList and courseData, so it must run after both are
                    // assigned above.
                    dealPlayData();
                    videoView.setCover(courseData.getCoverImage());
                }
                break;
            case 57:
                // Builds the player's play info from the credential plus the title and media id of
                // the current playerData.
                PlayerAuthBean bean = (PlayerAuthBean) t[0];
                if (bean.getCode().equals("200")) {
                    PlayInfoBean bkPlayInfo = new PlayInfoBean();
                    bkPlayInfo.setPlayAuth(bean.getData().getPlayAuth());
                    bkPlayInfo.setWatermarkState(bean.getData().getWatermarkState());
                    bkPlayInfo.setWatermarkUrl(bean.getData().getWatermarkUrl());
                    bkPlayInfo.setTitlesState(bean.getData().getTitlesState());
                    bkPlayInfo.setTitlesUrl(bean.getData().getTitlesUrl());
                    bkPlayInfo.setMediaId(playerData.getMediaId());
                    bkPlayInfo.setTitle(playerData.getTitle());
                    // A section watched to within 500 of its length restarts from zero; e.g.
                    // learnDuration 59600 and videoDuration 60000 give 60100 >= 60000, so progress
                    // is "0". Both values must be numeric strings for parseLong.
                    if (Long.parseLong(playerData.getLearnDuration()) + 500L >= Long.parseLong(playerData.getVideoDuration())) {
                        LogUtils.getInstance().d("---set 00");
                        bkPlayInfo.setProgress("0");
                    } else {
                        LogUtils.getInstance().d("---set 00 : " + playerData.getLearnDuration());
                        bkPlayInfo.setProgress(playerData.getLearnDuration());
                    }
                    bkPlayInfo.setAutoPlay(true);
                    videoView.setPlayInfo(bkPlayInfo);
                    // Auto-start only when the user picked a section or the player asked to
                    // resume; otherwise the info is set and waits.
                    if (isAutoPlay) {
                        videoView.changePlay();
                    }
                }
                break;
        }
    }

    /**
     * Failures are ignored, so a failed auth request leaves the previous source in the player.
     */
    @Override
    public void onError(int whichApi, String msg) {
    }

    @Override
    protected void initView() {
        // White status bar with dark icons, with padding on mainRl so content sits below it;
        // smallScreen reapplies this padding after fullScreen clears it.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
        StatusBarUtils.setPaddingSmart(this, mainRl);
        StatusBarUtils.setStatusBarDarkTheme(this, true);
        videoView.setKeepScreenOn(true);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Swiping cannot open the teacher drawer; it opens only from the menu fragment's side
        // click.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        teacherRv.setLayoutManager(new LinearLayoutManager(this));
        teacherAdapter = new CourseTeacherAdapter(this);
        teacherRv.setAdapter(teacherAdapter);

        if (getIntent() != null) {
            re_data = getIntent().getParcelableExtra("data");
            re_path = getIntent().getStringExtra("path");
            re_localId = getIntent().getStringExtra("id");
            re_localBkId = getIntent().getStringExtra("bkid");
            re_studentId = getIntent().getStringExtra("studentId");
        }
        LogUtils.getInstance().d("re_studentId---" + re_studentId);
        // No path means online mode: request course details and build the four tabs, each fragment
        // tied to the course id.
        if (TextUtils.isEmpty(re_path)) {
            mPresenter.getData(48, re_data.getCourseId(), 0);
            re_id = re_data.getCourseId();
            menuFragment = CourseMenuFragment.newInstance(re_id, re_data.getFromType());
            examPaperFragment = CourseExamPaperFragment.newInstance(re_id);
            qaFragment = CourseCurrentQaFragment.newInstance(1, re_id);
            fragments.add(menuFragment);
            fragments.add(CourseHandoutFragment.newInstance(re_id));
            fragments.add(examPaperFragment);
            fragments.add(qaFragment);
            // Hands out the instances created above instead of making new ones, so the fields
            // menuFragment, examPaperFragment and qaFragment refer to the pages shown.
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
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    CommonUtils.getInstance().setTabTextStyle(tab, true);
                    // The ask button is shown only while the Q&A tab is selected and hidden when
                    // it is left.
                    if (tab.getPosition() == 3) {
                        toAskTv.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    CommonUtils.getInstance().setTabTextStyle(tab, false);
                    if (tab.getPosition() == 3) {
                        toAskTv.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            // The mediator names each tab from titles by the same index the adapter uses for
            // fragments.
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, vp2, (tab, position) -> tab.setText(titles.get(position)));
            tabLayoutMediator.attach();
        } else {
            // Local-file mode only sets the player source; no tabs or fragments are created, so
            // the fragment fields stay null and initListener skips them.
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(re_path);
            videoView.setLocalSource(urlSource);
        }
    }

    @Override
    protected void initListener() {
        // Null in local-file mode, so the listener is only attached online.
        if (examPaperFragment != null) {
            // Opening an exam paper stops playback when a video is playing.
            examPaperFragment.setClickEvent(() -> {
                if (videoView != null && videoView.isPlaying()) {
                    videoView.onStop();
                }
            });
        }
        if (menuFragment != null) {
            menuFragment.setClickEvent(new CourseMenuFragment.ClickEventListener() {
                @Override
                public void sideClick() {
                    leftLl.setVisibility(View.VISIBLE);
                    drawLayout.openDrawer(GravityCompat.START);
                }

                @Override
                public void playItemClick(ChildrenDTO1 data) {
                    // savePreMsg runs before playerData is replaced so the upload and history
                    // entry belong to the section being left; updatePlayData then marks the new
                    // one.
                    savePreMsg(false);
                    playerData = data;
                    updatePlayData();
                    getNetPlayAuth();
                    isAutoPlay = true;
                }

                @Override
                public void jumpDownload() {
                    if (videoView != null) {
                        videoView.onStop();
                    }
                }
            });
        }
        drawLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                // The panel is made visible just before the drawer opens and hidden again once it
                // has closed.
                leftLl.setVisibility(View.GONE);
            }
        });
        // Past half the scroll range the toolbar appears and fades toward opaque white; e.g. range
        // 400 and offset -300 give title alpha 0.75 and background alpha 191, so color (191 << 24)
        // | 0xffffff.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) > (appBarLayout.getTotalScrollRange() / 2)) {
                if (fTitleTv != null) {
                    fTitleTv.setAlpha(Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
                }
                if (toolBar != null) {
                    toolBar.setVisibility(View.VISIBLE);
                    int h = (int) (255 * Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
                    toolBar.setBackgroundColor((h << 24) | 0xffffff);
                }
            } else {
                if (toolBar != null) {
                    toolBar.setVisibility(View.GONE);
                }
            }
        });
        videoView.setScreenChangeListener(mode -> {
        });
        videoView.setInnerViewClickListener(new BKVideoView.InnerViewClickListener() {
            @Override
            public void onShareClickListener() {
                showShareDialog();
            }

            @Override
            public void onMenuClickListener() {
                if (courseData != null) {
                    // A new popup is made each time; updatePlayData checks whether it is showing
                    // to decide chapter expansion.
                    playerMenuPop = new PlayerMenuPop(WatchCourseActivity.this);
                    playerMenuPop.show(videoView, courseData.getChildren(), bean -> {
                        savePreMsg(false);
                        playerData = bean;
                        updatePlayData();
                        getNetPlayAuth();
                        isAutoPlay = true;
                    });
                } else {
                    showLongToast("无目录");
                }
            }

            @Override
            public void onCoverClickListener() {
            }


            // Playback start resets the watch interval; in portrait the header is expanded and
            // SCROLL is dropped from its flags, so the player cannot scroll away while playing.
            @Override
            public void onStart() {
                int orientation = getResources().getConfiguration().orientation;
                startPointTime = System.currentTimeMillis();
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    appBar.setExpanded(true, true);
                    AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
                    layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                }
            }

            // Replay reloads the local file, or asks for a fresh play credential and auto-starts
            // once it arrives.
            @Override
            public void onRestart() {
                if (!TextUtils.isEmpty(re_path)) {
                    UrlSource urlSource = new UrlSource();
                    urlSource.setUri(re_path);
                    videoView.setLocalSource(urlSource);
                } else {
                    if (playerData != null) {
                        mPresenter.getData(57, playerData.getMediaId(), playerData.getId());
                        isAutoPlay = true;
                    }
                }
            }

            // The outgoing section is saved as complete (progress 100, position equal to its
            // duration) before getNext advances playerData; nothing more happens when it is the
            // last section.
            @Override
            public void onNext() {
                savePreMsg(true);
                if (getNext()) {
                    if(playerData != null) {
                        getNetPlayAuth();
                        isAutoPlay = true;
                        updatePlayData();
                    }
                }
            }

            // Playback stop restores the SCROLL flag in portrait so the header can collapse again,
            // then uploads the position.
            @Override
            public void onStop() {
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
                    layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                }
                upTime();
            }
        });
        // Type 1 adjusts brightness and type 2 volume. Because eY is an int, the brightness checks
        // mean eY >= 1 darkens by 5/255 and eY <= -1 brightens; the volume checks mean eY >= 2
        // lowers volume and eY <= -2 raises it, and -1 to 1 changes nothing.
        videoView.setInnerViewGestureListener(new BKVideoView.InnerViewGestureListener() {
            @Override
            public void onMoving(int type, int eX, int eY) {
                if (type == 1) {
                    if (eY > 0.5 && Math.abs(eY) > 0.5) {
                        setBrightness(-5);
                    }
                    if (eY < 0.5 && Math.abs(eY) > 0.5) {
                        setBrightness(5);
                    }
                } else if (type == 2) {
                    if (eY > 1 && Math.abs(eY) > 1) {
                        setVoiceVolume(1);
                    }
                    if (eY < 1 && Math.abs(eY) > 1) {
                        setVoiceVolume(-1);
                    }
                }
            }
        });

        videoView.setInfoMsgListener((from, errorInfo) -> {
            // "-1" marks a report made while no section is selected.
            String re_course_sId = playerData == null ? "-1" : playerData.getId();
            String re_course_mId = playerData == null ? "-1" : playerData.getMediaId();

            // A report is sent only when both the error code value and the section differ from the
            // last report; e.g. the same code on a new section, or a new code on the same section,
            // is not sent.
            if (errorInfo != null && errorInfo.getCode() != null && errorValue != errorInfo.getCode().getValue() && !errorSeId.equals(re_course_sId)) {
                errorValue = errorInfo.getCode().getValue();
                errorSeId = re_course_sId;
                Map<String, Object> stringObjectMap = OSUtils.getOsMsg();
                stringObjectMap.put("from", "app视频播放" + from);
                stringObjectMap.put("APPVERSION", SysUtils.getVersionName(this));
                stringObjectMap.put("VodDefinition", videoView.getCurrentVodDefinition());
                stringObjectMap.put("errorCode", errorInfo.getCode());
                stringObjectMap.put("errorCodeValue", errorInfo.getCode().getValue());
                stringObjectMap.put("errorMsg", errorInfo.getMsg());
                stringObjectMap.put("errorExtra", errorInfo.getExtra());
                // Request 139 carries the course id, section id, media id, the phone stored in
                // DBManager and the device details as JSON.
                mPresenter.getData(139, re_id, re_course_sId, re_course_mId, DBManager.getPhone(this), new Gson().toJson(stringObjectMap));
            }

        });

        // Device tilt swaps between landscape and reverse landscape, but only while isFullScreen;
        // fullScreen enables this listener and smallScreen disables it.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                int configOrientation = getResources().getConfiguration().orientation;
                if (orientation > 225 && orientation < 315) {
                    if (isFullScreen) {
                        if (configOrientation != 0) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                } else if (orientation > 45 && orientation < 135) {
                    if (isFullScreen) {
                        if (configOrientation != 8) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        }
                    }
                }
            }
        };
    }

    /**
     * Focus return and configuration change both resize the player to match the current
     * orientation.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Portrait gives the player a 222dp tall, screen-wide box and restores the tabs; landscape
     * hides system bars with sticky immersive mode and sizes the player to the real screen's long
     * side by short side, e.g. 1080 by 2400 gives 2400 wide and 1080 high whichever way round the
     * metrics report.
     */
    private void updatePlayerViewMode() {
        if (videoView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //是竖屏，停止监听
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                para.height = SysUtils.dp2px(this, 222);
                para.width = SysUtils.getScreenWidth(this);
                smallScreen();
                videoView.ctrlMenu(false);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fullScreen();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                para.height = Math.min(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
                para.width = Math.max(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
                videoView.ctrlMenu(true);
            }
        }
    }

    /**
     * Hides every view but the player, keeps the header from scrolling away, enables tilt handling
     * and removes the status bar padding.
     */
    private void fullScreen() {
        tabLayout.setVisibility(View.GONE);
        vp2.setVisibility(View.GONE);
        toolBar.setVisibility(View.GONE);
        toAskTv.setVisibility(View.GONE);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        isFullScreen = true;
        mOrientationListener.enable();
        mainRl.setPadding(0, 0, 0, 0);
    }

    /**
     * The ask button returns only when the Q&A page is current, and the header may scroll away
     * only while no video plays.
     */
    private void smallScreen() {
        tabLayout.setVisibility(View.VISIBLE);
        vp2.setVisibility(View.VISIBLE);
        if (vp2.getCurrentItem() == 3) {
            toAskTv.setVisibility(View.VISIBLE);
        }
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
        if (videoView.isPlaying()) {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }
        isFullScreen = false;
        mOrientationListener.disable();
        StatusBarUtils.setPaddingSmart(this, mainRl);
    }

    /**
     * True when no popup has been made or it is hidden.
     */
    private boolean isOpenMenuPop() {
        return playerMenuPop == null || !playerMenuPop.isShowing();
    }

    /**
     * 修改部分数据 适配本地数据
     */
    private void updatePrePlayData(boolean isComplete) {
        if (videoView != null) {
            videoView.showReplayView(false);
        }
        for (int i = 0; i < chapterList.size(); i++) {
            for (int j = 0; j < chapterList.get(i).getChildren().size(); j++) {
                if (chapterList.get(i).getChildren().get(j).equals(playerData)) {
                    if (videoView != null && videoView.getCurrentPosition() > 0) {
                        try {
                            long l = videoView.getCurrentPosition();
                            if (l > 0) {
                                String FQTime = isComplete ? "100" : "" + (int) (((float) (videoView.getCurrentPosition()) / Float.parseFloat(playerData.getVideoDuration())) * 100);
                                chapterList.get(i).getChildren().get(j)
                                        .setProgress(FQTime);
                                chapterList.get(i).getChildren().get(j)
                                        .setLearnDuration(String.valueOf(videoView.getCurrentPosition()));
                            }
                        } catch (Exception e) {

                        }
                    }

                }
            }
        }
        // The edited list is written back and the menu fragment redrawn from it.
        courseData.setChildren(chapterList);
        if (courseData != null) {
            if (menuFragment != null) {
                menuFragment.updateData(courseData);
            }
        }
    }

    /**
     * 修改部分数据 适配本地数据
     */
    private void updatePlayData() {
        if (videoView != null) {
            videoView.showReplayView(false);
        }
        for (int i = 0; i < chapterList.size(); i++) {
            if (isOpenMenuPop()) {

            } else {
                chapterList.get(i).setExpend(false);
            }
            for (int j = 0; j < chapterList.get(i).getChildren().size(); j++) {
                if (chapterList.get(i).getChildren().get(j).equals(playerData)) {
                    if (isOpenMenuPop()) {

                    } else {
                        chapterList.get(i).setExpend(true);
                    }
                    chapterList.get(i).getChildren().get(j).setLearning("1");
                } else {
                    chapterList.get(i).getChildren().get(j).setLearning("0");
                }
            }
        }
        courseData.setChildren(chapterList);
        isShowNext();
        if (courseData != null) {
            if (menuFragment != null) {
                menuFragment.updateData(courseData);
            }
        }
    }

    /**
     * The next button is shown unless the current section is last in playLists; when its id is not
     * found the button is left unchanged.
     */
    private void isShowNext() {
        LogUtils.getInstance().d("playLists---" + playLists.size());
        for (int i = 0; i < playLists.size(); i++) {
            if (playLists.get(i).getId().equals(playerData.getId())) {
                LogUtils.getInstance().d("playLists---" + i + "---" + playLists.size());
                videoView.showNext((i != playLists.size() - 1));
                break;
            }
        }
    }

    /**
     * Moves playerData to the section after the current one and returns true; at the last section
     * it shows a toast and returns false, and an unknown id also gives false.
     */
    private boolean getNext() {
        for (int i = 0; i < playLists.size(); i++) {
            if (playerData.getId().equals(playLists.get(i).getId())) {
                if ((i + 1) < playLists.size()) {
                    playerData = playLists.get(i + 1);
                    return true;
                } else {
                    showLongToast("暂无下一讲");
                    return false;
                }
            }
        }

        return false;
    }

    /*
     * 1、云端数据与本地学习记录做对比；
     * 2、设置当前正在播放数据并保存为播放下一个数据做准备；
     * 3、展示最新数据到目录；
     * 4、播放数据；
     * */

    private void dealPlayData() {
        List<WatchHistoryEntity> allWatchHistory = DBManager.getAllWatchHistory(this);
        WatchHistoryEntity firstHistory = null;
        if (allWatchHistory.size() > 0) {
            firstHistory = allWatchHistory.get(allWatchHistory.size() - 1);
        }
        String newCourseSeriesId = "";
        for (int i = 0; i < chapterList.size(); i++) {
            for (int j = 0; j < chapterList.get(i).getChildren().size(); j++) {
                Long recordTime = TextUtils.isEmpty(chapterList.get(i).getChildren().get(j).getRecordTime()) ? 0 : Long.parseLong(chapterList.get(i).getChildren().get(j).getRecordTime());
                for (WatchHistoryEntity entity : allWatchHistory) {
                    if (entity.getSectionId().equals(chapterList.get(i).getChildren().get(j).getId())) {
                        if (Long.parseLong(entity.getRecordTime()) > recordTime) {
                            chapterList.get(i).getChildren().get(j).setProgress("" + (int) ((Float.parseFloat(entity.getLeanDuration()) / Float.parseFloat(chapterList.get(i).getChildren().get(j).getVideoDuration())) * 100));
                            chapterList.get(i).getChildren().get(j).setLearnDuration(entity.getLeanDuration());
                        } else {
                            DBManager.delHistory(this, entity);
                        }
                    }
                }
                if (firstHistory != null) {
                    // Skips the entry that is already learning and is the latest watched section,
                    // since setting it again would change nothing.
                    if (!(chapterList.get(i).getChildren().get(j).getLearning().equals("1") && firstHistory.getSectionId().equals(chapterList.get(i).getChildren().get(j).getId()))) {
                        if (Long.parseLong(firstHistory.getRecordTime()) > recordTime) {
                            if (firstHistory.getSectionId().equals(chapterList.get(i).getChildren().get(j).getId())) {
                                chapterList.get(i).getChildren().get(j).setLearning("1");

                            } else {
                                chapterList.get(i).getChildren().get(j).setLearning("0");
                            }
                        }
                    }
                }
                if (chapterList.get(i).getChildren().get(j).getLearning().equals("1")) {
                    playerData = chapterList.get(i).getChildren().get(j);
                    chapterList.get(i).setExpend(true);
                }
                // Records whether the section named at launch still exists, for the toast below.
                if (chapterList.get(i).getChildren().get(j).getId().equals(re_data.getCourseSeriesId())) {
                    newCourseSeriesId = re_data.getCourseSeriesId();
                }
                playLists.add(chapterList.get(i).getChildren().get(j));
            }
        }
        // With no learning section the first section of the first chapter is used; if that chapter
        // is empty playerData stays null and the auth request below does nothing.
        if (playerData == null && chapterList.size() > 0) {
            if (chapterList.get(0).getChildren().size() > 0) {
                playerData = chapterList.get(0).getChildren().get(0);
                chapterList.get(0).getChildren().get(0).setLearning("1");
            }
            // The toast appears only when a section was asked for at launch and no longer appears
            // in the course.
            if(TextUtils.isEmpty(newCourseSeriesId) && !TextUtils.isEmpty(re_data.getCourseSeriesId())){
                showLongToast("课程有更新，已为您切换到最新课程");
            }
        }
        courseData.setChildren(chapterList);
        // isShowNext needs playLists, filled in the loop above.
        getNetPlayAuth();
        isShowNext();
        if (courseData != null) {
            if (menuFragment != null) {
                menuFragment.updateData(courseData);
            }
        }
    }

    /*
     * 获取云端请求播放许可
     * */
    private void getNetPlayAuth() {
        if (playerData != null) {
            mPresenter.getData(57, playerData.getMediaId(), playerData.getId());
        }
    }

    /**
     * Closing when leaving the screen keeps the drawer from staying open on return.
     */
    private void closeDraw() {
        if (drawLayout.isDrawerOpen(GravityCompat.START)) {
            drawLayout.closeDrawer(GravityCompat.START);
        }
    }

    private AudioManager mAudioManager;

    /**
     * Adds brightness/255 to the window brightness and clamps the result to 0.1 through 1. A
     * window not yet overridden has the platform default of -1, so the first step, -1 + 5/255,
     * clamps to 0.1.
     */
    public void setBrightness(float brightness) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = lp.screenBrightness + brightness / 255.0f;
        if (lp.screenBrightness > 1) {
            lp.screenBrightness = 1;
        } else if (lp.screenBrightness < 0.1) {
            lp.screenBrightness = (float) 0.1;
        }
        getWindow().setAttributes(lp);
        float bingnessCurrent = lp.screenBrightness;
        videoView.changeBrightness(bingnessCurrent, 100);
    }

    /**
     * A positive change lowers volume and a negative one raises it, by a tenth of the maximum,
     * truncated; e.g. max 15 and current 8 give 8 - 1.5 = 6.5, set as 6.
     */
    private void setVoiceVolume(float change) {
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // 当前的媒体音量
        int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = (int) (currentVolume + (change > 0 ? -1 : 1) * 0.1 * streamMaxVolume);
        LogUtils.getInstance().d("max " + streamMaxVolume + "  currentVolume :" + currentVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        videoView.changeVoiceVolume((int) Math.ceil(currentVolume), streamMaxVolume);
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeDraw();
        if (videoView != null) {
            videoView.updateCtrlBarHide();
        }
    }

    /**
     * Kept so onStop can dismiss the share dialog.
     */
    private Dialog shareDialog;

    @Override
    protected void onStop() {
        super.onStop();
        DialogUtils.dismissDialog(shareDialog);
        upTime();
    }

    @Override
    protected void onDestroy() {
        upTime();
        LogUtils.getInstance().d("----onDestroy up success");
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        if (videoView != null) {
            videoView.onStop();
            videoView.release();
        }
        super.onDestroy();
    }

    /**
     * Only when the player has a position: uploads it, refreshes the menu entry and writes a
     * history row. isComplete reports the full video duration as the position.
     */
    private void savePreMsg(boolean isComplete) {
        if (videoView != null && videoView.getCurrentPosition() > 0) {
            upTimeHost(AppUtils.getInstance().stToNum(playerData.getVideoDuration())
                    , playerData.getId()
                    , isComplete ? playerData.getVideoDuration() : ("" + videoView.getCurrentPosition())
                    , re_id);
            updatePrePlayData(isComplete);
            saveHistoryToDb(isComplete ? playerData.getVideoDuration() : ("" + videoView.getCurrentPosition()));
        }
    }

    /*
     * 1、刷新学习本地记录信息，方便下次进入更新；
     * 2、上传云端学习记录；
     * */
    private void upTime() {
        if (videoView != null) {
            if (playerData != null) {
                if (videoView.getCurrentPosition() > 0) {
                    upTimeHost(AppUtils.getInstance().stToNum(playerData.getVideoDuration())
                            , playerData.getId()
                            , "" + videoView.getCurrentPosition()
                            , re_id);
                    saveHistoryToDb("" + videoView.getCurrentPosition());}
            } else {
                if (re_path != null) {
                    if (videoView.getCurrentPosition() > 0) {
                        upTimeHost(0
                                , re_localId
                                , "" + videoView.getCurrentPosition()
                                , re_localBkId);
                    }
                }
            }
        }
    }

    /**
     * pointTime is the time since startPointTime, capped at duration when duration is positive;
     * e.g. 90000 elapsed with duration 60000 sends 60000. Nothing is sent when pointTime is 0 or
     * section and position both match the last upload, and the interval keeps growing until a send
     * resets it.
     */
    private void upTimeHost(long duration, String courseSeriesId, String leanDuration, String courseId) {
        long pointTime = startPointTime == 0 ? 0 : System.currentTimeMillis() - startPointTime;
        if (duration > 0) {
            pointTime = Math.min(pointTime, duration);
        }

        LogUtils.getInstance().d("upTimeHost --- videoDuration---" + duration + "---distanceTime---" + pointTime);
        if (pointTime > 0 && (!preCourseSeriesId.equals(courseSeriesId) || !preDuration.equals(leanDuration))) {
            mPresenter.getData(62, courseSeriesId, leanDuration, courseId, pointTime, re_studentId,videoView.getCurrentSpeed());
            preCourseSeriesId = courseSeriesId;
            preDuration = leanDuration;
            startPointTime = System.currentTimeMillis();
        }
    }

    /**
     * playerData must be set; the row stores its id, the current time string and the position, and
     * dealPlayData later compares that time with the server recordTime.
     */
    private void saveHistoryToDb(String leanDuration) {
        WatchHistoryEntity watchHistoryEntity = new WatchHistoryEntity(playerData.getId(), DateUtils.getCurrentTimeStr(), leanDuration);
        DBManager.insertHistory(this, watchHistoryEntity);
    }

    @OnClick({R.id.f_back_iv, R.id.f_share_iv, R.id.to_ask_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_back_iv:
                finish();
                break;
            case R.id.f_share_iv:
                showShareDialog();
                break;
            case R.id.to_ask_tv:
                if (courseData != null) {
                    QaSubmitActivity.actionStart(this, courseData.getProjectId(), courseData.getProjectName(), courseData.getSubjectId(), re_studentId);
                } else {
                    QaSubmitActivity.actionStart(this);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (videoView != null && videoView.getCurrentScreenMode() == 2) {
            videoView.changeScreenMode(1, true);
        } else {
            super.onBackPressed();
        }
    }

    private PlayerMenuPop playerMenuPop;

    /**
     * Created in initListener; fullScreen and smallScreen call it without a null check, so they
     * rely on initListener having run.
     */
    OrientationEventListener mOrientationListener;

    /**
     * 显示分享弹窗
     */
    private void showShareDialog() {
        if (courseData == null) {
            showLongToast("暂无分享");
            return;
        }
        String title = courseData.getTitle();

        shareDialog = DialogUtils.showShareDialog(WatchCourseActivity.this, R.layout.dialog_share, 1,
                view -> CommonUtils.getInstance().showShare(WatchCourseActivity.this,
                        view, title, "我正在学习：" + title + " 快来看看吧！",
                        HostConfig.getInstance().getShareUrl() + re_id)
        );
    }
}
