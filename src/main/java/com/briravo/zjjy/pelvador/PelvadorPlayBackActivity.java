/*
 * Replays a finished live class. initView reads the LiveBean, builds the three tabs, asks for the
 * course details (request 66) and joins the webinar. When the webinar is loaded, the header is
 * filled, the chat history goes to the chat tab and startPlay begins. startPlay either resumes the
 * player or asks the live service for the dispatch data, and play starts the VOD player from it.
 * PlayerCallback events drive the loading view, the control bar and a once-a-second progress loop
 * on the main-thread handler, which also hides the bar after 3 s and runs the long-press double
 * speed. Rotations relayout through updatePlayerViewMode; onStop records the watched time and
 * pauses, and onDestroy releases the player and the room.
 */
package com.briravo.zjjy.pelvador;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.pelvador.business.ChatServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchLive;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.lss.VHLssApi;
import com.pelvador.player.Constants;
import com.pelvador.player.MPlayer;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.vod.VodPlayerView;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.VideoGestureView;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.course.CourseHandoutFragment;
import com.briravo.zjjy.course.CourseOneFragment;
import com.briravo.zjjy.course.QaSubmitActivity;
import com.briravo.zjjy.course.bean.LiveBean;
import com.briravo.zjjy.course.bean.LiveDetailsBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.OSUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.utils.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replays a finished live class: its record played by the live library's VOD player (seek, speed,
 * resolution, gestures, full screen), with the intro, handout and chat history tabs of the live
 * screen. The time watched is recorded when the screen stops.
 */
public class PelvadorPlayBackActivity extends BaseActivity<NetPresenter, CourseModel> {

    /**
     * The speed popup lists these, and the index it returns picks one.
     */
    private static final Float[] SPEED = {0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f};

