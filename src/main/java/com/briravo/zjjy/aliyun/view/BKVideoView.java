/*
 * Runs two players inside one layout: a main player for the lesson media, and a second player that
 * only plays an optional title clip on its own surface before the lesson. A caller passes a
 * PlayInfoBean to setPlayInfo, then starts playback through changePlay or a tap on the cover. The
 * view checks the saved progress and the bean's title fields to decide whether the clip runs
 * first. When the clip completes, fails or is skipped, control passes to startPlay or reStartPlay.
 * Player callbacks write shared fields such as mPlayerState, mCurrentPosition and mSourceDuration,
 * which the click, gesture and timer code read back; a weak-referenced Handler times the three
 * second hiding of the control bars, and release frees both players.
 */
package com.briravo.zjjy.aliyun.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.config.HostConfig;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.TimeUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The only constructor takes an AttributeSet, so the view is meant to be inflated from XML. The
 * constructor sets up the layout, both players and all their listeners before any public setter
 * can run.
 */
public class BKVideoView extends RelativeLayout{
    private Context mContext;
    private SurfaceView surfaceView, surfaceAd;
    private ImageView coverIv, playCtrlIv, fullIv, backIv, shareIv, watermarkIv;
    private LinearLayout ctrlBtm, mLoadDialog;
    private SeekBar seekBar;
    private TextView currentTv, totalTv, listTv, nextPlayTv, auto2NextTips, replayTv, fluencyTv, speedTv, top_title_tv, jumpAdTv;
    private RelativeLayout coverRl, ctrlTop, replayRl;
    private CheckBox lockCb;
    /**
     * Set while the user drags the seek bar, so position events from the player do not move the
     * thumb under the finger. It is cleared when the drag ends and the seek is sent.
     */
    private boolean mInSeek = false;
    //1小屏，2全屏
    private int mCurrentScreenMode = 1;
    /**
     * The current lesson's data. setPlayInfo replaces it unless that same media is already
     * playing. startPlay, reStartPlay and the title-clip and watermark checks all read it.
     */
    private PlayInfoBean playInfoBean;
    /**
     * Two separate player instances: the first renders on surfaceView for the lesson, and the
     * second only plays the title clip on surfaceAd.
     */
    private AliPlayer aliyunVodPlayer, aliPlayerAd;
    private InnerBackListener backListener;
    private MediaInfo mMediaInfo;
    private InfoMsgListener infoMsgListener;
    private ScreenChangeListener screenChangeListener;
    private InnerViewClickListener innerViewClickListener;
    private boolean isBackSave;//true为保存回退接口，false处理自身退出

    /**
     * The flag is one-shot. The back button clears it the first time it hands off to backListener,
     * so later back taps in small screen finish the Activity unless this is called again.
     */
    public void setBackSave(boolean backSave) {
        isBackSave = backSave;
    }

    public void setBackListener(InnerBackListener backListener) {
        this.backListener = backListener;
    }

    private LockPortraitListener mLockPortraitListener = null;
    private MyHandler myHandler;
    /**
     * Message codes for myHandler. HIDE_CTRL_BAR and HIDE_CTRL_BAR_TOP are posted with a 3000 ms
     * delay, and any pending copy is removed before re-posting, so at most one hide of each kind
     * is waiting.
     */
    private static final int HIDE_CTRL_BAR = 0;
    private static final int HIDE_CTRL_BAR_TOP = 1;
    private static final int HIDE_CTRL_BAR_CLICK = 2;
    private static final int HIDE_CTRL_BAR_CLICK_AD = 3;
    private static final int SHOW_TIPS3 = 4;
    //默认的播放状态为未开始播放状态
    private int mPlayerState = 0;
    /**
     * Mirrors mPlayerState for the title-clip player: it is set from that player's state callback,
     * and set to 6 when the clip completes or is skipped.
     */
    private int mAdPlayerState = 0;

    private TextView gesture_tv1, gesture_tv2;
    private ProgressBar progress1, progress2;
    private ImageView icOne, icTwo, img_tips3;
    private RelativeLayout gesture_tips_rl, gesture_tips1, gesture_tips2, gesture_tips3;
    private CountDownTimer countDownTimer;
    private VideoGestureView view_gesture;
    /**
     * Choices offered by the speed pop-up. setSpeed indexes this array with the position the
     * pop-up returns, so the pop-up list and this array must stay in the same order.
     */
    private static final Float[] SPEED = {0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f};
    /**
     * The rate the user picked. A long press sets the player to 3x for a while, and touchUp and
     * onPrepared put this value back.
     */
    private float currentSpeed = 1f;
    /**
     * Last playback position in milliseconds, taken from the player's position events and not
     * updated while dragging. It is reset to 0 when the title clip is prepared, and gesture seeks
     * use it as their base.
     */
    private long mCurrentPosition = 0;
    /**
     * Duration of the last prepared media. start only calls the player while this is above zero,
     * and onStop uses it to choose between stop and pause.
     */
    private long mSourceDuration;
    /**
     * Resume point parsed from the bean's progress. Above 3000 ms the title clip is skipped, and
     * startPlay seeks to this value after prepare.
     */
    private long mOriginalPosition = 0;
    /**
     * When true, onPrepared hides the cover and the loading view and calls start itself. When
     * false, onPrepared does not start playback.
     */
    private boolean mIsAutoPlay;
    private BKVideoSwitchFPop switchFPop;
    /**
     * The definition last picked in the quality pop-up. onPrepared selects the matching track on
     * newly loaded media, so the choice carries over to later lessons.
     */
    private TrackInfo re_trackInfo;
    /**
     * Media id recorded when the main player reaches state 3. startPlay will not reload this id,
     * and setPlayInfo and setPlayUri return early while it is playing.
     */
    private String courseMediaId = "";
    private InnerViewGestureListener innerViewGestureListener;
    /**
     * Set by the replay button so that the hand-off after the title clip reloads the same media
     * through reStartPlay. startPlay's same-id guard would block that reload. The flag is cleared
     * on each hand-off and in onPrepared.
     */
    private boolean isRestart = false;

    public BKVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Order matters here. The layout must be inflated before the players are created, because each
     * player's surface callback attaches to a surface found in that layout. Both players must also
     * exist before their listeners are set.
     */
    private void init(Context context) {
        mContext = context;
        myHandler = new MyHandler(this);
        initView();
        initAdPlayer();
        initPlayer();
        initPlayerListener(); //设置播放器事件监听
        initAdPlayerListener();
    }

