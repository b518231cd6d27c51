/*
 * Plays a question's video analysis in a landscape, full-screen player. A caller starts it in one
 * of two ways: with an answer-analysis object, or with a source flag, media id, start progress and
 * stage record id. initView reads these extras and asks the presenter for playback authorization,
 * and onResponse turns a successful reply into a PlayInfoBean and starts the BKVideoView. When the
 * source flag is 1 and the position has moved, the back button reports watched time, speed and
 * position through a second request before finishing. Any switch to portrait, seen on a focus or
 * configuration change, closes the screen, and onDestroy releases the player.
 */
package com.briravo.zjjy.questionbank;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.BKVideoView;
import com.briravo.zjjy.aliyun.view.PlayInfoBean;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.course.bean.PlayerAuthBean;
import com.briravo.zjjy.questionbank.bean.QuestionListDTO;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.SysUtils;

import me.jessyan.autosize.AutoSizeCompat;

public class QBVideoActivity extends BaseActivity<NetPresenter, QBModel> {

    /**
     * Bound by the ViewBinding class to the view with id top_cl; all playback control and player
     * callbacks go through it.
     */
    @BindView(R.id.top_cl)
    BKVideoView videoView;
    /**
     * Set only when the activity is started through the object-based actionStart; when it is null,
     * the string extras below drive the requests and the play info.
     */
    private QuestionListDTO.AnswerVideoAnalysisDTO re_videoBean;
    private String re_mediaVid;
    private String re_duration;
    private String re_stageRecordId;
    /**
     * Source flag from the extras, 0 when absent; only the value 1 turns on back-save, starting
     * progress from re_duration and the watch report on back.
     */
    private int re_from;


    /**
     * Puts the analysis object under "data" and sets none of the other extras, so re_from reads as
     * 0 and the strings stay null.
     */
    public static void actionStart(Context mContext, QuestionListDTO.AnswerVideoAnalysisDTO mediaVid) {
        Intent intent = new Intent(mContext, QBVideoActivity.class);
        intent.putExtra("data", mediaVid);
        mContext.startActivity(intent);
    }

