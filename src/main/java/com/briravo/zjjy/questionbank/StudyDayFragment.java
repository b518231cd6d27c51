/*
 * Supplies a NetPresenter and a QBModel and inflates fragment_study_day. initView, onResponse,
 * onError and refreshType all have empty bodies, so it neither requests nor shows any data.
 */
package com.briravo.zjjy.questionbank;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.questionbank.model.QBModel;

public class StudyDayFragment extends BaseFragment<NetPresenter, QBModel> {

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_day;
    }

    @Override
    protected void initView() {

    }


    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String msg) {

    }

    public void refreshType(String mSubjectId) {

    }
}
