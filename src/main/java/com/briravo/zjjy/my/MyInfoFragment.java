package com.briravo.zjjy.my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.briravo.zjjy.ChangeHostActivity;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.base.utils.OssUtils;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.home.bean.MsgNoReadBean;
import com.briravo.zjjy.my.adapter.MyInfoOptionAdapter;
import com.briravo.zjjy.my.bean.InfoOptionBean;
import com.briravo.zjjy.my.bean.OssBean;
import com.briravo.zjjy.my.bean.ScanCodeBean;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的
 */
public class MyInfoFragment extends BaseFragment<NetPresenter, MyModel> {

    @BindView(R.id.head_iv)
    ShapeableImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.msg_iv)
    ImageView msgIv;
    @BindView(R.id.scan_iv)
    ImageView scanIv;
    @BindView(R.id.setting_iv)
    ImageView settingIv;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.one_iv)
    ImageView oneIv;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.two_iv)
    ImageView twoIv;
    @BindView(R.id.three_tv)
    TextView threeTv;
    @BindView(R.id.three_iv)
    ImageView threeIv;
    @BindView(R.id.four_tv)
    TextView fourTv;
    @BindView(R.id.four_iv)
    ImageView fourIv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.more_rl)
    RelativeLayout moreRl;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.tv_badge_num)
    TextView tv_badge_num;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.one)
    CardView one;
    private MyInfoOptionAdapter adapter;
    private String normalPicUrl = "";
    private String dbPicUrl = "";
    private String imagePath = "";
    private String imagePathOss = "";
    private ActivityResultLauncher<Intent> launcher;
    public void setJumpListener(JumpListener jumpListener) {
        this.jumpListener = jumpListener;
    }
    private JumpListener jumpListener;

    public MyInfoFragment() {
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
    protected int getLayoutId() {
        return R.layout.fragment_my_info;
    }


    @Override
    protected void initView() {
        // The host-switch button is hidden, although its click is still wired in onClick.
        fab.setVisibility(View.GONE);
        StatusBarUtils.setPaddingSmart(getContext(), topRl);
        // The option grid uses four columns.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new MyInfoOptionAdapter(getContext());
        rv.setAdapter(adapter);
        adapter.setNewInstance(new InfoOptionBean().getInfoOptions(AppUtils.getInstance().isjms(getContext())));
        // The order card is hidden in the isjms layout, where orders are reached through the grid
        // instead.
        one.setVisibility(AppUtils.getInstance().isjms(getContext()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
                    if (AppUtils.getInstance().isjms(getContext())){
                        jumpTojms(position);
                    }else {
                        jumpTo(position);
                    }
                }
        );
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        initInfo();
    }

    /**
     * Runs on every resume, so login state, avatar, name and option grid reflect changes made on
     * other screens. The unread count is requested only when logged in.
     */
    private void initInfo() {
        dbPicUrl = DBManager.getIcon(getContext());
        GlideEngine.getInstance().loadImage(getContext(), dbPicUrl,
                R.drawable.bg_zw_people, headIv);
        boolean login = IconJumpUtils.getInstance().isLogin(getContext());
        if (!login) {
            nameTv.setText("未登录");
            accountTv.setText("");
            tv_badge_num.setVisibility(View.GONE);
            if (jumpListener != null) {
                jumpListener.upDateRedDot(false);
            }
        } else {
            nameTv.setText(DBManager.getNickName(getContext()));
            // The phone number is shown masked after the account label.
            accountTv.setText("账号：" + AppUtils.getInstance().setHideTelNumber(DBManager.getPhone(getContext())));
            mPresenter.getData(105);
        }
        // The option list and the card visibility are rebuilt because the isjms result decides
        // both the list length and how positions map to targets.
        adapter.setNewInstance(new InfoOptionBean().getInfoOptions(AppUtils.getInstance().isjms(getContext())));
        one.setVisibility(AppUtils.getInstance().isjms(getContext()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResponse(int whichApi, Object... t) {
        switch (whichApi) {
            // Last step of the avatar chain: only a "200" reply writes imagePathOss into the local
            // user record and reloads the header. Any other code just shows the server message.
            case 16:
                MainBean bean = (MainBean) t[0];
                if (bean.getCode().equals("200")) {
                    UserInfoEntity user = DBManager.getUser(getContext());
                    user.setIcon(imagePathOss);
                    DBManager.updateUserInfo(getContext(), user);
                    GlideEngine.getInstance().loadImage(getContext(), imagePathOss,
                            R.drawable.bg_zw_people, headIv);
                    showLongToast("保存成功");
                } else {
                    showLongToast(bean.getMsg());
                }
                break;
            // The upload chain starts here, once the picker returns: this response configures
            // OssUtils with the returned data and uploads imagePath. Success stores the remote
            // path before saveInfo(), because both saveInfo() and case 16 read imagePathOss.
            case 21:
                OssBean ossBean = (OssBean) t[0];
                if (ossBean.getCode().equals("200")) {
                    OssUtils.getInstance().init(ossBean.getData());
                    OssUtils.getInstance().upload(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String path) {
                            imagePathOss = path;
                            saveInfo();
                        }

                        @Override
                        public void Fail() {
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(() -> showLongToast("头像上传失败"));
                            }
                        }
                    }, imagePath, System.currentTimeMillis() + "/" + (int) (Math.random() * 1000000) + ".jpg");
                }
                break;
            // A null data object counts as no unread messages. The host is told first so it can
            // mirror the dot outside this fragment.
            case 105:
                MsgNoReadBean msgInfoBean = (MsgNoReadBean) t[0];
                if (msgInfoBean.getCode().equals("200")) {
                    //未读消息红点
                    boolean isShow = msgInfoBean.getData() != null
                            && msgInfoBean.getData().getNotRead() > 0;
                    if (jumpListener!=null){
                        jumpListener.upDateRedDot(isShow);
                    }
                    tv_badge_num.setVisibility(isShow ? View.VISIBLE : View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.fab, R.id.head_iv, R.id.scan_iv, R.id.msg_iv, R.id.setting_iv, R.id.one_tv,
            R.id.two_tv, R.id.three_tv, R.id.four_tv, R.id.more_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                ActivityUtils.jumpToActivity(getContext(), ChangeHostActivity.class, null);
                break;
            case R.id.head_iv:
                // A true result from checkLoginAndJump ends the click here. The same guard
                // precedes every action that needs an account.
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                //判断权限
                showPermissionsDialog();
                break;
            case R.id.scan_iv:
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                getPermissions();
                break;
            case R.id.msg_iv:
                //消息中心
                ActivityUtils.jumpToActivity(getContext(), MsgCenterActivity.class, null);
                break;
            case R.id.setting_iv:
                ActivityUtils.jumpToActivity(getContext(), SettingsActivity.class, null);
                break;
            case R.id.one_tv:
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                // The order tabs pass 0, 2 and 1 in this order. The argument is MyOrderActivity's
                // value, not the tab index.
                MyOrderActivity.actionStart(getContext(), 0);
                break;
            case R.id.two_tv:
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                MyOrderActivity.actionStart(getContext(), 2);
                break;
            case R.id.three_tv:
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                MyOrderActivity.actionStart(getContext(), 1);
                break;
            case R.id.four_tv:
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                //我的课券
                MyCouponActivity.actionStart(getContext(), 0);
                break;
            case R.id.more_rl:
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                //个人信息
                ActivityUtils.jumpToActivity(getContext(), PersonalInfoActivity.class,null);
                break;
            default:
                break;
        }
    }

    /**
     * The explanation dialog appears only while the permissions are missing. Once granted, the
     * request goes straight through and the picker opens.
     */
    private void showPermissionsDialog() {
        if (!XXPermissions.isGranted(getContext(), Manifest.permission.CAMERA
                , Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            //未授权时先弹框说明
            String content = "为了实现设置头像功能，需要访问您的相机和存储权限，" + getString(R.string.permissions_tips);
            DialogUtils.showConfirmOneDialog(getActivity(), R.layout.dialog_confirm_one,
                    content,
                    new DialogUtils.ConfirmClick() {
                        @Override
                        public void okClick() {
                            getPermissionsHead();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        } else {
            getPermissionsHead();
        }
    }

    private void getPermissionsHead() {
        PermissionUtils.getInstance().getPermissions(getContext(), () -> {
            setHead();
        }, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Single image, cropped to a square, uncompressed and in portrait. With direct return, one tap
     * goes straight to onResult.
     */
    private void setHead() {
        PictureSelector.create(this)
                //相册样式
                .openGallery(PictureMimeType.ofImage())
                //Glide加载引擎
                .imageEngine(GlideEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                //单选直接返回
                .isSingleDirectReturn(true)
                //开启裁剪
                .isEnableCrop(true)
                //不压缩
                .isCompress(false)
                .isAndroidQTransform(false)
                //裁剪比例
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                //最多选择一张
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first selected item is used, matching maxSelectNum(1).
                        LocalMedia media = result.get(0);
                        imagePath = media.isCut() && !TextUtils.isEmpty(media.getCutPath())
                                ? media.getCutPath() : media.getRealPath();
                        LogUtils.getInstance().d(imagePath);
                        // Requests upload credentials. The file itself is sent in case 21.
                        mPresenter.getData(21);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Sends only the new icon path. The local record is updated only after the server accepts it,
     * in case 16.
     */
    private void saveInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("icon", imagePathOss);
        mPresenter.getData(16, map);
    }

    private void getPermissions() {
        if (!XXPermissions.isGranted(getContext(), Manifest.permission.CAMERA)) {
            //未授权时先弹框说明
            String content = "为了实现扫一扫，需要访问您的相机权限，" + getString(R.string.permissions_tips);
            DialogUtils.showConfirmOneDialog(getActivity(), R.layout.dialog_confirm_one,
                    content,
                    new DialogUtils.ConfirmClick() {
                        @Override
                        public void okClick() {
                            getPermissionsX();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        } else {
            getPermissionsX();
        }
    }

    /**
     * The scanner starts only once the camera permission is granted. A null launcher means the
     * fragment was never attached, so nothing opens.
     */
    private void getPermissionsX() {
        PermissionUtils.getInstance().getPermissions(getContext(), () -> {
            Intent intent = new Intent(getContext(), CaptureActivity.class);
            //扫码配置
            ZxingConfig config = new ZxingConfig();
            config.setPlayBeep(true);
            config.setShake(true);
            config.setDecodeBarCode(true);
            config.setShowbottomLayout(false);
            config.setFullScreenScan(false);
            intent.putExtra("zxingConfig", config);
            if (launcher != null) {
                launcher.launch(intent);
            }
        }, Manifest.permission.CAMERA);
    }


    /**
     * Positions must stay in step with the order of getInfoOptions(false). Position 6 is the only
     * entry that skips the login check.
     */
    private void jumpTo(int position) {
        if (position != 6&& IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
            return;
        }
        switch (position) {
            case 0:
                //个人信息
                ActivityUtils.jumpToActivity(getContext(), PersonalInfoActivity.class,null);
                break;
            case 1:
                //下载中心
                ActivityUtils.jumpToActivity(getContext(), DlVideoCenterActivity.class,null);
                break;
            case 2:
                //学习记录
                if (jumpListener!=null){
                    jumpListener.jumpStudy();
                }
                break;
            case 3:
                //我的地址
                ActivityUtils.jumpToActivity(getContext(), MyAddressActivity.class,null);
                break;
            case 4:
                //发票助手
                ActivityUtils.jumpToActivity(getContext(), InvoiceAndReceiptActivity.class,null);
                break;
            case 5:
                //意见反馈
                MyFeedbackActivity.newInstance(getContext());
                break;
            case 6:
                ActivityUtils.jumpToActivity(getContext(), HelpCenterActivity.class,null);
                //帮助中心
                break;
            case 7:
                ActivityUtils.jumpToActivity(getContext(), MyBzrActivity.class,null);
                //班主任
                break;
            case 8:
                ActivityUtils.jumpToActivity(getContext(), MyLiveSubscribeActivity.class,null);
                //我的直播预约
                break;
            default:
                break;
        }
    }
    /**
     * Positions follow getInfoOptions(true), which has no study or invoice entries. Here position
     * 5 is the one reached without login.
     */
    private void jumpTojms(int position) {
        if (position != 5&& IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
            return;
        }
        switch (position) {
            case 0:
                //个人信息
                ActivityUtils.jumpToActivity(getContext(), PersonalInfoActivity.class,null);
                break;
            case 1:
                //下载中心
                ActivityUtils.jumpToActivity(getContext(), DlVideoCenterActivity.class,null);
                break;
            case 2:
                //订单中心
                MyOrderActivity.actionStart(getContext(),0);
                break;
            case 3:
                //我的地址
                ActivityUtils.jumpToActivity(getContext(), MyAddressActivity.class,null);
                break;
            case 4:
                //意见反馈
                MyFeedbackActivity.newInstance(getContext());
                break;
            case 5:
                ActivityUtils.jumpToActivity(getContext(), HelpCenterActivity.class,null);
                //帮助中心
                break;
            case 6:
                ActivityUtils.jumpToActivity(getContext(), MyBzrActivity.class,null);
                //班主任
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The launcher is registered in onAttach because the Activity Result API requires
        // registration before the fragment is started. Registering later, for example inside a
        // click, would throw.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {//扫描成功
                if (result.getData() != null) {
                    String content = result.getData().getStringExtra("codedContent");
                    LogUtils.getInstance().d("result---" + content);
                    Gson gson = new Gson();
                    try {
                        // The scan must be JSON with non-empty type and content. A null string
                        // makes Gson return null and malformed text throws, and both cases show
                        // the same retry toast.
                        ScanCodeBean scanCodeBean = gson.fromJson(content, ScanCodeBean.class);
                        if (scanCodeBean != null && !TextUtils.isEmpty(scanCodeBean.getType())
                                && !TextUtils.isEmpty(scanCodeBean.getContent())) {
                            // Only type "2" opens ScanEnterActivity. Every other non-empty type is
                            // treated as a login code.
                            if ("2".equals(scanCodeBean.getType())) {
                                ScanEnterActivity.actionStart(getContext(), scanCodeBean.getType(), scanCodeBean.getContent());
                            } else {
                                //登录
                                ScanLoginActivity.actionStart(getContext(), scanCodeBean.getType(), scanCodeBean.getContent());
                            }
                        } else {
                            showLongToast("无法识别该二维码，请重新扫码");
                        }
                    } catch (JsonSyntaxException e) {
                        LogUtils.getInstance().e(e.toString());
                        showLongToast("无法识别该二维码，请重新扫码");
                    }

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests with code 1025 only log whether the camera is now granted. Nothing else happens
        // after coming back from that page.
        if (requestCode == 1025) {
            //从权限页面返回
            if (XXPermissions.isGranted(getContext(), Manifest.permission.CAMERA)) {
                LogUtils.getInstance().d("权限页面成功---");
            } else {
                LogUtils.getInstance().d("权限页面失败---");
            }
        }
    }


    /**
     * Implemented by the host. It handles the study-record jump and receives the unread-dot state.
     * Both calls are skipped when no listener is set.
     */
    public interface JumpListener{
        void jumpStudy();
        void upDateRedDot(boolean isShow);
    }
}
