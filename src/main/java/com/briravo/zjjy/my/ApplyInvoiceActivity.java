/*
 * Collects invoice details for one order and submits them. The order id, amount, member name and
 * phone arrive as intent extras. Two radio groups pick the invoice kind (rg1) and the title
 * holder, company or individual (rg2); each switch rewires which sections show and wipes the
 * entered fields. A proof image goes through a chain: the gallery picker stores a local path,
 * request 21 returns storage credentials, the file is uploaded, and the returned object name is
 * shown and later sent as the certificate. submit() validates the fields for the chosen
 * combination, builds a parameter map and sends request 25; a "200" reply ends the screen with
 * RESULT_OK.
 */
package com.briravo.zjjy.my;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.OssUtils;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.bean.AddressBean;
import com.briravo.zjjy.my.bean.OssBean;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.ShowBigImageActivity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter and model come from initPresenter and initModel; getData(id, ...) calls are
 * answered in onResponse under the same numeric id.
 */
public class ApplyInvoiceActivity extends BaseActivity<NetPresenter, MyModel> {


    @BindView(R.id.tt_ll)
    LinearLayout ttLl;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;

    @BindView(R.id.tt_left_iv)
    ImageView ttLeftIv;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;


    @BindView(R.id.price_tv)
    TextView priceTv;

    @BindView(R.id.rg1)
    RadioGroup rg1;
    @BindView(R.id.rb1_1)
    RadioButton rb11;
    @BindView(R.id.rb1_2)
    RadioButton rb12;
    @BindView(R.id.rb1_3)
    RadioButton rb13;

    @BindView(R.id.rg2)
    RadioGroup rg2;
    @BindView(R.id.rb2_1)
    RadioButton rb21;
    @BindView(R.id.rb2_2)
    RadioButton rb22;

    @BindView(R.id.gr_name_ll)
    LinearLayout grNameLl;
    @BindView(R.id.qy_name_et)
    EditText qyNameEt;
    @BindView(R.id.qy_code_et)
    EditText qyCodeEt;
    @BindView(R.id.qy_msg_1_flag_tv)
    TextView qyMsgFlagTv1;
    @BindView(R.id.qy_msg_2_flag_tv)
    TextView qyMsgFlagTv2;
    @BindView(R.id.qy_msg_3_flag_tv)
    TextView qyMsgFlagTv3;
    @BindView(R.id.qy_msg_4_flag_tv)
    TextView qyMsgFlagTv4;

    @BindView(R.id.qy_vs)
    LinearLayout qyVsView;
    @BindView(R.id.qy_msg_vs)
    LinearLayout qyMsgVsView;
    @BindView(R.id.prove_rl)
    RelativeLayout proveRl;
    @BindView(R.id.small_iv)
    ShapeableImageView smallIv;
    @BindView(R.id.prove_inner_rl)
    RelativeLayout proveInnerRl;
    @BindView(R.id.gr_phone_ll)
    LinearLayout grPhoneLl;
    @BindView(R.id.remove_iv)
    ImageView removeIv;

