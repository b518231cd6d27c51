/*
 * Hosts a bottom navigation bar and a ViewPager2 with swiping turned off. It builds one of two tab
 * sets: four pages (home, study, question bank, my) for type 0, or three (question bank, study,
 * my) for type 1. initData sends presenter requests, and their replies come back to onResponse
 * keyed by request number. The reply to request 15 picks the type and builds the bar through
 * initBv and setupViewPager. The constructor's fragments are shared by the pager and by the
 * initListener callbacks, which switch tabs and toggle a badge.
 */
package com.briravo.zjjy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.aliyun.private_service.PrivateService;
import com.cicada.player.utils.Logger;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.pelvador.business.PelvadorSDK;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.download.DownloadUtil;
import com.briravo.zjjy.base.net.NetNormalUtils;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.course.WatchCourseActivity;
import com.briravo.zjjy.course.bean.AdBean;
import com.briravo.zjjy.home.HomeFragment;
import com.briravo.zjjy.home.bean.ChooseProjectBean;
import com.briravo.zjjy.home.bean.DictMapHolder;
import com.briravo.zjjy.home.bean.LoginMsgBean;
import com.briravo.zjjy.home.bean.PlayerLatestBean;
import com.briravo.zjjy.home.bean.UpdateBean;
import com.briravo.zjjy.home.model.HomeModel;
import com.briravo.zjjy.my.MyInfoFragment;
import com.briravo.zjjy.my.bean.UserInfoBean;
import com.briravo.zjjy.questionbank.QuestionBankFragment;
import com.briravo.zjjy.questionbank.bean.DictAllBean;
import com.briravo.zjjy.study.StudyFragment;
import com.briravo.zjjy.view.VersionDialog;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.LoginEntity;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.DateUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.SysUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity<NetPresenter, HomeModel> {

    /**
     * The bar whose menu initBv swaps between the four-item and three-item layouts.
     */
    @BindView(R.id.bottom_view)
    BottomNavigationView bv;
    /**
     * Separate image wired to onClick: in type 0 it asks for the latest playback record, in type 1
     * it shows page 1.
     */
    @BindView(R.id.tab_three)
    ImageView tabThree;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    private MyInfoFragment myInfoFragment;
    private HomeFragment homeFragment;
    private StudyFragment studyFragment;

    /**
     * Menu item ids of the type-0 bar, passed to clearToast so long presses on each item are
     * consumed.
     */
    private final List<Integer> ids = Arrays.asList(R.id.tab_home, R.id.tab_study, R.id.tab_tk, R.id.tab_my);
    /**
     * The same for the three-item type-1 bar, which has no home tab.
     */
    private final List<Integer> ids1 = Arrays.asList(R.id.tab_study, R.id.tab_tk, R.id.tab_my);

    /**
     * Set by the reply to request 15, or to 0 for a logged-out user; onClick branches on it.
     */
    private int type = 0; //1:带班版; 0:正常版
    /**
     * Last playback record from request 58, handed to WatchCourseActivity.
     */
    private PlayerLatestBean.DataDTO mLatestData;

    /**
     * Creates the shared fragments before any lifecycle call, so initListener attaches listeners
     * to the same objects that setupViewPager later pages; homeFragment is paged only in type 0.
     */
    public MainActivity() {
        myInfoFragment = new MyInfoFragment();
        homeFragment = new HomeFragment();
        studyFragment = new StudyFragment();
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        Logger.getInstance(getBaseContext()).enableConsoleLog(true);
        Logger.getInstance(getBaseContext()).setLogLevel(com.cicada.player.utils.Logger.LogLevel.AF_LOG_LEVEL_TRACE);

        // A logged-out user without a stored classify name or id triggers request 8, whose reply
        // stores the first child of the first project under those two keys; the thread then sleeps
        // 500 ms before going on.
        if (!IconJumpUtils.getInstance().isLogin(this) &&
                (TextUtils.isEmpty(MMKVUtils.getInstance().getString("classify_name")) || TextUtils.isEmpty(MMKVUtils.getInstance().getString("classify_id")))) {
            mPresenter.getData(8);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // A null tint list shows the menu icons in their own colors instead of tinting them.
        bv.setItemIconTintList(null);
        // Registered here and unregistered in onDestroy; the receiver field describes what a
        // refresh_token broadcast does.
        IntentFilter filter = new IntentFilter("refresh_token");
        registerReceiver(receiver, filter);
        // Deletes the zhongjian folder at the root of external storage; any exception is printed
        // and ignored.
        delDir();
    }

    /**
     * Builds the menu, item listener and pages for a type. Each early return also skips
     * setupViewPager, so the pager is rebuilt only with the menu. Type 0 returns when the bar
     * already has four or more items. Type 1 clears a bar of more than three items, returns at
     * exactly three, and inflates directly when there are fewer, as on the first call. Example: a
     * user whose type changes from 0 to 1 has 4 items, so the bar is cleared and navigation1 is
     * inflated. Any other type value reaches setupViewPager with neither menu set up.
     */
    private void initBv(int type) {
        if (type == 0) {
            if (bv.getMenu().size() >= 4) {
                return;
            }
            bv.getMenu().clear();
            bv.inflateMenu(R.menu.navigation);
            if (bv.getId() == R.id.tab_course) {
                bv.setItemIconSize(SysUtils.dp2px(this, 42));
            }

            // Maps each type-0 item to page index 0 to 3; an unknown id returns false, so the item
            // is not selected.
            bv.setOnNavigationItemSelectedListener(item -> {
                switch (item.getItemId()) {
                    case R.id.tab_home:
                        viewPager.setCurrentItem(0, false);
                        return true;
                    case R.id.tab_study:
                        viewPager.setCurrentItem(1, false);
                        return true;
                    case R.id.tab_tk:
                        viewPager.setCurrentItem(2, false);
                        return true;
                    case R.id.tab_my:
                        viewPager.setCurrentItem(3, false);
                        return true;
                }
                return false;
            });
            clearToast(bv, ids);
        } else if (type == 1) {
            if (bv.getMenu().size() > 3) {
                bv.getMenu().clear();
            } else if (bv.getMenu().size() == 3) {
                return;
            }
            bv.inflateMenu(R.menu.navigation1);
            if (bv.getId() == R.id.tab_study) {
                bv.setItemIconSize(SysUtils.dp2px(this, 42));
            }
            // In type 1 the question bank is page 0 and study is page 1, matching the list order
            // in setupViewPager.
            bv.setOnNavigationItemSelectedListener(item -> {
                switch (item.getItemId()) {
                    case R.id.tab_study:
                        viewPager.setCurrentItem(1, false);
                        return true;
                    case R.id.tab_tk:
                        viewPager.setCurrentItem(0, false);
                        return true;
                    case R.id.tab_my:
                        viewPager.setCurrentItem(2, false);
                        return true;
                }
                return false;
            });
            clearToast(bv, ids1);
        }

        setupViewPager(viewPager, type);
        // With swiping off, pages change only through the bar, tabThree or setCurrentItem calls.
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the bar in step with page changes by checking the menu item at the page's
                // index.
                bv.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    private void delDir() {
        try {
            FileOperationUtils.deleteDirectory(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "zhongjian");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // CopyFile starts a background copy first. A logged-in user gets the bar only after the
        // reply to request 15 arrives, while a logged-out user gets the type-0 bar at once.
        CopyFile();
        if (IconJumpUtils.getInstance().isLogin(this)) {
            mPresenter.getData(15);
        } else {
            type = 0;
            initBv(0);
        }

        // Requests 92, 63 and 20 are sent in every case. Their replies fill DictMapHolder, fetch
        // the title video and watermark, and check for an app update.
        mPresenter.getData(92);
        mPresenter.getData(63);
        mPresenter.getData(20);
        NetNormalUtils.getAddress();
    }

    /**
     * Time of the last back press that showed the exit toast; it is 0 until then, so the first
     * press always shows the toast.
     */
    long preClickBackTime;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent);
        LogUtils.getInstance().d("onNewIntent-----");
        // An extra "jump" of 2 only selects the study tab. Any other value refreshes the user
        // info, or for a logged-out user asks for the type-0 bar, which initBv leaves alone if it
        // is already built.
        if (intent.getIntExtra("jump", 0) == 2) {
            bv.setSelectedItemId(R.id.tab_study);
        } else {
            if (IconJumpUtils.getInstance().isLogin(this)) {
                mPresenter.getData(15);
            } else {
                type = 0;
                initBv(0);
            }
        }
    }

    @Override
    protected void initListener() {
        // Routes every fragment callback through the bar. Tab jumps use setSelectedItemId, so the
        // item listener set in initBv moves the pager, and badge updates go to setRedDot.
        studyFragment.setUpdateListener(new StudyFragment.UpdateListener() {
            @Override
            public void upDateRedDot(boolean isShow) {
                setRedDot(isShow);
            }

            @Override
            public void jumpQB() {
                bv.setSelectedItemId(R.id.tab_tk);
            }
        });

        myInfoFragment.setJumpListener(new MyInfoFragment.JumpListener() {
            @Override
            public void jumpStudy() {
                bv.setSelectedItemId(R.id.tab_study);
            }

            @Override
            public void upDateRedDot(boolean isShow) {
                setRedDot(isShow);
            }
        });

        homeFragment.setJumpQBListener(new HomeFragment.JumpQBListener() {
            @Override
            public void jumpQB() {
                bv.setSelectedItemId(R.id.tab_tk);
            }

            @Override
            public void upDateRedDot(boolean isShow) {
                setRedDot(isShow);
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] results) {
        switch (whichApi) {
            case 23:
                LoginMsgBean loginMsg = (LoginMsgBean) results[0];
                // A 200 reply carries a new token, expiry and refresh token, which overwrite the
                // stored login record; any other code shows the server's message.
                if (loginMsg.getCode().equals("200")) {
                    LoginEntity loginEntity = DBManager.getLogin(this);
                    loginEntity.setTokenExpire(loginMsg.getData().getTokenExpire());
                    loginEntity.setToken(loginMsg.getData().getToken());
                    loginEntity.setRefreshToken(loginMsg.getData().getRefreshToken());
                    DBManager.updateLogin(this, loginEntity);
                } else {
                    showLongToast(loginMsg.getMsg());
                }
                break;

            case 15:
                UserInfoBean userInfoBean = (UserInfoBean) results[0];
                if (userInfoBean.getCode().equals("200")) {
                    // Copies the profile into a UserInfoEntity by writing it to JSON and reading
                    // it back, so fields are matched by name.
                    Gson gson = new Gson();
                    UserInfoEntity userInfoEntity = gson.fromJson(gson.toJson(userInfoBean.getData()), UserInfoEntity.class);

                    // Deleting before inserting leaves one stored user. The entity id then becomes
                    // the push alias, and a JSON copy is kept in MMKV under UserInfoEntity.
                    DBManager.delUserInfo(this);
                    DBManager.insertUserInfo(this, userInfoEntity);
                    setAlias(userInfoEntity.getId());
                    CommonUtils.getInstance().loginByThirdId(this);
                    MMKVUtils.getInstance().put("UserInfoEntity", new Gson().toJson(userInfoEntity));

                    // A company with a non-empty id selects the three-tab type 1; anything else
                    // selects type 0.
                    if (userInfoEntity.getCompanyInfo() != null && !TextUtils.isEmpty(userInfoEntity.getCompanyInfo().getId())) {
                        type = 1;
                    } else {
                        type = 0;
                    }
                    initBv(type);
                }
                break;

            case 58:
                // Reply to the tabThree request. A record with a course id opens
                // WatchCourseActivity. A null record, a missing course id or a non-200 code shows
                // a toast instead.
                PlayerLatestBean playerLatestBean = (PlayerLatestBean) results[0];
                if (playerLatestBean.getCode().equals("200")) {
                    mLatestData = playerLatestBean.getData();
                    if (mLatestData == null || mLatestData.getCourseId() == null) {
                        showLongToast("暂无系统课的播放记录");
                    } else {
                        WatchCourseActivity.actionStart(this, mLatestData, mLatestData.getStudentId());
                    }
                } else {
                    showLongToast("暂无系统课的播放记录");
                }
                break;

            case 63:
                AdBean adBean = (AdBean) results[0];
                if (adBean.getCode().equals("200")) {
                    if (adBean.getData() != null) {
                        // The title video and the watermark follow the same rule. Each file is
                        // downloaded when it is missing or its URL differs from the one saved in
                        // MMKV, and the new URL is saved right after the download call. Example:
                        // saved URL A and reply URL B, so the file is fetched again and B is
                        // saved. An empty URL skips that file.
                        String titlesUrl = adBean.getData().getTitlesUrl();
                        //片头视频
                        if (!TextUtils.isEmpty(titlesUrl)) {
                            File file = new File(Constants.AD_FILEPATH, "title.mp4");
                            if (!file.exists() || !adBean.getData().getTitlesUrl().equals(MMKVUtils.getInstance().getString("video_pt_url"))) {
                                DownloadUtil.getInstance().download(adBean.getData().getTitlesUrl(), Constants.AD_FILEPATH, "title.mp4");
                                MMKVUtils.getInstance().put("video_pt_url", adBean.getData().getTitlesUrl());
                            }
                        }
                        //水印
                        if (!TextUtils.isEmpty(adBean.getData().getWatermarkUrl())) {
                            File file = new File(Constants.AD_FILEPATH, "mark.png");
                            if (!file.exists() || !adBean.getData().getWatermarkUrl().equals(MMKVUtils.getInstance().getString("video_mark_url"))) {
                                DownloadUtil.getInstance().download(adBean.getData().getWatermarkUrl(), Constants.AD_FILEPATH, "mark.png");
                                MMKVUtils.getInstance().put("video_mark_url", adBean.getData().getWatermarkUrl());
                            }
                        }
                    }
                }
                break;

            case 92:
                DictAllBean dictAllBean = (DictAllBean) results[0];
                if ("200".equals(dictAllBean.getCode())) {
                    DictMapHolder.getInstance().setData("dictData", dictAllBean.getData());
                }
                break;

            case 8:
                ChooseProjectBean chooseProjectBean = (ChooseProjectBean) results[0];

                // Only the first child of the first project is stored. A 200 reply whose first
                // project has no children stores nothing and shows no toast. A non-200 code or an
                // empty data list shows the server message.
                if (chooseProjectBean.getCode().equals("200") && chooseProjectBean.getData() != null && chooseProjectBean.getData().size() > 0) {
                    //有数据
                    if (chooseProjectBean.getData().get(0).getChildren() != null && chooseProjectBean.getData().get(0).getChildren().size() > 0) {
                        ChooseProjectBean.DataDTO.ChildrenDTO projectBean = chooseProjectBean.getData().get(0).getChildren().get(0);
                        if (projectBean != null) {
                            MMKVUtils.getInstance().put("classify_name", projectBean.getName());
                            MMKVUtils.getInstance().put("classify_id", projectBean.getId());
                        }
                    }
                } else {
                    showLongToast(chooseProjectBean.getMsg());
                }

                break;

            case 20:
                UpdateBean updateBean = (UpdateBean) results[0];
                if (updateBean.getCode().equals("200")) {
                    if (updateBean.getData() != null) {
                        try {
                            LogUtils.getInstance().d("Home --- VersionCode: " + SysUtils.getVersionCode(this));
                            // The server's num is converted to a number and compared with the
                            // installed version code. Example: num 12 against version code 10
                            // shows the dialog, provided a file name is present and the state is
                            // not 2. State 1 sets the dialog's boolean argument. Any exception in
                            // this check is swallowed.
                            if (AppUtils.getInstance().stToNum(updateBean.getData().getNum()) > SysUtils.getVersionCode(this)) {
                                if (!TextUtils.isEmpty(updateBean.getData().getFileName()) && !updateBean.getData().getState().equals("2")) {
                                    new VersionDialog(MainActivity.this, updateBean.getData().getState().equals("1"), updateBean.getData().getName(),
                                            updateBean.getData().getContent(), updateBean.getData().getFileName()).getDialog().show();
                                }
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only a failed request 58 gets feedback, the same toast as an empty record; other
        // failures are ignored.
        switch (whichApi) {
            case 58:
                showLongToast("暂无系统课的播放记录");
                break;
            default:
                break;
        }
    }

    /**
     * Type 0 reuses the activity's home, study and my fragments. Type 1 builds a new question bank
     * (newInstance(1)) and reuses studyFragment and myInfoFragment. createFragment returns
     * these instances, so each one must appear once, in page order.
     */
    private void setupViewPager(ViewPager2 viewPager, int type) {
        // A type other than 0 or 1 leaves this list empty, so the pager has no pages.
        List<Fragment> fragments = new ArrayList<>();
        if (type == 0) {
            fragments.add(homeFragment);
            fragments.add(studyFragment);
            fragments.add(new QuestionBankFragment());
            fragments.add(myInfoFragment);
        } else if (type == 1) {
            fragments.add(QuestionBankFragment.newInstance(1));
            fragments.add(studyFragment);
            fragments.add(myInfoFragment);
        }
        // Built on the activity's fragment manager and lifecycle; each call sets a new adapter in
        // place of the old one.
        FragmentStateAdapter adapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);
    }

    @OnClick(R.id.tab_three)
    public void onClick() {
        // In type 1, page 1 is studyFragment, the same page the study tab shows.
        if(type == 0 ){
            mPresenter.getData(58);
        }else if(type == 1 ){
            if(viewPager != null){
                viewPager.setCurrentItem(1,false);
            }
        }

    }

    /**
     * For each id, looks up the item view under the bar's first child and attaches a listener that
     * returns true. The listener consumes long presses, so the default long-press reaction does
     * not happen.
     */
    private void clearToast(BottomNavigationView bottomNavigationView, List<Integer> ids) {
        ViewGroup bottomNavigationMenuView = (ViewGroup) bottomNavigationView.getChildAt(0);
        for (int i = 0; i < ids.size(); i++) {
            if (bottomNavigationMenuView != null) {
                bottomNavigationMenuView.findViewById(ids.get(i)).setOnLongClickListener(v -> true);
            }
        }
    }

    private void CopyFile() {
        // The asset copy runs on a new thread. On success PrivateService is started with the
        // copied file; on failure nothing happens.
        Thread thread = new Thread(() -> FileOperationUtils.copyAssetsToDst(MainActivity.this, "encryptedApp.dat", Constants.ALI_ASSETS_FILEPATH,
                new FileOperationUtils.CopyListener() {
                    @Override
                    public void onSuccess() {
                        PrivateService.initService(getApplicationContext(), Constants.ALI_ASSETS_FILEPATH + "/encryptedApp.dat");
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                }));
        thread.start();
    }

    //设置别名
    private void setAlias(String alias) {
        // An empty id sets no alias; otherwise JPush receives the id with sequence number 0.
        if (!TextUtils.isEmpty(alias)) {
            DateUtils.currentDateParserLong().intValue();
            JPushInterface.setAlias(this, 0, alias);
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within 3000 ms exits. Example: presses at 10000 and 12000 ms exit. A
        // press at 14000 after one at 10000 shows the toast again and resets the time.
        if (System.currentTimeMillis() - preClickBackTime < 3000) {
            super.onBackPressed();
        } else {
            showLongToast("再按一次退出程序");
            preClickBackTime = System.currentTimeMillis();
        }
    }

    /**
     * Each refresh_token broadcast sends request 23 with the stored refresh token, and onResponse
     * case 23 saves the new token.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refresh_token")) {
                mPresenter.getData(23, DBManager.getRefreshToken(MainActivity.this));
            }
        }
    };

    /**
     * Shows or hides the badge of bar item 3 if the bar holds more than three items, else of item
     * 2; the badge view is added once per item and reused. A missing menu view or item makes this
     * a no-op.
     */
    private void setRedDot(Boolean isShow) {
        BottomNavigationMenuView mMenuView = (BottomNavigationMenuView) bv.getChildAt(0);
        if (mMenuView == null) return;
        int menuIndex;
        BottomNavigationItemView itemView;
        if (bv.getMenu().size() > 3) {
            menuIndex = 3;
            itemView = (BottomNavigationItemView) mMenuView.getChildAt(menuIndex);
        } else {
            menuIndex = 2;
            itemView = (BottomNavigationItemView) mMenuView.getChildAt(menuIndex);
        }

        if (itemView == null) return;

        View badge = itemView.findViewById(R.id.badge_view);
        if (badge != null) {
            badge.setVisibility(isShow ? View.VISIBLE : View.GONE);
            return;
        }
        badge = LayoutInflater.from(this)
                .inflate(R.layout.layout_badge, itemView, false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Shifts the badge right by the icon size and sets a bottom margin of 28 dp within the
        // item.
        layoutParams.leftMargin = mMenuView.getItemIconSize();
        layoutParams.bottomMargin = SysUtils.dp2px(this, 28);

        itemView.addView(badge, layoutParams);
        badge.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initView and logs out of PelvadorSDK if a session
        // is active.
        super.onDestroy();
        LogUtils.getInstance().d("MainActivity---onDestroy()");
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (PelvadorSDK.isLogin()) {
            PelvadorSDK.logout();
        }
    }
}
