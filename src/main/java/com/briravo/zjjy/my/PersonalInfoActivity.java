/*
 * Shows and edits the signed-in user's profile: avatar, real name, nickname, gender, birthday and
 * province/city. On start it parses a stored address JSON into picker lists and asks the presenter
 * for the profile. Requests carry a numeric id that onResponse and onError switch on: 15 loads, 16
 * saves and 21 fetches upload credentials. A loaded profile replaces the local database row and a
 * JSON copy in MMKV, and dealView fills the screen from that local row. Each edit updates the
 * screen first, then saveInfo sends the non-empty values as id 16, and a successful save writes
 * them back into the local row.
 */
package com.briravo.zjjy.my;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.OssUtils;
import com.briravo.zjjy.home.bean.AddDataHolder;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.bean.CityBean;
import com.briravo.zjjy.my.bean.OssBean;
import com.briravo.zjjy.my.bean.UserInfoBean;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.utils.DateUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * @description：个人信息页面
 */
public class PersonalInfoActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.real_name_tv)
    TextView realNameTv;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.real_name_rl)
    RelativeLayout realNameRl;
    @BindView(R.id.nickname_rl)
    RelativeLayout nicknameRl;
    @BindView(R.id.gender_rl)
    RelativeLayout genderRl;
    @BindView(R.id.birthday_rl)
    RelativeLayout birthdayRl;
    @BindView(R.id.city_rl)
    RelativeLayout cityRl;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    /**
     * Province beans parsed from the address JSON; they form the picker's first wheel and supply
     * the province name through getPickerViewText.
     */
    private List<CityBean> options1Items = new ArrayList<>();
    /**
     * City names per province, aligned by index with options1Items, so options2Items.get(i).get(c)
     * is city c of province i.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Third-level lists holding one empty string per city, built in step with the other two but
     * never handed to the picker.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private Dialog genderDialog;
    private OptionsPickerView pvOptions;
    private TimePickerView pvTime;
    List<List<CityBean.Children>> Childrens;
    List<CityBean> cityBeans;
    /**
     * Both stay empty until a city is picked; saveInfo drops empty values, so province and city
     * are only sent after a pick.
     */
    private String province = "";//省
    private String city = "";//市

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    /**
     * Local path of the picked avatar, preferring the cropped file; imagePathOss holds the
     * uploaded URL once an upload succeeds and is what gets sent as icon.
     */
    private String imagePath = "";
    private String imagePathOss = "";
    private OssBean.DataDTO dto;
    /**
     * Null until a birthday is picked; case 16 writes it to the local row only when it is set.
     */
    private Date seleData = null;//生日

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("个人信息");

    }

    @Override
    protected void initData() {
        super.initData();
        // Builds the picker lists here, before the city row can be tapped.
        initJsonData();
        // Id 15 loads the profile; onResponse and onError handle it under case 15.
        mPresenter.getData(15);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 15://个人信息数据返回
                UserInfoBean bean = (UserInfoBean) t[0];
                // The code is compared as the string "200"; for any other code the stored row is
                // left untouched.
                if (bean.getCode().equals("200")) {
                    Gson gson = new Gson();
                    // The reply data becomes the database entity by writing it to JSON and reading
                    // it back, so fields match by JSON name; the stored user row is deleted before
                    // the new one is inserted.
                    UserInfoEntity entity = gson.fromJson(gson.toJson(bean.getData()), UserInfoEntity.class);
                    DBManager.delUserInfo(this);
                    DBManager.insertUserInfo(this, entity);
                    MMKVUtils.getInstance().put("UserInfoEntity", new Gson().toJson(entity));
                }
                // Runs whatever the code, so a rejected load still shows the previously stored
                // profile.
                dealView();
                break;
            case 16://修改个人信息返回
                MainBean bean1 = (MainBean) t[0];
                if (bean1.getCode().equals("200")) {
                    // The local row is updated from what the screen shows. Name, gender, birthday,
                    // icon, province and city overwrite it only when non-empty.
                    UserInfoEntity user = DBManager.getUser(this);
                    // This break leaves the whole switch, so with no stored row the save is
                    // reported but nothing is updated locally.
                    if (user == null) {
                        showLongToast("保存成功");
                        break;
                    }
                    if (!TextUtils.isEmpty(nicknameTv.getText().toString().trim())) {
                        user.setNickName(nicknameTv.getText().toString());
                    }
                    if (!TextUtils.isEmpty(realNameTv.getText().toString().trim())) {
                        user.setRealName(realNameTv.getText().toString());
                    }
                    if (!TextUtils.isEmpty(province)) {
                        user.setProvince(province);
                    }
                    if (!TextUtils.isEmpty(city)) {
                        user.setCity(city);
                    }
                    if (seleData != null) {
                        // Stored as the string form of DateUtils.dateParserLong, a digits-only
                        // value that dealView reads back with Long.parseLong.
                        user.setBirth(DateUtils.dateParserLong(seleData) + "");
                    }
                    if (!TextUtils.isEmpty(imagePathOss)) {
                        user.setIcon(imagePathOss);
                        // The new avatar is shown only here, after the server accepted the save,
                        // not when the upload itself finished.
                        GlideEngine.getInstance().loadImage(this, imagePathOss, R.drawable.bg_zw_people, headIv);
                    }
                    if (!TextUtils.isEmpty(genderTv.getText().toString().trim())) {
                        user.setGender(genderTv.getText().toString());
                    }
                    DBManager.updateUserInfo(this, user);
                    showLongToast("保存成功");
                } else {
                    showLongToast(bean1.getMsg());
                }
                break;
            case 21://oss凭证数据返回
                OssBean ossBean = (OssBean) t[0];
                if (ossBean.getCode().equals("200")) {
                    dto = ossBean.getData();
                    // The credentials must reach OssUtils before the upload that relies on them.
                    OssUtils.getInstance().init(dto);
                    // The object name is the current millisecond time, a slash and a random
                    // integer from 0 to 999999, e.g. 12345/678.jpg. On success the URL goes into
                    // imagePathOss and saveInfo sends it as icon; on failure a toast is shown and
                    // nothing is saved.
                    OssUtils.getInstance().upload(new OssUtils.UploadResult() {
                                                      @Override
                                                      public void Success(String url) {
                                                          imagePathOss = url;
                                                          saveInfo();
                                                      }

                                                      @Override
                                                      public void Fail() {
                                                          showLongToast("头像上传失败");
                                                      }
                                                  }, imagePath,
                            System.currentTimeMillis() + "/" + (int) (Math.random() * 1000000) + ".jpg");
                }
                break;
        }
    }

    /**
     * Fills the fields from the local user row rather than from the network reply; when there is
     * no row the screen is left unchanged.
     */
    private void dealView() {
        UserInfoEntity user = DBManager.getUser(this);
        if (user != null) {
            GlideEngine.getInstance().loadImage(this, user.getIcon(), R.drawable.bg_zw_people, headIv);
            LogUtils.getInstance().d("url" + "---" + user.getIcon());
            realNameTv.setText(TextUtils.isEmpty(user.getRealName()) ? "" : user.getRealName());
            nicknameTv.setText(TextUtils.isEmpty(user.getNickName()) ? "" : user.getNickName());
            genderTv.setText(TextUtils.isEmpty(user.getGender()) ? "" : user.getGender());
            // The birthday is shown only when the stored value is all digits; it is read as a long
            // stamp and formatted as yyyy.MM.dd.
            if (!TextUtils.isEmpty(user.getBirth()) && TextUtils.isDigitsOnly(user.getBirth())) {
                birthdayTv.setText(DateUtils.stampToTime(Long.parseLong(user.getBirth()), "yyyy.MM.dd"));
            }
            String cityTemp = user.getProvince();
            String cityTemp2 = user.getCity();
            // With both parts present, the city is hidden when it equals the province or is "直辖市":
            // province P with city P shows "P", while province P with city C shows "P C".
            if (cityTemp != null && cityTemp2 != null) {
                if (cityTemp.equals(cityTemp2) || cityTemp2.equals("直辖市")) {
                    cityTv.setText(cityTemp);
                } else {
                    cityTv.setText(cityTemp + " " + cityTemp2);
                }
            } else {
                // With a null part: province P and null city gives "P"; null province and city C
                // gives " C" with a leading space; both null gives an empty string.
                cityTv.setText((cityTemp == null ? "" : cityTemp) + (cityTemp2 == null ? "" : " " + cityTemp2));
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            case 15:
                showLongToast("获取个人信息失败！");
                // A failed load still fills the screen from the stored row.
                dealView();
                break;
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.real_name_rl, R.id.nickname_rl, R.id.gender_rl, R.id.birthday_rl, R.id.city_rl,
            R.id.head_rl, R.id.tt_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.head_rl:
                // The toast is only a warning; the flow goes on to showPermissionsDialog whether
                // or not storage access is granted.
                if (!XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    showLongToast("需要获取存储、相机权限以设置头像!");
                }
                showPermissionsDialog();

                break;
            case R.id.city_rl:
                showCityPickerView();
                break;
            case R.id.real_name_rl:

                // Both name rows open NickNameActivity, with type 1 for real name and type 2 for
                // nickname; the edited text returns through launcher.
                Intent in1 = new Intent(this, NickNameActivity.class);
                in1.putExtra("type", 1);
                launcher.launch(in1);
                break;
            case R.id.nickname_rl:
                Intent in = new Intent(this, NickNameActivity.class);
                in.putExtra("type", 2);
                launcher.launch(in);
                break;
            case R.id.gender_rl:
                // Choosing male or female sets the text and saves at once, and any other id
                // changes nothing. The dialog is kept in a field so onPause can dismiss it.
                genderDialog = DialogUtils.showGenderDialog(this, R.layout.dialog_gender, id -> {
                    switch (id) {
                        case R.id.male_tv:
                            genderTv.setText("男");
                            saveInfo();
                            break;
                        case R.id.female_tv:
                            genderTv.setText("女");
                            saveInfo();
                            break;
                    }
                });
                break;
            case R.id.birthday_rl:
                showTimePickerView();
                break;
        }
    }

    /**
     * 保存信息
     */
    private void saveInfo() {
        // Builds the save request from what the screen and fields hold right now, plus the stored
        // phone.
        Map<String, String> map = new HashMap<>();
        map.put("realName", realNameTv.getText().toString());
        map.put("nickName", nicknameTv.getText().toString());
        map.put("phone", DBManager.getPhone(this));
        map.put("province", province);
        map.put("city", city);
        map.put("birth", DateUtils.getDateStr(seleData));
        map.put("icon", imagePathOss);
        map.put("gender", genderTv.getText().toString());
        // Drops every null or empty value, so only filled fields are sent; e.g. before any avatar
        // upload the icon key is absent.
        map.entrySet().removeIf(x -> TextUtils.isEmpty(x.getValue()));
        // Id 16 replies are handled by case 16 in onResponse.
        mPresenter.getData(16, map);
    }


    /**
     * Reads the address JSON stored in AddDataHolder under "address" and builds the three picker
     * lists, aligned by province index.
     */
    private void initJsonData() {//解析数据
        String JsonData = (String) AddDataHolder.getInstance().getData("address");
        options1Items = parseData(JsonData);
        // 添加二级和三级
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份

            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）


            // Each city adds its name to the second level and a one-element list holding an empty
            // string to the third.
            for (int c = 0; c < options1Items.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String CityName = options1Items.get(i).getChildren().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据，添加空字符串占位
                City_AreaList.add("");
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses a JSON array of province objects with Gson, one element at a time. Any failure is
     * caught and the provinces parsed so far are returned, so an unparseable string gives an empty
     * list and the city picker opens with no options.
     */
    public ArrayList<CityBean> parseData(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 生日
     */
    private void showTimePickerView() {// 弹出时间选择器
        // The select callback keeps the picked date and shows it through DateUtils.getDateStr2;
        // returnData in the submit handler below triggers it.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                seleData = date;
                birthdayTv.setText(DateUtils.getDateStr2(date));
            }

        }).setLayoutRes(R.layout.view_pickerview_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancle);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData runs the select callback first, so seleData is set before
                        // saveInfo reads it; cancel only dismisses and keeps the old birthday.
                        pvTime.returnData();
                        pvTime.dismiss();
                        saveInfo();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        }).setTextColorCenter(ContextCompat.getColor(this, R.color.c_33))
                .setTextColorOut(ContextCompat.getColor(this, R.color.c_99))
                .setContentTextSize(14)//滚轮文字大小
                .setItemVisibleCount(5)//设置可见数量
                .setLineSpacingMultiplier(2.0f)//设置间距倍数
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // A new picker is built every time the birthday row is tapped.
        pvTime.show();

    }

    /**
     * 城市
     */
    private void showCityPickerView() {// 弹出城市选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {// 选中事件回调

                // The two indexes address the aligned lists, e.g. province 0 and city 2 read
                // options2Items.get(0).get(2); option3 is ignored.
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                // A city of "直辖市" shows only the province, matching dealView's display rule.
                if (city.equals("直辖市")) {
                    cityTv.setText(province);
                } else {
                    cityTv.setText(province + " " + city);
                }
            }
        }).setLayoutRes(R.layout.view_pickerview_city, new CustomListener() {

            @Override
            public void customLayout(View v) {// 设置自定义布局的子View
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancle);

                tvSubmit.setOnClickListener((v1) -> {
                    // returnData fires the select callback first, so province and city are set
                    // before saveInfo sends them.
                    pvOptions.returnData();
                    pvOptions.dismiss();
                    saveInfo();
                });

                tvCancel.setOnClickListener(v12 -> pvOptions.dismiss());
            }

        }).setTextColorCenter(ContextCompat.getColor(this, R.color.c_33))
                .setTextColorOut(ContextCompat.getColor(this, R.color.c_99))
                .setContentTextSize(14)//滚轮文字大小
                .setItemVisibleCount(5)//设置可见数量
                .setLineSpacingMultiplier(2.0f)//设置间距倍数
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // Only the first two levels are supplied, so the picker shows province and city only.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();

    }

    /**
     * 申请相机权限
     */
    private void showPermissionsDialog() {

        // Confirmation is asked only when camera or storage access is missing: OK requests them
        // and cancel does nothing. When both are already granted, the request step runs directly.
        if (!XXPermissions.isGranted(this, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            DialogUtils.showConfirmOneDialog(this, R.layout.dialog_confirm_one, "为了实现设置头像功能，需要访问您的相机和存储权限，"
                            + getString(R.string.permissions_tips),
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
     * 申请权限
     */
    private void getPermissionsX() {
        // setHead is the callback PermissionUtils receives for these two permissions.
        PermissionUtils.getInstance().getPermissions(this, () -> setHead(), "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * 设置头像
     */
    private void setHead() {
        // Opens the gallery for a single image with a fixed 1:1 crop, no compression and no
        // rotation, locked to portrait.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isSingleDirectReturn(true)
                .isEnableCrop(true)
                .isCompress(false)
                .isAndroidQTransform(false)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Uses the crop path when the item was cut and that path is non-empty;
                        // otherwise it falls back to the real path.
                        imagePath = result.get(0).isCut() && !TextUtils.isEmpty(result.get(0).getCutPath())
                                ? result.get(0).getCutPath() : result.get(0).getRealPath();
                        LogUtils.getInstance().d(imagePath);
                        // Id 21 fetches upload credentials; case 21 then uploads imagePath and
                        // saves the resulting URL.
                        mPresenter.getData(21);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 修改 昵称/真实姓名 回调监听
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            (result) -> {
                // Registered as a field initializer, so it exists before the activity starts, as
                // registerForActivityResult requires. Both name edits return their text in the
                // "nickName" extra, and the result code selects the field: RESULT_OK fills the
                // nickname, 1 fills the real name. No save is sent here.
                int resultCode = result.getResultCode();
                String nickName = "";
                if (result.getData() != null) {
                    nickName = (result.getData().getStringExtra("nickName") == null) ? "" : result.getData().getStringExtra("nickName");

                    if (resultCode == RESULT_OK) {
                        nicknameTv.setText(nickName);
                    } else if (resultCode == 1) {
                        realNameTv.setText(nickName);
                    }
                }
            });


    @Override
    protected void onPause() {
        super.onPause();
        // Closes the gender dialog whenever the screen is paused.
        DialogUtils.dismissDialog(genderDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }
}
