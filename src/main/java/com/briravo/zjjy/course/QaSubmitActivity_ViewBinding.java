/*
 * Binds the layout views of QaSubmitActivity to its fields by id, and routes clicks on the back
 * icon, submit button and subject text to its onClick through debounced listeners. unbind clears
 * every bound field and detaches those listeners.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.briravo.zjjy.R;
import com.torvaro.comment.widget.ButtonZj;

/**
 * Keeps the three clickable views so unbind can remove their listeners after the target fields are
 * cleared.
 */
public class QaSubmitActivity_ViewBinding implements Unbinder {
  private QaSubmitActivity target;

  private View ttBackIvView;

  private View submitBtnView;

  private View subjectTvView;

  public QaSubmitActivity_ViewBinding(QaSubmitActivity target) {
    // Looks views up from the activity's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public QaSubmitActivity_ViewBinding(final QaSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time when the id is absent, and its message names the field
    // and method for that case.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener ignores a repeat click that arrives too soon after the previous one,
    // then hands the view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.oneLl = Utils.findRequiredViewAsType(source, R.id.one_ll, "field 'oneLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subject_tv, "field 'subjectTv' and method 'onClick'");
    target.subjectTv = Utils.castView(view, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    subjectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topFt = Utils.findRequiredViewAsType(source, R.id.one_ft, "field 'topFt'", TagFlowLayout.class);
    target.drTopTv = Utils.findRequiredViewAsType(source, R.id.dr_top_tv, "field 'drTopTv'", TextView.class);
    target.drRv = Utils.findRequiredViewAsType(source, R.id.dr_rv, "field 'drRv'", RecyclerView.class);
    target.drResetBt = Utils.findRequiredViewAsType(source, R.id.dr_reset_bt, "field 'drResetBt'", ButtonZj.class);
    target.drSureBt = Utils.findRequiredViewAsType(source, R.id.dr_sure_bt, "field 'drSureBt'", Button.class);
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'projectTv'", TextView.class);
  }

  @Override
  public void unbind() {
    QaSubmitActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.et = null;
    target.rv = null;
    target.oneLl = null;
    target.submitBtn = null;
    target.countTv = null;
    target.oneTv = null;
    target.subjectTv = null;
    target.topFt = null;
    target.drTopTv = null;
    target.drRv = null;
    target.drResetBt = null;
    target.drSureBt = null;
    target.drawLayout = null;
    target.projectTv = null;

    // Listeners are detached from the kept views so they no longer call into the activity after
    // unbinding.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    subjectTvView.setOnClickListener(null);
    subjectTvView = null;
  }
}
