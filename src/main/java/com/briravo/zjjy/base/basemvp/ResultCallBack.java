package com.briravo.zjjy.base.basemvp;

/**
 * Receives the result of one request. whichApi is the request's code, so one callback can tell its
 * requests apart.
 */
public interface ResultCallBack {

    void onResponse(int whichApi, Object... t);

    void onError(int whichApi, String errorMsg);
}
