/*
 * Lists the user's saved addresses from api 17 and lets them add one, or edit one through each
 * row's edit icon, in AddNewAddressActivity. When that screen returns RESULT_OK, the list is
 * reloaded. The intent extra "type" decides what a row tap does: with 1, the tapped address goes
 * back to the caller under "data" and the screen closes; otherwise a tap does nothing. Adding and
 * editing share one launcher, so both reload the list on success.
 */
package com.briravo.zjjy.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.adapter.MyAddressAdapter;
import com.briravo.zjjy.my.bean.AddressBean;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.StatusBarUtils;

public class MyAddressActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.add_tv)
    TextView addTv;
    private MyAddressAdapter adapter;
    /**
     * Read from the "type" extra; it is 0 when the extra is missing.
     */
    private int re_type;
    /**
     * Registered as a field initializer because Android requires registerForActivityResult to run
     * before the activity is started. Any result other than RESULT_OK leaves the list unchanged.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            mPresenter.getData(17);
        }
    });

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initView() {
        ttTitleTv.setText("收货地址");
        StatusBarUtils.setPaddingSmart(this, titleView);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAddressAdapter((this));
        rv.setAdapter(adapter);

        if (getIntent() != null) {
            re_type = getIntent().getIntExtra("type", 0);
        }
    }


    @Override
    protected void initData() {
        mPresenter.getData(17);
    }

    @Override
    protected void initListener() {
        // Without this registration, taps on edit_iv would not reach the child-click listener
        // below.
        adapter.addChildClickViewIds(R.id.edit_iv);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressBean.DataDTO dataDTO = (AddressBean.DataDTO) adapter.getData().get(position);
            // Edit mode passes the row's data with 1; the add button passes null with 2.
            launcher.launch(AddNewAddressActivity.actionStart(this, dataDTO, 1));
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (re_type == 1) {
                    AddressBean.DataDTO dataDTO = (AddressBean.DataDTO) adapter.getData().get(position);
                    Intent intent = new Intent();
                    // Putting the bean in an Intent extra requires AddressBean.DataDTO to be
                    // Serializable or Parcelable.
                    intent.putExtra("data", dataDTO);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 17:
                AddressBean address = (AddressBean) t[0];
                // A non-200 code keeps whatever list is already shown.
                if (address.getCode().equals("200")) {
                    adapter.setNewInstance(address.getData());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Failures are ignored, and the list stays as it was.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv, R.id.add_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.add_tv:
                launcher.launch(AddNewAddressActivity.actionStart(this, null, 2));
                break;
            default:
                break;
        }
    }
}