    @BindView(R.id.emall_ll)
    LinearLayout emallLl;
    @BindView(R.id.emall_et)
    EditText emallEt;
    @BindView(R.id.zc_add_et)
    EditText zcAddEt;
    @BindView(R.id.zc_phone_et)
    EditText zcPhoneEt;
    @BindView(R.id.zc_bank_et)
    EditText zcBankEt;
    @BindView(R.id.zc_account_et)
    EditText zcAccountEt;
    @BindView(R.id.address_ll)
    RelativeLayout addressLl;
    @BindView(R.id.add_people_tv)
    TextView addPeopleTv;
    @BindView(R.id.add_details_tv)
    TextView addDetailsTv;

    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.qy_send)
    LinearLayout qySend;
    @BindView(R.id.qy_send_add_et)
    EditText qySendAddEt;
    @BindView(R.id.qy_send_phone_et)
    EditText qySendPhoneEt;
    @BindView(R.id.qy_send_name_et)
    EditText qySendNameEt;

    @BindView(R.id.submit_tv)
    TextView submitTv;

    @BindView(R.id.ge_name_et)
    EditText geNameEt;
    @BindView(R.id.ge_phone_et)
    TextView gePhoneEt;


    private AddressBean.DataDTO addressData;
    /**
     * These start as empty strings but initData overwrites them with getStringExtra, which returns
     * null for any extra the caller did not put.
     */
    private String re_orderId = "", re_orderMoney = "", re_memberName = "", re_memberPhone = "";


    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. Only a RESULT_OK reply whose intent is non-null and
     * carries a parcelable "data" extra updates the address; cancelling leaves the previous
     * address in place.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && null != result.getData()) {
                    addressData = result.getData().getParcelableExtra("data");
                    if (null != addressData)
                        dealAddressView(addressData);
                }
            });


    /**
     * The extra keys here ("id", "money", "name", "phone") must match the ones initData reads. The
     * intent is returned rather than started, so the caller chooses how to launch it, for example
     * for a result.
     */
    public static Intent actionStart(Context context, String orderId, String orderMoney, String memberName, String memberPhone) {
        Intent intent = new Intent(context, ApplyInvoiceActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("money", orderMoney);
        intent.putExtra("name", memberName);
        intent.putExtra("phone", memberPhone);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_invoice;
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
        ttTitleTv.setText("申请发票");
        // The company section is visible from the start, before any radio button change calls
        // whatShow.
        qyVsView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_orderId = getIntent().getStringExtra("id");
            re_orderMoney = getIntent().getStringExtra("money");
            re_memberName = getIntent().getStringExtra("name");
            re_memberPhone = getIntent().getStringExtra("phone");
        }


        // The colour span covers every character except the trailing "元". For money "12.50" the
        // text is "12.50元", length 6, so indices 0 to 5 (the digits) turn blue. A missing extra
        // gives the text "null元".
        SpannableString msp = new SpannableString(re_orderMoney + "元");
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#006DF0")), 0, msp.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceTv.setText(msp);

        // nullToEmpty keeps a missing name or phone extra from showing as text; the phone view is
        // a TextView filled only from the intent, and the personal branch of submit sends the same
        // intent value.
        geNameEt.setText(AppUtils.getInstance().nullToEmpty(re_memberName));
        gePhoneEt.setText(AppUtils.getInstance().nullToEmpty(re_memberPhone));
    }

    @Override
    protected void initListener() {
        // Every kind change first clears the entered fields. The first whatShow argument is
        // whether the individual option is checked (hides the company blocks); the second, true
        // for rb1_1 and rb1_2 and false for rb1_3, hides the required markers and the proof-image
        // row. Picking rb1_3 also hides the individual option, and picking rb1_1 shows it again.
        rg1.setOnCheckedChangeListener((group, checkedId) -> {
            clearMsg();
            switch (checkedId) {
                case R.id.rb1_1:
                    //普票
                    whatShow(rb22.isChecked(), true);
                    emallLl.setVisibility(View.VISIBLE);
                    rb22.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb1_2:
                    whatShow(rb22.isChecked(), true);
                    emallLl.setVisibility(View.GONE);
                    break;
                case R.id.rb1_3:
                    whatShow(rb22.isChecked(), false);
                    emallLl.setVisibility(View.VISIBLE);
                    rb22.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });

        // Company keeps the company blocks visible, with markers hidden when either of the first
        // two kinds is checked. Individual hides the company blocks, shows the personal name and
        // phone rows, and hides the rb1_3 option.
        rg2.setOnCheckedChangeListener((group, checkedId) -> {
            clearMsg();
            switch (checkedId) {
                case R.id.rb2_1:
                    //企业
                    whatShow(false, rb11.isChecked() || rb12.isChecked());
                    grNameLl.setVisibility(View.GONE);
                    grPhoneLl.setVisibility(View.GONE);
                    rb13.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb2_2:
                    //个人
                    whatShow(true, !rb13.isChecked());
                    rb13.setVisibility(View.GONE);
                    grNameLl.setVisibility(View.VISIBLE);
                    grPhoneLl.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });

        // Each listener returns true only for an Enter key event, consuming it so the editor's
        // default action does not run; any other action returns false and is handled as usual.
        geNameEt.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);

        qyNameEt.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        qyCodeEt.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        zcAddEt.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        zcBankEt.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        zcAccountEt.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    }

    /**
     * Only company, registration, email and mailing fields are cleared; the personal name, remark,
     * chosen address and proof image survive a switch.
     */
    private void clearMsg() {
        emallEt.setText("");

        qyNameEt.setText("");
        qyCodeEt.setText("");
        zcBankEt.setText("");
        zcAccountEt.setText("");
        zcAddEt.setText("");
        zcPhoneEt.setText("");

        qySendAddEt.setText("");
        qySendNameEt.setText("");
        qySendPhoneEt.setText("");
    }


    /**
     * Request ids match the getData calls: 21 is sent from selectImage after a picture is chosen,
     * 25 from submit.
     */
    @Override
    public void onResponse(int whichHttpApi, Object[] objects) {
        switch (whichHttpApi) {
            case 21:
                OssBean bean = (OssBean) objects[0];
                // Any code other than "200" is ignored here, so the picked image is never uploaded
                // and no message is shown.
                if (bean.getCode().equals("200")) {
                    //成功
                    OssUtils.getInstance().init(bean.getData());
                    OssUtils.getInstance().upload(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String pathName) {
                            LogUtils.getInstance().d("---Success: " + pathName);
                            imagePathOss = pathName;
                            // View work is posted with runOnUiThread so Glide and the visibility
                            // changes run on the main thread, whichever thread delivers the upload
                            // callback.
                            runOnUiThread(() -> {
                                GlideEngine.getInstance().loadImage(ApplyInvoiceActivity.this, imagePathOss, smallIv);
                                refreshProveImg();
                            });
                        }

                        @Override
                        public void Fail() {
                        }
                    }, imagePath, System.currentTimeMillis() + "/" + (int) (Math.random() * 1E06) + ".jpg");
                }
                break;


            case 25:
                MainBean bean1 = (MainBean) objects[0];
                // Success returns RESULT_OK to the launching screen and closes this one; any other
                // code shows the server message and keeps the form for another try.
                if (bean1.getCode().equals("200")) {
                    setResult(RESULT_OK);
                    finish();
                } else showLongToast(bean1.getMsg());
                break;
            default:
                break;
        }

    }


    @OnClick({R.id.tt_back_iv, R.id.address_ll, R.id.submit_tv, R.id.remove_iv, R.id.prove_inner_rl, R.id.small_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.small_iv:
                // Builds a one-element list holding the uploaded object name and opens the viewer
                // at index 0.
                ArrayList<String> item = new ArrayList<String>() {{
                    add(imagePathOss);
                }};
                ShowBigImageActivity.actionStart(this, item, 0);
                break;
            case R.id.remove_iv:
                clearProveImgPath();
                break;

            case R.id.prove_inner_rl:
                // The permission check only shows a hint; selectImage is called whether or not the
                // permissions are granted.
                if (!XXPermissions.isGranted(this, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    showLongToast("需要获取存储、相机权限以选择图片!");
                }
                selectImage(1);
                break;

            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.address_ll:
                // Extra "type" = 1 is passed to the address screen; its reply is handled by the
                // launcher, which calls dealAddressView.
                Intent intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("type", 1);
                launcher.launch(intent);
                break;

            case R.id.submit_tv:
                submit();
                break;

            default:
                break;
        }
    }


    /**
     * Stores the address id in re_addressId and shows name and phone separated by three spaces,
     * with province, city, town and detail joined without separators.
     */
    private void dealAddressView(AddressBean.DataDTO data) {
        re_addressId = data.getId();
        addPeopleTv.setText(data.getName() + "   " + data.getPhone());
        addDetailsTv.setText(data.getProvince() + data.getCity() + data.getTown() + data.getAddressDetail());
    }

    private String re_addressId;

    /**
     * Starts with orderId, money and trimmed remark, then adds the fields for the selected kind
     * and title. Each branch runs its checks in order, and the first failing check shows its own
     * toast and sends nothing.
     */
    private void submit() {
        AppUtils.getInstance().closeInputMethod(ApplyInvoiceActivity.this, submitTv);
        Map<String, Object> map = new HashMap<>();

        map.put("orderId", re_orderId);
        map.put("money", re_orderMoney);

        map.put("remark", remarkEt.getText().toString().trim());

        if (rb11.isChecked()) {
            //普票
            if (rb21.isChecked()) {
                //普票公司
                if (checkQy()) {
                    if (!checkEmall()) return;

                    map.put("bankAccount", removeSpace(zcBankEt.getText().toString()));
                    map.put("bankAccounts", removeSpace(zcAccountEt.getText().toString()));
                    map.put("registeredAddress", removeSpace(zcAddEt.getText().toString()));
                    map.put("phone", removeSpace(zcPhoneEt.getText().toString()));
                    // Drops every entry whose value is null or empty among those added so far,
                    // including orderId, money and remark. For example an empty remark and empty
                    // bank name are both left out. The cast holds because all values at this point
                    // are strings; header, type, name, tax number and email are put afterwards and
                    // so are always sent.
                    map.entrySet().removeIf(stringObjectEntry -> TextUtils.isEmpty((String)stringObjectEntry.getValue()));

                    map.put("header", 2);//抬头
                    map.put("type", 1);
                    map.put("companyName", removeSpace(qyNameEt.getText().toString()));
                    map.put("taxNumber", removeSpace(qyCodeEt.getText().toString()));
                    map.put("email", removeSpace(emallEt.getText().toString()));
                    mPresenter.getData(25, map);
                }
            } else {
                //普票个人
                if (checkGr()) {
                    if (!checkEmall()) return;
                    map.put("header", 1);//抬头
                    map.put("type", 1);
                    map.put("memberName", removeSpace(geNameEt.getText().toString()));
                    // The phone comes from the intent extra rather than any edited field.
                    map.put("phone", re_memberPhone);
                    map.put("email", removeSpace(emallEt.getText().toString()));
                    mPresenter.getData(25, map);
                }
            }
        } else {
            //专票
            if (rb13.isChecked()) {
                // rb1_3 requires company name and tax number, all four registration fields plus
                // the uploaded proof (checkAll), a valid email and, if given, a valid mailing
                // phone.
                if (!checkQy()) return;
                if (!checkAll()) return;
                if (!checkEmall()) return;
                if (!checkSendAddress()) return;

                map.put("postAddress", removeSpace(qySendAddEt.getText().toString()));
                map.put("postName", removeSpace(qySendNameEt.getText().toString()));
                map.put("postPhone", removeSpace(qySendPhoneEt.getText().toString()));
                map.put("certificate", imagePathOss);
                map.put("email", removeSpace(emallEt.getText().toString()));
                map.put("type", 4);//专票类型
                map.put("header", 2);
                map.put("companyName", removeSpace(qyNameEt.getText().toString()));
                map.put("taxNumber", removeSpace(qyCodeEt.getText().toString()));
                map.put("bankAccount", removeSpace(zcBankEt.getText().toString()));
                map.put("bankAccounts", removeSpace(zcAccountEt.getText().toString()));
                map.put("registeredAddress", removeSpace(zcAddEt.getText().toString()));
                // Here the map also holds Integer values, so each value is turned into a string
                // before the test: 4 becomes "4" and is kept, and a null becomes "null" and is
                // kept too. Empty optional mailing fields are dropped.
                map.entrySet().removeIf(stringObjectEntry -> TextUtils.isEmpty(stringObjectEntry.getValue() + ""));
                // Added after the filter, so the registration phone is always present; checkAll
                // has already required it to be non-empty.
                map.put("phone", removeSpace(zcPhoneEt.getText().toString()));
                mPresenter.getData(25, map);
            }
        }
    }

    private boolean checkQy() {
        if (TextUtils.isEmpty(qyNameEt.getText().toString())) {
            showLongToast("请输入企业名称");
            return false;
        }
        if (TextUtils.isEmpty(qyCodeEt.getText().toString())) {
            showLongToast("请输入纳税人识别号");
            return false;
        }
        return true;
    }

    /**
     * Removes only ASCII spaces, not tabs or other whitespace: "91 3301 0X" becomes "913301 0X"
     * with every space gone, i.e. "9133010X".
     */
    private String removeSpace(String s) {
        return s.replaceAll(" ", "");
    }


    private boolean checkGr() {
        if (TextUtils.isEmpty(geNameEt.getText().toString())) {
            showLongToast("请输入个人名称");
            return false;
        }
        return true;
    }

    /**
     * Requires a non-empty email that also passes AppUtils.isEmail; each failure has its own
     * toast.
     */
    private boolean checkEmall() {
        if (TextUtils.isEmpty(emallEt.getText().toString())) {
            showLongToast("请输入邮箱地址");
            return false;
        }
        if (!AppUtils.getInstance().isEmail(emallEt.getText().toString())) {
            showLongToast("请输入正确邮箱地址");
            return false;
        }
        return true;
    }

    private boolean checkAddress() {
        if (TextUtils.isEmpty(re_addressId)) {
            showLongToast("请选择收货地址");
            return false;
        }
        return true;
    }

    /**
     * The mailing phone is optional: empty passes, and a non-empty value must pass
     * AppUtils.isPhone.
     */
    private boolean checkSendAddress() {
        if (TextUtils.isEmpty(qySendPhoneEt.getText().toString())) {
            return true;
        }
        if (!AppUtils.getInstance().isPhone(qySendPhoneEt.getText().toString())) {
            showLongToast("请输入正确接收人手机号");
            return false;
        }
        return true;
    }

    /**
     * Checks registration address, phone, bank and account in that order, then requires an
     * uploaded proof image, so an image that was picked but not yet uploaded still fails.
     */
    private boolean checkAll() {
        if (TextUtils.isEmpty(zcAddEt.getText().toString())) {
            showLongToast("请输入注册地址");
            return false;
        }
        if (TextUtils.isEmpty(zcPhoneEt.getText().toString())) {
            showLongToast("请输入注册电话");
            return false;
        }
        if (TextUtils.isEmpty(zcBankEt.getText().toString())) {
            showLongToast("请输入开户银行");
            return false;
        }
        if (TextUtils.isEmpty(zcAccountEt.getText().toString())) {
            showLongToast("请输入银行账户");
            return false;
        }

        if (TextUtils.isEmpty(imagePathOss)) {
            showLongToast("请上传在职证明");
            return false;
        }
        return true;
    }


    /**
     * showOrHindeSth true hides both company blocks; isSwitch true hides the four required markers
     * and the proof-image row. Ends with refreshProveImg so the thumbnail and remove button match
     * the current upload state.
     */
    private void whatShow(boolean showOrHindeSth, boolean isSwitch) {
        qyVsView.setVisibility(showOrHindeSth ? View.GONE : View.VISIBLE);
        qyMsgVsView.setVisibility(showOrHindeSth ? View.GONE : View.VISIBLE);

        qyMsgFlagTv1.setVisibility(isSwitch ? View.GONE : View.VISIBLE);
        qyMsgFlagTv2.setVisibility(isSwitch ? View.GONE : View.VISIBLE);
        qyMsgFlagTv3.setVisibility(isSwitch ? View.GONE : View.VISIBLE);
        qyMsgFlagTv4.setVisibility(isSwitch ? View.GONE : View.VISIBLE);

        proveRl.setVisibility(isSwitch ? View.GONE : View.VISIBLE);
        refreshProveImg();
    }

    @Override
    public void onError(int whichHttpApi, String error) {

    }

    /**
     * The thumbnail and its remove button are shown only while an uploaded object name exists;
     * null counts as empty.
     */
    private void refreshProveImg() {
        LogUtils.getInstance().d("---refreshProveImg --- " + imagePathOss);
        if (TextUtils.isEmpty(imagePathOss)) {
            smallIv.setVisibility(View.GONE);
            removeIv.setVisibility(View.GONE);
        } else {
            smallIv.setVisibility(View.VISIBLE);
            removeIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears both the local path and the uploaded name, so checkAll fails again until a new image
     * is uploaded.
     */
    private void clearProveImgPath() {
        imagePathOss = "";
        imagePath = "";
        refreshProveImg();
    }


    /**
     * imagePath holds the picked file's real local path and feeds the upload; imagePathOss holds
     * the name returned by the upload, which is displayed and sent as "certificate". Both are null
     * until first set.
     */
    private String imagePath; //abs
    private String imagePathOss;

    /**
     * Opens an image-only gallery in portrait with no crop and no compression. With single direct
     * return the picker closes on the first tap; the only caller passes 1.
     */
    private void selectImage(int maxNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isSingleDirectReturn(true)
                .isEnableCrop(false)
                .isCompress(false)//不压缩
                .isAndroidQTransform(false)
                .maxSelectNum(maxNum)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first selected item is used. Its path is kept, then request 21
                        // fetches storage credentials, and onResponse performs the upload.
                        imagePath = result.get(0).getRealPath();
                        mPresenter.getData(21);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
