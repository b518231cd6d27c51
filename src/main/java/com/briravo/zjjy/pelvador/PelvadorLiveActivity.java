/*
 * Plays one webinar through the SDK's WatchLive object and lets the viewer chat, rotate to full
 * screen and follow a shared document or whiteboard. initView reads the LiveBean extra, builds the
 * three tabs, asks the presenter for course details (answered in onResponse) and calls
 * initPelvador. When the webinar info loads, the lazily built WatchLive starts playback. Its three
 * callbacks then drive the screen: WatchCallback updates the player controls, MessageEventCallback
 * routes document, board, ban and kick events into showType, the paint methods and chatState, and
 * ChatCallback feeds ChatFragment. These paths share re_WebinarState, isFullScreen, videoIsBig and
 * canSpeak, and changeToFull/changeToSmall need mOrientationListener, which initListener creates.
 */
package com.briravo.zjjy.pelvador;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchLive;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.business.widget.PPTView;
import com.pelvador.business.widget.WhiteBoardView;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.course.CourseHandoutFragment;
import com.briravo.zjjy.course.CourseOneFragment;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

/**
 * The activity itself is the document view. The SDK-side code calls showType, the paint methods
 * and paintH5DocView, and MessageEventCallback calls them here as well.
 */
public class PelvadorLiveActivity extends BaseActivity<NetPresenter, CourseModel> implements WatchContract.DocumentView {
    private static final String TAG = "PelvadorLiveActivity";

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
        return R.layout.activity_pelvador_live_2;
    }

    /**
     * Packs the LiveBean under "data", which initView reads back with getParcelableExtra; if it is
     * missing, initView finishes the activity at once.
     */
    public static void actionStart(Context context, LiveBean dataDTO, int type) {
        Intent intent = new Intent(context, PelvadorLiveActivity.class);
        intent.putExtra("data", dataDTO);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.cover_rl)
    RelativeLayout coverRl;

    @BindView(R.id.dialog_loading_tipTextView)
    TextView dialogLoadingTipTextView;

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

    @BindView(R.id.chat_view)
    RelativeLayout chatView;

    @BindView(R.id.test_send_custom)
    Button testSendCustom;
    @BindView(R.id.text_chat_content)
    EditText textChatContent;

    @BindView(R.id.click_view)
    View clickView;

    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.fluency_tv)
    TextView fluencyTv;
    @BindView(R.id.fullscreen)
    ImageView fullscreen;
    @BindView(R.id.big_rl)
    RelativeLayout bigRl;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.big_play_iv)
    ImageView bigPlayIv;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.cut_line)
    TextView cutLine;
    @BindView(R.id.speed_tv)
    TextView speedTv;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    @BindView(R.id.to_ask_tv)
    TextView toAskTv;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.small_view)
    DragView smallView;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.loading_view)
    LinearLayout mLoadDialog;
    @BindView(R.id.chat_flag_tv)
    TextView chatFlagTv;
    @BindView(R.id.no_start_tv)
    TextView noStartTv;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;

    /**
     * The order matches the fragments list built in initFragment, so index 2 is the discussion tab
     * that the tab listener and changeToSmall check for.
     */
    private final List<String> titles = Arrays.asList("简介", "资料", "讨论");

    private final List<Fragment> fragments = new ArrayList<>();

    protected void initData() {
    }


    private boolean isStart = false;
    /**
     * Created up front so that onResponse can hand it the course description whether or not the
     * pager has shown it yet.
     */
    private CourseOneFragment courseOneFragment = new CourseOneFragment();
    /**
     * Set by initFragment to the course id. upErrorMsg uses it both as the request key and as its
     * de-duplication marker.
     */
    private String re_id = "";
    /**
     * Shared by the pager and the chat callbacks; ChatCallback and getChatHistory push messages
     * into this same instance.
     */
    private ChatFragment chatFragment = ChatFragment.newInstance(1, false);

    /**
     * The SDK draws the video into this layout (containerLayout in getWatchLive), so it must be
     * assigned before getWatchLive builds the player.
     */
    RelativeLayout rlContainer;//直播显示view
    RelativeLayout docRl;

    /**
     * Gate checked by both send paths, the fragment presenter's sendChat and the test_send_custom
     * button; only chatState changes it.
     */
    private boolean canSpeak = true;//发言状态

    /**
     * Captured once in initView. Landscape sizing takes max and min of the pair, so the result
     * does not depend on how the phone was held at capture time: 1080 and 2340 give a 2340 by 1080
     * area.
     */
    private int realW;
    private int realH;

    private boolean isFullScreen = false;
    /**
     * True while the video sits in bigRl and the document in the draggable smallView;
     * changeViewBigByType flips it together with the views.
     */
    private boolean videoIsBig = true;//视频是大屏


    private View videoView;//视频布局
    private View docView;//文档布局
    /**
     * Last H5 document view received; kept so that changeViewBigByType can re-attach it after
     * swapping areas.
     */
    private View printView;//H5文档布局


    private LiveBean re_data;
    /**
     * Last value passed to showType, stored even when showType skips the layout change.
     */
    private int showType = -1;//直播样式

    private PPTView iv_doc;
    private WhiteBoardView board;
    private FrameLayout h5FrameLayout;
    /**
     * Definition names from the -261 player event. It stays null until that event arrives, and the
     * fluency button does nothing while it is null or empty.
     */
    private List<String> fluencys;

    /**
     * 视频与文档显示控制
     *
     * @param isVideoToSmall 将要变成小屏的View
     */
    private void changeViewBigByType(boolean isVideoToSmall) {
        // The guard returns when the layout already matches the request. For example,
        // isVideoToSmall true with videoIsBig already false means the video is already small, so
        // nothing moves.
        LogUtils.getInstance().d("changeViewBigByType---" + isVideoToSmall + "---" + videoIsBig);
        if ((isVideoToSmall && !videoIsBig) || (!isVideoToSmall && videoIsBig)) {
            return;
        }
        // Each view is removed from its old parent before being added to the new one, because
        // Android throws IllegalStateException when a view that still has a parent is added
        // elsewhere.
        videoIsBig = !isVideoToSmall;
        if (isVideoToSmall) {
            smallView.removeView(docView);
            bigRl.removeView(videoView);
            smallView.addView(videoView);
            bigRl.addView(docView);
            // The H5 document is re-attached after every swap; paintH5DocView returns early while
            // printView is still null.
            paintH5DocView(printView);
        } else {
            smallView.removeView(videoView);
            bigRl.removeView(docView);
            smallView.addView(docView);
            bigRl.addView(videoView);
            paintH5DocView(printView);
        }
    }


    @Override
    protected void initView() {
        // Keeps the screen awake for as long as the window is shown, since no touch input may
        // arrive while watching.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtils.setPaddingSmart(this, rootRl);
        // Real sizes include the system bars, which full-screen landscape covers too.
        realW = SysUtils.getRealScreenWidth(this);
        realH = SysUtils.getRealScreenHeight(this);
        // The views are inflated before the SDK is initialised, so rlContainer already exists when
        // the webinar-info callback calls getWatchLive. Otherwise getWatchLive returns null and
        // that callback skips starting playback.
        this.initAddView();
        if (getIntent() != null) {
            re_data = getIntent().getParcelableExtra("data");
        }
        if (re_data != null) {
            initFragment(re_data.getId());
            // The answer comes back in onResponse under the same whichApi value, 66.
            mPresenter.getData(66, re_data.getId());
            nameTv.setText(re_data.getTitle());

            timeTv.setText("开始时间：" + re_data.getBeginTime());
            teacherNameTv.setText("讲师：" + re_data.getTeacherName());
            initPelvador();
            // Initial state from the launching bean. onResponse overwrites it with the server
            // value, and the START player state turns "2" into "1".
            re_WebinarState = re_data.getWebinarState();
        } else {
            finish();
        }

        timeLl.setVisibility(View.GONE);
    }


    /**
     * Compared as a string; "2" (preview) hides the chat input bar and switches the cover to a
     * blurred image.
     */
    private String re_WebinarState = "2";//  直播状态 - -  0: 回放   1: 直播中   2: 预告

    private void initAddView() {
        // Inflated with a null root, so the XML root's layout params are not applied; the inner
        // containers are placed by hand below.
        videoView = LayoutInflater.from(this).inflate(R.layout.include_pelvador_live_video, null);
        rlContainer = videoView.findViewById(R.id.rl_container);
        // The video container starts in the big area and the document container in the small
        // draggable view, which matches the initial videoIsBig = true.
        bigRl.addView(rlContainer);
        docView = LayoutInflater.from(this).inflate(R.layout.include_pelvador_doc, null);
        iv_doc = docView.findViewById(R.id.iv_doc);
        board = docView.findViewById(R.id.board);

        h5FrameLayout = docView.findViewById(R.id.fl_h5_doc);
        docRl = docView.findViewById(R.id.doc_rl);
        smallView.addView(docRl);
    }


    private void initFragment(String id) {
        // Stored for upErrorMsg before any SDK call can report an error.
        re_id = id;
        fragments.add(courseOneFragment);
        fragments.add(CourseHandoutFragment.newInstance(id));
        fragments.add(chatFragment);
        // The adapter hands out the three pre-built fragment instances by position instead of
        // creating new ones, so the activity keeps direct references to courseOneFragment and
        // chatFragment.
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
                // The chat input bar appears only on the discussion tab and only when the webinar
                // is not in preview state "2". Leaving that tab always hides the bar.
                if (tab.getPosition() == 2) {
                    if (re_WebinarState.equals("2")) {
                        chatView.setVisibility(View.GONE);
                    } else {
                        chatView.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, false);
                if (tab.getPosition() == 2) {
                    chatView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // attach is called after setAdapter because TabLayoutMediator throws IllegalStateException
        // when the ViewPager2 has no adapter.
        new TabLayoutMediator(tabLayout, vp2, (tab, i) -> tab.setText(titles.get(i))).attach();
    }

    private void initPelvador() {
        // The viewer identity is built from the stored phone and nickname. The same method runs
        // again when message event 33 arrives, which re-fetches the webinar info and starts the
        // player once more.
        PelvadorSDK.initWatch(re_data.getWebinarId(), DBManager.getPhone(this) + "@learning.example", DBManager.getNickName(this), re_data.getCurrKi(), 1, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onWebinarInfoLoaded(String originCallBackStr, WebinarInfo webinarInfo) {
                if (getWatchLive() != null) {
                    getWatchLive().setWebinarInfo(webinarInfo);
                    // Bans apply only when chatforbid is set. An all-member ban takes precedence
                    // over a personal one, and chatforbid with neither flag leaves canSpeak
                    // unchanged.
                    if (webinarInfo.chatforbid) {
                        if (webinarInfo.chatAllForbid) {
                            chatState(false, true);
                        } else if (webinarInfo.chatOwnForbid) {
                            chatState(false, false);
                        }
                    }

                    LogUtils.getInstance().d("----speakerAndShowLayout----" + webinarInfo.speakerAndShowLayout);
                    speakerAndShowLayout = webinarInfo.speakerAndShowLayout;
                    // Starts playback with scale type 1 and hides the small view until a document
                    // event calls showType to bring it back.
                    getWatchLive().start();
                    getWatchLive().setScaleType(1);
                    if (smallView != null) {
                        smallView.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(int code, String reason) {
                // This one code shows the removal dialog, whose confirm button finishes the
                // activity. Any other code is reported through upErrorMsg as type 1 and shown as a
                // toast.
                if (code == 512514) {
                    showDialog("您已被移出直播间，看看别的课吧");
                } else {
                    upErrorMsg(1, code, "initWatch：", reason);
                    showLongToast(reason);
                }
            }
        });

    }

    @Override
    protected void initListener() {
        // Chat typed inside ChatFragment goes through this presenter. sendChat checks login first
        // and then canSpeak, and its send results are only logged. sendCustom checks login only
        // and shows failures as a toast. The remaining methods do nothing.
        chatFragment.setPresenter(new ChatContract.ChatPresenter() {
            @Override
            public void sendChat(String text) {
                if (!PelvadorSDK.isLogin()) {
                    showLongToast("请先登录");
                    return;
                }
                if (!canSpeak) {
                    showLongToast("你被禁言了");
                    return;
                }
                getWatchLive().sendChat(text, new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.getInstance().d("pelvador--- " + text);
                    }

                    @Override
                    public void onError(int code, String error) {
                        LogUtils.getInstance().d("pelvador--- " + error);
                    }
                });
            }


            @Override
            public void showChatView(boolean showChat, int mode) {

            }

            @Override
            public void showSurvey(String url, String title) {

            }

            @Override
            public void showSurvey(String content) {

            }

            @Override
            public void sendQuestion(String text) {

            }

            @Override
            public void onLoginReturn() {

            }


            @Override
            public void sendCustom(JSONObject msgInfo) {
                if (!PelvadorSDK.isLogin()) {
                    showLongToast("请先登录");
                    return;
                }
                getWatchLive().sendCustom(msgInfo, new RequestCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String error) {
                        showLongToast(error);
                    }
                });
            }

        });
        // Sensor angles run from 0 to 359. Values from 226 to 314 request landscape and values
        // from 46 to 134 request reverse landscape, in both cases only while isFullScreen. For
        // example, 270 gives landscape, and the flat-device value -1 matches neither range. Each
        // request is issued only if it differs from the current one.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                int mConfigOrientation = getRequestedOrientation();
                if (orientation > 225 && orientation < 315) { //设置横屏
                    Log.d(TAG, "设置横屏");
                    if (isFullScreen && mConfigOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else if (isFullScreen && orientation > 45 && orientation < 135) {// 设置反向横屏
                    Log.d(TAG, "反向横屏");
                    if (mConfigOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                }
            }
        };
        // Tapping the small window swaps the two areas. Passing videoIsBig means a big video
        // becomes small and a small video becomes big again; AppUtils.isCanClick(1000) gates
        // repeated taps.
        smallView.setOnDragViewClickListener(new DragView.onDragViewClickListener() {
            @Override
            public void onDragViewClick() {
                if (AppUtils.isCanClick(1000)) changeViewBigByType(videoIsBig);
            }
        });
    }


    @Override
    public void onError(int whichApi, String msg) {

    }

    /**
     * Only whichApi 66 is handled, with the LiveDetailsBean in t[0], and only when the response
     * code is "200".
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 66) {
            LiveDetailsBean courseData = (LiveDetailsBean) t[0];
            if (courseData.getCode().equals("200")) {
                courseOneFragment.setWebView(courseData.getData().getDescription());
                // The server state replaces the one from the launching bean for the later tab and
                // chat-bar checks.
                re_WebinarState = courseData.getData().getWebinarState();
                // The cover style is chosen from the launching bean's state: "2" gives the cover
                // blurred with radius 25 and sampling 2 and shows the not-started text; any other
                // state loads the plain cover with a placeholder.
                if (re_data.getWebinarState().equals("2")) {
                    noStartTv.setVisibility(View.VISIBLE);
                    bigPlayIv.setVisibility(View.GONE);
                    Glide.with(this).load(courseData.getData().getCoverImage())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2))).into(coverIv);
                } else {
                    GlideEngine.getInstance().loadImage(this, courseData.getData().getCoverImage(), R.drawable.bg_zw_item, coverIv);
                }

            }
        }
    }


    /**
     * 获取SDK提供的WatchLive直播观看对象.
     */
    private WatchLive getWatchLive() {
        // Built once and cached in watchLive, with the player, message and chat callbacks and a 10
        // * 1000 ms connect timeout. It returns null until rlContainer exists, and only the
        // webinar-info callback checks for that null.
        if (null == watchLive && null != rlContainer) {
            watchLive = new WatchLive.Builder().context(this).containerLayout(rlContainer).callback(new WatchCallback()).messageCallback(new MessageEventCallback()).connectTimeoutMils(10 * 1000).chatCallback(new ChatCallback()).build();
        }
        return watchLive;
    }


    @Override
    public void paintBoard(MessageServer.MsgInfo msgInfo) {
        if (board != null) {
            board.setStep(msgInfo);
        }
    }


    @Override
    public void paintBoard(String opId, List<MessageServer.MsgInfo> msgInfos) {
        if (board != null) {
            board.setSteps(opId, msgInfos);
        }
    }

    @Override
    public void paintPPT(MessageServer.MsgInfo msgInfo) {
        if (board != null) {
            iv_doc.setStep(msgInfo);
        }
    }

    @Override
    public void paintPPT(String opId, List<MessageServer.MsgInfo> msgInfos) {
        if (iv_doc != null) {
            iv_doc.setSteps(opId, msgInfos);
        }
    }


    /**
     * -1、2 关闭文档；0 文档；1 文档加白板；3 H5文档
     */
    @Override
    public void showType(int type) {
        LogUtils.getInstance().d("show---type : " + type);

        // The type is recorded first, but the layout changes only when the document views exist
        // and speakerAndShowLayout is not 1. For example, event 26 with both document and board in
        // use leads through operationDocument to type 1: document and board shown, small view
        // visible, video moved small.
        showType = type;
        if (iv_doc != null && smallView != null && speakerAndShowLayout != 1) {
            switch (type) {
                case -1:
                // Closing the document hides every document layer and the small view, then returns
                // the video to the big area.
                case 2:
                    iv_doc.setVisibility(View.GONE);
                    board.setVisibility(View.GONE);
                    board.setShowDoc(false);
                    h5FrameLayout.setVisibility(View.GONE);
                    smallView.setVisibility(View.GONE);
                    changeViewBigByType(false);
                    break;
                case 0:
                    iv_doc.setVisibility(View.VISIBLE);
                    board.setVisibility(View.GONE);
                    board.setShowDoc(true);
                    smallView.setVisibility(View.VISIBLE);
                    changeViewBigByType(true);
                    break;
                case 1:
                    iv_doc.setVisibility(View.VISIBLE);
                    board.setVisibility(View.VISIBLE);
                    board.setShowDoc(true);
                    smallView.setVisibility(View.VISIBLE);
                    changeViewBigByType(true);
                    break;
                // The H5 document is shown without swapping areas, so the video keeps whichever
                // area it had.
                case 3:
                    iv_doc.setVisibility(View.GONE);
                    board.setVisibility(View.GONE);
                    h5FrameLayout.setVisibility(View.VISIBLE);
                    smallView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void paintH5DocView(View v) {
        LogUtils.getInstance().d("paintH5DocView : " );
        // A null view is ignored, so the previous H5 content stays.
        if (v == null) {
            return;
        }
        printView = v;
        // Clearing first keeps exactly one H5 child in the frame, and the view fills it.
        h5FrameLayout.removeAllViews();
        h5FrameLayout.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the layout when focus returns, so the sizes match the current orientation.
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the layout after a rotation or other configuration change.
        updatePlayerViewMode();
    }

    public int changeOrientation() {
        // Toggles between portrait and landscape. Any request other than portrait, including
        // reverse landscape or unspecified, becomes portrait. Returns the orientation after the
        // request.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return getRequestedOrientation();
    }


    /**
     * Created in initListener. changeToFull enables it, and changeToSmall and onDestroy disable
     * it.
     */
    OrientationEventListener mOrientationListener; //  方向改变的监听器


    /**
     * 横竖屏切换后的UI显示
     */
    private void updatePlayerViewMode() {
        // Uses the actual configuration, not the requested one, so the layout follows what is on
        // screen.
        int mConfigOrientation = getResources().getConfiguration().orientation;
        if (mConfigOrientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            changeToSmall();
            clickView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Portrait gives the video container, the big area and the touch overlay the full
            // screen width and 222 dp of height.
            rlContainer.setLayoutParams(new RelativeLayout.LayoutParams(SysUtils.getScreenWidth(this), SysUtils.dp2px(this, 222)));
            bigRl.setLayoutParams(new RelativeLayout.LayoutParams(SysUtils.getScreenWidth(this), SysUtils.dp2px(this, 222)));
            clickView.setLayoutParams(new RelativeLayout.LayoutParams(SysUtils.getScreenWidth(this), SysUtils.dp2px(this, 222)));
            smallView.setSizeByOut(false);
        } else if (mConfigOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToFull();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            clickView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            LogUtils.getInstance().d("live---realW---" + realW + "---realH---" + realH);
            // Landscape gives the same three views the long side of the real screen as width and
            // the short side as height.
            rlContainer.setLayoutParams(new RelativeLayout.LayoutParams(Math.max(realW, realH), Math.min(realW, realH)));
            bigRl.setLayoutParams(new RelativeLayout.LayoutParams(Math.max(realW, realH), Math.min(realW, realH)));
            clickView.setLayoutParams(new RelativeLayout.LayoutParams(Math.max(realW, realH), Math.min(realW, realH)));
            // Tells the draggable view whether the full-screen layout applies.
            smallView.setSizeByOut(true);
        }
    }

    /**
     * Hides the tabs, pager, info block and chat bar, turns on sensor tracking and drops the
     * status-bar padding so the video fills the screen.
     */
    private void changeToFull() {
        fullscreen.setImageResource(R.drawable.ic_ctrl_small);
        tabLayout.setVisibility(View.GONE);
        vp2.setVisibility(View.GONE);
        liveInfoLl.setVisibility(View.GONE);
        chatView.setVisibility(View.GONE);

        isFullScreen = true;
        // The sensor is tracked only in full screen, so the orientation listener cannot rotate the
        // portrait layout.
        mOrientationListener.enable();

        rootRl.setPadding(0, 0, 0, 0);
    }

    /**
     * Restores the portrait widgets and padding and stops sensor tracking.
     */
    private void changeToSmall() {
        fullscreen.setImageResource(R.drawable.ic_ctrl_full);
        tabLayout.setVisibility(View.VISIBLE);
        vp2.setVisibility(View.VISIBLE);
        liveInfoLl.setVisibility(View.VISIBLE);
        // The chat bar comes back only when the webinar is not in preview and the discussion tab
        // is selected, the same rule the tab listener uses.
        if (!re_WebinarState.equals("2")) {//直播
            if (vp2.getCurrentItem() == 2) {
                chatView.setVisibility(View.VISIBLE);
            }
        }

        isFullScreen = false;
        mOrientationListener.disable();
        StatusBarUtils.setPaddingSmart(this, rootRl);
        StatusBarUtils.setPaddingSmart(this, rootRl);
    }


    /**
     * Player-state callbacks from WatchLive, built into it by getWatchLive.
     */
    private class WatchCallback implements VHPlayerListener {

        @Override
        public void onStateChanged(Constants.State newState) {
            // Refreshes the play/pause icon on every state change, before the per-state handling.
            updatePlayStateBtn();
            switch (newState) {
                case START:
                    noStartTv.setVisibility(View.GONE);
                    LogUtils.getInstance().d("pelvador---START");

                    coverRl.setVisibility(View.GONE);
                    mLoadDialog.setVisibility(View.GONE);
                    // The first START while in preview marks the webinar as live ("1"). In
                    // portrait on the discussion tab it also reveals the chat input bar, which was
                    // hidden during preview.
                    if (re_WebinarState.equals("2")) {
                        if (!isFullScreen) {
                            if (vp2.getCurrentItem() == 2) {
                                chatView.setVisibility(View.VISIBLE);
                            }
                        }
                        re_WebinarState = "1";
                    }
                    // Shows the controls, which hide again after 3 seconds through the handler.
                    refreshCtrlBar(true);
                    break;
                case BUFFER:
                    LogUtils.getInstance().d("pelvador---BUFFER");
                    break;
                case STOP:
                    LogUtils.getInstance().d("pelvador---STOP");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int what, int extra, String msg) {

            LogUtils.getInstance().d("pelvador---errorCode" + what + "  innerCode " + extra + "   msg " + msg);
            // what == -1 is reported as a connection error with type 2; any other code is reported
            // as type 3.
            if (what != -1) {
                upErrorMsg(3, what, "观看：", msg);
                LogUtils.getInstance().d("pelvador---ERROR" + msg);
            } else {
                upErrorMsg(2, what, "观看：ERROR_CONNECT", msg);
                LogUtils.getInstance().d("pelvador---ERROR_CONNECT" + msg);
            }

        }

        @Override
        public void onEvent(int event, String msg) {
            // The definition list arrives as bracketed, quoted text. Brackets and quotes are
            // stripped and AppUtils.splitToList splits the rest.
            if (event == -261) {// 清晰度列表
                if (coverIv != null) {
                    coverRl.setVisibility(View.GONE);
                }
                if (mLoadDialog != null) {
                    mLoadDialog.setVisibility(View.VISIBLE);
                }
                String result = msg.replace("[", "").replace("]", "").replace("\"", "");
                List<String> fluencys = new ArrayList<>(AppUtils.getInstance().splitToList(result));
                // Removes only the first entry equal to "a". The loop breaks right after the
                // removal, so the shifted indices and the stale bound e are never used again.
                for (int i = 0, e = fluencys.size(); i < e; i++) {
                    if (fluencys.get(i).equals("a")) {
                        fluencys.remove(i);
                        break;
                    }
                }
                // Qualified assignment, because the local list shadows the field that the fluency
                // button reads.
                PelvadorLiveActivity.this.fluencys = fluencys;
                LogUtils.getInstance().d("pelvador---EVENT_DPI_LIST  " + result);
            } else if (event == -260) {// 清晰度已切换
                fluencyTv.setText(PelvadorUtils.getDefinition(msg));
                updatePlayStateBtn();
                LogUtils.getInstance().d("pelvador---EVENT_DPI_CHANGED  " + msg);
            }
        }
    }

    private WatchLive watchLive;


    /**
     * 切换清晰度
     */
    private PelvadorSwitchFPop pelvadorSwitchFPop;

    private void setFluency(String fluency) {
        // Forwards the chosen name from the popup to the player; the -260 event then confirms the
        // switch and relabels the button.
        getWatchLive().setDefinition(fluency);

    }

    private void updatePlayStateBtn() {
        // The icon shows pause while playing and play otherwise.
        if (getWatchLive().isPlaying()) {
            playIv.setImageResource(R.drawable.alivc_playstate_pause);
        } else {
            playIv.setImageResource(R.drawable.alivc_playstate_play);
        }
    }


    // 延迟定时器任务, 用于延迟控制栏的隐藏操作
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != 1) {
                return;
            }
            if (null != pelvadorSwitchFPop && pelvadorSwitchFPop.isShowing()) {
                return;
            }
            refreshCtrlBar(false);
        }
    };

    private void refreshCtrlBar(boolean show) {
        // Null checks let the method be called from player callbacks and handler messages without
        // failing on an unassigned view.
        if (null != layoutBottom) {
            layoutBottom.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (null != backInnIv) {
            backInnIv.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (show) {
            /*
              为了在无操作3秒后自动隐藏控制栏, 启动定时器任务
             */
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 3 * 1000);
        }
    }


    /**
     * A single handler serves all bound click targets and switches on the view id.
     */
    @OnClick({R.id.back_inn_iv, R.id.click_view, R.id.to_ask_tv, R.id.fullscreen, R.id.play_iv, R.id.test_send_custom, R.id.speed_tv, R.id.fluency_tv, R.id.big_play_iv})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.back_inn_iv: {
                // Only a LANDSCAPE request rotates back here; every other request finishes the
                // activity.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    changeOrientation();
                } else {
                    finish();
                }
                break;
            }
            case R.id.big_play_iv:
                // Restarts playback with the same scale type used in initPelvador.
                getWatchLive().start();
                getWatchLive().setScaleType(1);
                break;
            case R.id.fullscreen: {
                changeOrientation();
                break;
            }
            case R.id.click_view: {
                refreshCtrlBar(true);
                break;
            }
            case R.id.play_iv:
                // Toggles between stop and start; the icon updates later through onStateChanged.
                if (getWatchLive().isPlaying()) {
                    getWatchLive().stop();
                } else {
                    getWatchLive().start();
                    getWatchLive().setScaleType(1);

                }
                break;
            case R.id.test_send_custom:
                // 判断是否需要登录
                if (!PelvadorSDK.isLogin()) {
                    showLongToast("请先登录");
                    return;
                }
                // 判断是否可以发言
                if (!canSpeak) {
                    showLongToast("你被禁言了");
                    return;
                }
                // Trimmed text is required, so whitespace-only input is rejected. The box is
                // cleared before the send, and a failed send shows the error but does not restore
                // the text.
                String charContent = textChatContent.getText().toString().trim();
                if (TextUtils.isEmpty(charContent)) {
                    showLongToast("发送的消息不能为空");
                    return;
                }
                textChatContent.setText("");
                getWatchLive().sendChat(charContent, new RequestCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String error) {
                        showLongToast(error);
                    }
                });
                break;
            case R.id.fluency_tv:
                // A new popup is created on each tap. Dismissing it hides the control bar; while
                // it is open, the handler's timed hide is skipped.
                if (fluencys != null && fluencys.size() > 0) {
                    pelvadorSwitchFPop = new PelvadorSwitchFPop(this);
                    pelvadorSwitchFPop.show(fluencyTv, null, fluencys, 2, new PelvadorSwitchFPop.ItemClickListener() {
                        @Override
                        public void itemClick(int position, String... str) {

                        }

                        @Override
                        public void itemFluencyClick(String fluencyStr) {
                            setFluency(fluencyStr);
                        }
                    });
                    pelvadorSwitchFPop.setOnDismissListener(() -> refreshCtrlBar(false));
                }
                break;

        }
    }


    private void loginByThirdId() {
        LogUtils.getInstance().d("pelvador---getIcon " + DBManager.getIcon(this));
        LogUtils.getInstance().d("pelvador---getId " + DBManager.getUserId(this));
        // Logs into the SDK with the stored user id, nickname and icon. Both outcomes are only
        // logged.
        PelvadorSDK.loginByThirdId(DBManager.getUserId(this), DBManager.getNickName(this), DBManager.getIcon(this), new UserInfoDataSource.UserInfoCallback() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                LogUtils.getInstance().d("pelvador---登录成功");
                LogUtils.getInstance().d("pelvador---nick_name " + userInfo.nick_name);
                LogUtils.getInstance().d("pelvador---account " + userInfo.account);
                LogUtils.getInstance().d("pelvador---user_id " + userInfo.user_id);
                LogUtils.getInstance().d("pelvador---avatar " + userInfo.avatar);

            }


            @Override
            public void onError(int code, String reason) {
                LogUtils.getInstance().d("pelvador---登录失败：" + reason);
            }
        });
    }


    /**
     * Type, code and course id of the last error sent; upErrorMsg compares new errors against
     * them.
     */
    private int errorType = 0;
    private int errorValue = 0;
    private String errorSeId = "";

    private void upErrorMsg(int type, int code, String from, String msg) {
        // Returns if any of the three matches the last report. Because errorSeId then equals
        // re_id, at most one report is sent for a given re_id. With re_id still empty, or with a
        // code of 0 while errorValue is still 0, nothing is sent at all.
        if (errorType == type || errorValue == code || errorSeId.equals(re_id)) {
            return;
        }
        errorType = type;
        errorValue = code;
        errorSeId = re_id;
        // Messages containing this text still update the fields above, which blocks later reports,
        // but are not sent.
        if (msg.contains("初始化")) {
            return;
        }
        // The payload is the device info map from OSUtils plus source, app version, code and
        // message. It is serialised with Gson and sent through whichApi 139.
        Map<String, Object> errorMsg = OSUtils.getOsMsg();
        errorMsg.put("from", "微吼直播观看" + from);
        errorMsg.put("APPVERSION", SysUtils.getVersionName(this));
        errorMsg.put("errorCode", code);
        errorMsg.put("errorMsg", msg);
        mPresenter.getData(139, re_id, re_id, re_id, DBManager.getPhone(this), new Gson().toJson(errorMsg));
    }


    /**
     * 互动消息监听回调（禁言，踢出，）
     */
    private class MessageEventCallback implements MessageServer.Callback {
        @Override
        public void onEvent(final MessageServer.MsgInfo messageInfo) {
            LogUtils.getInstance().d("pelvador messageInfo " + messageInfo.event);
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                return;
            }
            switch (messageInfo.event) {
                // Event 1 shows the removal dialog; its confirm button finishes the activity.
                case 1:
                    showDialog("您已被移出直播间，看看别的课吧");
                    break;
                case 3:
                    chatState(false, false);
                    break;
                case 4:
                    chatState(true, false);
                    break;
                case 6:
                case 24:
                case 25:
                case 32:
                    LogUtils.getInstance().d(" event " + messageInfo.event);
                    paintPPT(messageInfo);
                    break;
                case 19:
                    // Event 19 first sets the board mode from showType, then draws only if the
                    // document is in use; events 20 to 23 only draw.
                    getWatchLive().setIsUseBoard(messageInfo.showType);
                    if (getWatchLive().isUseDoc()) {
                        paintBoard(messageInfo);
                    }
                    break;
                case 20:
                case 21:
                case 22:
                case 23:
                    if (getWatchLive().isUseDoc()) {
                        paintBoard(messageInfo);
                    }
                    break;
                case 26:
                    LogUtils.getInstance().d("pelvador onEvent:show_docType:watchType= " + messageInfo.watchType);
                    // Event 26 sets the document mode, then operationDocument picks the matching
                    // layout.
                    getWatchLive().setIsUseDoc(messageInfo.watchType);
                    operationDocument();
                    break;
                case 33:
                    noStartTv.setVisibility(View.GONE);
                    initPelvador();
                    break;
                case 34:
                    // A status of 0 lifts the all-member ban; any other status sets it.
                    if (messageInfo.status == 0) {
                        chatState(true, true);
                    } else {
                        chatState(false, true);
                    }
                    break;
                case 64:
                    LogUtils.getInstance().d("pelvador onEvent:EVENT_SHOWH5DOC= ");
                    // watchType 1 shows the H5 document layer; any other value closes the document
                    // layers.
                    if (messageInfo.watchType == 1) {
                        showType(3);
                    } else {
                        showType(2);
                    }
                    break;
                case 65:
                    LogUtils.getInstance().d("pelvador onEvent:EVENT_PAINTH5DOC= ");
                    paintH5DocView(messageInfo.h5DocView);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onConnectFailed() {
            // 互动连接失败
            LogUtils.getInstance().d("pelvador MessageServer CONNECT FAILED");
        }

        @Override
        public void onMsgServerClosed() {
            // 互动关闭连接
        }

        @Override
        public void onMsgServerConnected() {
            // 互动连接成功
        }
    }

    /**
     * 禁止发言
     */
    private void chatState(boolean state, boolean isAllBanned) {
        // Updates the flag, the send button, the banner and a toast together. The toast text
        // depends on both arguments: for example, (false, true) gives the all-member ban text and
        // (true, false) gives the personal unban text.
        canSpeak = state;
        testSendCustom.setEnabled(state);
        chatFlagTv.setVisibility(state ? View.GONE : View.VISIBLE);
        showLongToast(state ? isAllBanned ? "解除全员禁言" : "您已被解除禁言" : isAllBanned ? "全员禁言" : "您已被禁言");
        // The banner text is set even when the banner is hidden, so it is ready for the next ban.
        chatFlagTv.setText(isAllBanned ? "暂未开启课堂讨论~" : "您暂时不能参与课堂讨论~");

    }

    /**
     * Copied from WebinarInfo when it loads; a value of 1 makes showType skip layout changes.
     */
    private int speakerAndShowLayout;

    /**
     * 根据文档、白板的使用状态切换显示样式
     */
    private void operationDocument() {
        // No document gives type 2; document plus board gives 1; document alone gives 0.
        if (!getWatchLive().isUseDoc()) {
            showType(2);
        } else if (getWatchLive().isUseBoard()) {
            showType(1);
        } else {
            showType(0);
        }

    }


    /**
     * 公共提问聊天实例
     */
    private class ChatCallback implements ChatServer.Callback {

        @Override
        public void onChatServerConnected() {
            // 聊天连接成功
            Log.e("pelvador---", "CHAT CONNECTED ");
            getChatHistory();
        }


        @Override
        public void onChatServerClosed() {
            // 聊天关闭连接
        }

        @Override
        public void onConnectFailed() {
            // 聊天连接失败
            Log.e("pelvador---", "CHAT CONNECT FAILED");
        }


        @Override
        public void onChatMessageReceived(ChatServer.ChatInfo chatInfo) {
            String type = chatInfo.event;
            switch (type) {
                case "msg":
                    chatFragment.notifyDataChangedChat(MessageChatData.getChatData(chatInfo));
                    break;
            }
        }

    }

    private void getChatHistory() {
        // The records are converted with MessageChatData and reversed before being passed to the
        // fragment, so the fragment receives them in the reverse of the server's order.
        getWatchLive().acquireChatRecord(true, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> chatInfoList) {
                List list = new ArrayList<>();
                for (ChatServer.ChatInfo info : chatInfoList) {
                    list.add(MessageChatData.getChatData(info));
                }
                LogUtils.getInstance().d("pelvador--- onDataLoaded->:" + list.size());
                Collections.reverse(list);
                chatFragment.notifyDataChangedChatHistory(1, list);
            }

            @Override
            public void onFailed(int reason, String error) {
                LogUtils.getInstance().d("pelvador--- onFailed->" + reason + ":" + error);
            }
        });
    }


    /**
     * Kept so that onStop can dismiss the dialog.
     */
    private Dialog tipsDialog;

    /**
     * 提示框
     */
    private void showDialog(String msg) {
        // One-button dialog whose confirm finishes the activity. It is also not dismissed by an
        // outside touch, so the viewer has to confirm.
        tipsDialog = DialogUtils.showConfirmOneDialog(PelvadorLiveActivity.this, false, R.layout.dialog_confirm_one, msg, "确定", new DialogUtils.ConfirmClick() {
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
        // Dismissing the dialog in onStop keeps the activity from holding a shown dialog after it
        // leaves the screen.
        DialogUtils.dismissDialog(tipsDialog);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each release step runs inside one try. An exception is printed and the steps after it
        // are skipped, so a null player from getWatchLive leaves the pending hide message in the
        // handler.
        try {
            mOrientationListener.disable();
            getWatchLive().destroy();
            handler.removeMessages(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Either landscape request returns to portrait first, and only a portrait back press
        // leaves the activity.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            changeOrientation();
        } else {
            super.onBackPressed();
        }
    }
}
