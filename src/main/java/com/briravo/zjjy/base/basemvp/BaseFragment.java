/*
 * Builds a fragment's screen in two steps: onCreateView inflates the layout and binds its views,
 * and onViewCreated makes and attaches the presenter, so initView, initData and initListener
 * already see the bound fields. A fragment can outlive its view, for instance on the back stack,
 * so presenter and bindings follow the view's lifetime. A new presenter is made each time the view
 * is recreated.
 */
package com.briravo.zjjy.base.basemvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. onCreateView inflates the layout and binds it; onViewCreated joins
 * presenter, view and model, then runs initView, initData and initListener in that order.
 * onDestroyView detaches the presenter and unbinds the views.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseMVPModel> extends Fragment implements BaseMVPView {

    protected P mPresenter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = initPresenter();
        mPresenter.attach(this, initModel());
        initView();
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract M initModel();

    protected abstract void initView();

    protected void initData() {
    }

    protected void initListener() {
    }

    public void showLongToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onViewCreated has never run.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
