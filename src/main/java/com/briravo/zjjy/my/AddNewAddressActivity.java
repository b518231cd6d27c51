/*
 * Lets the user create a delivery address or edit and delete an existing one, with the mode chosen
 * by the "type" extra that actionStart sets. In edit mode, initView fills the form from the passed
 * record. The area field opens AddressSelectPop, whose callback stores province, city and town
 * separately. The save button runs checkInfo, then submit sends API 18 through the presenter, and
 * deletion goes through a confirm dialog to API 19. onResponse handles both replies: code "200"
 * sets RESULT_OK and finishes so the caller can refresh, and any other code shows the server
 * message.
 */
package com.briravo.zjjy.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.bean.AddressBean;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class AddNewAddressActivity extends BaseActivity<NetPresenter,MyModel>{
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.num_et)
    EditText numEt;
    @BindView(R.id.area_info_et)
    EditText areaInfoEt;
    @BindView(R.id.details_address_et)
    EditText detailsAddressEt;
    @BindView(R.id.default_address_sw)
    SwitchCompat defaultAddressSw;
    @BindView(R.id.add_address_tv)
    TextView addAddressTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    /**
     * Record being edited, set only when type is 1; submit's id and delAddress both read it.
     */
    private AddressBean.DataDTO re_data;
    private AddressSelectPop addPop;
    /**
     * Region parts are kept apart from the area text because submit sends them as separate fields
     * while the text shows them joined.
     */
    private String province,city,town;
    /**
     * Latest confirm dialog, kept so that onStop can dismiss it.
     */
    private Dialog dialog;
    /**
     * type 1 opens in edit mode with dataDTO prefilled, and any other value, for example 0, opens
     * an empty add form. dataDTO travels as a Parcelable extra.
     */
    public static Intent actionStart(Context c, AddressBean.DataDTO dataDTO, int type){
        Intent intent=new Intent(c,AddNewAddressActivity.class);
        intent.putExtra("data",dataDTO);
        intent.putExtra("type",type);
        return intent;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_address;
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
        StatusBarUtils.setPaddingSmart(this,titleView);
        if (getIntent()!=null){
            // A missing extra gives 0, which means add mode.
            re_type=getIntent().getIntExtra("type",0);
            if (re_type==1){
                re_data=getIntent().getParcelableExtra("data");
                fillView(re_data);
            }
        }
        // Edit mode shows a delete action in the right title slot, and add mode hides that slot.
        if (re_type==1){
            ttTitleTv.setText("编辑收货地址");
            ttRightTv.setText("删除");
        }else {
            ttTitleTv.setText("新增收货地址");
            ttRightTv.setVisibility(View.GONE);
        }
    }
    private int re_type;
    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi){
            // Reply to the save request sent by submit().
            case 18:
                MainBean addBean= (MainBean) t[0];
                // Success is judged only by the string code "200"; any other code shows the
                // server's message and leaves the form open for another try.
                if (addBean.getCode().equals("200")){
                    showLongToast("保存成功");
                    setResult(RESULT_OK);
                    finish();
                }else {
                    showLongToast(addBean.getMsg());
                }
                break;
            // Reply to the delete request sent by delAddress().
            case 19:
                MainBean delBean= (MainBean) t[0];
                if (delBean.getCode().equals("200")){
                    showLongToast("删除成功");
                    setResult(RESULT_OK);
                    finish();
                }else {
                    showLongToast(delBean.getMsg());
                }
                break;
        }

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv, R.id.add_address_tv, R.id.tt_right_tv, R.id.area_info_et})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.add_address_tv:
                // Validation comes first, so submit runs only when the form passes and
                // AppUtils.isCanClick(1000L) also returns true.
                if (checkInfo()){
                    if (AppUtils.isCanClick(1000L)) {
                        submit();
                    }
                }
                break;
            case R.id.tt_right_tv:
                // Deletion happens only through the dialog's OK button, and cancel does nothing.
                dialog=DialogUtils.showConfirmDialog(AddNewAddressActivity.this, R.layout.dialog_confirm, "您是否要删除这个收货地址", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        delAddress();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.area_info_et:
                //关闭键盘
                AppUtils.getInstance().closeInputMethod(AddNewAddressActivity.this,areaInfoEt);
                // A new popup is built on every tap, and it reloads its region data in show().
                addPop=new AddressSelectPop(AddNewAddressActivity.this);
                addPop.show(areaInfoEt, new AddressSelectPop.DataCallBack() {
                    @Override
                    public void cityBack(String province, String city, String area) {
                        AddNewAddressActivity.this.province=province;
                        AddNewAddressActivity.this.city=city;
                        AddNewAddressActivity.this.town=area;
                        // Picking province P, city C and area A shows "PCA". When the city has no
                        // areas, the popup passes "" and the text is just "PC".
                        areaInfoEt.setText(province+city+area);
                    }
                });
                break;
        }
    }

    private void fillView(AddressBean.DataDTO re_data) {
        province=re_data.getProvince();
        city=re_data.getCity();
        town=re_data.getTown();
        nameEt.setText(re_data.getName());
        numEt.setText(re_data.getPhone());
        areaInfoEt.setText(re_data.getProvince()+re_data.getCity()+re_data.getTown());
        detailsAddressEt.setText(re_data.getAddressDetail());
        // The server value "0" means default address. submit maps the switch back the same way, so
        // checked pairs with "0" and unchecked with "1".
        defaultAddressSw.setChecked(re_data.getIsDefault().equals("0"));
    }

    private void delAddress() {
        // Does nothing in add mode, where re_data stays null, or when the record carries no id.
        if (re_data!=null&&re_data.getId()!=null){
            mPresenter.getData(19,re_data.getId());
        }
    }

    /**
     * Checks run in order: name, phone present, phone format, area, then detail. The first failure
     * shows its own toast and returns false, so only one message appears per tap.
     */
    private boolean checkInfo(){
        if (TextUtils.isEmpty(nameEt.getText().toString())){
            showLongToast("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(numEt.getText().toString())){
            showLongToast("请输入手机号");
            return false;
        }
        if (!AppUtils.getInstance().isPhone(numEt.getText().toString())){
            showLongToast("请输入正确手机号");
            return false;
        }
        if (TextUtils.isEmpty(areaInfoEt.getText().toString())){
            showLongToast("请选择地址");
            return false;
        }
        if (TextUtils.isEmpty(detailsAddressEt.getText().toString())){
            showLongToast("请输入详细地址");
            return false;
        }
        return true;
    }

    private void submit() {
        Map<String,String> map=new HashMap<>();
        // Only edit mode includes the record's id; add mode sends the same fields without it.
        if (re_type==1){
            map.put("id",re_data.getId());
        }
        map.put("name",nameEt.getText().toString());
        map.put("phone",numEt.getText().toString());
        map.put("province",province);
        map.put("city",city);
        map.put("town",town);
        map.put("addressDetail",detailsAddressEt.getText().toString());
        // A checked switch sends "0", the same value that fillView reads as the default address.
        map.put("isDefault",defaultAddressSw.isChecked()?"0":"1");
        mPresenter.getData(18,map);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the confirm dialog when the activity stops; dialog is still null if delete was
        // never tapped.
        DialogUtils.dismissDialog(dialog);
    }
}
