/*
 * Shows the campuses passed in at launch as a two-column grid with the current campus checked, and
 * switches campus when one is tapped. A tap marks the new item and sends request 120 with its id;
 * on success the returned login data replaces the stored login record, and 100 ms later request 9
 * fetches the user's chosen exams. That reply stores the first exam in MMKV and, in mode 1, opens
 * MainActivity, or opens ChooseProjectActivity in mode 1 when there is no exam or the request
 * fails; the screen then finishes. Mode 1 also changes the labels and sends back to LoginActivity.
 */
package com.briravo.zjjy.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.briravo.zjjy.MainActivity;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.home.adapter.SassAdapter;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.home.bean.SassInfosDTO;
import com.briravo.zjjy.home.bean.SelectedProjectBean;
import com.briravo.zjjy.home.model.HomeModel;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.LoginEntity;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoosejmsActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bottom_tv)
    TextView bottomTv;
    private SassAdapter sassAdapter;
    private int re_type;
    /**
     * Filled from the intent in initData; it can become null when the extra is absent, and
     * dealListView then returns early.
     */
    private List<SassInfosDTO> re_list = new ArrayList<>();
    /**
     * Id of the checked campus: starts as the stored corp id and is replaced on each tap.
     */
    private String cropId;

    /**
     * The list must be an ArrayList at run time for this cast to pass, and its items must be
     * Parcelable.
     */
    public static void actionStart(Context context, int type, List<SassInfosDTO> sassInfosDTO) {
        Intent i = new Intent(context, ChoosejmsActivity.class);
        i.putExtra("type", type);
        i.putParcelableArrayListExtra("sassInfosDTO", (ArrayList<? extends Parcelable>) sassInfosDTO);
        context.startActivity(i);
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
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        if (getIntent() != null) {
            re_type = getIntent().getIntExtra("type", 0);
        }
        // Mode 1 uses the enter and choose-campus wording; any other mode uses confirm and
        // switch-campus.
        bottomTv.setText(re_type == 1 ? "进入" : "确定");
        ttTitleTv.setText(re_type == 1 ? "选择校区" : "切换校区");
        sassAdapter = new SassAdapter(this);
        rv.setAdapter(sassAdapter);
        cropId = DBManager.getCorpId(this);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            re_type = getIntent().getIntExtra("type", 0);
            // getParcelableArrayListExtra returns null when the extra is missing.
            re_list = getIntent().getParcelableArrayListExtra("sassInfosDTO");
        }

        dealListView(false);

    }

    @Override
    protected void initListener() {
        sassAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Any tap, including one on the already checked item, sends request 120.
            cropId = ((SassInfosDTO) adapter.getData().get(i)).getId();
            LogUtils.getInstance().d("---cropId: " + cropId);
            dealListView(true);
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 120) {
            MainBean mainBean = (MainBean) t[0];
            if (mainBean.getCode().equals("200")) {
                Gson gson = new Gson();
                // Round-trips the untyped data through JSON to turn it into a LoginEntity.
                LoginEntity loginEntity = gson.fromJson(gson.toJson(mainBean.getData()), LoginEntity.class);
                // The stored login is replaced: the old record is deleted, then the new entity is
                // inserted.
                DBManager.delLogin(this);
                // An empty corp id is replaced with a fixed fallback value before storing.
                if (TextUtils.isEmpty(loginEntity.getCorpId())) {
                    loginEntity.setCorpId("123456789");
                }
                DBManager.insertLogin(this, loginEntity);
                showLongToast("切换成功");
                // Request 9 is posted with a 100 ms delay on a Handler bound to the current
                // thread's looper.
                new Handler().postDelayed(() -> {
                    jumpAfterSass();
                }, 100);
            } else {
                showLongToast("切换失败");
            }

        } else if (whichApi == 9) {  //获取已选考试项目
            SelectedProjectBean selectedProjectBean = (SelectedProjectBean) t[0];
            if (selectedProjectBean.getCode().equals("200")) {
                // Null or empty data is treated as no chosen exam, the same as a code other than
                // 200.
                if (selectedProjectBean.getData() != null && selectedProjectBean.getData().size() > 0) {
                    MMKVUtils.getInstance().put("classify_name", selectedProjectBean.getData().get(0).getName());
                    MMKVUtils.getInstance().put("classify_id", selectedProjectBean.getData().get(0).getId());
                    // Only mode 1 opens MainActivity; in other modes the screen just finishes
                    // after storing the exam.
                    if (re_type == 1) {
                        ActivityUtils.jumpToActivity(this, MainActivity.class, null);
                    }
                } else {
                    ChooseProjectActivity.actionStart(ChoosejmsActivity.this, 1);
                }
            } else {
                ChooseProjectActivity.actionStart(ChoosejmsActivity.this, 1);
            }
            // Every reply 9 path reaches this, so the screen closes whichever page is opened.
            finish();
        }
    }

    /**
     * Sets check 1 on each item whose non-null id equals cropId and 0 on every other; e.g. cropId
     * "b" over ids a, b, c gives 0, 1, 0, and a null cropId clears them all. isUp true notifies
     * the adapter and sends request 120; false only loads the list into the adapter.
     */
    private void dealListView(boolean isUp) {
        if (re_list == null) {
            return;
        }
        for (int i = 0; i < re_list.size(); i++) {
            if (cropId != null && re_list.get(i).getId() != null && cropId.equals(re_list.get(i).getId())) {
                re_list.get(i).setCheck(1);
            } else {
                re_list.get(i).setCheck(0);
            }
        }
        if (isUp) {
            sassAdapter.notifyDataSetChanged();
            mPresenter.getData(120, cropId);
        } else {
            sassAdapter.setNewInstance(re_list);
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // A failed switch only shows a toast; a failed request 9 falls back to the exam chooser,
        // as an empty reply does.
        if (whichApi == 120) {
            showLongToast("切换失败");
        } else if (whichApi == 9) {
            ChooseProjectActivity.actionStart(ChoosejmsActivity.this, 1);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_jms;
    }

    @Override
    public void onBackPressed() {
        if (re_type == 1) {
            //跳转登录首页
            ActivityUtils.jumpToActivity(this, LoginActivity.class, null);
            ActivityUtils.getAppManager().finishActivity(this);
        } else {
            super.onBackPressed();
        }
    }

    //切换校区后进入的跳转页面
    private void jumpAfterSass() {
        //获取已选考试项目
        mPresenter.getData(9, 0);
    }

    @OnClick({R.id.tt_back_iv, R.id.bottom_tv})
    public void onBindClick(View view) {
        // The back icon follows onBackPressed: mode 1 goes to LoginActivity, any other mode
        // finishes the screen.
        if (view.getId() == R.id.tt_back_iv) {
            if (re_type == 1) {
                //跳转登录首页
                ActivityUtils.jumpToActivity(this, LoginActivity.class, null);
                ActivityUtils.getAppManager().finishActivity(this);
            } else {
                finish();
            }
        }
    }
}
