/*
 * Lets the user pick an exam project. It loads the full project tree (request 8) into optionRv
 * and, when logged in, the user's saved picks (request 9) into a three-column grid; onResponse
 * handles each reply by its request number. Picking a child project stores its name and id in MMKV
 * under classify_name and classify_id, asks the server to add it when logged in, marks it in the
 * list and returns to MainActivity. Delete buttons on the grid send request 10 with zero flags,
 * and any request 10 reply with code 200 reloads the grid through request 9. Extra type 1 hides
 * the close icon and sends back presses to LoginActivity.
 */
package com.briravo.zjjy.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.MainActivity;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.home.adapter.ProjectListAdapter;
import com.briravo.zjjy.home.adapter.ProjectSelectedAdapter;
import com.briravo.zjjy.home.bean.ChooseProjectBean;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.home.bean.SelectedProjectBean;
import com.briravo.zjjy.home.model.HomeModel;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseProjectActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.selected_num_tv)
    TextView selectedNumTv;
    @BindView(R.id.selected_rv)
    RecyclerView selectedRv;
    @BindView(R.id.option_rv)
    RecyclerView optionRv;
    private ProjectSelectedAdapter selectedAdapter;
    private ProjectListAdapter projectListAdapter;
    /**
     * Launch mode from the "type" extra, 0 when absent; only 1 changes behaviour, by hiding
     * close_iv and sending back presses to LoginActivity.
     */
    private int re_type;
    List<SelectedProjectBean.DataDTO> selectedBean = new ArrayList<>();
    List<ChooseProjectBean.DataDTO> chooseBeanList = new ArrayList<>();
    /**
     * Last picked project, read from MMKV in initData and replaced on each child click;
     * dealListView marks children by selectId, but only when selectName is non-empty.
     */
    private String selectName;
    private String selectId;

    public static void actionStart(Context context, int type) {
        Intent i = new Intent(context, ChooseProjectActivity.class);
        i.putExtra("type", type);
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
        StatusBarUtils.setPaddingSmart(this, topRl);
        optionRv.setLayoutManager(new LinearLayoutManager(this));
        selectedRv.setLayoutManager(new GridLayoutManager(this, 3));
        // With three columns a child at layout position p sits in column p % 3, so the middle
        // column gets no side inset and columns 0 and 2 get 10dp on each side; e.g. positions 0,
        // 1, 2 give 10dp, 0, 10dp, and position 4 gives 0.
        selectedRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) % 3 == 1) {
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    outRect.left = SysUtils.dp2px(ChooseProjectActivity.this, 10);
                    outRect.right = SysUtils.dp2px(ChooseProjectActivity.this, 10);
                }
            }
        });
        // initListener and onResponse use both adapters, so initView has to run before either of
        // them.
        selectedAdapter = new ProjectSelectedAdapter(this);
        selectedRv.setAdapter(selectedAdapter);
        projectListAdapter = new ProjectListAdapter(this);
        optionRv.setAdapter(projectListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            re_type = getIntent().getIntExtra("type", 0);
        }

        //类型为 1 时隐藏关闭按钮
        if (re_type == 1) {
            closeIv.setVisibility(View.GONE);
        }
        //获取考试项目
        mPresenter.getData(8);
        // The selected list (request 9, flag 0: stay here) needs a login, as request 10 does.
        if (IconJumpUtils.getInstance().isLogin(this)) {
            mPresenter.getData(9, 0);
        }
        // These decide which child dealListView marks when reply 8 is handled; an empty stored
        // name falls back to the default title.
        selectName = MMKVUtils.getInstance().getString("classify_name");
        selectId = MMKVUtils.getInstance().getString("classify_id");
        titleTv.setText(TextUtils.isEmpty(selectName) ? "考试选择" : selectName);
    }

    @Override
    protected void initListener() {
        projectListAdapter.setChildItemClickListener(new ProjectListAdapter.ChildItemClickListener() {
            @Override
            public void childItemClick(ChooseProjectBean.DataDTO.ChildrenDTO data) {
                if (IconJumpUtils.getInstance().isLogin(ChooseProjectActivity.this)) {
                    mPresenter.getData(10, data.getId(), data.getName(), 1, 1);
                }


                titleTv.setText(data.getName());
                MMKVUtils.getInstance().put("classify_name", data.getName());
                MMKVUtils.getInstance().put("classify_id", data.getId());
                selectName = data.getName();
                selectId = data.getId();
                // Passing true re-marks in place and only notifies, because the adapter already
                // holds chooseBeanList.
                dealListView(true);
                //刷新页面
                ActivityUtils.jumpToActivity(ChooseProjectActivity.this, MainActivity.class, null);
                ActivityUtils.getAppManager().finishActivity(ChooseProjectActivity.this);
                setResult(RESULT_OK);
            }
        });

        //子项删除按钮点击事件
        selectedAdapter.addChildClickViewIds(R.id.clear_v);
        // i is the adapter position of the tapped row; its id and name go out with flags 0, 0, and
        // the grid is refreshed only once reply 10 reports code 200.
        selectedAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (IconJumpUtils.getInstance().isLogin(ChooseProjectActivity.this)) {
                SelectedProjectBean.DataDTO dataDTO = (SelectedProjectBean.DataDTO) adapter.getData().get(i);
                //删除考试
                mPresenter.getData(10, dataDTO.getId(), dataDTO.getName(), 0, 0);
            }
        });

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 8) { //获取所有考试项目
            ChooseProjectBean chooseProjectBean = (ChooseProjectBean) t[0];
            // On code 200 the whole list is replaced, not merged, and then handed to the adapter.
            if (chooseProjectBean.getCode().equals("200")) {
                chooseBeanList = chooseProjectBean.getData();
                dealListView(false);
            } else {
                showLongToast(chooseProjectBean.getMsg());
            }
        } else if (whichApi == 9) {  //获取已选考试项目
            SelectedProjectBean selectedProjectBean = (SelectedProjectBean) t[0];
            int type = (int) t[1];   //1-跳转主页
            if (selectedProjectBean.getCode().equals("200")) {
                selectedAdapter.setNewInstance(selectedProjectBean.getData());
                selectedNumTv.setText("已选考试（" + selectedProjectBean.getData().size() + "）");
                // The first saved pick becomes the title and the stored classify values;
                // selectName and selectId are left as they were, so the marks in the option list
                // do not move. An empty list leaves MMKV unchanged.
                if (selectedProjectBean.getData().size() > 0) {
                    titleTv.setText(selectedProjectBean.getData().get(0).getName());
                    MMKVUtils.getInstance().put("classify_name", selectedProjectBean.getData().get(0).getName());
                    MMKVUtils.getInstance().put("classify_id", selectedProjectBean.getData().get(0).getId());
                }
                if (type == 1) {
                    //刷新页面
                    ActivityUtils.jumpToActivity(this, MainActivity.class, null);
                    ActivityUtils.getAppManager().finishActivity(this);
                    setResult(RESULT_OK);
                }
            } else {
                showLongToast(selectedProjectBean.getMsg());
            }
        } else if (whichApi == 10 && ((MainBean) t[0]).getCode().equals("200")) { //添加或删除后刷新已选考试
            mPresenter.getData(9, 0);
        }
    }


    /**
     * When selectName is set, each child's selected flag becomes 1 only if its id equals selectId,
     * else 0; e.g. selectId "7" marks the child with id "7" and clears all others. isUp true just
     * notifies the adapter of the in-place change; false passes chooseBeanList to it as new data.
     */
    private void dealListView(boolean isUp) {
        if (!TextUtils.isEmpty(selectName)) {
            for (int i = 0; i < chooseBeanList.size(); i++) {
                for (int j = 0; j < chooseBeanList.get(i).getChildren().size(); j++) {
                    if (chooseBeanList.get(i).getChildren().get(j).getId().equals(selectId)) {
                        chooseBeanList.get(i).getChildren().get(j).setSelected(1);
                    } else {
                        chooseBeanList.get(i).getChildren().get(j).setSelected(0);
                    }
                }
            }
        }
        if (isUp) {
            projectListAdapter.notifyDataSetChanged();
        } else {
            projectListAdapter.setNewInstance(chooseBeanList);
        }
    }

    @OnClick({R.id.close_iv, R.id.edit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                //刷新页面
                ActivityUtils.jumpToActivity(this, MainActivity.class, null);
                ActivityUtils.getAppManager().finishActivity(this);
                setResult(RESULT_OK);
                break;
            case R.id.edit_tv:
                // The label holds the mode: "编辑" turns the delete buttons on and changes the
                // label, and any other text turns them off and restores "编辑".
                if (editTv.getText().equals("编辑")) {
                    selectedAdapter.showDel(true);
                    editTv.setText("完成");
                } else {
                    selectedAdapter.showDel(false);
                    editTv.setText("编辑");
                }
                break;


        }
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

    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_project;
    }
}
