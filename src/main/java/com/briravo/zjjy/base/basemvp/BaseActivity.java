package com.briravo.zjjy.base.basemvp;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate registers the screen with the app manager, makes the status
 * bar transparent with dark icons, sets the layout, binds the views, joins presenter, view and
 * model, then runs initView, initData and initListener in that order. onDestroy detaches the
 * presenter and unbinds the views, so late results are dropped and bound fields are null.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseMVPModel> extends AppCompatActivity implements BaseMVPView {

    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.getAppManager().addActivity(this);
        // The screens draw under the status bar; their title views add its height with
        // StatusBarUtils.setPaddingSmart.
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkTheme(this, true);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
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

    /**
     * Errors are ignored unless the screen overrides this.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityUtils.getAppManager().removeActivity(this);
    }
}
