/*
 * Wires LoginActivity's layout views into its fields and sends clicks on eight of them to the
 * activity's single onClick method; unbind undoes both. The two-argument constructor looks every
 * view up under a given root view. The one-argument form uses the activity window's decor view as
 * that root, so the layout must already be set. Each clickable view is also kept in a private
 * field so unbind can detach its listener. unbind may run only once: it clears the target
 * reference first and throws if called again.
 */
package com.briravo.zjjy.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private LoginActivity target;

    /**
     * Clickable views are held here only so unbind can remove their listeners; the target's own
     * fields are nulled separately.
     */
    private View view7f080528;

    private View view7f08033f;

    private View view7f080204;

    private View view7f080110;

    private View view7f08048d;

    private View view7f0801ec;

    private View view7f0805d6;

    private View view7f080062;

    /**
     * Searches from the window's decor view, so call this after the content view is set or the
     * required views will not be found.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into the target field, remembered in a
        // private field, then given a listener.
        View view;
        // findRequiredView throws, with the quoted description, if source has no view with this
        // id, so a layout missing any bound view fails here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        view7f080528 = view;
        // Every listener forwards to the same target.onClick, which has to branch on the view id;
        // ButterKnife's debouncing base ignores further taps until the main thread has handled the
        // current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step; a different widget type
        // in the layout throws here.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
        target.oneEt = Utils.findRequiredViewAsType(source, R.id.one_et, "field 'oneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.one_iv, "field 'oneIv' and method 'onClick'");
        target.oneIv = Utils.castView(view, R.id.one_iv, "field 'oneIv'", ImageView.class);
        view7f08033f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.twoEt = Utils.findRequiredViewAsType(source, R.id.two_et, "field 'twoEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onClick'");
        target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
        view7f080204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        view7f080110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_type_tv, "field 'switchTypeTv' and method 'onClick'");
        target.switchTypeTv = Utils.castView(view, R.id.switch_type_tv, "field 'switchTypeTv'", TextView.class);
        view7f08048d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_psw_tv, "field 'forgetPswTv' and method 'onClick'");
        target.forgetPswTv = Utils.castView(view, R.id.forget_psw_tv, "field 'forgetPswTv'", TextView.class);
        view7f0801ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.otherLl = Utils.findRequiredViewAsType(source, R.id.other_ll, "field 'otherLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.wechat_iv, "field 'wechatIv' and method 'onClick'");
        target.wechatIv = Utils.castView(view, R.id.wechat_iv, "field 'wechatIv'", ImageView.class);
        view7f0805d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv' and method 'onClick'");
        target.agreementTv = Utils.castView(view, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
        view7f080062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // bottomLl, agreeCb and oneCb get no listener, so unbind only nulls them.
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
        target.agreeCb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agreeCb'", CheckBox.class);
        target.oneCb = Utils.findRequiredViewAsType(source, R.id.one_cb, "field 'oneCb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // The target is captured and cleared before anything else, so a repeated unbind fails at
        // once instead of nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.ttBackIv = null;
        target.titleView = null;
        target.titleTv = null;
        target.tipsTv = null;
        target.oneEt = null;
        target.oneIv = null;
        target.twoEt = null;
        target.getCodeTv = null;
        target.confirmBtn = null;
        target.switchTypeTv = null;
        target.forgetPswTv = null;
        target.otherLl = null;
        target.wechatIv = null;
        target.agreementTv = null;
        target.bottomLl = null;
        target.agreeCb = null;
        target.oneCb = null;

        // Removing the listeners means the views stop holding the anonymous listeners, and each of
        // those holds the activity.
        view7f080528.setOnClickListener(null);
        view7f080528 = null;
        view7f08033f.setOnClickListener(null);
        view7f08033f = null;
        view7f080204.setOnClickListener(null);
        view7f080204 = null;
        view7f080110.setOnClickListener(null);
        view7f080110 = null;
        view7f08048d.setOnClickListener(null);
        view7f08048d = null;
        view7f0801ec.setOnClickListener(null);
        view7f0801ec = null;
        view7f0805d6.setOnClickListener(null);
        view7f0805d6 = null;
        view7f080062.setOnClickListener(null);
        view7f080062 = null;
    }
}