    /**
     * These extra keys must match the ones initView reads; duration becomes the starting progress
     * when from is 1.
     */
    public static void actionStart(Context mContext, int from,String mediaVid, String duration, String stageRecordId) {
        Intent intent = new Intent(mContext, QBVideoActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("mediaVid", mediaVid);
        intent.putExtra("duration", duration);
        intent.putExtra("stageRecordId", stageRecordId);
        mContext.startActivity(intent);
    }

    @Override
    public Resources getResources() {
        // Re-applies AndroidAutoSize density on every resource lookup, scaling against a 640
        // design size measured on the width.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 640, true);
        return super.getResources();
    }

    /**
     * Start of the current watch span: set when the activity is constructed, reset in onStart and
     * after a report, and subtracted from the current time when back is pressed.
     */
    private long startPointTime = System.currentTimeMillis();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qbvideo;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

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

    @Override
    protected void initView() {
        // Because landscape is forced here, a later portrait configuration is treated as leaving
        // the player (see updatePlayerViewMode).
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (getIntent() != null) {
            re_videoBean = (QuestionListDTO.AnswerVideoAnalysisDTO) getIntent().getSerializableExtra("data");
            re_mediaVid = getIntent().getStringExtra("mediaVid");
            re_duration = getIntent().getStringExtra("duration");
            re_stageRecordId = getIntent().getStringExtra("stageRecordId");
            re_from = getIntent().getIntExtra("from", 0);
        }
        // Both branches send request 57, whose reply onResponse handles; the object path passes
        // its media id and id, and the string path passes the media id in both places.
        if (re_videoBean!=null){
            mPresenter.getData(57, re_videoBean.getMediaId(),re_videoBean.getId());
        }else {
            mPresenter.getData(57, re_mediaVid, re_mediaVid);

        }



        if (videoView != null) {
            // In landscape the window goes full screen with immersive sticky flags and the player
            // is stretched to the screen; in portrait the layout's own sizes stay.
            switch (getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                    // The larger real dimension becomes the width and the smaller the height, so
                    // the fit holds whichever order the sizes come back in; for example, 1080 and
                    // 2340 give 2340 wide by 1080 high.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                    lp.height = Math.min(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
                    lp.width = Math.max(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    break;

            }
        }
        videoView.ctrlByQB(false);
    }

    @Override
    protected void initListener() {
        videoView.setInnerViewClickListener(new BKVideoView.InnerViewClickListener() {
            @Override
            public void onCoverClickListener() {

            }

            @Override
            public void onStart() {
                // Each start of playback begins a new watch span for the report sent on back.
                startPointTime = System.currentTimeMillis();

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onShareClickListener() {

            }

            @Override
            public void onMenuClickListener() {

            }

            @Override
            public void onNext() {

            }

            @Override
            public void onRestart() {
                // Requests a fresh authorization with the same arguments as initView, so the
                // restart runs through onResponse again.
                if(re_videoBean!=null){
                    mPresenter.getData(57, re_videoBean.getMediaId(),re_videoBean.getId());
                }else {
                    mPresenter.getData(57, re_mediaVid, re_mediaVid);
                }
            }
        });
        videoView.setBackListener(baseV -> {
            // Back does nothing when AppUtils.isCanClick(1000) or the login check returns false,
            // and in that case the screen stays open.
            if (!AppUtils.isCanClick(1000)){
                return;
            }
            if (!IconJumpUtils.getInstance().isLogin(this)){
                return;
            }
            if (videoView != null) {
                // The player is stopped before its position and speed are read for the report.
                videoView.onStop();
                if (re_from == 1){
                    // Reports only when re_from is 1 and the position is past 0; otherwise back
                    // just finishes.
                    if (videoView.getCurrentPosition() > 0) {
                        long getTotal = System.currentTimeMillis() - startPointTime;
                        long lastTime = 0;
                        // watched time is capped at the video's duration
                        if (getTotal > videoView.getmSourceDuration()) {
                            lastTime = videoView.getmSourceDuration();
                        } else {
                            lastTime = getTotal;
                        }
                        // Negative spans are sent as 0. For example, a span of 90000 against a
                        // source duration of 60000 sends 60000, while a span of 30000 is sent as
                        // it is.
                        mPresenter.getData(149, lastTime > 0 ? lastTime : 0
                                , videoView.getCurrentSpeed()
                                , videoView.getCurrentPosition()
                                , re_stageRecordId);
                        startPointTime = System.currentTimeMillis();
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            finish();
        });

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 57:
                PlayerAuthBean playerAuthBean = (PlayerAuthBean) t[0];
                // Only a reply whose code is the string "200" starts playback; other codes fall
                // through, and onError does nothing.
                if (playerAuthBean.getCode().equals("200")) {
                    PlayInfoBean playInfo = new PlayInfoBean();
                    playInfo.setPlayAuth(playerAuthBean.getData().getPlayAuth());
                    playInfo.setWatermarkState(playerAuthBean.getData().getWatermarkState());
                    playInfo.setWatermarkUrl(playerAuthBean.getData().getWatermarkUrl());
                    playInfo.setTitlesState(playerAuthBean.getData().getTitlesState());
                    playInfo.setTitlesUrl(playerAuthBean.getData().getTitlesUrl());
                    playInfo.setPlayAuth(playerAuthBean.getData().getPlayAuth());
                    // With re_from 1, back-save is on and playback resumes from re_duration.
                    // Otherwise the media id and progress come from re_videoBean, or from
                    // re_mediaVid with progress "0" when re_videoBean is null.
                    if (re_from == 1) {
                        videoView.setBackSave(true);
                        playInfo.setMediaId(re_mediaVid);
                        playInfo.setProgress(re_duration);
                    } else {
                        playInfo.setMediaId(re_videoBean!=null? re_videoBean.getMediaId():re_mediaVid);
                        playInfo.setProgress(re_videoBean!=null? re_videoBean.getDuration():"0");

                    }
                    playInfo.setAutoPlay(true);
                    // The play info must be set before changePlay, which then plays it; autoPlay
                    // is already true.
                    videoView.setPlayInfo(playInfo);
                    videoView.changePlay();
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    /**
     * Runs on every window focus change and configuration change, and finishes the activity
     * whenever the current orientation is portrait; nothing happens while the player view is
     * unbound.
     */
    private void updatePlayerViewMode() {
        if (videoView != null) {
            // leaving landscape closes the player
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Releases the player before the base class tears down the activity.
            videoView.release();
        }
        super.onDestroy();
    }


}
