package com.briravo.zjjy.base.basemvp;

/**
 * View side of the MVP triple: the presenter hands it each response or error with the request's
 * code.
 */
public interface BaseMVPView {

    void onResponse(int whichApi, Object... t);

    void onError(int whichApi, String errorMsg);
}
