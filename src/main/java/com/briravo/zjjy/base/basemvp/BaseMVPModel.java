package com.briravo.zjjy.base.basemvp;

/**
 * Model side of the MVP triple: maps the request code to one network call and reports its result
 * to the callback.
 */
public interface BaseMVPModel {

    void getData(ResultCallBack callBack, int whichApi, Object... t);
}
