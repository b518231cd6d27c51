/*
 * Runs a screen where a user types a question of up to 200 characters, attaches up to nine
 * pictures, picks a subject from a side drawer and a question type from a tag row, then submits.
 * In initData it requests the question types (api 92) and the subject list (api 28). onResponse
 * fills the tag row and the drawer from those replies. On submit with pictures, it fetches upload
 * credentials (api 21), uploads every picture, and only after the last success calls submit(),
 * which posts the question (api 44). imgList holds local paths with a trailing empty placeholder
 * that the adapter uses for its add cell, and imgListOss collects the uploaded paths.
 */
package com.briravo.zjjy.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.briravo.zjjy.course.bean.ScreenBean;
import com.briravo.zjjy.course.bean.TypeDTO;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.home.adapter.ScreenViewAdapter;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.adapter.MyFeedTagAdapter;
import com.briravo.zjjy.my.adapter.UpImageAdapter;
import com.briravo.zjjy.my.bean.OssBean;
import com.briravo.zjjy.questionbank.bean.DictAllBean;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.ButtonZj;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter routes every request through getData(apiId, ...), and replies come back in
 * onResponse or onError keyed by the same id.
 */
public class QaSubmitActivity extends BaseActivity<NetPresenter, CourseModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.one_ll)
    LinearLayout oneLl;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.subject_tv)
    TextView subjectTv;
    @BindView(R.id.one_ft)
    TagFlowLayout topFt;
    private UpImageAdapter adapter;
    /**
     * Local picture paths with an empty placeholder kept as the last entry, so its size is always
     * one more than the number of real pictures.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Uploaded paths gathered during one upload round; it is cleared at the start of each round.
     */
    List<String> imgListOss = new ArrayList<>();
    /**
     * Picture slot count that includes the placeholder, so at most 9 real pictures can be picked.
     */
    private int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_submit;
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, QaSubmitActivity.class);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String projectId, String projectName, String subjectId, String studentId) {
        Intent intent = new Intent(context, QaSubmitActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("studentId", studentId);
        context.startActivity(intent);
    }

    /**
     * Labels of the question types, in the same order as dayiProblemTypeDTOS, so a tag index
     * selects the matching DTO.
     */
    private List<String> list = new ArrayList<>();
    //抽屉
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
    @BindView(R.id.project_tv)
    TextView projectTv;

    private ScreenViewAdapter screenAdapter;
    private List<TypeDTO> dayiProblemTypeDTOS;
    /**
     * Subject list with an added first entry whose id is empty; it stays null until api 28
     * succeeds.
     */
    private List<ScreenBean.DataDTO> screenData = null;
    /**
     * Id of the chosen subject sent on submit; an empty value blocks submission in checkSub.
     */
    private String screenStr = "";
    /**
     * Index of the selected drawer row; the starting 0 points at the added empty-id entry.
     */
    private int screenSelPos = 0;
    private String re_projectId = "";
    private String re_subjectId = "";
    private String re_projectName = "";
    private String re_studentId = "";

    private String classifyId;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);

        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new UpImageAdapter(this);
        rv.setAdapter(adapter);

        // Seeds the placeholder entry, which the adapter turns into the add-picture cell.
        imgList.add("");
        adapter.setNewInstance(imgList);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_projectId = getIntent().getStringExtra("projectId");
            re_projectName = getIntent().getStringExtra("projectName");
            re_subjectId = getIntent().getStringExtra("subjectId");
            re_studentId = getIntent().getStringExtra("studentId");
        }

        // A subject id passed in by the caller counts as chosen right away, before the subject
        // list has loaded.
        screenStr = re_subjectId;
        //题类型 获取类型
        mPresenter.getData(92);

        //项目id
        classifyId = TextUtils.isEmpty(re_projectId) ? MMKVUtils.getInstance().getString("classify_id") : re_projectId;
        projectTv.setText(TextUtils.isEmpty(re_projectName) ? MMKVUtils.getInstance().getString("classify_name") : re_projectName);

        //获取科目筛选
        mPresenter.getData(28, classifyId);

        // Swiping cannot open the drawer; here it only opens when subjectTv is tapped.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drRv.setLayoutManager(new GridLayoutManager(this, 3));
        drRv.setPadding(SysUtils.dp2px(this, 18), 0, SysUtils.dp2px(this, 12), 0);
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Rows are three wide, so positions 0, 3 and 6 get no left gap and every other
                // cell gets 8dp.
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(QaSubmitActivity.this, 8);
                }
            }
        });
        screenAdapter = new ScreenViewAdapter(this);
        drRv.setAdapter(screenAdapter);
    }

    @Override
    protected void initListener() {
        adapter.addChildClickViewIds(R.id.remove_iv, R.id.add_pic_tv);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.remove_iv:
                    // The removed picture leaves the adapter first, then imgList is pointed at the
                    // adapter's data so later size checks and uploads match what is shown.
                    this.adapter.removeAt(position);
                    imgList = this.adapter.getData();
                    break;
                case R.id.add_pic_tv:
                    // Only a toast; the flow goes on to showPermissionsDialog, which explains the
                    // request and asks for the permissions.
                    if (!XXPermissions.isGranted(this, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        showLongToast("需要获取存储、相机权限以选择图片!");
                    }
                    // Free slots are the cap minus the current entries, placeholder included; with
                    // 2 pictures shown the picker allows 10 - 3 = 7.
                    showPermissionsDialog(size - adapter.getData().size());
                    break;
            }
        });

        //监听
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over the 200 cap, for example 57/200, and warns once
                // the length reaches exactly 200.
                countTv.setText(s.length() + "/200");
                if (s.length() == 200) {
                    showLongToast("请重点描述问题，最多能输入200个字");
                }
            }
        });

        screenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //相同不处理
                if (screenSelPos == position) return;
                //更新位置
                screenSelPos = position;
                screenAdapter.setSelect(position);
                if (screenData != null && screenData.size() > screenSelPos) {
                    //学科
                    screenStr = screenData.get(position).getId();
                    // The added first entry has an empty id, so picking it puts the prompt text
                    // back, and checkSub will reject submission.
                    if (!TextUtils.isEmpty(screenStr)) {
                        subjectTv.setText(screenData.get(position).getName());
                    } else {
                        subjectTv.setText("选择科目");
                    }
                }
                closeDraw();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] result) {
        switch (whichApi) {
            case 21:
                OssBean bean = (OssBean) result[0];
                if (bean.getCode().equals("200")) {
                    // Starts the count from zero so the completion test below only counts this
                    // round's successes.
                    imgListOss.clear();
                    OssUtils.getInstance().init(bean.getData());
                    OssUtils.getInstance().uploadList(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String path) {
                            imgListOss.add(path);
                            // Completion means every real picture is uploaded: with 3 pictures
                            // imgList has 4 entries, so submit runs after the third success.
                            if (imgListOss.size() == imgList.size() - 1) {
                                //完成了
                                submit();
                                LogUtils.getInstance().d("=--4--" + imgListOss.size());
                            }
                        }

                        @Override
                        public void Fail() {
                            // A failed picture only shows a toast, so the count never reaches the
                            // target and submit is not called for this round.
                            showLongToast("图片上传失败");
                        }
                    }, imgList);
                }
                break;

            case 44:
                MainBean mainBean = (MainBean) result[0];
                if (mainBean.getCode().equals("200")) {
                    // The dialog is kept in tipsDialog so onPause can dismiss it; confirming it
                    // closes the screen.
                    tipsDialog = DialogUtils.showConfirmOneDialog(this, R.layout.dialog_confirm_one, "提交成功", new DialogUtils.ConfirmClick() {
                        @Override
                        public void okClick() {
                            finish();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    showLongToast("" + mainBean.getMsg());
                }
                break;

            case 28://科目筛选
                ScreenBean myFeedChooseBean = (ScreenBean) result[0];
                if (myFeedChooseBean.getCode().equals("200")) {
                    screenData = myFeedChooseBean.getData();
                    //第一个加'全部'
                    ScreenBean.DataDTO chooseBean = new ScreenBean.DataDTO();
                    chooseBean.setName("全部");
                    chooseBean.setId("");
                    screenData.add(0, chooseBean);
                    screenAdapter.setNewInstance(screenData);

                    // Selects the row whose id matches the subject passed in; when nothing
                    // matches, selection stays at index 0.
                    for (int i = 0; i < screenData.size(); i++) {
                        if (re_subjectId != null && re_subjectId.equals(screenData.get(i).getId())) {
                            screenSelPos = i;
                            subjectTv.setText(screenData.get(i).getName());
                            screenAdapter.setSelect(screenSelPos);
                            break;
                        }
                    }
                } else {
                    showLongToast(myFeedChooseBean.getMsg());
                }
                break;

            case 92:
                DictAllBean dictAllBean = (DictAllBean) result[0];
                // Only a reply with a non-empty type list builds the tag row, and the first tag
                // starts selected.
                if ("200".equals(dictAllBean.getCode()) && dictAllBean.getData().getDayi_problem_type() != null
                        && dictAllBean.getData().getDayi_problem_type().size() > 0) {
                    dayiProblemTypeDTOS = dictAllBean.getData().getDayi_problem_type();
                    for (TypeDTO typeDTO : dayiProblemTypeDTOS) {
                        list.add(typeDTO.getLabel());
                    }
                    MyFeedTagAdapter myFeedTagAdapter = new MyFeedTagAdapter(list, this);
                    topFt.setAdapter(myFeedTagAdapter);
                    myFeedTagAdapter.setSelectedList(0);
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            default:
                showLongToast("" + errorMsg);
                break;
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.submit_btn, R.id.subject_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;

            case R.id.submit_btn:
                if (checkSub()) {
                    // More than one entry means at least one real picture beyond the placeholder,
                    // so credentials are fetched first and submit runs after the uploads.
                    if (imgList.size() > 1) {
                        mPresenter.getData(21);
                    } else {
                        //没有图片
                        submit();
                    }
                }
                break;

            case R.id.subject_tv://学科
                drawLayout.openDrawer(Gravity.END);
                // Re-marks the stored selection each time the drawer opens, so the highlight
                // matches screenSelPos.
                screenAdapter.setSelect(screenSelPos);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the success dialog and closes the drawer whenever the screen leaves the
        // foreground.
        DialogUtils.dismissDialog(tipsDialog);
        closeDraw();
    }

    private void submit() {
        // Validation runs again here because this is also reached from the upload callback, after
        // the text or subject may have changed.
        if (checkSub()) {
            // Sends the joined uploaded paths, the question text, two empty fields, the subject
            // id, the type value and the student id.
            mPresenter.getData(44, AppUtils.getInstance().listToSt(imgListOss),
                    et.getText().toString(), "", "", screenStr, checkQaType(), re_studentId);
        }
    }

    private boolean checkSub() {
        if (TextUtils.isEmpty(et.getText().toString())) {
            showLongToast("请输入提问内容");
            return false;
        }
        if (TextUtils.isEmpty(screenStr)) {
            showLongToast("请选择科目");
            return false;
        }
        return true;
    }

    private String checkQaType() {
        if (list == null) return "";
        // Uses only the first selected tag index; with no tag selected an empty type is sent.
        List<Integer> topLists = new ArrayList<>(topFt.getSelectedList());
        // The bounds check keeps a tag index that falls beyond the stored type list from being
        // used.
        if (topLists.size() > 0 && dayiProblemTypeDTOS.size() > topLists.get(0)) {
            return dayiProblemTypeDTOS.get(topLists.get(0)).getValue();
        }
        return "";
    }

    private Dialog tipsDialog;

    private void showPermissionsDialog(int size) {
        //先动态获取存储权限
        if (!XXPermissions.isGranted(this, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            // Without both permissions it first shows an explanation dialog and requests them only
            // after the user confirms; cancelling ends the flow.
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
        // The picker opens only from the callback passed to PermissionUtils.
        PermissionUtils.getInstance().getPermissions(this, () -> {
            selectImage(size);
        }, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private void selectImage(int size) {
        PictureSelector.create(QaSubmitActivity.this)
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
                        // new images go before the trailing "add" placeholder
                        for (LocalMedia media : result) {
                            // Each path goes in at index 0, so picked pictures land in reverse of
                            // the picker's order and the placeholder stays last.
                            imgList.add(0, media.getRealPath());
                        }
                        adapter.setList(imgList);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void closeDraw() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // closed.
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }
}
