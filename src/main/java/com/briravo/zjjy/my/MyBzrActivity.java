/*
 * Shows the user's service contacts from api 115 as pages of a Banner carousel with a
 * RectangleIndicator. Each page can open the dialer with a phone number or copy a wx number to the
 * clipboard, with a toast. The empty panel, whose text is set in initData, is shown when the reply
 * has no contacts or the request fails.
 */
package com.briravo.zjjy.my;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.adapter.MyBzrListAdapter;
import com.briravo.zjjy.my.bean.MyBzrBean;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;

public class MyBzrActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.empty_rl)
    ConstraintLayout emptyRl;

    private MyBzrListAdapter adapter;
    private String phoneSt;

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
        return R.layout.activity_my_bzr;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("专属服务人");
    }

    @Override
    protected void initData() {
        // The text is for the empty panel; that panel becomes visible only through onResponse or
        // onError.
        mPresenter.getData(115);
        tv.setText("暂无专属服务人~");
        initBanner();
    }

    private void initBanner() {
        // The adapter starts with no data; setDatas fills the banner when api 115 returns.
        adapter = new MyBzrListAdapter(null, this);
        banner.setAdapter(adapter).setIndicator(new RectangleIndicator(this));
        adapter.setOnItemClickListener(new MyBzrListAdapter.OnItemClickListener() {
            @Override
            public void itemClickPhone(String mobileFirstPhone, int position) {
                // An empty number is ignored. ACTION_DIAL only opens the dialer with the number
                // filled in, so no call is placed without the user.
                if (!TextUtils.isEmpty(mobileFirstPhone)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mobileFirstPhone));
                    startActivity(intent);
                }
            }

            @Override
            public void itemClickCopy(String wxNumber, int position) {
                // An empty wx number copies nothing and shows a different toast.
                if (!TextUtils.isEmpty(wxNumber)) {
                    AppUtils.copyText(MyBzrActivity.this, wxNumber);
                    showLongToast("已复制到剪切板！");
                } else {
                    showLongToast("没有可复制微信号！");
                }
            }
        });
    }


    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 115:
                MyBzrBean bzrBean = (MyBzrBean) t[0];
                // The empty panel shows on a non-200 code, a null list or an empty list.
                if (bzrBean.getCode().equals("200") && bzrBean.getData() != null && bzrBean.getData().size() > 0) {
                    adapter.setDatas(bzrBean.getData());
                } else {
                    emptyRl.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Any failure shows the empty panel and toasts the error text as given.
        emptyRl.setVisibility(View.VISIBLE);
        showLongToast(errorMsg);
    }

    @OnClick(R.id.tt_back_iv)
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