    /**
     * Requests sent through mPresenter.getData are answered in onResponse.
     */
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
        return R.layout.activity_pelvador_play_back;
    }

    /**
     * Passes no student, so upTime records the watching as the viewer's history (124) rather than
     * as a student's study.
     */
    public static void actionStart(Context context, LiveBean dataDTO, int type) {
        actionStart(context, dataDTO, type, "");
    }

    /**
     * reId is the student whose course the live belongs to; the watching is then recorded as that
     * student's study. Without a LiveBean under "data", the activity finishes at once.
     */
    public static void actionStart(Context context, LiveBean dataDTO, int type, String reId) {
        Intent intent = new Intent(context, PelvadorPlayBackActivity.class);
        // initView reads "data" back as a Parcelable LiveBean and "reId" as a string, with an
        // absent "reId" turned into a non-null value by nullToEmpty.
        intent.putExtra("data", dataDTO);
        intent.putExtra("type", type);
        intent.putExtra("reId", reId);
        context.startActivity(intent);
    }

    /**
     * ButterKnife binds these views from the layout; onBindClick handles taps on seven of them.
     */
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.cut_line)
    TextView cutLine;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.fluency_tv)
    TextView fluencyTv;
    @BindView(R.id.speed_tv)
    TextView speedTv;
    @BindView(R.id.fullscreen)
    ImageView fullscreen;
    @BindView(R.id.ctrl_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.dialog_loading_tipTextView)
    TextView dialogLoadingTipTextView;
    @BindView(R.id.loading_view)
    LinearLayout mLoadDialog;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.big_play_iv)
    ImageView bigPlayIv;
    @BindView(R.id.cover_rl)
    RelativeLayout coverRl;
    @BindView(R.id.back_inn_iv)
    ShapeableImageView backInnIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.teacher_name_tv)
    TextView teacherNameTv;
    @BindView(R.id.live_info_ll)
    LinearLayout liveInfoLl;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.to_ask_tv)
    TextView toAskTv;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    /**
     * Resized together with the player by setPlayerSize, so gestures cover exactly the video.
     */
    @BindView(R.id.view_gesture)
    VideoGestureView viewGesture;
    @BindView(R.id.ic_one)
    ImageView icOne;
    @BindView(R.id.progress1)
    ProgressBar progress1;
    @BindView(R.id.gesture_tips1)
    RelativeLayout gestureTips1;
    @BindView(R.id.gesture_tips_rl)
    RelativeLayout gestureTipsRl;
    @BindView(R.id.progress2)
    ProgressBar progress2;
    @BindView(R.id.ic_two)
    ImageView icTwo;
    @BindView(R.id.gesture_tv1)
    TextView gestureTv1;
    @BindView(R.id.gesture_tv2)
    TextView gestureTv2;
    @BindView(R.id.gesture_tips2)
    RelativeLayout gestureTips2;
    @BindView(R.id.img_tips3)
    ImageView img_tips3;
    @BindView(R.id.gesture_tips3)
    RelativeLayout gesture_tips3;
    @BindView(R.id.big_rl)
    RelativeLayout bigRl;
    /**
     * Hidden in initView, yet still resized on each rotation by updatePlayerViewMode.
     */
    @BindView(R.id.small_view)
    DragView smallView;

    /**
     * The titles are matched to tabs by index, in the order initFragment adds the fragments.
     */
    private final List<String> titles = Arrays.asList("简介", "资料", "讨论");

    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept as a field because the answer to request 66 puts the course description into it.
     */
    private CourseOneFragment courseOneFragment = new CourseOneFragment();
    /**
     * Type 1 with no input bar: the replay only shows history, and getChatHistory delivers that
     * history with type 1 so this tab accepts it.
     */
    private ChatFragment chatFragment = ChatFragment.newInstance(1, false);
    /**
     * Set by initFragment to the live's id; error uploads use it both as their ids and to decide
     * whether to upload again.
     */
    private String re_id = "";
    /**
     * Stays non-empty only when a reId was passed; upTime uses it to choose between request 62 and
     * request 124.
     */
    private String re_studentId = "";
    private LiveBean re_data;

    /**
     * Taken from the inflated layout and placed in bigRl; setPlayerSize sizes it.
     */
    RelativeLayout rlContainer;//回放显示view
    /**
     * Created in initAddView before any other code reads it, and released in onDestroy.
     */
    private MPlayer mPlayer;
    /**
     * Built on first use by getWatchLive and destroyed in onDestroy if it was built.
     */
    private WatchLive watchLive;
    /**
     * Null until initWatch answers; until then startPlay can only resume.
     */
    private WebinarInfo webinarInfo;
    /**
     * Filled by player event -261 with the audio-only entry removed; while it is null, the
     * resolution popup does not open.
     */
    private List<String> fluencys;

    /**
     * The speed the viewer picked. The long-press double speed leaves it unchanged, so touchUp can
     * restore it, and request 62 sends it.
     */
    private float currentSpeed = 1f;
    /** Set while the speed is raised by a long press; touchUp puts currentSpeed back. */
    private boolean isQuickSpeed = false;
    /** Set while the seek bar is dragged, so the playing position does not move its thumb. */
    private boolean mInSeek = false;
    private boolean isFullScreen = false;
    /**
     * The real screen size, read once; in landscape the larger value is used as the width and the
     * smaller as the height.
     */
    private int realW;
    private int realH;
    /** When the time being recorded began; 0 until playback starts after the last record. */
    private long startPointTime = 0;
    private AudioManager mAudioManager;
    /**
     * Enabled by changeToFull and disabled by changeToSmall and onDestroy.
     */
    OrientationEventListener mOrientationListener; //  方向改变的监听器
    /**
     * The most recently opened popup, which the handler checks before hiding the control bar.
     */
    private PelvadorSwitchFPop pelvadorSwitchFPop;

    @Override
    protected void initView() {
        // Keeps the screen on for as long as this window is shown, because watching involves no
        // touches.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtils.setPaddingSmart(this, rootRl);
        realW = SysUtils.getRealScreenWidth(this);
        realH = SysUtils.getRealScreenHeight(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Must run before initPelvador, because the webinar callback ends in startPlay, which uses
        // mPlayer and rlContainer.
        initAddView();
        if (getIntent() != null) {
            // A missing extra leaves re_data null, and the screen finishes below.
            re_data = getIntent().getParcelableExtra("data");
            re_studentId = AppUtils.getInstance().nullToEmpty(getIntent().getStringExtra("reId"));
        }
        if (re_data != null) {
            initFragment(re_data.getId());
            // Request 66 is answered in onResponse, which fills the intro and the cover image.
            mPresenter.getData(66, re_data.getId());
            // Filled from the bean first; onWebinarInfoLoaded replaces these values only when the
            // bean has no title.
            nameTv.setText(AppUtils.getInstance().nullToEmpty(re_data.getTitle()));
            timeTv.setText("开始时间：" + AppUtils.getInstance().nullToEmpty(re_data.getBeginTime()));
            teacherNameTv.setText("讲师：" + AppUtils.getInstance().nullToEmpty(re_data.getTeacherName()));
            initPelvador();
        } else {
            // Nothing else is set up; upTime later returns at once because re_data is null.
            finish();
        }
        // A record has no document to show beside the video.
        smallView.setVisibility(View.GONE);
    }

    /**
     * The player's view goes in the big slot. The player plays once the webinar's record is known.
     */
    private void initAddView() {
        // Only the container inside the inflated layout is used; it is moved into the big slot and
        // holds the player's view.
        View videoView = LayoutInflater.from(this).inflate(R.layout.include_pelvador_live_video, null);
        rlContainer = videoView.findViewById(R.id.rl_container);
        bigRl.addView(rlContainer);
        VodPlayerView playerView = new VodPlayerView(this);
        rlContainer.addView(playerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPlayer = new MPlayer(this, MPlayer.PLAYER_TYPE_VOD);
        // The player draws into the VodPlayerView, which fills the container.
        mPlayer.setDisplay(playerView);
        // PlayerCallback receives the player's state changes, errors and events.
        mPlayer.setListener(new PlayerCallback());
    }

    private void initFragment(String id) {
        re_id = id;
        // The tab order introduction, handout, chat must match the order of titles.
        fragments.add(courseOneFragment);
        fragments.add(CourseHandoutFragment.newInstance(id));
        fragments.add(chatFragment);
        // createFragment returns the instances made in advance, so the activity's fields refer to
        // the same fragments the adapter places.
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
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Each tab takes its title from titles at the same index as the fragment in fragments.
        new TabLayoutMediator(tabLayout, vp2, (tab, i) -> tab.setText(titles.get(i))).attach();
    }

    private void initPelvador() {
        // Joins the webinar as the viewer, using the stored phone and nickname; the result arrives
        // in one of the two callbacks below.
        PelvadorSDK.initWatch(re_data.getWebinarId(), DBManager.getPhone(this) + "@learning.example", DBManager.getNickName(this), re_data.getCurrKi(), 1, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onWebinarInfoLoaded(String originCallBackStr, WebinarInfo info) {
                webinarInfo = info;
                // A LiveBean made from a history entry carries only ids, so the webinar names the
                // rest.
                if (TextUtils.isEmpty(re_data.getTitle())) {
                    nameTv.setText(AppUtils.getInstance().nullToEmpty(info.subject));
                    timeTv.setText("开始时间：" + AppUtils.getInstance().nullToEmpty(info.start_time));
                    teacherNameTv.setText("讲师：" + AppUtils.getInstance().nullToEmpty(info.hostName));
                }
                // The room is given the webinar first; then the chat history is requested from it,
                // and then the record starts.
                getWatchLive().setWebinarInfo(info);
                getChatHistory();
                startPlay();
            }

            @Override
            public void onError(int code, String reason) {
                // For code 512514 a dialog is shown whose only button closes the screen; any other
                // code is uploaded as an error of type 1.
                if (code == 512514) {
                    showDialog("您已被移出直播间，看看别的课吧");
                } else {
                    upErrorMsg(1, code, "initWatch：", reason);
                }
            }
        });
    }

    /**
     * The webinar's room, joined only for its chat history.
     */
    private WatchLive getWatchLive() {
        // The room is created on first use, and the same instance is returned after that.
        if (null == watchLive) {
            watchLive = new WatchLive.Builder().context(this).build();
        }
        return watchLive;
    }

    private void getChatHistory() {
        // Fetches the room's chat record; the list arrives in onDataLoaded.
        getWatchLive().acquireChatRecord(true, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> chatInfoList) {
                List<MessageChatData> list = new ArrayList<>();
                for (ChatServer.ChatInfo info : chatInfoList) {
                    list.add(MessageChatData.getChatData(info));
                }
                // The history comes newest first; the chat tab shows the oldest first.
                Collections.reverse(list);
                // Sent with type 1, which matches the chat tab's type, so the tab replaces its
                // list with this history.
                chatFragment.notifyDataChangedChatHistory(1, list);
            }

            @Override
            public void onFailed(int reason, String error) {
                // A failure is only logged, and the chat tab keeps showing its empty view.
                LogUtils.getInstance().d("pelvador--- onFailed->" + reason + ":" + error);
            }
        });
    }

    /**
     * Resumes the record when it is already loaded. Otherwise asks the live service how the webinar
     * is watched and plays its record through the dispatch ({"code", "data": {"dispatch_server",
     * "default_server"}}).
     */
    private void startPlay() {
        // A loaded record that is paused resumes where it stopped; the live service is asked again
        // only when there is nothing to resume.
        if (mPlayer.resumeAble()) {
            mPlayer.resume();
            return;
        }
        // Also covers the big play button being pressed before initWatch has answered; nothing
        // happens then.
        if (webinarInfo == null || webinarInfo.getWebinarInfoData() == null) {
            return;
        }
        // The loading view stays visible until START, a player error, or a failed answer hides it.
        mLoadDialog.setVisibility(View.VISIBLE);
        final String webinarId = webinarInfo.webinar_id;
        final String recordId = AppUtils.getInstance().nullToEmpty(webinarInfo.record_id);
        // The callback runs on OkHttp's thread, so both outcomes move to the UI thread before
        // touching views.
        VHLssApi.getWatchLiveInfo(webinarId, webinarInfo.getWebinarInfoData().interact.paas_access_token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    mLoadDialog.setVisibility(View.GONE);
                    upErrorMsg(2, -1, "回放：ERROR_CONNECT", e.toString());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the network thread, and only the resulting string is passed
                // to the UI thread.
                String body = response.body().string();
                runOnUiThread(() -> play(webinarId, recordId, body));
            }
        });
    }

    private void play(String webinarId, String recordId, String body) {
        // The screen may be gone by the time the answer arrives; nothing is played then.
        if (isDestroyed()) {
            return;
        }
        try {
            JSONObject answer = new JSONObject(body);
            // Any code other than 200 stops here: the message is shown as a toast and uploaded as
            // an error of type 3.
            if (answer.optInt("code") != 200) {
                mLoadDialog.setVisibility(View.GONE);
                showLongToast(answer.optString("msg"));
                upErrorMsg(3, answer.optInt("code"), "回放：", answer.optString("msg"));
                return;
            }
            JSONObject info = answer.getJSONObject("data");
            // Wraps default_server in the same {"code", "data"} shape as the service's answer, and
            // passes it to the player alongside the dispatch address.
            JSONObject defaults = new JSONObject().put("code", 200).put("data", info.optJSONObject("default_server"));
            // With dispatch_server D, webinar W and record R, the player receives
            // D/api/dispatch_play?webinar_id=W&record_id=R.
            mPlayer.startPlay(info.optString("dispatch_server") + "/api/dispatch_play?webinar_id=" + webinarId + "&record_id=" + recordId, defaults.toString());
        } catch (JSONException e) {
            // A missing "data" object makes getJSONObject throw and ends here, uploaded with code
            // -2.
            mLoadDialog.setVisibility(View.GONE);
            upErrorMsg(3, -2, "回放：", e.toString());
        }
    }

    @Override
    protected void initListener() {
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
                // Only changes made by the finger update the time text; the player seeks only when
                // the drag ends.
                if (fromUser) {
                    mInSeek = true;
                    current.setText(TimeUtils.formatMs(p));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mInSeek = true;
                // Shows the control bar and restarts its 3 s countdown when a drag begins.
                refreshCtrlBar(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // mInSeek is cleared before seeking, so updateProgress moves the thumb and the
                // time text to the new position.
                mInSeek = false;
                // The bar's max is the duration, so its progress is a position in milliseconds.
                seekTo(seekBar.getProgress());
            }
        });
        viewGesture.setVideoGestureListener(new VideoGestureView.VideoGestureListener() {
            @Override
            public void onMoving(int mode, int deltaX, int deltaY, int deltaXSum, int deltaYSum) {
                // Every gesture move is ignored while the record is paused or not yet playing.
                if (!mPlayer.isPlaying()) {
                    return;
                }
                if (mode == VideoGestureView.Mode_Horizontal) {
                    // Every move with any horizontal motion jumps 15 s, as in the course player.
                    if (deltaX < 0) {
                        seekByGesture(-15000);
                    } else if (deltaX > 0) {
                        seekByGesture(15000);
                    }
                } else if (mode == VideoGestureView.Mode_Left_Vertical) {
                    // Dragging down on the left side (positive deltaY) dims the screen by 5/255
                    // per move; dragging up brightens it.
                    if (deltaY > 0) {
                        setBrightness(-5);
                    } else if (deltaY < 0) {
                        setBrightness(5);
                    }
                } else if (mode == VideoGestureView.Mode_Right_Vertical) {
                    // On the right side, dragging down (deltaY > 1) calls setVoiceVolume(1), which
                    // lowers the volume, and dragging up raises it; moves of 1 px or less change
                    // nothing.
                    if (deltaY > 1) {
                        setVoiceVolume(1);
                    } else if (deltaY < -1) {
                        setVoiceVolume(-1);
                    }
                }
            }

            @Override
            public void longClick() {
                // Click and long press come from the gesture view's timer thread.
                handler.sendEmptyMessage(SHOW_TIPS3);
            }

            @Override
            public void click() {
                handler.sendEmptyMessage(SHOW_CTRL_BAR);
            }

            @Override
            public void doubleClick() {
                // A double tap pauses playback, or starts it through startPlay.
                togglePlay();
            }

            @Override
            public void touchUp() {
                // Lifting the finger hides every gesture tip, whichever one was shown.
                gestureTipsRl.setVisibility(View.GONE);
                gestureTips1.setVisibility(View.GONE);
                gestureTips2.setVisibility(View.GONE);
                gesture_tips3.setVisibility(View.GONE);
                if (isQuickSpeed) {
                    isQuickSpeed = false;
                    // Restores the speed the viewer picked once the long press ends.
                    mPlayer.setSpeed(currentSpeed);
                }
            }
        });
        // Enabled only in full screen, so turning the phone never enters full screen by itself.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // A reading of 270 requests landscape and 90 requests reverse landscape; readings
                // near 0 or 180 change nothing, so portrait is reached only through the buttons or
                // back.
                if (orientation > 225 && orientation < 315) {
                    if (isFullScreen && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else if (isFullScreen && orientation > 45 && orientation < 135) {
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                }
            }
        };
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only the answer to request 66 is handled here; answers to other requests are ignored.
        if (whichApi == 66) {
            LiveDetailsBean courseData = (LiveDetailsBean) t[0];
            // The code is compared as the string "200", and the intro and cover change only when
            // data is present.
            if ("200".equals(courseData.getCode()) && courseData.getData() != null) {
                courseOneFragment.setWebView(courseData.getData().getDescription());
                GlideEngine.getInstance().loadImage(this, courseData.getData().getCoverImage(), R.drawable.bg_zw_item, coverIv);
            }
        }
    }

    @OnClick({R.id.back_inn_iv, R.id.to_ask_tv, R.id.fullscreen, R.id.play_iv, R.id.speed_tv, R.id.fluency_tv, R.id.big_play_iv})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.back_inn_iv:
                // In landscape, the back icon turns the screen back instead of leaving.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    changeOrientation();
                } else {
                    finish();
                }
                break;
            case R.id.to_ask_tv:
                // Opens the question form; playback is paused in onStop when this screen is
                // covered.
                QaSubmitActivity.actionStart(this);
                break;
            case R.id.fullscreen:
                changeOrientation();
                break;
            // The big play button on the cover is the first start when nothing is loaded, or a
            // resume otherwise.
            case R.id.big_play_iv:
                startPlay();
                break;
            case R.id.play_iv:
                togglePlay();
                break;
            case R.id.speed_tv:
                // A new popup is made each time, and the field keeps the latest one for the
                // handler's check.
                pelvadorSwitchFPop = new PelvadorSwitchFPop(this);
                // Mode 1 lists the speeds; the tapped index goes to setSpeed, which reads SPEED at
                // that index.
                pelvadorSwitchFPop.show(speedTv, Arrays.asList(SPEED), null, 1, new PelvadorSwitchFPop.ItemClickListener() {
                    @Override
                    public void itemClick(int position, String... str) {
                        setSpeed(position);
                    }

                    @Override
                    public void itemFluencyClick(String fluencyStr) {

                    }
                });
                // Closing the popup hides the control bar at once.
                pelvadorSwitchFPop.setOnDismissListener(() -> refreshCtrlBar(false));
                break;
            case R.id.fluency_tv:
                // The popup opens only once the resolution list event has given at least one entry.
                if (fluencys != null && fluencys.size() > 0) {
                    pelvadorSwitchFPop = new PelvadorSwitchFPop(this);
                    // Mode 2 lists the resolutions; the chosen name goes to the player, and the
                    // label changes only when event -260 reports the switch.
                    pelvadorSwitchFPop.show(fluencyTv, null, fluencys, 2, new PelvadorSwitchFPop.ItemClickListener() {
                        @Override
                        public void itemClick(int position, String... str) {

                        }

                        @Override
                        public void itemFluencyClick(String fluencyStr) {
                            mPlayer.setDefinition(fluencyStr);
                        }
                    });
                    pelvadorSwitchFPop.setOnDismissListener(() -> refreshCtrlBar(false));
                }
                break;
        }
    }

    private void togglePlay() {
        // Playing again goes through startPlay, so a record that is not loaded gets loaded rather
        // than resumed.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            startPlay();
        }
    }

    private void setSpeed(int position) {
        // Picking the speed already in use changes nothing.
        if (currentSpeed != SPEED[position]) {
            currentSpeed = SPEED[position];
            mPlayer.setSpeed(currentSpeed);
            // Shown as the float followed by x, for example "1.25x".
            speedTv.setText(currentSpeed + "x");
        }
    }

    private void seekTo(long position) {
        // The bar and time text are refreshed right away rather than waiting for the next tick of
        // the progress loop.
        mPlayer.seekto(position);
        updateProgress();
    }

    /**
     * Jumps by time milliseconds, within the record, and shows where to in the gesture tips.
     */
    private void seekByGesture(long time) {
        icTwo.setImageResource(time > 0 ? R.drawable.ic_gesture_go : R.drawable.ic_gesture_back);
        long duration = mPlayer.getDuration();
        // With a 600000 ms record at 590000 ms, +15000 gives 605000, clamped to 600000; at 5000
        // ms, -15000 gives 0.
        long newPos = Math.max(0, Math.min(duration, mPlayer.getPosition() + time));
        seekTo(newPos);
        progress2.setMax((int) duration);
        progress2.setProgress((int) newPos);
        gestureTv1.setText(TimeUtils.formatMs(newPos));
        gestureTv2.setText(" / " + TimeUtils.formatMs(duration));
        gestureTipsRl.setVisibility(View.VISIBLE);
        gestureTips2.setVisibility(View.VISIBLE);
    }

    public void setBrightness(float brightness) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Each step moves brightness by brightness/255, clamped to [0.1, 1].
        lp.screenBrightness = lp.screenBrightness + brightness / 255.0f;
        if (lp.screenBrightness > 1) {
            lp.screenBrightness = 1;
        } else if (lp.screenBrightness < 0.1) {
            lp.screenBrightness = (float) 0.1;
        }
        getWindow().setAttributes(lp);
        icOne.setImageResource(R.drawable.ic_gesture_light);
        progress1.setMax(100);
        // The value is shown as a percent rounded up, so 0.425 shows as 43.
        progress1.setProgress((int) Math.ceil(lp.screenBrightness * 100));
        gestureTipsRl.setVisibility(View.VISIBLE);
        gestureTips1.setVisibility(View.VISIBLE);
    }

    private void setVoiceVolume(float change) {
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Each step moves 10% of the maximum, and a positive change lowers the volume.
        currentVolume = (int) (currentVolume + (change > 0 ? -1 : 1) * 0.1 * streamMaxVolume);
        // With a maximum of 15 and a volume of 7, a positive change gives 7 − 1.5 = 5.5, which is
        // cut to 5.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        icOne.setImageResource(R.drawable.ic_gesture_sound);
        progress1.setMax(streamMaxVolume);
        // The bar shows the volume read back from the stream, not the computed value.
        progress1.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        gestureTipsRl.setVisibility(View.VISIBLE);
        gestureTips1.setVisibility(View.VISIBLE);
    }

    private void updateProgress() {
        long duration = mPlayer.getDuration();
        long position = mPlayer.getPosition();
        // The maximum and total time are set on every call, so they follow the player's duration.
        progress.setMax((int) duration);
        total.setText(TimeUtils.formatMs(duration));
        // While the bar is dragged, only the maximum and total change; the thumb and current time
        // stay with the finger.
        if (!mInSeek) {
            progress.setProgress((int) position);
            current.setText(TimeUtils.formatMs(position));
        }
    }

    private void updatePlayStateBtn() {
        if (mPlayer.isPlaying()) {
            playIv.setImageResource(R.drawable.alivc_playstate_pause);
        } else {
            playIv.setImageResource(R.drawable.alivc_playstate_play);
        }
    }

    private class PlayerCallback implements VHPlayerListener {

        @Override
        public void onStateChanged(Constants.State newState) {
            // The play icon follows the player's state on every change, whatever the new state is.
            updatePlayStateBtn();
            switch (newState) {
                case START:
                    coverRl.setVisibility(View.GONE);
                    mLoadDialog.setVisibility(View.GONE);
                    // Only the first START after a record was made starts the clock, so pausing
                    // and resuming does not reset it; upTime sets it back to 0.
                    if (startPointTime == 0) {
                        startPointTime = System.currentTimeMillis();
                    }
                    refreshCtrlBar(true);
                    // Removing pending ticks before sending one keeps a single progress loop
                    // running.
                    handler.removeMessages(UPDATE_PROGRESS);
                    handler.sendEmptyMessage(UPDATE_PROGRESS);
                    break;
                case BUFFER:
                    mLoadDialog.setVisibility(View.VISIBLE);
                    break;
                case STOP:
                case END:
                    mLoadDialog.setVisibility(View.GONE);
                    // The last position stays on screen, because the progress loop ended when
                    // playback stopped.
                    updateProgress();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int what, int extra, String msg) {
            LogUtils.getInstance().d("pelvador---errorCode" + what + "  innerCode " + extra + "   msg " + msg);
            mLoadDialog.setVisibility(View.GONE);
            // what = -1 is uploaded as a connection error (type 2), and any other code as type 3.
            if (what != -1) {
                upErrorMsg(3, what, "回放：", msg);
            } else {
                upErrorMsg(2, what, "回放：ERROR_CONNECT", msg);
            }
        }

        @Override
        public void onEvent(int event, String msg) {
            if (event == -261) {// 清晰度列表
                // Brackets and quotes are stripped before splitting, so "[\"a\",\"b\"]" becomes
                // "a,b"; the entry "a" (audio only) is not offered.
                String result = msg.replace("[", "").replace("]", "").replace("\"", "");
                // Copied into an ArrayList so that removing an entry is always allowed.
                List<String> list = new ArrayList<>(AppUtils.getInstance().splitToList(result));
                list.remove("a");
                fluencys = list;
            } else if (event == -260) {// 清晰度已切换
                // The label shows the name that PelvadorUtils.getDefinition gives for the event's
                // message.
                fluencyTv.setText(PelvadorUtils.getDefinition(msg));
            }
        }
    }

    /**
     * The handler's message kinds.
     */
    private static final int HIDE_CTRL_BAR = 1;
    private static final int UPDATE_PROGRESS = 2;
    private static final int SHOW_CTRL_BAR = 3;
    private static final int SHOW_TIPS3 = 4;

    /**
     * Bound to the main looper, so messages sent from the gesture view's timer thread run on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HIDE_CTRL_BAR:
                    // The bar stays while a popup is open; its dismissal hides the bar.
                    if (null == pelvadorSwitchFPop || !pelvadorSwitchFPop.isShowing()) {
                        refreshCtrlBar(false);
                    }
                    break;
                case UPDATE_PROGRESS:
                    // Once a second while playing.
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        updateProgress();
                        // The loop stops by itself once playback stops; the next START restarts
                        // it.
                        sendEmptyMessageDelayed(UPDATE_PROGRESS, 1000);
                    }
                    break;
                case SHOW_CTRL_BAR:
                    refreshCtrlBar(true);
                    break;
                case SHOW_TIPS3:
                    // A long press plays fast while the finger stays down.
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        isQuickSpeed = true;
                        // Long press always plays at 2x, whatever speed was picked; currentSpeed
                        // is left unchanged for touchUp.
                        mPlayer.setSpeed(2f);
                        gestureTipsRl.setVisibility(View.VISIBLE);
                        gesture_tips3.setVisibility(View.VISIBLE);
                        GlideEngine.getInstance().loadAsGifImage(PelvadorPlayBackActivity.this, R.drawable.quick_speed, img_tips3);
                    }
                    break;
            }
        }
    };

    private void refreshCtrlBar(boolean show) {
        // Views are null-checked because the handler can run this after its delay.
        if (null != layoutBottom) {
            layoutBottom.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (null != backInnIv) {
            backInnIv.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // Each show restarts the 3 s countdown to hiding.
        if (show) {
            // Any countdown already pending is dropped, so the bar hides 3 s after the latest
            // show.
            handler.removeMessages(HIDE_CTRL_BAR);
            handler.sendEmptyMessageDelayed(HIDE_CTRL_BAR, 3 * 1000);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Also lays out the current orientation when the window gains focus, before any rotation
        // has happened.
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lays the screen out again after each rotation.
        updatePlayerViewMode();
    }

    /**
     * Toggles between portrait and landscape and returns the orientation now requested.
     */
    public int changeOrientation() {
        // Both landscapes go to portrait, so the same button enters and leaves full screen.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return getRequestedOrientation();
    }

    /**
     * 横竖屏切换后的UI显示
     */
    private void updatePlayerViewMode() {
        // Decides by the actual configuration, not by the orientation requested.
        int mConfigOrientation = getResources().getConfiguration().orientation;
        if (mConfigOrientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            changeToSmall();
            viewGesture.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // In portrait the player is as wide as the screen and 222 dp high.
            setPlayerSize(SysUtils.getScreenWidth(this), SysUtils.dp2px(this, 222));
            smallView.setSizeByOut(false);
        } else if (mConfigOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToFull();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            viewGesture.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // In landscape the player fills the real screen, long side across.
            setPlayerSize(Math.max(realW, realH), Math.min(realW, realH));
            smallView.setSizeByOut(true);
        }
    }

    /**
     * The player, its slot and the gesture layer over it share one size.
     */
    private void setPlayerSize(int width, int height) {
        // All three views get the same new size; each call replaces their layout params.
        rlContainer.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        bigRl.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        viewGesture.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    private void changeToFull() {
        fullscreen.setImageResource(R.drawable.ic_ctrl_small);
        tabLayout.setVisibility(View.GONE);
        vp2.setVisibility(View.GONE);
        liveInfoLl.setVisibility(View.GONE);
        toAskTv.setVisibility(View.GONE);
        isFullScreen = true;
        // The orientation listener runs only in full screen, where it switches between the two
        // landscapes.
        mOrientationListener.enable();
        rootRl.setPadding(0, 0, 0, 0);
    }

    private void changeToSmall() {
        fullscreen.setImageResource(R.drawable.ic_ctrl_full);
        tabLayout.setVisibility(View.VISIBLE);
        vp2.setVisibility(View.VISIBLE);
        liveInfoLl.setVisibility(View.VISIBLE);
        toAskTv.setVisibility(View.VISIBLE);
        isFullScreen = false;
        mOrientationListener.disable();
        // The status-bar padding is restored after changeToFull cleared it.
        StatusBarUtils.setPaddingSmart(this, rootRl);
    }

    /**
     * The type, code and live id of the last upload.
     */
    private int errorType = 0;
    private int errorValue = 0;
    private String errorSeId = "";

    /**
     * Uploads a playback error once per screen (139), as the live screen does.
     */
    private void upErrorMsg(int type, int code, String from, String msg) {
        // Returns if the type, the code or the live id matches the last upload's; after one upload
        // errorSeId equals re_id, so later errors on this screen are not sent.
        if (errorType == type || errorValue == code || errorSeId.equals(re_id)) {
            return;
        }
        errorType = type;
        errorValue = code;
        errorSeId = re_id;
        // Messages containing 初始化 are not sent, though they still count as the one upload.
        if (msg == null || msg.contains("初始化")) {
            return;
        }
        // The OS details from OSUtils, extended with the source, app version, code and message.
        Map<String, Object> errorMsg = OSUtils.getOsMsg();
        errorMsg.put("from", "直播回放" + from);
        errorMsg.put("APPVERSION", SysUtils.getVersionName(this));
        errorMsg.put("errorCode", code);
        errorMsg.put("errorMsg", msg);
        // Request 139 carries re_id three times, the stored phone, and the details as JSON.
        mPresenter.getData(139, re_id, re_id, re_id, DBManager.getPhone(this), new Gson().toJson(errorMsg));
    }

    /**
     * Records the time watched since the last record, at most the record's length, and where the
     * record stands: as the student's study when a student was given (62), else as the viewer's
     * history (124). Only a logged-in viewer who has played past 0 is recorded.
     */
    private void upTime() {
        if (re_data == null || mPlayer == null || !IconJumpUtils.getInstance().isLogin(this)) {
            return;
        }
        long position = mPlayer.getPosition();
        if (position <= 0) {
            return;
        }
        // Watching 10 minutes of a 5-minute record records 300000 ms; a stop before any START
        // records 0.
        long learnDuration = startPointTime == 0 ? 0 : Math.min(System.currentTimeMillis() - startPointTime, mPlayer.getDuration());
        if (!TextUtils.isEmpty(re_studentId)) {
            // A student's study (62) also carries the live id twice and the current speed.
            mPresenter.getData(62, re_data.getId(), position, re_data.getId(), learnDuration, re_studentId, currentSpeed);
        } else {
            mPresenter.getData(124, position, re_data.getId());
        }
        // Resetting the clock lets the next START begin a new span, so no time is counted twice.
        startPointTime = 0;
    }

    private Dialog tipsDialog;

    /**
     * 提示框
     */
    private void showDialog(String msg) {
        // The dialog's only button closes the screen; setCanceledOnTouchOutside below keeps it
        // open when the viewer taps outside it.
        tipsDialog = DialogUtils.showConfirmOneDialog(PelvadorPlayBackActivity.this, false, R.layout.dialog_confirm_one, msg, "确定", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        tipsDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The removal dialog is closed whenever the screen stops.
        DialogUtils.dismissDialog(tipsDialog);
        // Recorded before the pause, while the player still holds the position.
        upTime();
        // Leaving the screen pauses the record; the play button resumes it.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped, so neither the progress loop nor the hide countdown runs
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        // An exception in any step is printed, and the steps after it in the block are skipped.
        try {
            mOrientationListener.disable();
            mPlayer.release();
            if (watchLive != null) {
                watchLive.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back in either landscape only turns the screen to portrait; a second back leaves.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            changeOrientation();
        } else {
            super.onBackPressed();
        }
    }
}
