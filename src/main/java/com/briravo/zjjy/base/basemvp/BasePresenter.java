package com.briravo.zjjy.base.basemvp;

/**
 * Joins a view and a model. The model reports to the presenter, which passes the result on to the
 * view. After detach both are null, so late results find no view.
 */
public abstract class BasePresenter implements ResultCallBack {

    private BaseMVPView mView;
    private BaseMVPModel mModel;

    public void attach(BaseMVPView view, BaseMVPModel model) {
        this.mView = view;
        this.mModel = model;
    }

    public void detach() {
        this.mView = null;
        this.mModel = null;
    }

    public BaseMVPView getView() {
        return mView;
    }

    public BaseMVPModel getModel() {
        return mModel;
    }

    public abstract void getData(int whichApi, Object... t);
}