    private void initView() {
        // Inflates with this view as the parent, so every view found below is a child of this
        // layout.
        LayoutInflater.from(mContext).inflate(R.layout.view_video, this);
        surfaceView = findViewById(R.id.surface_view);
        coverRl = findViewById(R.id.cover_rl);
        coverIv = findViewById(R.id.cover_iv);
        ctrlTop = findViewById(R.id.layout_top);
        ctrlBtm = findViewById(R.id.layout_bottom);
        seekBar = findViewById(R.id.progress);
        currentTv = findViewById(R.id.current);
        totalTv = findViewById(R.id.total);
        fluencyTv = findViewById(R.id.fluency_tv);
        speedTv = findViewById(R.id.speed_tv);
        fullIv = findViewById(R.id.fullscreen);
        playCtrlIv = findViewById(R.id.play_iv);
        listTv = findViewById(R.id.list_tv);
        backIv = findViewById(R.id.back);
        shareIv = findViewById(R.id.share_iv);
        mLoadDialog = findViewById(R.id.loading_view);
        watermarkIv = findViewById(R.id.watermark_iv);
        surfaceAd = findViewById(R.id.surface_ad);

        lockCb = findViewById(R.id.lock_cb);

        replayRl = findViewById(R.id.replay_rl);
        replayTv = findViewById(R.id.replay_tv);
        nextPlayTv = findViewById(R.id.next_play_tv);
        auto2NextTips = findViewById(R.id.auto_2_next_tips);

        top_title_tv = findViewById(R.id.top_title_tv);

        jumpAdTv = findViewById(R.id.jump_ad_tv);


        view_gesture = findViewById(R.id.view_gesture);
        gesture_tips_rl = findViewById(R.id.gesture_tips_rl);
        gesture_tips1 = findViewById(R.id.gesture_tips1);
        gesture_tips2 = findViewById(R.id.gesture_tips2);
        gesture_tips3 = findViewById(R.id.gesture_tips3);

        progress1 = findViewById(R.id.progress1);
        progress2 = findViewById(R.id.progress2);
        icOne = findViewById(R.id.ic_one);
        icTwo = findViewById(R.id.ic_two);
        img_tips3 = findViewById(R.id.img_tips3);
        //进度
        gesture_tv1 = findViewById(R.id.gesture_tv1);
        gesture_tv2 = findViewById(R.id.gesture_tv2);


        // Listeners are attached last because their lambdas use the view fields assigned above.
        initClickListener();
    }

    private void initClickListener() {
        // A cover tap makes the same choice as changePlay, minus the restart branch. A resume
        // point past three seconds goes straight to the lesson; otherwise the title clip plays
        // first when hasAd is true. Example: progress 2500 with titles state 1 and a titles URL
        // prepares the clip, while progress 4000 calls startPlay.
        coverRl.setOnClickListener(v -> {
            LogUtils.getInstance().d("---mOriginalPosition = " + mOriginalPosition);
            if (mOriginalPosition > 3000)
                startPlay();
            else {
                if (hasAd()) {
                    prepareAdvVidSts();
                } else {
                    startPlay();
                }
            }

            if (innerViewClickListener != null)
                innerViewClickListener.onCoverClickListener();
        });
        // Both directions do nothing unless a screenChangeListener is set, so the host must
        // register one for this button to work. Entering full screen from here passes reverse as
        // true, which requests reverse landscape when no lock listener is set.
        fullIv.setOnClickListener(v -> {
            if (mCurrentScreenMode == 1) {
                if (screenChangeListener != null)
                    changeScreenMode(2, true);
            } else {
                if (screenChangeListener != null)
                    changeScreenMode(1, false);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags set the flag. The setProgress calls from position events pass
                // fromUser as false.
                if (fromUser)
                    mInSeek = true;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mInSeek = false;
                // The seek bar's max is the media duration in milliseconds, so its progress is
                // already a position in the unit seekTo takes.
                long position = seekBar.getProgress();
                aliyunVodPlayer.seekTo(position);
            }
        });

        // Pauses when the state is 3 and resumes from states 4, 2 or 5. The separate check for 6
        // lets a finished video start again. mPlayerState is written right away, and the player's
        // own state callback overwrites it later. start does nothing until a duration has been
        // read.
        playCtrlIv.setOnClickListener(v -> {
            if (mPlayerState == 3) {
                aliyunVodPlayer.pause();
                mPlayerState = 4;
            } else if (mPlayerState == 4
                    || mPlayerState == 2
                    || mPlayerState == 5) {
                start();
                mPlayerState = 3;
            }
            if (mPlayerState == 6) {
                start();
                mPlayerState = 3;
            }
        });

        // Setting a listener, even an empty one, makes each surface clickable.
        surfaceView.setOnClickListener(v -> {
        });
        surfaceAd.setOnClickListener(v -> {
        });

        /**
         * 类型
         * 1速度
         * 2分辨率
         */
        speedTv.setOnClickListener(v -> showSwitchDialog(speedTv, 1, null));

        listTv.setOnClickListener(v -> {
            if (innerViewClickListener != null)
                innerViewClickListener.onMenuClickListener();
        });

        /**
         * 分辨率
         */
        fluencyTv.setOnClickListener(v -> {
            // Collects only the VOD definition tracks of the current media. The pop-up opens only
            // when there are at least two, and nothing happens before media info exists.
            List<TrackInfo> qualityTrackInfos = new ArrayList<>();
            if (aliyunVodPlayer.getMediaInfo() != null) {
                for (TrackInfo trackInfo : aliyunVodPlayer.getMediaInfo().getTrackInfos()) {
                    if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD) {
                        qualityTrackInfos.add(trackInfo);
                    }
                }
                if (qualityTrackInfos.size() > 1) {
                    showSwitchDialog(fluencyTv, 2, qualityTrackInfos);
                }
            }
        });

        // In full screen, back only returns to small screen. In small screen it either hands off
        // once to backListener, as set up by setBackSave, or finishes the host Activity.
        backIv.setOnClickListener(v -> {
            if (mCurrentScreenMode == 2) {
                changeScreenMode(1, false);
            } else {
                if (isBackSave) {
                    isBackSave = false;
                    if (backListener != null)
                        backListener.onBack(true);
                } else {
                    if (mContext instanceof Activity)
                        ((Activity) mContext).finish();
                }
            }
        });

