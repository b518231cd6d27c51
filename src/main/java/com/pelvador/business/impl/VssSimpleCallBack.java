package com.pelvador.business.impl;

import com.pelvador.business.data.RequestCallback;

import pelvador.com.vss2.CallBack;

/**
 * Adapts a vss2 CallBack to RequestCallback. The result object is dropped, and a null callback
 * makes both outcomes no-ops.
 */
public class VssSimpleCallBack implements CallBack {

    private RequestCallback callback;

    public VssSimpleCallBack(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object datas) {
        if (null != callback)
            callback.onSuccess();
    }

    @Override
    public void onError(int code, String errMsg) {
        if (null != callback)
            callback.onError(code, errMsg);
    }
}
