package com.pelvador.business.impl;

import com.pelvador.business.data.RequestCallback;

import com.pelvador.vhss.CallBack;

/**
 * Adapts a CallBack to RequestCallback. The result object is dropped, and a null callback
 * makes both outcomes no-ops.
 */
public class VssSimpleCallBack<T> implements CallBack<T> {

    private RequestCallback callback;

    public VssSimpleCallBack(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(T datas) {
        if (null != callback)
            callback.onSuccess();
    }

    @Override
    public void onError(int code, String errMsg) {
        if (null != callback)
            callback.onError(code, errMsg);
    }
}