        shareIv.setOnClickListener(v -> {
            if (innerViewClickListener != null)
                innerViewClickListener.onShareClickListener();
        });

        lockCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out programmatic changes, such as updateLockBarShow unchecking the
            // box, so only a user tap changes the bars. Checking the box hides the bars and
            // unchecking shows them.
            if (buttonView.isPressed()) {
                updateCtrlBarShow(!isChecked);
            }
        });

        replayTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when a click listener is set does this cancel the countdown, set isRestart
                // and call onRestart. isRestart is read later by changePlay and by the title-clip
                // hand-offs, which then use reStartPlay.
                if (replayRl != null)
                    replayRl.setVisibility(GONE);
                if (innerViewClickListener != null) {
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    isRestart = true;
                    innerViewClickListener.onRestart();
                }
            }
        });

        nextPlayTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels any running auto-advance countdown, so onNext is not fired a second time
                // by the timer's onFinish.
                if (replayRl != null)
                    replayRl.setVisibility(GONE);
                if (innerViewClickListener != null) {
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    innerViewClickListener.onNext();
                }
            }
        });

        view_gesture.setVideoGestureListener(new VideoGestureView.VideoGestureListener() {
            @Override
            public void doubleClick() {
                //双击，播放或者暂停
                if (lockCb.isChecked())
                    return;
                if (mPlayerState == 3) {
                    aliyunVodPlayer.pause();
                    mPlayerState = 4;
                } else if (mPlayerState == 4
                        || mPlayerState == 2
                        || mPlayerState == 5) {
                    start();
                    mPlayerState = 3;
                }
                if (mPlayerState == 6) {
                    start();
                    mPlayerState = 3;
                }
            }

            @Override
            public void click() {
                //单击
                LogUtils.getInstance().d("click " + mPlayerState);
                // While the title-clip surface is visible, a tap shows only the top bar, which
                // hides itself after three seconds. Otherwise both bars are shown through the
                // handler at once.
                if (surfaceAd != null && surfaceAd.getVisibility() == VISIBLE) {
                    myHandler.sendEmptyMessage(HIDE_CTRL_BAR_CLICK_AD);
                } else
                    myHandler.sendEmptyMessage(HIDE_CTRL_BAR_CLICK);
            }

            @Override
            public void longClick() {
                // A long press while playing shows the fast-forward tip and plays at 3x. touchUp
                // restores currentSpeed, so the boost lasts only while the finger stays down.
                if (lockCb.isChecked())
                    return;
                //视频为播放状态才响应longclick
                if (mPlayerState == 3) {
                    myHandler.sendEmptyMessage(SHOW_TIPS3);
                    if (aliyunVodPlayer != null)
                        aliyunVodPlayer.setSpeed(3f);
                }
                LogUtils.getInstance().d("longClick");
            }

            @Override
            public void touchUp() {
                //取消手势框 gesture_tips_rl
                gesture_tips_rl.setVisibility(GONE);
                gesture_tips1.setVisibility(GONE);
                gesture_tips2.setVisibility(GONE);
                gesture_tips3.setVisibility(GONE);

                // Restores the chosen rate after a long-press boost. This runs only while playing,
                // which is the same condition under which longClick raised the rate.
                if (mPlayerState == 3) {
                    if (aliyunVodPlayer.getSpeed() != currentSpeed) {
                        aliyunVodPlayer.setSpeed(currentSpeed);
                    }
                }

                LogUtils.getInstance().d("touchUp");
            }


            @Override
            public void onMoving(int mode, int deltaX, int deltaY, int deltaXSum, int deltaYSum) {
                // Moves do nothing while locked, while not playing, or when no gesture listener is
                // set, and that includes mode 3, which is handled here. In mode 3 each horizontal
                // step becomes a fixed 15 second jump whatever its size: deltaX of -2 seeks back
                // 15000 ms, +3 seeks forward 15000 ms, and 0 does nothing. Other modes go to the
                // host with the raw deltas.
                if (lockCb.isChecked())
                    return;
                if (isPlaying() && innerViewGestureListener != null) {
                    if (mode == 3) {
                        if (deltaX < -0.5 && Math.abs(deltaX) > 0.5) {
                            setSpeedByGesture(-15000);
                        }
                        if (deltaX > 0.5 && Math.abs(deltaX) > 0.5) {
                            setSpeedByGesture(15000);
                        }
                    } else {
                        innerViewGestureListener.onMoving(mode, deltaX, deltaY);
                    }

                }
            }
        });

        // Tapping the replay panel brings back only the top bar, which hides again after three
        // seconds.
        replayRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCtrlBarTopShow(true);
            }
        });

        // Skipping stops the clip player and makes the same hand-off as completion. It then hides
        // the clip surface and the skip button. isRestart ends up false on both branches.
        jumpAdTv.setOnClickListener(v -> {
            updatePlayStateBtn(false);
            aliPlayerAd.stop();
            mAdPlayerState = 6;
            LogUtils.getInstance().d("isRestart---initAdPlayerListener---" + isRestart);
            if (isRestart) {
                reStartPlay();
                isRestart = false;
            } else
                startPlay();
            isRestart = false;
            surfaceAd.setVisibility(GONE);
            jumpAdTv.setVisibility(GONE);
        });
    }

    /**
     * 片头播放器事件
     */
    private void initAdPlayerListener() {
        // Completion hands off to the lesson but leaves surfaceAd and the skip button visible. The
        // main player's onRenderingStart hides them once the lesson draws its first frame.
        aliPlayerAd.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                updatePlayStateBtn(false);
                mAdPlayerState = 6;
                LogUtils.getInstance().d("isRestart---initAdPlayerListener---" + isRestart);
                if (isRestart) {
                    reStartPlay();
                    isRestart = false;
                } else
                    startPlay();
                isRestart = false;
            }
        });

        // A failing clip hands off to the lesson the same way, so an error in the clip still leads
        // on to the lesson. The clip surface and skip button are hidden here directly.
        aliPlayerAd.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                updatePlayStateBtn(false);
                if (isRestart)
                    reStartPlay();
                else
                    startPlay();
                isRestart = false;
                surfaceAd.setVisibility(GONE);
                jumpAdTv.setVisibility(GONE);
                LogUtils.getInstance().d("---" + errorInfo.getMsg());
            }
        });

        // Clears the cover, top bar, replay panel and loading view before starting the clip.
        // mCurrentPosition is set to 0, so getCurrentPosition reports 0 while the clip plays.
        aliPlayerAd.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                LogUtils.getInstance().d("aliPlayerAd---setOnPreparedListener---");
                jumpAdTv.setVisibility(VISIBLE);
                ctrlTop.setVisibility(GONE);
                coverRl.setVisibility(GONE);
                replayRl.setVisibility(GONE);
                mLoadDialog.setVisibility(GONE);
                mCurrentPosition = 0;
                if (aliPlayerAd != null)
                    aliPlayerAd.start();
            }
        });

        aliPlayerAd.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {

            }
        });

        aliPlayerAd.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

            }
        });

        // When the clip player reaches state 3, it also raises onStart on the host and loads the
        // watermark: a cached mark.png under Constants.AD_FILEPATH is used first, otherwise the
        // bean's watermark URL.
        aliPlayerAd.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                LogUtils.getInstance().d("------------ad--------" + i);
                mAdPlayerState = i;
                if (i == 3) {
                    if (innerViewClickListener != null)
                        innerViewClickListener.onStart();
                    if (hasMarkImg()) {
                        File file = new File(Constants.AD_FILEPATH, "mark.png");
                        if (file.exists())
                            Glide.with(mContext).load(file).into(watermarkIv);
                        else {
                            if (playInfoBean != null && !TextUtils.isEmpty(playInfoBean.getWatermarkUrl()))
                                Glide.with(mContext).load(playInfoBean.getWatermarkUrl()).into(watermarkIv);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化事件
     */
    private void initPlayerListener() {

        // 播放完成
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            // On completion the replay panel appears and the bars are hidden. The five second
            // auto-advance runs only when showNext(true) has made its tip visible.
            public void onCompletion() {
                updatePlayStateBtn(false);
                mPlayerState = 6;
                replayRl.setVisibility(VISIBLE);
                updateCtrlBarShow(false);

                if (auto2NextTips.getVisibility() == VISIBLE)
                    auto2Next();

                if (innerViewClickListener != null)
                    innerViewClickListener.onStop();
            }
        });

        // 视频播放出错
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Errors only reset the play icon and report to infoMsgListener. Exceptions thrown
                // by that host callback are caught, so they do not escape the player callback.
                updatePlayStateBtn(false);
                if (infoMsgListener != null) {
                    try {
                        infoMsgListener.error("播放问题！", errorInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                LogUtils.getInstance().d("---" + errorInfo.getMsg());
            }
        });

        //准备完成
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                LogUtils.getInstance().d("setOnPreparedListener---");
                isRestart = false;
                // The duration is stored in mSourceDuration, the seek bar max and the total label.
                // start and the gesture seeks depend on these being set here first.
                mMediaInfo = aliyunVodPlayer.getMediaInfo();
                mSourceDuration = mMediaInfo.getDuration();
                seekBar.setMax(mMediaInfo.getDuration());
                totalTv.setText(TimeUtils.formatMs(mMediaInfo.getDuration()));

                // The current track is read before any reselect below, so the label shows the
                // definition active when prepare finished. A later successful switch updates the
                // label in onChangedSuccess.
                TrackInfo currentTrackInfo = aliyunVodPlayer.currentTrack(TrackInfo.Type.TYPE_VOD.ordinal());
                // Reapplies the user's last quality choice: the track whose definition equals the
                // saved one is selected, but only when the player is not already on that
                // definition.
                if (re_trackInfo != null) {
                    for (TrackInfo trackInfo : aliyunVodPlayer.getMediaInfo().getTrackInfos()) {
                        if (trackInfo.getVodDefinition().equals(re_trackInfo.getVodDefinition())) {
                            if (!re_trackInfo.getVodDefinition().equals(aliyunVodPlayer.currentTrack(TrackInfo.Type.TYPE_VOD.ordinal()).getVodDefinition())) {
                                aliyunVodPlayer.selectTrack(trackInfo.getIndex());
                            }
                        }
                    }
                }

                if (currentTrackInfo != null && currentTrackInfo.getVodDefinition() != null) {
                    fluencyTv.setText(PlayerUtils.getDefinition(currentTrackInfo.getVodDefinition()));
                } else {
                    // With no current definition available, the label falls back to the text
                    // PlayerUtils gives for the FD code.
                    fluencyTv.setText(PlayerUtils.getDefinition("FD"));
                }

                // Auto-play starts here explicitly. start itself only acts when the duration read
                // above is positive.
                if (mIsAutoPlay) {
                    coverRl.setVisibility(GONE);
                    mLoadDialog.setVisibility(GONE);
                    start();
                }

                // Carries the chosen speed over to newly prepared media whenever the player
                // reports a different rate, and refreshes the speed label.
                if (aliyunVodPlayer.getSpeed() != currentSpeed) {
                    aliyunVodPlayer.setSpeed(currentSpeed);
                    speedTv.setText(currentSpeed + "x");
                }
            }
        });

        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {

            }
        });

        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // The lesson's first rendered frame is where the clip surface and skip button are
                // hidden. This covers the clip completion path, which leaves them up. The controls
                // then appear with their three second auto-hide.
                surfaceAd.setVisibility(GONE);
                jumpAdTv.setVisibility(GONE);
                updateCtrlBarShow(true);
            }
        });

        //监听进度
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Position events update the clock label, the seek bar and mCurrentPosition, all
                // in milliseconds, except while the user is dragging. The seek bar takes the value
                // cast to int.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    //更新进度
                    if (!mInSeek) {
                        currentTv.setText(TimeUtils.formatMs(infoBean.getExtraValue()));
                        mCurrentPosition = infoBean.getExtraValue();
                        seekBar.setProgress((int) infoBean.getExtraValue());
                    }

                }
            }
        });

        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                //开始加载,显示加载动画
                if (mLoadDialog != null)
                    mLoadDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                if (mLoadDialog != null)
                    mLoadDialog.setVisibility(View.GONE);
            }
        });

        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                LogUtils.getInstance().d("onSeekComplete--- " + mCurrentPosition);
            }
        });

        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                // Pairs with itemTrackClick, which shows the loading view before calling
                // selectTrack. Success hides that view, updates the label and shows the new
                // definition in a toast.
                mLoadDialog.setVisibility(GONE);
                fluencyTv.setText(PlayerUtils.getDefinition(trackInfo.getVodDefinition()));
                showToast(PlayerUtils.getDefinition(trackInfo.getVodDefinition()));
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
                showToast("切换失败！");
                if (infoMsgListener != null) {
                    try {
                        infoMsgListener.error("切换失败！", errorInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        //播放状态监听
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                // Every main-player state change reloads the watermark when hasMarkImg is true,
                // using the cached file first, so Glide is asked again on each transition.
                mPlayerState = i;

                if (hasMarkImg()) {
                    File file = new File(Constants.AD_FILEPATH, "mark.png");
                    if (file.exists())
                        Glide.with(mContext).load(file).into(watermarkIv);
                    else {
                        if (playInfoBean != null && !TextUtils.isEmpty(playInfoBean.getWatermarkUrl()))
                            Glide.with(mContext).load(playInfoBean.getWatermarkUrl()).into(watermarkIv);
                    }
                }

                //播放中
                if (i == 3) {
                    if (innerViewClickListener != null)
                        innerViewClickListener.onStart();
                    // Reaching state 3 records the playing media id in courseMediaId; the same-id
                    // guards in startPlay and setPlayInfo rely on it. The title label is also
                    // refreshed from the bean.
                    if (playInfoBean != null) {
                        courseMediaId = playInfoBean.getMediaId();
                        top_title_tv.setText(AppUtils.getInstance().nullToEmpty(playInfoBean.getTitle()));
                    }

                    if (replayRl != null)
                        replayRl.setVisibility(GONE);
                    updatePlayStateBtn(true);
                } else {
                    // Any state other than 3, including pause and stop, shows the play icon and
                    // reports onStop to the host. The host can therefore receive several onStop
                    // calls in a row.
                    updatePlayStateBtn(false);
                    if (innerViewClickListener != null)
                        innerViewClickListener.onStop();
                }
            }
        });
    }

    private void initPlayer() {
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        // The surface callback attaches the player to the holder when the surface is created and
        // detaches it when the surface is destroyed, so the player draws only while the surface
        // exists.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                aliyunVodPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (aliyunVodPlayer != null)
                    aliyunVodPlayer.setDisplay(null);
            }
        });
        // Configuration is applied right after creation, before any data source is set.
        setConfig();
    }

    private void setConfig() {
        PlayerConfig config = aliyunVodPlayer.getConfig();
        // Sets the main player's referrer to the main host from HostConfig. The clip player keeps
        // its default configuration.
        config.mReferrer = HostConfig.getInstance().getMainHost();
        aliyunVodPlayer.setConfig(config);
    }

    private void initAdPlayer() {
        aliPlayerAd = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        surfaceAd.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                aliPlayerAd.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                aliPlayerAd.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (aliPlayerAd != null)
                    aliPlayerAd.setDisplay(null);
            }
        });
    }


    /**
     * Returns an empty string when there is no player or no current definition track.
     */
    public String getCurrentVodDefinition() {
        if (aliyunVodPlayer != null) {
            TrackInfo currentTrackInfo = aliyunVodPlayer.currentTrack(TrackInfo.Type.TYPE_VOD);
            if (currentTrackInfo != null)
                return currentTrackInfo.getVodDefinition();
        }
        return "";
    }

    /**
     * Does nothing outside an Activity context. Orientation is requested only when no lock
     * listener is registered. The layout change itself is left to screenChangeListener, and the
     * icon only changes when a listener is set. A mode other than 1 or 2 skips both branches but
     * is still stored.
     */
    public void changeScreenMode(int mode, boolean reverse) {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }

        if (mode == 2) {
            //根据是否锁定屏幕旋转来确认全屏的方向
            if (getLockPortraitMode() == null) {
                if (reverse) {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            //更新全屏大小
            if (screenChangeListener != null) {
                screenChangeListener.screenChanged(2);
                fullIv.setImageResource(R.drawable.ic_ctrl_small);
            }
            shareIv.setVisibility(GONE);
            top_title_tv.setVisibility(VISIBLE);
        } else if (mode == 1) {
            if (getLockPortraitMode() == null) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            if (screenChangeListener != null) {
                screenChangeListener.screenChanged(1);
                fullIv.setImageResource(R.drawable.ic_ctrl_full);
            }
            shareIv.setVisibility(VISIBLE);
            top_title_tv.setVisibility(GONE);
        }
        //切换屏幕后,默认影藏部分控件
        updateCtrlBarShow(false);

        mCurrentScreenMode = mode;
    }

    //切换播放暂停按钮的图标，播放为暂停，暂停为播放
    private void updatePlayStateBtn(boolean playState) {
        if (playState)
            playCtrlIv.setImageResource(R.drawable.alivc_playstate_pause);
        else
            playCtrlIv.setImageResource(R.drawable.alivc_playstate_play);
    }

    //更新锁定按钮
    private void updateLockBarShow(boolean show) {
        // The lock box can only be shown or hidden in full screen. In small screen it is unchecked
        // instead, and its visibility is left as it was.
        if (mCurrentScreenMode == 2) {
            lockCb.setVisibility(show ? VISIBLE : GONE);
        } else {
            lockCb.setChecked(false);
        }
    }

    /**
     * 更新控制面板
     * 顶部和底部控制面板会同时显示，同时消失
     *
     * @param show true为显示，false影藏
     */
    private void updateCtrlBarShow(boolean show) {
        // Showing re-arms the single pending auto-hide, so the bars stay for three seconds after
        // the latest call. While the lock box is checked, only the lock itself is updated and the
        // bars stay as they were.
        if (show) {
            LogUtils.getInstance().d("updateCtrlBarShow-1--" + mCurrentScreenMode + "---" + getWidth());

            updateLockBarShow(true);

            if (!lockCb.isChecked()) {
                ctrlTop.setVisibility(VISIBLE);
                ctrlBtm.setVisibility(VISIBLE);
            }
            myHandler.removeMessages(HIDE_CTRL_BAR);
            myHandler.sendEmptyMessageDelayed(HIDE_CTRL_BAR, 3000);

        } else {
            LogUtils.getInstance().d("updateCtrlBarShow-2--" + mCurrentScreenMode + "---" + getWidth());
            updateLockBarShow(false);

            // Hiding also drops any pending auto-hide, so a stale message cannot fire later.
            myHandler.removeMessages(HIDE_CTRL_BAR);
            ctrlTop.setVisibility(GONE);
            ctrlBtm.setVisibility(GONE);
        }
    }

    public void updateCtrlBarHide() {
        updateCtrlBarShow(false);
    }

    /**
     * Shows only the top bar with its own three second hide message, separate from the timer for
     * both bars.
     */
    private void updateCtrlBarTopShow(boolean show) {
        if (show) {
            ctrlTop.setVisibility(VISIBLE);
            myHandler.removeMessages(HIDE_CTRL_BAR_TOP);
            myHandler.sendEmptyMessageDelayed(HIDE_CTRL_BAR_TOP, 3000);
        } else {
            ctrlTop.setVisibility(GONE);
        }
    }

    //是否存在片头
    private boolean hasAd() {
        // Requires the titles state to equal the string 1 and a titles URL to be present.
        // prepareAdvVidSts still prefers a cached title.mp4 over that URL.
        return playInfoBean != null && playInfoBean.getTitlesState() != null && playInfoBean.getTitlesState().equals("1")
                && !TextUtils.isEmpty(playInfoBean.getTitlesUrl());
    }

    //是否存在水印
    private boolean hasMarkImg() {
        // Watermarks load only when their state equals 1 and a URL exists. A cached mark.png on
        // disk alone is not enough.
        return playInfoBean != null && playInfoBean.getWatermarkState() != null && playInfoBean.getWatermarkState().equals("1")
                && !TextUtils.isEmpty(playInfoBean.getWatermarkUrl());
    }

    /**
     * Registering any non-null listener stops changeScreenMode from requesting an orientation.
     */
    public void setLockPortraitMode(LockPortraitListener lockPortraitMode) {
        mLockPortraitListener = lockPortraitMode;
    }

    public LockPortraitListener getLockPortraitMode() {
        return mLockPortraitListener;
    }

    /**
     * @param type 1速度
     *             2分辨率
     */
    private void showSwitchDialog(View view, int type, List<TrackInfo> tracks) {
        // A new pop-up is built on each tap and kept in switchFPop. The hide handler checks it, so
        // the bars stay up while it is showing. The speed list is always passed, and tracks is
        // null for the speed type.
        switchFPop = new BKVideoSwitchFPop(getContext());
        switchFPop.show(view, Arrays.asList(SPEED), type, tracks, new BKVideoSwitchFPop.ItemClickListener() {
            /**
             * 设置播放速度
             * @param position
             */
            @Override
            public void itemClick(int position, String... vParent) {
                // position is used directly as an index into SPEED.
                setSpeed(position);
            }

            @Override
            public void itemTrackClick(TrackInfo trackInfo) {
                // The choice is saved before the equality check, so picking the current definition
                // still makes it the one reapplied to later media.
                re_trackInfo = trackInfo;
                if (trackInfo.getVodDefinition().equals(aliyunVodPlayer.currentTrack(TrackInfo.Type.TYPE_VOD.ordinal()).getVodDefinition()))
                    return;
                aliyunVodPlayer.selectTrack(trackInfo.getIndex());
                mLoadDialog.setVisibility(VISIBLE);
            }

        });


        // Closing the pop-up hides the bars at once instead of waiting for the timer.
        switchFPop.setOnDismissListener(() -> updateCtrlBarShow(false));
    }

    /**
     * Acts only when the rate changes. The label shows the float as Java prints it: index 3 gives
     * 1.5 and the text 1.5x, and index 1 gives 1.0x.
     */
    private void setSpeed(int position) {
        if (currentSpeed != SPEED[position]) {
            currentSpeed = SPEED[position];
            aliyunVodPlayer.setSpeed(currentSpeed);
            speedTv.setText(currentSpeed + "x");
        }
    }

    public void setScreenChangeListener(ScreenChangeListener screenChangeListener) {
        this.screenChangeListener = screenChangeListener;
    }

    /**
     * Loads a media id with its play auth directly. This skips the bean, the title clip and
     * startPlay's courseMediaId guard. The seek is sent right after prepare. A currentDuration
     * that is not numeric only logs, and no seek is made.
     */
    @Deprecated
    public void setPlayUri(String playAuth, String currentDuration, String mediaId, boolean isAutoPlay) {
        if (mPlayerState == 3 && aliyunVodPlayer != null && courseMediaId.equals(mediaId))
            return;
        mIsAutoPlay = isAutoPlay;
        if (mIsAutoPlay)
            mLoadDialog.setVisibility(VISIBLE);
        VidAuth vidAuth = new VidAuth();
        vidAuth.setPlayAuth(playAuth);
        vidAuth.setVid(mediaId);
        aliyunVodPlayer.setDataSource(vidAuth);
        aliyunVodPlayer.prepare();
        //播放所处位置
        try {
            aliyunVodPlayer.seekTo(Long.parseLong(currentDuration));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setPlayInfo(PlayInfoBean playInfoBean) {
        // Ignored while this same media id is playing. A null or non-numeric progress string makes
        // parseLong throw NumberFormatException, which leaves mOriginalPosition at its previous
        // value. That value then decides the clip and the resume point for the new bean.
        if (mPlayerState == 3 && aliyunVodPlayer != null && courseMediaId.equals(playInfoBean.getMediaId()))
            return;
        this.playInfoBean = playInfoBean;
        try {
            mOriginalPosition = Long.parseLong(playInfoBean.getProgress());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * A cached title.mp4 under Constants.AD_FILEPATH is used before the bean's URL. Auto-play is
     * on, and the clip's onPrepared also calls start.
     */
    private void prepareAdvVidSts() {
        if (aliPlayerAd != null) {
            UrlSource urlSource = new UrlSource();
            if (new File(Constants.AD_FILEPATH, "title.mp4").exists())
                urlSource.setUri(Constants.AD_FILEPATH + "/title.mp4");
            else {
                if (playInfoBean != null && !TextUtils.isEmpty(playInfoBean.getTitlesUrl()))
                    urlSource.setUri(playInfoBean.getTitlesUrl());
            }
            aliPlayerAd.setDataSource(urlSource);
            aliPlayerAd.setAutoPlay(true);
            aliPlayerAd.prepare();
        }
    }

    /**
     * Main entry point after setPlayInfo. Example: progress 5000 plays the lesson at once, by
     * restart or fresh load. Progress 0 with a clip shows the clip surface, pauses a lesson that
     * is playing and prepares the clip, whose callbacks carry on from there. Without a clip it
     * loads the lesson but does not touch jumpAdTv.
     */
    public void changePlay() {
        if (mOriginalPosition > 3000) {
            if (isRestart) {
                reStartPlay();
                isRestart = false;
            } else
                startPlay();
            jumpAdTv.setVisibility(GONE);
        } else {
            if (hasAd()) {
                surfaceAd.setVisibility(VISIBLE);
                if (mPlayerState == 3)
                    aliyunVodPlayer.pause();
                prepareAdvVidSts();
            } else {
                if (isRestart) {
                    reStartPlay();
                    isRestart = false;
                } else
                    startPlay();
            }
        }
    }

    /**
     * Loads the bean's media only when its id differs from courseMediaId, so calling again for the
     * media that is already playing does nothing. The seek to mOriginalPosition is sent right
     * after prepare; with a resume point of 0 it seeks to the start.
     */
    private void startPlay() {
        if (aliyunVodPlayer != null
                && playInfoBean != null
                && !courseMediaId.equals(playInfoBean.getMediaId())) {
            jumpAdTv.setVisibility(GONE);
            coverRl.setVisibility(GONE);
            mIsAutoPlay = playInfoBean.isAutoPlay();
            if (mIsAutoPlay)
                mLoadDialog.setVisibility(VISIBLE);
            VidAuth vidSts = new VidAuth();
            vidSts.setPlayAuth(playInfoBean.getPlayAuth());
            vidSts.setVid(playInfoBean.getMediaId());
            aliyunVodPlayer.setDataSource(vidSts);
            aliyunVodPlayer.prepare();
            //播放所处位置
            aliyunVodPlayer.seekTo(mOriginalPosition);
        }
    }

    /**
     * Reloads even when the media id matches courseMediaId. It first sets an empty VidAuth and
     * then the real one, and it makes no seek, so the stored resume point is not applied.
     */
    private void reStartPlay() {
        if (playInfoBean == null)
            return;
        coverRl.setVisibility(GONE);
        mIsAutoPlay = playInfoBean.isAutoPlay();
        if (mIsAutoPlay)
            mLoadDialog.setVisibility(VISIBLE);
        aliyunVodPlayer.setDataSource(new VidAuth());
        VidAuth vidSts = new VidAuth();
        vidSts.setPlayAuth(playInfoBean.getPlayAuth());
        vidSts.setVid(playInfoBean.getMediaId());
        aliyunVodPlayer.setDataSource(vidSts);
        aliyunVodPlayer.prepare();
    }

    public void setCover(String url) {
        // bg_zw_item is passed to the image loader as the placeholder for the cover.
        GlideEngine.getInstance().loadImage(mContext, url, R.drawable.bg_zw_item, coverIv);
    }

    /**
     * onCompletion checks the visibility of these tips to decide whether to start the five second
     * auto-advance.
     */
    public void showNext(boolean isShow) {
        nextPlayTv.setVisibility(isShow ? VISIBLE : GONE);
        auto2NextTips.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void showReplayView(boolean isShow) {
        replayRl.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Passing false hides the share button and makes the fullscreen button invisible while keeping
     * its space. Passing true changes nothing.
     */
    public void ctrlByQB(boolean isWxmall) {
        if (!isWxmall) {
            shareIv.setVisibility(GONE);
            fullIv.setVisibility(INVISIBLE);
        }
    }

    public void ctrlMenu(boolean isVisible) {
        listTv.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setLocalSource(UrlSource source) {
        prepareLocalSource(source);
    }

    /**
     * URIs starting with artc get a custom configuration: max delay 1000 and both buffer durations
     * 10. These values stay on the main player, since nothing here resets them. Every source then
     * hides the cover, shows the loading view and auto-plays.
     */
    private void prepareLocalSource(UrlSource urlSource) {
        if (urlSource != null && urlSource.getUri().startsWith("artc")) {
            PlayerConfig config = aliyunVodPlayer.getConfig();
            config.mMaxDelayTime = 1000;
            config.mHighBufferDuration = 10;
            config.mStartBufferDuration = 10;
            aliyunVodPlayer.setConfig(config);
        }
        coverRl.setVisibility(GONE);
        mIsAutoPlay = true;
        mLoadDialog.setVisibility(VISIBLE);
        aliyunVodPlayer.setAutoPlay(true);
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.prepare();
    }

    public int getCurrentScreenMode() {
        return mCurrentScreenMode;
    }

    /**
     * FIX_MODE values use the same 1 and 2 as mCurrentScreenMode.
     */
    public interface LockPortraitListener {
        int FIX_MODE_SMALL = 1;
        int FIX_MODE_FULL = 2;

        void onLockScreenMode(int fixMode);
    }

    public interface ScreenChangeListener {
        void screenChanged(int mode);
    }

    /**
     * Holds the view only through a WeakReference and ignores any message that arrives after the
     * view has been collected. It is created in init, so it runs on the looper of the thread that
     * built the view.
     */
    private static class MyHandler extends Handler {
        private WeakReference<BKVideoView> weakReference;

        public MyHandler(BKVideoView vView) {
            weakReference = new WeakReference<BKVideoView>(vView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() == null)
                return;
            switch (msg.what) {
                // The auto-hide is skipped while the speed or quality pop-up is showing. The bars
                // then stay until the pop-up's dismiss listener hides them.
                case HIDE_CTRL_BAR:
                    if (weakReference.get() != null && weakReference.get().switchFPop != null) {
                        if (!weakReference.get().switchFPop.isShowing()) {
                            weakReference.get().updateCtrlBarShow(false);
                        }
                    } else
                        weakReference.get().updateCtrlBarShow(false);
                    break;
                case HIDE_CTRL_BAR_TOP:
                    weakReference.get().updateCtrlBarTopShow(false);
                    break;
                case HIDE_CTRL_BAR_CLICK:
                    weakReference.get().updateCtrlBarShow(true);
                    break;
                case HIDE_CTRL_BAR_CLICK_AD:
                    weakReference.get().updateCtrlBarTopShow(true);
                    break;
                // Shows the fast-forward tip with an animated GIF. touchUp hides it again.
                case SHOW_TIPS3:
                    weakReference.get().gesture_tips_rl.setVisibility(VISIBLE);
                    weakReference.get().gesture_tips3.setVisibility(VISIBLE);
                    GlideEngine.getInstance().loadAsGifImage(weakReference.get().mContext, R.drawable.quick_speed, weakReference.get().img_tips3);
                    break;
            }
        }
    }

    private void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * When no positive duration is known, the player is stopped and the state set to 5; otherwise
     * it only pauses. Any countdown is cancelled and its tip hidden. This also means the next
     * completion will not auto-advance until showNext(true) is called again.
     */
    public void onStop() {
        if (mSourceDuration <= 0) {
            mPlayerState = 5;
            if (aliyunVodPlayer != null)
                aliyunVodPlayer.stop();
        } else {
            aliyunVodPlayer.pause();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            auto2NextTips.setVisibility(GONE);
        }
    }

    /**
     * 自动跳转下一视频
     */
    private void auto2Next() {
        // Counts five seconds in one-second ticks and shows the remaining whole seconds; integer
        // division drops the fraction, so 4999 ms shows 4. When it finishes, it hides the replay
        // panel and calls onNext.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                auto2NextTips.setText(millisUntilFinished / 1000 + "秒后将为您跳转到下一讲...");
            }

            @Override
            public void onFinish() {
                if (replayRl != null)
                    replayRl.setVisibility(GONE);
                if (innerViewClickListener != null) {
                    innerViewClickListener.onNext();
                }
            }
        }.start();
    }

    /**
     * Stops, detaches and releases the clip player, then does the same for the main player,
     * setting each field and both surfaces to null. Afterwards only the methods that null-check
     * the players remain usable, so this belongs at the end of the host's lifecycle.
     */
    public void release() {
        try {
            if (aliPlayerAd != null) {
                aliPlayerAd.stop();
                aliPlayerAd.setSurface(null);
                aliPlayerAd.release();
                aliPlayerAd = null;
            }
            surfaceAd = null;

            if (aliyunVodPlayer != null) {
                aliyunVodPlayer.stop();
                aliyunVodPlayer.setSurface(null);
                aliyunVodPlayer.release();
                aliyunVodPlayer = null;
            }
            surfaceView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Milliseconds from the last position event, or 0 after the title clip was prepared.
     */
    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    public long getmSourceDuration() {
        return mSourceDuration;
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public void setInfoMsgListener(InfoMsgListener infoMsgListener) {
        this.infoMsgListener = infoMsgListener;
    }

    /**
     * Receives main-player errors and failed quality switches, each with a short message.
     */
    public interface InfoMsgListener {
        void error(String text, ErrorInfo errorInfo);
    }

    public void setInnerViewClickListener(InnerViewClickListener innerViewClickListener) {
        this.innerViewClickListener = innerViewClickListener;
    }

    /**
     * The listener receives mode, deltaX and deltaY, in that order, for every move mode other than
     * 3.
     */
    public void setInnerViewGestureListener(InnerViewGestureListener innerViewClickListener) {
        this.innerViewGestureListener = innerViewClickListener;
    }

    /**
     * onStart fires when either player reaches state 3. onStop fires on completion and for any
     * other main-player state, so hosts can see it several times in a row.
     */
    public interface InnerViewClickListener {
        void onCoverClickListener();

        void onShareClickListener();

        void onMenuClickListener();

        void onNext();

        void onRestart();

        void onStart();

        void onStop();
    }

    /**
     * In this class onBack is only ever called with true.
     */
    public interface InnerBackListener {
        void onBack(boolean isBack);
    }

    public interface InnerViewGestureListener {
        void onMoving(int moveDirection, int direction, int volume);
    }

    /**
     * Same guard as start: nothing happens until prepared media has reported a positive duration.
     */
    private void startAdvVideo() {
        if (mSourceDuration > 0 && aliyunVodPlayer != null) {
            aliyunVodPlayer.start();
            coverRl.setVisibility(GONE);
        }
    }

    /**
     * Plays a plain URL on the main player with auto-play. It hides the definition button, and no
     * code in this class shows that button again.
     */
    public void startUrlVideo(String url) {
        if (aliyunVodPlayer != null) {
            mIsAutoPlay = true;
            coverRl.setVisibility(GONE);
            jumpAdTv.setVisibility(GONE);
            fluencyTv.setVisibility(GONE);
            mLoadDialog.setVisibility(View.VISIBLE);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url);
            aliyunVodPlayer.setDataSource(urlSource);
            aliyunVodPlayer.setAutoPlay(true);
            aliyunVodPlayer.prepare();
        }
    }

    /**
     * The guard on mSourceDuration ignores start requests made before onPrepared has read a
     * duration.
     */
    private void start() {
        if (mSourceDuration > 0 && aliyunVodPlayer != null) {
            aliyunVodPlayer.start();
            coverRl.setVisibility(GONE);
        }
    }

    /**
     * Playing means state 3, as last written by the player callback or by the play button and
     * double-tap handlers.
     */
    public boolean isPlaying() {
        return mPlayerState == 3;
    }

    //按毫秒快进或快退
    private void setSpeedByGesture(long time) {
        icTwo.setImageResource(time > 0 ? R.drawable.ic_gesture_go : R.drawable.ic_gesture_back);
        long currentPosition = mCurrentPosition;
        progress2.setMax(mMediaInfo.getDuration());
        progress2.setProgress((int) currentPosition);
        long newpos = currentPosition + time;
        if (newpos > 0 && isPlaying() && newpos < mMediaInfo.getDuration()) {
            aliyunVodPlayer.seekTo(newpos);
            gesture_tv1.setText(TimeUtils.formatMs(newpos));
            gesture_tv2.setText(" / " + TimeUtils.formatMs(mMediaInfo.getDuration()));
        }
        gesture_tips_rl.setVisibility(VISIBLE);
        gesture_tips2.setVisibility(VISIBLE);
    }

    /**
     * ab is shown as a percentage rounded up, so 0.421 fills 43 of 100.
     */
    public void changeBrightness(float ab, float maxBrightness) {
        LogUtils.getInstance().d("brightness" + ab);
        icOne.setImageResource(R.drawable.ic_gesture_light);
        progress1.setMax(100);
        progress1.setProgress((int) Math.ceil(ab * 100));
        gesture_tips_rl.setVisibility(VISIBLE);
        gesture_tips1.setVisibility(VISIBLE);
    }

    /**
     * Draws value against maxValue as the bar's range; for example, 7 with a max of 15 fills a
     * little under half.
     */
    public void changeVoiceVolume(int value, int maxValue) {
        icOne.setImageResource(R.drawable.ic_gesture_sound);
        progress1.setMax(maxValue);
        progress1.setProgress(value);
        gesture_tips_rl.setVisibility(VISIBLE);
        gesture_tips1.setVisibility(VISIBLE);
    }
}
