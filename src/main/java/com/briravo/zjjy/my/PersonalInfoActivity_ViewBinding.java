/*
 * Binds the views of the PersonalInfoActivity layout to the activity's fields and sends clicks on
 * eight of them to the activity's single onClick method. The constructor finds each view by id
 * under the source root and casts it to the field's type. For each clickable view it also keeps a
 * reference in a private field, so that unbind can later detach the listener. unbind must follow
 * construction exactly once: it clears the target's view fields and all eight listeners, and a
 * second call throws IllegalStateException.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value is what marks the bindings as already cleared.
     */
    private PersonalInfoActivity target;

    /**
     * The eight view fields are set only in the constructor and are kept only so unbind can remove
     * the click listeners it attached.
     */
    private View view7f080528;
    private View view7f08052c;
    private View view7f08022d;
    private View view7f0803ca;
    private View view7f08031f;
    private View view7f0801fc;
    private View view7f08009d;
    private View view7f0800f0;

    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // Uses the window's decor view as the lookup root, so every view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names both the
        // field and the method so the failure shows which binding broke.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        view7f080528 = view;
        // The debouncing listener drops a second click that arrives before the main thread has run
        // again, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same target.onClick, so the activity has to tell
                // the rows apart by the id of the view it receives.
                target.onClick(p0);
            }
        });
        // The title text has no handler, so it is found and cast in a single step with no stored
        // view reference.
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
        target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
        view7f08052c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
        // headIv only shows the image; its enclosing headRl row is the part that takes clicks.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.head_rl, "field 'headRl' and method 'onClick'");
        target.headRl = Utils.castView(view, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
        view7f08022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each value TextView below is bound without a listener, while the RelativeLayout row that
        // holds it is clickable.
        target.realNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'realNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.real_name_rl, "field 'realNameRl' and method 'onClick'");
        target.realNameRl = Utils.castView(view, R.id.real_name_rl, "field 'realNameRl'", RelativeLayout.class);
        view7f0803ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nickname_rl, "field 'nicknameRl' and method 'onClick'");
        target.nicknameRl = Utils.castView(view, R.id.nickname_rl, "field 'nicknameRl'", RelativeLayout.class);
        view7f08031f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gender_rl, "field 'genderRl' and method 'onClick'");
        target.genderRl = Utils.castView(view, R.id.gender_rl, "field 'genderRl'", RelativeLayout.class);
        view7f0801fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.birthday_rl, "field 'birthdayRl' and method 'onClick'");
        target.birthdayRl = Utils.castView(view, R.id.birthday_rl, "field 'birthdayRl'", RelativeLayout.class);
        view7f08009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.city_rl, "field 'cityRl' and method 'onClick'");
        target.cityRl = Utils.castView(view, R.id.city_rl, "field 'cityRl'", RelativeLayout.class);
        view7f0800f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // Guards against a double unbind, because every stored view field would already be null by
        // then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so any later call fails at the guard.
        this.target = null;

        // Nulling the fields means the activity no longer holds these views after unbind.
        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.ttRightTv = null;
        target.titleView = null;
        target.headIv = null;
        target.headRl = null;
        target.realNameTv = null;
        target.realNameRl = null;
        target.nicknameTv = null;
        target.nicknameRl = null;
        target.genderTv = null;
        target.genderRl = null;
        target.birthdayTv = null;
        target.birthdayRl = null;
        target.cityTv = null;
        target.cityRl = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures the target activity.
        view7f080528.setOnClickListener(null);
        view7f080528 = null;
        view7f08052c.setOnClickListener(null);
        view7f08052c = null;
        view7f08022d.setOnClickListener(null);
        view7f08022d = null;
        view7f0803ca.setOnClickListener(null);
        view7f0803ca = null;
        view7f08031f.setOnClickListener(null);
        view7f08031f = null;
        view7f0801fc.setOnClickListener(null);
        view7f0801fc = null;
        view7f08009d.setOnClickListener(null);
        view7f08009d = null;
        view7f0800f0.setOnClickListener(null);
        view7f0800f0 = null;
    }
}
