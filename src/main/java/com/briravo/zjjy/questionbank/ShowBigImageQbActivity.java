/*
 * Shows one image full screen. The image URL arrives in the "url" extra and is loaded with
 * GlideEngine, and touches on the image go to a DocTouchListener. The back icon closes the screen.
 */
package com.briravo.zjjy.questionbank;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.briravo.zjjy.pelvador.DocTouchListener;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;

public class ShowBigImageQbActivity extends BaseActivity<NetPresenter, QBModel> {
    @BindView(R.id.big_img_back_iv)
    ImageView bigImgBackIv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.image)
    ImageView image;
    private String re_url;

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, ShowBigImageQbActivity.class);
        intent.putExtra("url", url);
        // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start this screen; without
        // it, startActivity from such a context throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @OnClick({R.id.big_img_back_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.big_img_back_iv:
                finish();
                break;
        }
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
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
        StatusBarUtils.setPaddingSmart(this, titleRl);
        // Without the extra, re_url stays null and is still passed to loadImage.
        if (getIntent() != null) {
            re_url = getIntent().getStringExtra("url");
        }
        GlideEngine.getInstance().loadImage(this, re_url, image);
        image.setOnTouchListener(new DocTouchListener());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_big_image_qb;
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onResponse(int whichApi, Object[] request) {

    }
}
