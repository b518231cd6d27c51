/*
 * Collects a study registration's choices as a chain of seven fields, where each choice depends on
 * the ones before it, and passes the result on through a listener. initView reads a parcelable
 * record from the arguments, shows its values and creates the popup. A click on a field's row or
 * text checks that the previous level is filled, remembers the current text, and asks the
 * presenter for that level's options through getWorth. onResponse stores the returned list and
 * opens the popup, and picking a new value writes it into the shared record and clears every later
 * level. The next button checks levels two to seven and hands the record to eventListener.
 */
package com.briravo.zjjy.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.study.bean.EduShowBean;
import com.briravo.zjjy.study.bean.EduWorthBean;
import com.briravo.zjjy.study.model.StudyModel;
import com.briravo.zjjy.study.view.ChoosePop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegistInfoOneFragment extends BaseFragment<NetPresenter, StudyModel> {

    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.et4)
    EditText et4;
    @BindView(R.id.et5)
    EditText et5;
    @BindView(R.id.et6)
    EditText et6;
    @BindView(R.id.et7)
    EditText et7;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.rl6)
    RelativeLayout rl6;
    @BindView(R.id.rl7)
    RelativeLayout rl7;
    //提交数据用的
    private EduShowBean.DataDTO re_data;
    //下拉数据的列表
    private List<EduWorthBean.DataDTO> worthBeanList;
    /**
     * Created once in initView and reused for every level's dropdown.
     */
    private ChoosePop choosePop;
    /**
     * Text the field held when its popup was opened; set in onBindClick and compared in the popup
     * callback, so picking the same entry again leaves the later levels alone.
     */
    private String huixianStr = "";

    /**
     * May be null, in which case next only runs the checks.
     */
    private ClickEventListener eventListener;

    public void setEventListener(ClickEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface ClickEventListener {
        void nextClick(EduShowBean.DataDTO re_data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regist_info_one;
    }

    /**
     * Stores the record under key "data", the same key initView reads back.
     */
    public static RegistInfoOneFragment newInstance(EduShowBean.DataDTO data) {

        RegistInfoOneFragment fragment = new RegistInfoOneFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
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

    @Override
    protected void initView() {
        // echoDate reads every getter of re_data, so the fragment has to be created with arguments
        // holding a record, as newInstance does.
        if (getArguments() != null)
            re_data = getArguments().getParcelable("data");

        echoDate(re_data);
        choosePop = new ChoosePop(getActivity());
    }

    @Override
    public void onResponse(int whichApi, Object[] results) {
        // Only api 112, the dropdown options, is handled; results from any other id are ignored.
        switch (whichApi) {
            case 112:
                EduWorthBean bean = (EduWorthBean) results[0];
                // A code other than "200" is ignored with no message, and an empty or null list
                // shows a toast instead of a popup.
                if (bean.getCode().equals("200")) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // results[1] is cast to int and decides which level the popup fills and
                        // which field the pick is written to.
                        int type = (int) results[1];
                        worthBeanList = bean.getData();
                        showChoosePop(type);
                    } else {
                        showLongToast("暂无可选择项");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        showLongToast(errorMsg);
    }

    //回显操作
    private void echoDate(EduShowBean.DataDTO re_data) {
        // The fields show names, while the ids for most levels stay in re_data for getWorth to
        // send.
        et1.setText(re_data.getRegisterYear());

        et2.setText(re_data.getRegisterGradationName());

        et3.setText(re_data.getRegisterProject());

        et4.setText(re_data.getRegisterMajor());

        et5.setText(re_data.getRegisterFamilyName());

        et6.setText(re_data.getRegisterFormName());

        et7.setText(re_data.getRegisterLengtName());

    }

    //获取下拉信息的接口及入参
    private void getWorth(int type) {
        Map map = new HashMap();
        // Cases fall through, so each level sends its own parent key plus all keys below it: type
        // 4 puts registerProjectId, registerGradation, registerYear and findType "3". The year is
        // read from et1's text, not from re_data.
        switch (type) {
            case 7://获取学制信息
                map.put("registerForm", re_data.getRegisterForm());
            case 6://获取形式信息
                map.put("registerFamily", re_data.getRegisterFamily());
            case 5://获取科类信息
                map.put("registerMajorId", re_data.getRegisterMajorId());
            case 4://获取专业信息
                map.put("registerProjectId", re_data.getRegisterProjectId());
            case 3://获取院校信息
                map.put("registerGradation", re_data.getRegisterGradation());
            case 2://获取层次信息
                map.put("registerYear", et1.getText().toString());
                // findType is one less than the level: type 2 sends "1" and type 7 sends "6".
                map.put("findType", (type - 1) + "");
                break;
            // Any other type leaves the map empty, and the request is still sent.
            default:
                break;
        }

        // Drops entries whose value is null or empty, so parents that were never chosen are left
        // out of the request. Every value is cast to String here, so only String values may be put
        // in the map.
        map.entrySet().removeIf(entry -> (TextUtils.isEmpty((String) ((Map.Entry<Object, Object>) entry).getValue())));

        mPresenter.getData(112, map, type);
    }

    //清空所选项之后的各级数据
    private void clearTextData(int type) {
        Map map = new HashMap();

        // Each case clears the levels after the changed one through level 6, in both re_data and
        // the field; for example, case 3 clears major, family and form. Every listed case then
        // clears length (level 7), and case 6 clears only that. Any other type, including 7,
        // returns before length is touched.
        switch (type) {
            case 6:
                break;
            case 5:
                re_data.setRegisterForm("");
                et6.setText("");
                break;
            case 4:
                re_data.setRegisterFamily("");
                et5.setText("");
                re_data.setRegisterForm("");
                et6.setText("");
                break;
            case 3:
                re_data.setRegisterMajorId("");
                re_data.setRegisterMajor("");
                et4.setText("");
                re_data.setRegisterFamily("");
                et5.setText("");
                re_data.setRegisterForm("");
                et6.setText("");
                break;
            case 2:
                re_data.setRegisterProjectId("");
                re_data.setRegisterProject("");
                et3.setText("");
                re_data.setRegisterMajorId("");
                re_data.setRegisterMajor("");
                et4.setText("");
                re_data.setRegisterFamily("");
                et5.setText("");
                re_data.setRegisterForm("");
                et6.setText("");
                break;
            default:
                return;
        }

        re_data.setRegisterLength("");
        et7.setText("");

    }


    /**
     * Checks et2 through et7 in order and shows a toast for the first empty one; et1, the year, is
     * not checked.
     */
    private boolean checkMsg() {
        if (TextUtils.isEmpty(et2.getText().toString())) {
            showLongToast("请选择报考层次");
            return false;
        } else if (TextUtils.isEmpty(et3.getText().toString())) {
            showLongToast("请选择报考院校");
            return false;
        } else if (TextUtils.isEmpty(et4.getText().toString())) {
            showLongToast("请选择报考专业");
            return false;
        } else if (TextUtils.isEmpty(et5.getText().toString())) {
            showLongToast("请选择报考科类");
            return false;
        } else if (TextUtils.isEmpty(et6.getText().toString())) {
            showLongToast("请选择形式");
            return false;
        } else if (TextUtils.isEmpty(et7.getText().toString())) {
            showLongToast("请选择学制");
            return false;
        } else {
            return true;
        }
    }

    //下拉选择框的弹出
    private void showChoosePop(int type) {
        // The popup is anchored at et1 and gets the fetched list along with huixianStr.
        choosePop.show(et1, worthBeanList, huixianStr, type, new ChoosePop.OnCheckCallBack() {
            @Override
            public void onBottomClick(String text, String type_id) {
                // type is the level passed in from onResponse, captured by the callback.
                switch (type) {
                    case 2:
                        // Picking the value that was shown when the popup opened changes nothing,
                        // so later levels survive. A different pick writes the text, clears the
                        // later levels through clearTextData, then stores the new value in
                        // re_data.
                        if (!huixianStr.equals(text)) {
                            et2.setText(text);
                            clearTextData(2);
                            // Levels 2, 5 and 6 store only the id in re_data, while levels 3 and 4
                            // store both name and id.
                            re_data.setRegisterGradation(type_id);
                        }
                        break;
                    case 3:
                        if (!huixianStr.equals(text)) {
                            et3.setText(text);
                            clearTextData(3);
                            re_data.setRegisterProject(text);
                            re_data.setRegisterProjectId(type_id);
                        }
                        break;
                    case 4:
                        if (!huixianStr.equals(text)) {
                            et4.setText(text);
                            clearTextData(4);
                            re_data.setRegisterMajor(text);
                            re_data.setRegisterMajorId(type_id);
                        }
                        break;
                    case 5:
                        if (!huixianStr.equals(text)) {
                            et5.setText(text);
                            clearTextData(5);
                            re_data.setRegisterFamily(type_id);
                        }
                        break;
                    case 6:
                        if (!huixianStr.equals(text)) {
                            et6.setText(text);
                            clearTextData(6);
                            re_data.setRegisterForm(type_id);
                        }
                        break;
                    case 7:
                        if (!huixianStr.equals(text)) {
                            // Level 7 is the last one, so there is nothing after it to clear.
                            et7.setText(text);
                            re_data.setRegisterLength(type_id);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.rl2, R.id.et2, R.id.rl3, R.id.et3, R.id.rl4, R.id.et4, R.id.rl5, R.id.et5, R.id.rl6, R.id.et6, R.id.rl7, R.id.et7, R.id.next})
    public void onBindClick(View view) {
        // A row and its text field share a case, so tapping either opens the same dropdown.
        switch (view.getId()) {
            case R.id.rl2:
            case R.id.et2: {//层次
                // Level 2 has no prerequisite check; if et1 is empty, removeIf drops the year from
                // the request.
                getWorth(2);
                if (TextUtils.isEmpty(et2.getText().toString()))
                    huixianStr = "";
                else
                    huixianStr = et2.getText().toString();
                break;
            }
            case R.id.rl3:
            case R.id.et3: {//院校
                // Each later level needs text in the level before it, so options are never
                // requested for a parent that has not been chosen.
                if (TextUtils.isEmpty(et2.getText().toString())) {
                    showLongToast("请先选择报考层次");
                    return;
                }

                if (TextUtils.isEmpty(et3.getText().toString()))
                    huixianStr = "";
                else
                    huixianStr = et3.getText().toString();
                getWorth(3);
                break;
            }
            case R.id.rl4:
            case R.id.et4: {//专业
                if (TextUtils.isEmpty(et3.getText().toString())) {
                    showLongToast("请先选择报考院校");
                    return;
                }

                if (TextUtils.isEmpty(et4.getText().toString()))
                    huixianStr = "";
                else
                    huixianStr = et4.getText().toString();
                getWorth(4);
                break;
            }
            case R.id.rl5:
            case R.id.et5: {//科类
                if (TextUtils.isEmpty(et4.getText().toString())) {
                    showLongToast("请先选择报考专业");
                    return;
                }

                if (TextUtils.isEmpty(et5.getText().toString()))
                    huixianStr = "";
                else
                    huixianStr = et5.getText().toString();
                getWorth(5);
                break;
            }
            case R.id.rl6:
            case R.id.et6: {//形式
                if (TextUtils.isEmpty(et5.getText().toString())) {
                    showLongToast("请先选择报考科类");
                    return;
                }

                if (TextUtils.isEmpty(et6.getText().toString()))
                    huixianStr = "";
                else
                    huixianStr = et6.getText().toString();
                getWorth(6);
                break;
            }
            case R.id.rl7:
            case R.id.et7: {//学制
                if (TextUtils.isEmpty(et6.getText().toString())) {
                    showLongToast("请先选择形式");
                    return;
                }

                if (TextUtils.isEmpty(et7.getText().toString()))
                    huixianStr = "";
                else
                    huixianStr = et7.getText().toString();
                getWorth(7);
                break;
            }
            case R.id.next: {//下一步
                // Only when all six dropdown levels have text does re_data, now holding the chosen
                // names and ids, go to the listener.
                if (checkMsg()) {
                    if (eventListener != null)
                        eventListener.nextClick(re_data);
                }
                break;
            }
            default:
                break;
        }

    }
}
