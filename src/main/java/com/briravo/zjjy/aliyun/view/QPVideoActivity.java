/*
 * Full-screen landscape player for a single URL. The URL is passed in through actionStart and
 * played in the bound BKVideoView. The activity requests landscape on start and finishes itself
 * whenever the focus or a configuration change finds it in portrait. The presenter and model
 * callbacks are left empty, so this screen makes no use of network results. Player lifecycle is
 * tied to the activity: onStop forwards to the view's onStop, and onDestroy releases the player
 * before the activity is torn down.
 */
package com.briravo.zjjy.aliyun.view;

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
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.torvaro.comment.utils.SysUtils;

import me.jessyan.autosize.AutoSizeCompat;

public class QPVideoActivity extends BaseActivity<NetPresenter, QBModel> {

    /**
     * Assigned by QPVideoActivity_ViewBinding from the view with id top_cl.
     */
    @BindView(R.id.top_cl)
    BKVideoView videoView;
    /**
     * Kept after initView so that onRestart can replay the same address.
     */
    private String re_url;

    public static void actionStart(Context context,String url){
        Intent intent = new Intent(context, QPVideoActivity.class);
        // The "url" key must match the one read in initView; a missing extra leaves re_url null.
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    public Resources getResources() {
        // Rescales the display density against a 640 design size on every resource lookup, using
        // the width as the base dimension through the boolean flag, so layouts stay consistent
        // across screen sizes.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 640f, true);
        return super.getResources();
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
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Orientation is checked again here because the window may regain focus after a rotation;
        // see updatePlayerViewMode.
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    @Override
    protected void initView() {
        // Only requests landscape; the branch below adjusts layout only if the configuration
        // already reports landscape at this point.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (getIntent()!=null){
            re_url = getIntent().getStringExtra("url");
        }
        videoView.startUrlVideo(re_url);
        if (videoView != null) {
            int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
            } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // The sticky immersive flags hide the status and navigation bars, and an edge
                // swipe shows them only temporarily.
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Sticky immersive
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                // The smaller screen side becomes the height and the larger the width, so a
                // 1080x2340 report gives a 2340-wide, 1080-tall player whichever way the helper
                // measures.
                layoutParams.height = Math.min(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
                layoutParams.width = Math.max(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
            }
        }

        videoView.ctrlByQB(false);

    }

    @Override
    protected void initListener() {
        videoView.setInnerViewClickListener(new BKVideoView.InnerViewClickListener() {
            @Override
            public void onNext() {

            }

            @Override
            public void onRestart() {
                // Replays from the stored URL rather than resuming.
                videoView.startUrlVideo(re_url);
            }

            @Override
            public void onCoverClickListener() {

            }

            @Override
            public void onMenuClickListener() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onShareClickListener() {

            }
        });
    }

    /**
     * Closes the screen when the device is in portrait, so rotating back from landscape exits the
     * player.
     */
    private void updatePlayerViewMode() {
        if (videoView != null) {
            int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
               finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qbvideo;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) {
            videoView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Releases the player before super.onDestroy, while the view is still attached.
            videoView.release();
        }

        super.onDestroy();
    }
}
