package com.briravo.zjjy.base.basemvp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one network call: the value goes to onNetWorkNext, any failure to onNetWorkError as
 * text.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onNetWorkNext(t);
    }

    @Override
    public void onError(Throwable e) {
        onNetWorkError(e.toString());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onNetWorkNext(T t);

    public abstract void onNetWorkError(String errorMsg);
}
