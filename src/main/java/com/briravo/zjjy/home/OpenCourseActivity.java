/*
 * Shows open courses with a right-hand drawer of category filters. initView reads a stored
 * classify_id, requests the filter list (api 28) through the presenter and puts one
 * SelectedCourseFragment in fl_layout. onResponse fills the drawer grid with the returned
 * categories plus a leading "全部" entry whose id is empty. Picking a filter or pressing reset
 * passes the chosen id to that fragment through updateScreen and closes the drawer. A type-list
 * response (api 46) instead builds a ViewPager2 of per-type fragments linked to the tab bar.
 */
package com.briravo.zjjy.home;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.course.bean.ScreenBean;
import com.briravo.zjjy.home.adapter.ScreenViewAdapter;
import com.briravo.zjjy.home.bean.OpenTypeBean;
import com.briravo.zjjy.home.model.HomeModel;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.ButtonZj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenCourseActivity extends BaseActivity<NetPresenter, HomeModel> {


    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.vp2)
    ViewPager2 vp2;

    @BindView(R.id.dr_top_tv)
    TextView drTopTv;

    @BindView(R.id.dr_rv)
    RecyclerView drRv;
    @BindView(R.id.dr_reset_bt)
    ButtonZj drResetBt;
    @BindView(R.id.dr_sure_bt)
    Button drSureBt;
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;

    /**
     * Read from MMKV in initView and sent as the argument of the filter request.
     */
    private String classifyId;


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
        return R.layout.activity_open_class;
    }

    /**
     * whichApi is the api number that was requested and t[0] holds its parsed bean; each branch
     * treats only code "200" as success.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 28://分类筛选列表
                ScreenBean screenBean = (ScreenBean) t[0];
                if (screenBean.getCode().equals("200")) {
                    // The server list is stored and an entry with an empty id is put in front, so
                    // position 0 means no filter and every real category moves down by one.
                    screenData = screenBean.getData();
                    ScreenBean.DataDTO dataDTO=new ScreenBean.DataDTO();
                    dataDTO.setName("全部");
                    dataDTO.setId("");
                    screenData.add(0,dataDTO);
                    screenAdapter.setNewInstance(screenData);
                    // Only the adapter's highlight moves here; screenSelPos keeps its old value,
                    // which the same-item and reset checks below depend on.
                    screenAdapter.setSelect(0);
                } else {
                    showLongToast(screenBean.getMsg());
                }
                break;
            case 46://公开课类型
                OpenTypeBean typeBean = (OpenTypeBean) t[0];
                if (typeBean.getCode().equals("200")) {
                    // A null or empty type list leaves the pager and tabs without an adapter.
                    if (typeBean.getData() != null && typeBean.getData().size() > 0) {
                        initTab(typeBean.getData());
                    }
                }
                break;
        }
    }

    /**
     * Category list behind the drawer grid; null until the first successful api-28 response.
     */
    private List<ScreenBean.DataDTO> screenData = null;
    /**
     * Id of the current filter; an empty string stands for the "全部" entry.
     */
    private String screenStr = "";
    private ScreenViewAdapter screenAdapter;


    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("公开课");
        ttRightTv.setText("筛选");
        // The size is in sp and is kept small because the label sits under an icon drawn above the
        // text (second slot = top).
        ttRightTv.setTextSize(8);
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_screen, 0, 0);

        classifyId = MMKVUtils.getInstance().getString("classify_id");

        mPresenter.getData(28, classifyId);

        // Locked closed, the drawer cannot be swiped open, but openDrawer from the title-bar right
        // button still opens it.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drRv.setLayoutManager(new GridLayoutManager(this, 3));
        drRv.setPadding(SysUtils.dp2px(this, 18), 0, SysUtils.dp2px(this, 12), 0);
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // With three columns, child positions 0, 3 and 6 start a row and get no left gap,
                // while 1, 2, 4 and 5 get 8dp, so each row's first cell lines up with the 18dp
                // list padding.
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(OpenCourseActivity.this, 8);
                }
            }
        });
        screenAdapter = new ScreenViewAdapter(this);
        drRv.setAdapter(screenAdapter);
        // This single fragment, created with an empty type id, is the one that receives filter
        // changes.
        selectedCourseFragment = SelectedCourseFragment.newInstance("");
        AppUtils.addFragmentToActivity(getSupportFragmentManager(), selectedCourseFragment, R.id.fl_layout);

    }

    @Override
    protected void initListener() {
        screenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the item that is already selected does nothing, not even closing the
                // drawer.
                if (screenSelPos == position) return;
                screenSelPos = position;
                screenAdapter.setSelect(position);
                // The bounds check covers taps before screenData has loaded; position 0 yields the
                // empty id.
                if (screenData != null && screenData.size() > screenSelPos) {
                    screenStr = screenData.get(position).getId();
                    if (selectedCourseFragment != null) {
                        selectedCourseFragment.updateScreen(screenStr);
                    }
                }
                closeDraw();
            }
        });
    }

    /**
     * Selected drawer index; -1 until the user taps an item, so at first no position matches it.
     */
    private int screenSelPos = -1;

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * dr_rv is in the click list too but falls to default and does nothing.
     */
    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.dr_reset_bt, R.id.dr_sure_bt, R.id.dr_rv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                drawLayout.openDrawer(Gravity.END);
                break;
            // Reset goes back to "全部" and closes the drawer; confirm just closes it.
            case R.id.dr_reset_bt:
                // Acts only when an item other than the first was chosen; at -1 or 0 the filter is
                // already empty, so only the drawer closes.
                if (screenSelPos > 0) {
                    screenSelPos = 0;
                    screenAdapter.setSelect(0);
                    screenStr = "";
                    selectedCourseFragment.updateScreen(screenStr);
                }
                closeDraw();
                break;
            case R.id.dr_sure_bt:
                closeDraw();
                break;
            default:

                break;
        }
    }

    private SelectedCourseFragment selectedCourseFragment;
    /**
     * One page per type-list entry, in list order.
     */
    private List<SelectedCourseFragment> fragments = new ArrayList<>();
    Map<Integer, Integer> screenMap = new HashMap<>();


    /**
     * Builds the tab pager from the type list. Each entry becomes a SelectedCourseFragment created
     * with its id. The adapter serves those instances by position, and the mediator names tab i
     * after datas.get(i).
     */
    private void initTab(List<OpenTypeBean.DataDTO> datas) {
        int i = 0;
        for (OpenTypeBean.DataDTO dataDTO : datas

        ) {
            SelectedCourseFragment selectedCourseFragment = SelectedCourseFragment.newInstance(dataDTO.getId());
            fragments.add(selectedCourseFragment);
            screenMap.put(i, 0);
            i++;
        }
        // The page count comes from fragments, while tab names are read from datas by the same
        // position, so the two lists must line up.
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // Switches a tab's text style between its selected and unselected forms as the selection
        // moves; reselecting a tab changes nothing.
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

        // attach links the tab bar and vp2, so swiping a page moves the tab and tapping a tab
        // moves the page.
        new TabLayoutMediator(tabLayout, vp2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(datas.get(position).getName());
            }
        }).attach();

    }


    /**
     * Closes the end-side drawer only if it is open, so callers can call this without checking.
     */
    private void closeDraw() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * Leaving the screen closes the drawer, so it is shut when the user comes back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        closeDraw();
    }

    /**
     * Back first closes an open filter drawer; only the next press leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }
}
