/*
 * Passes requests from the view to the model, handing itself to the model as the callback, and
 * passes results back to the view. Without a model the request is dropped. Without a view,
 * responses are logged and errors are dropped silently.
 */
package com.briravo.zjjy.base.net;

import android.util.Log;

import com.briravo.zjjy.base.basemvp.BasePresenter;

public class NetPresenter extends BasePresenter {

    @Override
    public void getData(int whichApi, Object... t) {
        if (getModel() != null) {
            getModel().getData(this, whichApi, t);
        }
    }

    @Override
    public void onResponse(int whichApi, Object... t) {
        if (getView() != null) {
            getView().onResponse(whichApi, t);
        } else {
            Log.e("!VIEW ERROR!", "该VIEW层为空:" + whichApi);
        }

    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (getView() != null) {
            getView().onError(whichApi, errorMsg);
        }
    }
}
