/*
 * Runs the photo step of a registration form with eight image slots whose paths live in an
 * EduShowBean.DataDTO (re_data) passed in through newInstance. initView reads that object, shows
 * any images it already names, and asks the presenter for data 21; an answer with code "200" is
 * handed to OssUtils.init. Slots 1 and 2 are filled by a camera screen that writes to fixed local
 * files, and slots 3 to 8 by a single-image gallery picker. In both cases the local image is shown
 * at once and then uploaded, and only the upload's success callback writes the remote path into
 * re_data. Close buttons empty a slot, and the next button passes re_data to a ClickEventListener
 * once checkMsg finds six required slots filled.
 */
package com.briravo.zjjy.study;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gamerole.orcameralib.CameraActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.OssUtils;
import com.briravo.zjjy.my.bean.OssBean;
import com.briravo.zjjy.study.bean.EduShowBean;
import com.briravo.zjjy.study.model.StudyModel;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.GlideEngine;

import java.util.List;

/**
 * 注册第三步 ：上传照片
 */
public class RegistInfoThreeFragment extends BaseFragment<NetPresenter, StudyModel> {


    /**
     * ButterKnife fills these fields from the layout. In each iv, close and rv name the two digits
     * give row and column, and dealPictureBack maps slots 1 to 8 onto them in order: iv11, iv12,
     * iv21, iv22, iv31, iv32, iv41, iv42.
     */
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.pre_tv)
    TextView preTv;
    @BindView(R.id.iv_1_1)
    ImageView iv11;
    @BindView(R.id.iv_1_2)
    ImageView iv12;
    @BindView(R.id.iv_2_1)
    ImageView iv21;
    @BindView(R.id.iv_2_2)
    ImageView iv22;
    @BindView(R.id.iv_3_1)
    ImageView iv31;
    @BindView(R.id.iv_3_2)
    ImageView iv32;
    @BindView(R.id.iv_4_1)
    ImageView iv41;
    @BindView(R.id.iv_4_2)
    ImageView iv42;
    @BindView(R.id.close_1_1)
    ImageView close11;
    @BindView(R.id.close_1_2)
    ImageView close12;
    @BindView(R.id.close_2_1)
    ImageView close21;
    @BindView(R.id.close_2_2)
    ImageView close22;
    @BindView(R.id.close_3_1)
    ImageView close31;
    @BindView(R.id.close_3_2)
    ImageView close32;
    @BindView(R.id.close_4_1)
    ImageView close41;
    @BindView(R.id.close_4_2)
    ImageView close42;
    /**
     * Tap targets for slots 3 to 8 (rv21 is slot 3 through rv42 slot 8), each opening the gallery
     * picker. Slots 1 and 2 are tapped on the image view itself.
     */
    @BindView(R.id.rv_2_1)
    RelativeLayout rv21;
    @BindView(R.id.rv_2_2)
    RelativeLayout rv22;
    @BindView(R.id.rv_3_1)
    RelativeLayout rv31;
    @BindView(R.id.rv_3_2)
    RelativeLayout rv32;
    @BindView(R.id.rv_4_1)
    RelativeLayout rv41;
    @BindView(R.id.rv_4_2)
    RelativeLayout rv42;

    /**
     * Fixed local files the camera screen writes to: fileBackStr holds slot 1 (request code 1) and
     * fileHomeStr holds slot 2 (request code 2). Because the names never change, a new capture
     * overwrites the previous file; every load in this class uses loadImageNoCache.
     */
    private String fileHomeStr = Constants.EDU_FILEPATH + "home.jpg";
    private String fileBackStr = Constants.EDU_FILEPATH + "back.jpg";

    /**
     * Receives next and previous clicks. It may be null, and then both buttons do nothing.
     */
    private ClickEventListener eventListener;

    public void setEventListener(ClickEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Background placed behind filled slots 3 to 8 and removed when those slots are emptied; it is
     * loaded once in initView.
     */
    private Drawable bg_drawable;

    /**
     * Stores the data object under the key "data". initView reads it back into re_data, which is
     * then edited and finally handed to nextClick.
     */
    public static RegistInfoThreeFragment newInstance(EduShowBean.DataDTO param1) {
        RegistInfoThreeFragment fragment = new RegistInfoThreeFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected StudyModel initModel() {
        return new StudyModel();
    }

    /**
     * Form state for all eight slots. Every path update and the next-button check go through it.
     * It is only assigned when arguments exist, yet echoDate dereferences it straight away.
     */
    private EduShowBean.DataDTO re_data;

    @Override
    protected void initView() {
        if (getArguments() != null) {
            re_data = getArguments().getParcelable("data");
        }
        bg_drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_regist_pic_8);

        // Shows whatever paths re_data already holds before the user picks anything new.
        echoDate(re_data);
        // The answer comes back through onResponse with whichApi 21.
        mPresenter.getData(21);
    }

    /**
     * Each of the eight stored paths is passed with isOss false. A slot with a path gets its
     * preview and close button, and an empty slot is reset. The slot numbers follow the same order
     * that checkMsg checks.
     */
    private void echoDate(EduShowBean.DataDTO re_data) {
        dealPictureBack(1, re_data.getImgIdentityFront(), false);
        dealPictureBack(2, re_data.getImgIdentityBack(), false);
        dealPictureBack(3, re_data.getImgWhiteHead(), false);
        dealPictureBack(4, re_data.getImgBlueHead(), false);
        dealPictureBack(5, re_data.getImgGraduate(), false);
        dealPictureBack(6, re_data.getImgEdu(), false);
        dealPictureBack(7, re_data.getImgLeaveArmy(), false);
        dealPictureBack(8, re_data.getImgLive(), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regist_info_three;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only code "200" initialises OssUtils with the returned data. Other codes and other API
        // numbers are ignored, and onError ignores every failure.
        if (whichApi == 21) {
            // For API 21, t[0] is expected to be an OssBean; any other payload type would make
            // this cast throw ClassCastException.
            OssBean bean = (OssBean) t[0];
            if (bean.getCode().equals("200")) {
                OssUtils.getInstance().init(bean.getData());
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * The object name is the current millis, a slash, a random int in [0, 999999] and ".jpg", for
     * example "12345/678.jpg". On success the remote path is stored in re_data and the local
     * camera file for slot 1 or 2 is deleted. On failure the user is told and the slot's stored
     * path is emptied, so the form asks for that image again.
     */
    private void upLoadImage(int type, String imagePath) {
        OssUtils.getInstance().upload(new OssUtils.UploadResult() {
            @Override
            public void Success(String path) {
                // isOss true only stores the remote path, and the preview already shown stays.
                // Slot 1 came from fileBackStr and slot 2 from fileHomeStr, so those camera files
                // are removed once uploaded; gallery images for slots 3 to 8 are left on disk.
                dealPictureBack(type, path, true);
                if (type == 1)
                    FileOperationUtils.deleteFile(fileBackStr);
                else if (type == 2)
                    FileOperationUtils.deleteFile(fileHomeStr);
            }

            @Override
            public void Fail() {
                // An empty path with isOss false resets the slot's path in re_data and hides its
                // close button. For slots 3 to 8 it also reloads the preview and removes its
                // background.
                dealPictureBack(type, "", false);
                showLongToast("图片上传失败");
            }
        }, imagePath, System.currentTimeMillis() + "/" + (int) (Math.random() * 1000000) + ".jpg");
    }

    private void pictureSelect(int type) {
        // Opens the gallery for a single image, uncompressed and without rotation, locked to
        // portrait. isSingleDirectReturn(true) returns as soon as that one image is chosen.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isSingleDirectReturn(true)
                .isCompress(false)
                .isAndroidQTransform(false)
                .rotateEnabled(false)
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // maxSelectNum(1) means the list holds one item, read at index 0. Its real
                        // path is shown locally first and then uploaded, and re_data gets the
                        // remote path only if that upload succeeds.
                        dealPictureBack(type, result.get(0).getRealPath(), false);
                        upLoadImage(type, result.get(0).getRealPath());
                    }

                    // Cancelling leaves the slot as it was.
                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * fromType is the slot number 1 to 8; any other value does nothing. isOss true means path is
     * an upload result, and it is only written into re_data. With isOss false, a non-empty path is
     * shown as a preview and re_data is left unchanged, while an empty path clears the slot in
     * re_data. Example for slot 3: a gallery pick calls (3, localPath, false) to show it, then a
     * successful upload calls (3, remotePath, true) to store it.
     */
    private void dealPictureBack(int fromType, String path, boolean isOss) {
        switch (fromType) {
            case 1:
                if (!isOss) {
                    // When slots 1 and 2 are emptied, the old preview is not reloaded; only the
                    // close button is hidden.
                    if (!TextUtils.isEmpty(path)) {
                        GlideEngine.getInstance().loadImageNoCache(getContext(), path, iv11);
                    } else
                        re_data.setImgIdentityFront(path);
                    close11.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
                } else
                    re_data.setImgIdentityFront(path);
                break;
            case 2:
                if (!isOss) {
                    if (!TextUtils.isEmpty(path)) {
                        GlideEngine.getInstance().loadImageNoCache(getContext(), path, iv12);
                    } else
                        re_data.setImgIdentityBack(path);
                    close12.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
                } else
                    re_data.setImgIdentityBack(path);
                break;
            case 3:
                if (!isOss) {
                    // Slots 3 to 8 reload the image view even for an empty path, and show the
                    // frame background only while a path is set.
                    if (TextUtils.isEmpty(path))
                        re_data.setImgWhiteHead(path);
                    GlideEngine.getInstance().loadImageNoCache(getContext(), path, iv21);
                    iv21.setBackground(TextUtils.isEmpty(path) ? null : bg_drawable);
                    close21.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
                } else
                    re_data.setImgWhiteHead(path);
                break;
            case 4:
                if (!isOss) {
                    if (TextUtils.isEmpty(path))
                        re_data.setImgBlueHead(path);
                    GlideEngine.getInstance().loadImageNoCache(getContext(), path, iv22);
                    iv22.setBackground(TextUtils.isEmpty(path) ? null : bg_drawable);
                    close22.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
                } else
                    re_data.setImgBlueHead(path);
                break;
            case 5:
                if (!isOss) {
                    if (TextUtils.isEmpty(path))
                        re_data.setImgGraduate(path);
                    GlideEngine.getInstance().loadImageNoCache(getContext(), path, iv31);
                    iv31.setBackground(TextUtils.isEmpty(path) ? null : bg_drawable);
                    close31.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
                } else
                    re_data.setImgGraduate(path);
                break;
            case 6:
                if (!isOss) {
                    if (TextUtils.isEmpty(path))
                        re_data.setImgEdu(path);
                    GlideEngine.getInstance().loadImageNoCache(getContext(), path, iv32);
                    iv32.setBackground(TextUtils.isEmpty(path) ? null : bg_drawable);
                    close32.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
                } else
                    re_data.setImgEdu(path);
                break;
            case 7:
                if (!isOss) {
                    if (TextUtils.isEmpty(path))
                        re_data.setImgLeaveArmy(path);
                    GlideEngine.getInstance().loadImageNoCache(getContext(), path, iv41);
                    iv41.setBackground(TextUtils.isEmpty(path) ? null : bg_drawable);
                    close41.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
                } else
                    re_data.setImgLeaveArmy(path);
                break;
            case 8:
                if (!isOss) {
                    if (TextUtils.isEmpty(path))
                        re_data.setImgLive(path);
                    GlideEngine.getInstance().loadImageNoCache(getContext(), path, iv42);
                    iv42.setBackground(TextUtils.isEmpty(path) ? null : bg_drawable);
                    close42.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
                } else
                    re_data.setImgLive(path);
                break;
        }
    }


    /**
     * Checks slots 1 to 6 in order and stops at the first empty one, showing a message for it.
     * Slots 7 and 8 are not checked, so they may stay empty. Because only a successful upload
     * fills a slot, an image whose upload has not finished counts as missing.
     */
    private boolean checkMsg() {
        if (TextUtils.isEmpty(re_data.getImgIdentityFront())) {
            showLongToast("请上传身份证人像面");
            return false;
        }
        if (TextUtils.isEmpty(re_data.getImgIdentityBack())) {
            showLongToast("请上传身份证国徽面");
            return false;
        }
        if (TextUtils.isEmpty(re_data.getImgWhiteHead())) {
            showLongToast("请上传白底头像");
            return false;
        }
        if (TextUtils.isEmpty(re_data.getImgBlueHead())) {
            showLongToast("请上传蓝底头像");
            return false;
        }
        if (TextUtils.isEmpty(re_data.getImgGraduate())) {
            showLongToast("请上传毕业证照片");
            return false;
        }
        if (TextUtils.isEmpty(re_data.getImgEdu())) {
            showLongToast("请上传学历电子注册备案表");
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_1_1, R.id.iv_1_2,
            R.id.close_1_1, R.id.close_1_2,
            R.id.rv_2_1, R.id.rv_2_2,
            R.id.close_2_1, R.id.close_2_2,
            R.id.rv_3_1, R.id.rv_3_2,
            R.id.close_3_1, R.id.close_3_2,
            R.id.rv_4_1, R.id.rv_4_2,
            R.id.close_4_1, R.id.close_4_2,
            R.id.next_tv,R.id.pre_tv
            })
    public void onBindClick(View view) {
        // Slots 1 and 2 use the camera, with request codes 1 and 2 matching their slot numbers.
        // Slots 3 to 8 use the gallery, and each close button empties its own slot.
        switch (view.getId()) {
            case R.id.iv_1_1:
                // CameraActivity is given the output file path, and the result comes back through
                // onActivityResult with request code 1.
                Intent unionIntent = new Intent(getContext(), CameraActivity.class);
                unionIntent.putExtra("outputFilePath", fileBackStr);
                unionIntent.putExtra("contentType", "IDCardFront");
                startActivityForResult(unionIntent, 1);
                break;
            case R.id.close_1_1:
                // iv11 is reloaded from the file before the file is deleted. re_data's front image
                // is cleared here.
                GlideEngine.getInstance().loadImageNoCache(getContext(), fileBackStr, iv11);
                FileOperationUtils.deleteFile(fileBackStr);
                re_data.setImgIdentityFront("");
                close11.setVisibility(View.GONE);
                break;
            case R.id.iv_1_2:
                Intent homeIntent = new Intent(getContext(), CameraActivity.class);
                homeIntent.putExtra("outputFilePath", fileHomeStr);
                homeIntent.putExtra("contentType", "IDCardBack");
                startActivityForResult(homeIntent, 2);
                break;
            // Same steps as close_1_1, applied to slot 2 and fileHomeStr.
            case R.id.close_1_2:
                GlideEngine.getInstance().loadImageNoCache(getContext(), fileHomeStr, iv12);
                FileOperationUtils.deleteFile(fileHomeStr);
                re_data.setImgIdentityBack("");
                close12.setVisibility(View.GONE);
                break;

            case R.id.rv_2_1:
                pictureSelect(3);
                break;
            case R.id.close_2_1:
                // Emptying goes through dealPictureBack, so re_data, the preview, the background
                // and the close button change together.
                dealPictureBack(3, "", false);
                break;

            case R.id.rv_2_2:
                pictureSelect(4);
                break;
            case R.id.close_2_2:
                dealPictureBack(4, "", false);
                break;
            case R.id.rv_3_1:
                pictureSelect(5);
                break;
            case R.id.close_3_1:
                dealPictureBack(5, "", false);
                break;
            case R.id.rv_3_2:
                pictureSelect(6);
                break;
            case R.id.close_3_2:
                dealPictureBack(6, "", false);
                break;
            case R.id.rv_4_1:
                pictureSelect(7);
                break;
            case R.id.close_4_1:
                dealPictureBack(7, "", false);
                break;
            case R.id.rv_4_2:
                pictureSelect(8);
                break;
            case R.id.close_4_2:
                dealPictureBack(8, "", false);
                break;

            case R.id.next_tv:
                // The && means checkMsg runs only when a listener is set, so without one no
                // validation messages appear either.
                if (eventListener != null && checkMsg())
                    eventListener.nextClick(re_data);
                break;
            case R.id.pre_tv:
                if (eventListener != null)
                    eventListener.preClick();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, or any other request code, changes nothing. On success
        // the captured file is shown, its upload starts and the close button appears at once.
        // re_data gets the front or back path only when that upload succeeds.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            GlideEngine.getInstance().loadImageNoCache(getContext(), fileBackStr, iv11);
            upLoadImage(1, fileBackStr);
            close11.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            GlideEngine.getInstance().loadImageNoCache(getContext(), fileHomeStr, iv12);
            upLoadImage(2, fileHomeStr);
            close12.setVisibility(View.VISIBLE);
        }
    }

    /**
     * nextClick receives re_data only after checkMsg has passed, and preClick carries no data.
     */
    public interface ClickEventListener {
        void nextClick(EduShowBean.DataDTO re_data);

        void preClick();
    }
}
