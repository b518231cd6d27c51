/*
 * Shows one feedback question taken from the launching intent, lists the replies fetched by
 * request 117, and lets the user send a follow-up with text and picked pictures. Pictures sit in
 * imgList with an empty entry kept last as the add slot, and the same list backs the picker grid.
 * Pressing submit with pictures first requests OSS settings (21), uploads each file, collects the
 * URLs in imgListOss, and only then sends request 118. After a 118 success the user confirms a
 * dialog, which refetches the replies and resets the compose area.
 */
package com.briravo.zjjy.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.OssUtils;
import com.briravo.zjjy.course.adapter.QaImageAdapter;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.adapter.MyFeedbackQaDetailsAdapter;
import com.briravo.zjjy.my.adapter.UpImageAdapter;
import com.briravo.zjjy.my.bean.FbDetailsBean;
import com.briravo.zjjy.my.bean.FbListBean;
import com.briravo.zjjy.my.bean.OssBean;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.DialogUtils;
import com.briravo.zjjy.view.ShowBigImageActivity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFeedbackDetailsActivity extends BaseActivity<NetPresenter, MyModel> {
    private Dialog tipsDialog;
    @BindView(R.id.q_rv)
    RecyclerView qRv;
    @BindView(R.id.q_tv)
    TextView qTv;
    private QaImageAdapter qaImageAdapter;
    //问
    private FbListBean.DataDTOX.DataDTO re_data;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;

    @BindView(R.id.q_time_tv)
    TextView qTimeTv;

    @BindView(R.id.top_cl)
    ConstraintLayout titleView;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @BindView(R.id.zw_ll)
    LinearLayout zw_ll;

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_feedback_details;
    }


    private MyFeedbackQaDetailsAdapter adapter;

    @BindView(R.id.check_rv)
    RecyclerView check_rv;
    private UpImageAdapter upImageAdapter;
    List<String> imgList = new ArrayList<>();
    List<String> imgListOss = new ArrayList<>();

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.count_tv)
    TextView countTv;
    /**
     * Upper bound for the picker's list, counting the add slot.
     */
    private int size = 10;

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("问题详情");


    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            re_data = getIntent().getParcelableExtra("data");
        }
        // The question must arrive in the "data" extra set by actionStart; re_data is read here
        // and again by dealView without a null check.
        mPresenter.getData(117, re_data.getQuestionId());


        qRv.setLayoutManager(new GridLayoutManager(this, 3));
        qaImageAdapter = new QaImageAdapter(this);
        qRv.setAdapter(qaImageAdapter);


        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyFeedbackQaDetailsAdapter(this);
        rv.setAdapter(adapter);

        check_rv.setLayoutManager(new GridLayoutManager(this, 3));
        upImageAdapter = new UpImageAdapter(this);
        check_rv.setAdapter(upImageAdapter);
        // trailing empty entry is the "add picture" slot
        imgList.add("");
        upImageAdapter.setNewInstance(imgList);

        // The question and its pictures come from the intent data, so the top section fills before
        // request 117 answers.
        dealView(re_data);
    }


    /**
     * Passes the question as a parcelable extra under "data", the key initData reads back.
     */
    public static void actionStart(Context context, FbListBean.DataDTOX.DataDTO dataDTO) {
        Intent intent = new Intent(context, MyFeedbackDetailsActivity.class);
        intent.putExtra("data", dataDTO);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        adapter.setOnImgClickListener((position, sst) -> {
            ShowBigImageActivity.actionStart(this, new ArrayList<>(sst), position);
        });
        upImageAdapter.addChildClickViewIds(R.id.remove_iv, R.id.add_pic_tv);
        upImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.add_pic_tv:
                    // The toast only informs the user; showPermissionsDialog below still runs and
                    // asks for the permissions itself.
                    if (!XXPermissions.isGranted(this,
                            "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")
                    ) {
                        showLongToast("需要获取存储、相机权限以选择图片!");
                    }
                    // The limit is the room left in the list: with two pictures plus the slot, 10
                    // - 3 = 7 more may be picked.
                    showPermissionsDialog(size - adapter.getData().size());
                    break;
                case R.id.remove_iv:
                    upImageAdapter.removeAt(position);
                    // Keeps imgList pointing at the list the adapter now holds, so the submit
                    // check and the upload see the removal.
                    imgList = adapter.getData();
                    break;
                default:
                    break;
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the count as "n/200" after each edit; the toast fires only when the length
                // is exactly 200.
                countTv.setText(s.length() + "/" + 200);
                if (s.length() == 200) {
                    showLongToast("请重点描述问题，最多能输入200个字");
                }
            }
        });
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 117:
                // Replies are nested two levels down in the response, and the code must be the
                // string "200" to be shown.
                FbDetailsBean bean = (FbDetailsBean) t[0];
                if (bean.getCode().equals("200")) {
                    if (bean.getData() != null && bean.getData() != null) {
                        dealZuiView(bean.getData().getData());
                    }
                }
                break;
            /**
             * 提交问题
             */
            case 118:
                MainBean bean1 = (MainBean) t[0];
                if (bean1.getCode().equals("200")) {
                    tipsDialog =  DialogUtils.showConfirmOneDialog(this, R.layout.dialog_confirm_one, "提交成功", new DialogUtils.ConfirmClick() {
                        @Override
                        public void okClick() {
                            // Refetching shows the newly sent reply, and clearing the compose area
                            // readies it for another one.
                            mPresenter.getData(117, re_data.getQuestionId());
                            clearSubView();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    showLongToast(bean1.getMsg() + "");
                }
                break;
            /**
             * 获取OSS配置并上传图片
             */
            case 21:
                OssBean bean21 = (OssBean) t[0];
                if (bean21.getCode().equals("200")) {
                    // Cleared before each upload round so URLs from an earlier round do not count
                    // toward this round's total.
                    imgListOss.clear();
                    OssUtils.getInstance().init(bean21.getData());
                    OssUtils.getInstance().uploadList(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String url) {
                            imgListOss.add(url);
                            // Submits once every real image has returned a URL. With 3 images
                            // imgList has size 4, so submit() runs after the 3rd success. A Fail
                            // callback adds nothing, so that round never reaches submit(); it tells
                            // the user instead.
                            if (imgListOss.size() == imgList.size() - 1) {
                                //全部上传完成后提交
                                submit();
                                LogUtils.getInstance().d("=--4--" + imgListOss.size());
                            }
                        }

                        @Override
                        public void Fail() {
                            showLongToast("图片上传失败");
                        }
                    }, imgList);
                }
                break;


        }
    }


    /**
     * Keeps every entry except those whose item type is "问", since the question itself is shown
     * from intent data; each entry needs a non-null item type.
     */
    private void dealZuiView(List<FbDetailsBean.DataDTOX.DataDTO> data) {
        List<FbDetailsBean.DataDTOX.DataDTO> mList = new ArrayList<>();
        mList.clear();
        for (FbDetailsBean.DataDTOX.DataDTO i : data) {
            if (!i.getItemType().equals("问")) {
                mList.add(i);
            }
        }
        adapter.setNewInstance(mList);
    }

    private void dealView(FbListBean.DataDTOX.DataDTO data) {
        qTv.setText(data.getItemContent());
        qTimeTv.setText(data.getCreateTime());

        // The stored picture string is split into a list; the picture grid and its click handler
        // are set only when that list has entries.
        List<String> list = AppUtils.getInstance().splitToList1(data.getItemImgs());
        if (list != null && list.size() > 0) {
            qaImageAdapter.setNewInstance(list);
            qaImageAdapter.setOnItemClickListener((adapter1, view, position) -> {
                // Opens the viewer on a copy of the full picture list, starting at the tapped
                // position.
                ShowBigImageActivity.actionStart(this, new ArrayList<>(list), position);
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the success dialog so it is not left showing when the activity leaves the
        // foreground.
        DialogUtils.dismissDialog(tipsDialog);
    }

    private void clearSubView() {
        LogUtils.getInstance().d("---clearSubView");

        // Resets both lists so the next submission starts with only the add slot and no uploaded
        // URLs.
        imgList.clear();
        imgListOss.clear();
        imgList.add("");
        // The adapter is emptied and then handed the reset list, which holds just the add slot.
        upImageAdapter.setNewInstance(null);
        upImageAdapter.setNewInstance(imgList);
        et.setText("");

    }

    private void submit() {
        // Blank or whitespace-only text stops the send with a toast, even after pictures have been
        // uploaded in this round.
        if (TextUtils.isEmpty(et.getText().toString().trim())) {
            showLongToast("请输入提问内容");
            return;
        }

        // Sends the question ID, the uploaded URLs joined into one string by listToSt, and the
        // text as typed, untrimmed.
        mPresenter.getData(118, re_data.getQuestionId(),
                AppUtils.getInstance().listToSt(imgListOss),
                et.getText().toString());


    }

    private void showPermissionsDialog(int size) {

        // When either permission is missing, the user first sees an explanation and the request
        // happens only on OK; cancel leaves things unchanged.
        if (!XXPermissions.isGranted(this,
                "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")
        ) {
            DialogUtils.showConfirmOneDialog(this, R.layout.dialog_confirm_one, "为了实现图片上传功能，需要访问您的相机和存储权限，" + getString(R.string.permissions_tips), new DialogUtils.ConfirmClick() {
                @Override
                public void okClick() {
                    getPermissionsX(size);
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            getPermissionsX(size);
        }

    }

    private void getPermissionsX(int size) {
        // selectImage is handed to PermissionUtils as a callback, carrying the same picking limit.
        PermissionUtils.getInstance().getPermissions(this, () -> selectImage(size), "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private void selectImage(int size) {
        // Opens the gallery for images only, with cropping and compression off, capped at the
        // remaining room.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isSingleDirectReturn(true)
                .isEnableCrop(false)
                .isCompress(false)   //是否压缩
                .isAndroidQTransform(false)
                .maxSelectNum(size)//允许选择的最大数量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Inserting at index 0 keeps the empty add slot last; picks A then B
                            // give [B, A, ""].
                            imgList.add(0, media.getRealPath());
                        }
                        upImageAdapter.setList(imgList);
                    }

                    @Override
                    public void onCancel() {
                    }
                });


    }


    @OnClick({R.id.tt_back_iv, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.submit_btn:
                // A size above 1 means at least one real picture besides the add slot, so upload
                // must come first; otherwise the text is sent directly.
                if (imgList.size() > 1) {
                    mPresenter.getData(21);
                } else {
                    submit();
                }
                break;

        }
    }
}
