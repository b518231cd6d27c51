/*
 * Lets the user send feedback or ask a question with text, an optional tag and pictures. The
 * "type" extra picks the mode: 1 is feedback and 2 a question, both loading their tag list with
 * request 92, while 3 is a question with no tag row. imgList feeds the picture grid, starting with
 * an empty-string entry for the add button, and new pictures are inserted before it. On submit,
 * request 21 fetches upload credentials if pictures were chosen, and OssUtils uploads them. Only
 * after every upload succeeds does submit send request 36 for feedback or 44 for a question.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.OssUtils;
import com.briravo.zjjy.course.bean.TypeDTO;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.adapter.MyFeedTagAdapter;
import com.briravo.zjjy.my.adapter.UpImageAdapter;
import com.briravo.zjjy.my.bean.OssBean;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.questionbank.bean.DictAllBean;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.one_ft)
    TagFlowLayout topFt;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.one_ll)
    LinearLayout oneLl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Shows imgList in a three-column grid, with the add-picture cell last.
     */
    private UpImageAdapter adapter;
    /**
     * Mode from the "type" extra: 1 feedback, 2 question with tags, 3 question without tags.
     */
    private int re_type;
    /**
     * Local paths of chosen pictures followed by the empty-string add-button entry, so its size is
     * the picture count plus one.
     */
    List<String> imgList = new ArrayList<>();
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    /**
     * Names passed to the upload success callback, in completion order; this list is what the
     * submit requests send.
     */
    List<String> imgListOss = new ArrayList<>();
    /**
     * The picker limit counts the placeholder too: with 3 pictures the list holds 4 entries, so 10
     * - 4 = 6 more may be picked, capping the total at 9.
     */
    private int size = 10;
    /**
     * Tag labels in the same order as eduQuestionTypeDTOS or dayiProblemTypeDTOS, so a selected
     * tag index maps into either type list.
     */
    private List<String> list = new ArrayList<>();
    private String re_id;
    private Dialog tipsDialog;
    private String re_studentId = "";
    private String re_typeStr = "";
    private String re_kId;
    /**
     * Only "type" is put here, so a screen opened this way reads null for id, kid, studentId and
     * typeStr.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(FeedbackActivity.this, titleView);
        if (getIntent() != null) {
            // With no "type" extra the default 1 opens the feedback mode.
            re_type = getIntent().getIntExtra("type", 1);
            re_id = getIntent().getStringExtra("id");
            re_kId = getIntent().getStringExtra("kid");
            // getStringExtra returns null for an absent key, replacing the empty-string initial
            // value.
            re_studentId = getIntent().getStringExtra("studentId");
            // The question's own type, which QaDetailsActivity puts as "typeStr".
            re_typeStr = getIntent().getStringExtra("typeStr");
        }
        // Modes 1 and 2 fetch the tag dictionary with request 92; mode 3 hides the tag label and
        // row and never loads types.
        if (re_type == 1) {
            ttTitleTv.setText("我要反馈");
            mPresenter.getData(92);
        } else if (re_type == 2) {
            ttTitleTv.setText("我要提问");
            et.setHint("请输入您的问题，我们会有专业的答疑老师为您解答~");
            mPresenter.getData(92);

        } else if (re_type == 3) {
            oneTv.setVisibility(View.GONE);
            topFt.setVisibility(View.GONE);
            ttTitleTv.setText("我要提问");
            et.setHint("请输入您的问题，我们会有专业的答疑老师为您解答~");
        }
        rv.setLayoutManager(new GridLayoutManager(FeedbackActivity.this, 3));
        adapter = new UpImageAdapter(FeedbackActivity.this);
        rv.setAdapter(adapter);
        // Seeds the empty-string entry that stands for the add-picture cell.
        imgList.add("");
        adapter.setNewInstance(imgList);
    }

    @Override
    protected void initListener() {
        adapter.addChildClickViewIds(R.id.remove_iv, R.id.add_pic_tv);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.remove_iv:
                    // Removes the tapped entry and re-reads the adapter's list into imgList, so
                    // the upload count and picker limit see the new size.
                    this.adapter.removeAt(position);
                    imgList = adapter1.getData();
                    break;
                case R.id.add_pic_tv:
                    // Remaining slots are size minus the current entries, placeholder included.
                    showPermissionsDialog(size - adapter1.getData().size());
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
                // The counter shows length over 200 after every edit; the warning toast fires only
                // when the length is exactly 200.
                countTv.setText(s.length() + "/200");
                if (s.length() == 200) {
                    showLongToast("请重点描述问题，最多能输入200个字");
                }
            }
        });

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 21:
                // Request 21 returns upload credentials; with a non-200 code nothing further
                // happens and no submission is made.
                OssBean bean = (OssBean) t[0];
                if (bean.getCode().equals("200")) {
                    // Cleared so names from an earlier attempt are not counted toward this one.
                    imgListOss.clear();
                    OssUtils.getInstance().init(bean.getData());
                    // Success runs once per uploaded picture with that picture's name, and Fail
                    // runs for a failed one.
                    OssUtils.getInstance().uploadList(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String name) {
                            imgListOss.add(name);
                            // the last entry of imgList is the "add picture" placeholder
                            if (imgListOss.size() == (imgList.size() - 1)) {
                                // Example: 3 pictures give imgList size 4, so submit runs on the
                                // third success.
                                submit();
                                LogUtils.getInstance().d("=--4--" + imgListOss.size());
                            }

                        }

                        @Override
                        public void Fail() {
                            // A failed picture adds no name, so the count never reaches the target
                            // and submit is not called for this attempt.
                            showLongToast("图片上传失败");
                        }
                    }, imgList);

                }
                break;
            case 36:
            case 44:
                // Feedback (36) and question (44) responses share this handling.
                MainBean mainBean = (MainBean) t[0];
                if (mainBean.getCode().equals("200")) {
                    tipsDialog = DialogUtils.showConfirmOneDialog(FeedbackActivity.this, R.layout.dialog_confirm_one, "提交成功", new DialogUtils.ConfirmClick() {
                        @Override
                        public void okClick() {

                            // Only feedback mode reports RESULT_OK to the caller; the question
                            // modes just close.
                            if (re_type == 1) {
                                setResult(RESULT_OK);
                            }
                            finish();

                        }

                        @Override
                        public void cancel() {

                        }

                    });
                } else {
                    // A non-200 result shows the server message and keeps the screen open for
                    // another try.
                    showLongToast(mainBean.getMsg() + "");
                }
                break;
            case 92:
                DictAllBean typebean = (DictAllBean) t[0];
                // Mode 1 reads sys_feedback_type and mode 2 dayi_problem_type, appending each
                // label to list in type order.
                if ("200".equals(typebean.getCode()) && typebean.getData() != null) {
                    if (re_type == 1 && typebean.getData().getSys_feedback_type() != null) {
                        eduQuestionTypeDTOS = typebean.getData().getSys_feedback_type();
                        for (TypeDTO dto : eduQuestionTypeDTOS) {
                            list.add(dto.getLabel());
                        }
                    } else if (re_type == 2 && typebean.getData().getDayi_problem_type() != null) {
                        dayiProblemTypeDTOS = typebean.getData().getDayi_problem_type();
                        for (TypeDTO dto : dayiProblemTypeDTOS) {
                            list.add(dto.getLabel());
                        }
                    }
                    // Builds a tag adapter from list and preselects the first tag, so checkType
                    // and checkQaType find index 0 unless the user picks another.
                    MyFeedTagAdapter adapter = new MyFeedTagAdapter(list, FeedbackActivity.this);
                    topFt.setAdapter(adapter);
                    adapter.setSelectedList(0);


                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            // Only failures of requests 36 and 52 show a toast; other ids are ignored here.
            case 36://反馈
            case 52:
                showLongToast(errorMsg + "");
                break;
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.submit_btn:
                // More than one entry means at least one picture besides the placeholder, so
                // uploads run first through request 21; otherwise submit sends at once with
                // imgListOss as it stands.
                if (imgList.size() > 1) {
                    mPresenter.getData(21);
                } else {
                    submit();
                }

                break;
        }
    }

    List<TypeDTO> eduQuestionTypeDTOS;
    List<TypeDTO> dayiProblemTypeDTOS;

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the success dialog when the screen leaves the foreground.
        DialogUtils.dismissDialog(tipsDialog);
    }

    private void submit() {
        if (re_type == 1) {
            // Empty text stops here with a toast, even when pictures were already uploaded.
            if (TextUtils.isEmpty(et.getText().toString())) {
                showLongToast("请输入问题内容");
            } else {
                // Feedback sends the uploaded names through listToSt, the text and the selected
                // tag's value from checkType.
                mPresenter.getData(36, AppUtils.getInstance().listToSt(imgListOss), et.getText().toString(), checkType());
            }
        } else if (re_type == 2 || re_type == 3) {
            if (TextUtils.isEmpty(et.getText().toString())) {
                showLongToast("请输入提问内容");
            } else {
                // Questions send re_id, the type and re_studentId: mode 2 sends the selected tag's
                // value, mode 3 (no tag row) the mode.
                mPresenter.getData(44, AppUtils.getInstance().listToSt(imgListOss), et.getText().toString(), "", re_id, "", re_type == 2 ? checkQaType() : re_type, re_studentId);
            }
        }

    }

    private String checkType() {
        // Copies the tag layout's selection and uses its first index; returns "" when nothing is
        // selected or the index is past the end of the loaded types.
        List<Integer> list = new ArrayList<>(topFt.getSelectedList());
        if (list.size() > 0) {
            if (eduQuestionTypeDTOS.size() > list.get(0)) {
                return eduQuestionTypeDTOS.get(list.get(0)).getValue();
            }
        }
        return "";
    }

    private String checkQaType() {
        // This guard tests the label field; the local list declared next shadows that field for
        // the rest of the method.
        if (list == null) {
            return "";
        }
        List<Integer> list = new ArrayList<>(topFt.getSelectedList());
        if (list.size() > 0) {
            if (dayiProblemTypeDTOS.size() > list.get(0)) {
                return dayiProblemTypeDTOS.get(list.get(0)).getValue();
            }
        }
        return "";
    }


    private void showPermissionsDialog(int size) {
        // If either the camera or the storage permission is missing, an explanation dialog comes
        // first and its OK button starts the request; otherwise the request goes ahead directly.
        if (!XXPermissions.isGranted(FeedbackActivity.this, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
            DialogUtils.showConfirmOneDialog(FeedbackActivity.this, R.layout.dialog_confirm_one, "为了实现图片上传功能，需要访问您的相机和存储权限，" + getString(R.string.permissions_tips), new DialogUtils.ConfirmClick() {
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
        // selectImage runs only from the grant callback given to PermissionUtils.
        PermissionUtils.getInstance().getPermissions(FeedbackActivity.this, () -> selectImage(size), Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void selectImage(int size) {
        // Opens the gallery for images only, in portrait, without crop or compression, and caps
        // the selection at the remaining slots.
        PictureSelector.create(FeedbackActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isSingleDirectReturn(true)
                .isEnableCrop(false)
                .isCompress(false)
                .isAndroidQTransform(false)
                .maxSelectNum(size)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Each path is inserted at index 0, which keeps the placeholder last but
                        // reverses the pick order: picking a then b on [""] gives [b, a, ""].
                        for (LocalMedia media : result) {
                            imgList.add(0, media.getRealPath());
                        }
                        // Hands imgList to the adapter again so the grid shows the new entries.
                        adapter.setList(imgList);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }
}
