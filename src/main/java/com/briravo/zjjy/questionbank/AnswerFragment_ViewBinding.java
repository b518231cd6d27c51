/*
 * Connects an AnswerFragment instance to the views in an already inflated layout and later
 * releases them. The constructor looks up each view by its resource id inside the given source
 * view, casts it to the declared widget type and stores it straight into the fragment's
 * package-visible fields. unbind later sets the same fields back to null. No click handlers are
 * installed, so the binding holds only view references. The source view must be inflated before
 * construction, and unbind may run only once per binding.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;
import com.torvaro.comment.widget.BottomSheetLinearLayout;

public class AnswerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It stays non-null from construction until unbind, and a null
   * value is what marks the binding as spent.
   */
  private AnswerFragment target;

  /**
   * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType. It throws an
   * IllegalStateException naming the quoted field when the id is absent from source, and also
   * throws when the found view is not of the requested class. So a layout that lacks any of these
   * ids stops the binding at the first missing one and leaves the later fields unset.
   */
  public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
    this.target = target;

    // The quoted description appears only in the error message, so it should keep matching the
    // field name when fields are renamed.
    target.handleRl = Utils.findRequiredViewAsType(source, R.id.handle_rl, "field 'handleRl'", RelativeLayout.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.optionRv = Utils.findRequiredViewAsType(source, R.id.option_rv, "field 'optionRv'", RecyclerView.class);
    target.optionFill5Rv = Utils.findRequiredViewAsType(source, R.id.option_fill5_rv, "field 'optionFill5Rv'", RecyclerView.class);
    target.answerTagTv = Utils.findRequiredViewAsType(source, R.id.answer_tag_tv, "field 'answerTagTv'", TextView.class);
    target.answerChoseTrueTv = Utils.findRequiredViewAsType(source, R.id.answer_chose_true_tv, "field 'answerChoseTrueTv'", TextView.class);
    target.answerChoseYouTv = Utils.findRequiredViewAsType(source, R.id.answer_chose_you_tv, "field 'answerChoseYouTv'", TextView.class);
    target.answerChoiceLl = Utils.findRequiredViewAsType(source, R.id.answer_choice_ll, "field 'answerChoiceLl'", LinearLayout.class);
    target.answerFillYouTv = Utils.findRequiredViewAsType(source, R.id.answer_fill_you_tv, "field 'answerFillYouTv'", TextView.class);
    target.answerFillTrueTv = Utils.findRequiredViewAsType(source, R.id.answer_fill_true_tv, "field 'answerFillTrueTv'", TextView.class);
    target.answerFillLl = Utils.findRequiredViewAsType(source, R.id.answer_fill_ll, "field 'answerFillLl'", LinearLayout.class);
    target.answerDetailsTv = Utils.findRequiredViewAsType(source, R.id.answer_details_tv, "field 'answerDetailsTv'", TextView.class);
    target.answerLl = Utils.findRequiredViewAsType(source, R.id.answer_ll, "field 'answerLl'", LinearLayout.class);
    target.fill4view = Utils.findRequiredViewAsType(source, R.id.fill_4_view, "field 'fill4view'", LinearLayout.class);
    // The generic id et is read into one4Et. A layout change that renames or reuses that id
    // changes which EditText this field holds.
    target.one4Et = Utils.findRequiredViewAsType(source, R.id.et, "field 'one4Et'", EditText.class);
    target.allScorerTv = Utils.findRequiredViewAsType(source, R.id.all_scorer_tv, "field 'allScorerTv'", TextView.class);
    // The view for this field is cast to EditText, as is youScorer3Tv below. The layout must
    // declare an EditText or a subclass for these ids, or the type check throws.
    target.youScorerTv = Utils.findRequiredViewAsType(source, R.id.you_scorer_tv, "field 'youScorerTv'", EditText.class);
    target.goScorerLl = Utils.findRequiredViewAsType(source, R.id.go_scorer_ll, "field 'goScorerLl'", LinearLayout.class);
    target.you4Tv = Utils.findRequiredViewAsType(source, R.id.you4_tv, "field 'you4Tv'", TextView.class);
    target.true4Tv = Utils.findRequiredViewAsType(source, R.id.true4_tv, "field 'true4Tv'", TextView.class);
    target.details4Tv = Utils.findRequiredViewAsType(source, R.id.details4_tv, "field 'details4Tv'", TextView.class);
    target.fill4Ll = Utils.findRequiredViewAsType(source, R.id.fill4_ll, "field 'fill4Ll'", LinearLayout.class);
    target.question4Ll = Utils.findRequiredViewAsType(source, R.id.question4_ll, "field 'question4Ll'", LinearLayout.class);
    target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.video_cover_iv, "field 'videoCoverIv'", ImageView.class);
    target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
    target.video1CoverIv = Utils.findRequiredViewAsType(source, R.id.video1_cover_iv, "field 'video1CoverIv'", ImageView.class);
    target.video1Ll = Utils.findRequiredViewAsType(source, R.id.video1_ll, "field 'video1Ll'", LinearLayout.class);
    target.video4CoverIv = Utils.findRequiredViewAsType(source, R.id.video4_cover_iv, "field 'video4CoverIv'", ImageView.class);
    target.video4Ll = Utils.findRequiredViewAsType(source, R.id.video4_ll, "field 'video4Ll'", LinearLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    // The container for btm_ll is resolved as BottomSheetLinearLayout rather than a plain
    // LinearLayout, so the layout element must be that class or a subclass.
    target.btmLl = Utils.findRequiredViewAsType(source, R.id.btm_ll, "field 'btmLl'", BottomSheetLinearLayout.class);
    target.tagOneTv = Utils.findRequiredViewAsType(source, R.id.tag_one_tv, "field 'tagOneTv'", TextView.class);
    target.tagTwoTv = Utils.findRequiredViewAsType(source, R.id.tag_two_tv, "field 'tagTwoTv'", TextView.class);
    target.tagThreeTv = Utils.findRequiredViewAsType(source, R.id.tag_three_tv, "field 'tagThreeTv'", TextView.class);
    target.tagGlTitleTv = Utils.findRequiredViewAsType(source, R.id.tag_gl_title_tv, "field 'tagGlTitleTv'", TextView.class);
    target.tagGlContentTv = Utils.findRequiredViewAsType(source, R.id.tag_gl_content_tv, "field 'tagGlContentTv'", TextView.class);
    target.tag4OneTv = Utils.findRequiredViewAsType(source, R.id.tag4_one_tv, "field 'tag4OneTv'", TextView.class);
    target.tag4TwoTv = Utils.findRequiredViewAsType(source, R.id.tag4_two_tv, "field 'tag4TwoTv'", TextView.class);
    target.tag4ThreeTv = Utils.findRequiredViewAsType(source, R.id.tag4_three_tv, "field 'tag4ThreeTv'", TextView.class);
    target.tag4GlTitleTv = Utils.findRequiredViewAsType(source, R.id.tag4_gl_title_tv, "field 'tag4GlTitleTv'", TextView.class);
    target.tag4GlContentTv = Utils.findRequiredViewAsType(source, R.id.tag4_gl_content_tv, "field 'tag4GlContentTv'", TextView.class);
    target.tag5OneTv = Utils.findRequiredViewAsType(source, R.id.tag5_one_tv, "field 'tag5OneTv'", TextView.class);
    target.tag5TwoTv = Utils.findRequiredViewAsType(source, R.id.tag5_two_tv, "field 'tag5TwoTv'", TextView.class);
    target.tag5ThreeTv = Utils.findRequiredViewAsType(source, R.id.tag5_three_tv, "field 'tag5ThreeTv'", TextView.class);
    target.tag5GlTitleTv = Utils.findRequiredViewAsType(source, R.id.tag5_gl_title_tv, "field 'tag5GlTitleTv'", TextView.class);
    target.tag5GlContentTv = Utils.findRequiredViewAsType(source, R.id.tag5_gl_content_tv, "field 'tag5GlContentTv'", TextView.class);
    target.allScorer3Tv = Utils.findRequiredViewAsType(source, R.id.all_scorer3_tv, "field 'allScorer3Tv'", TextView.class);
    target.youScorer3Tv = Utils.findRequiredViewAsType(source, R.id.you_scorer3_tv, "field 'youScorer3Tv'", EditText.class);
    target.goScorer3Ll = Utils.findRequiredViewAsType(source, R.id.go_scorer3_ll, "field 'goScorer3Ll'", LinearLayout.class);
  }

  /**
   * Clears every field set by the constructor, so the fragment no longer holds views once they are
   * released. It can be called only once per binding.
   */
  @Override
  public void unbind() {
    AnswerFragment target = this.target;
    // A second call finds target already null and throws, which makes a double unbind visible
    // instead of silently ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what makes a repeat call hit the check above. The local copy
    // keeps the fragment reachable for the assignments below.
    this.target = null;

    // Fields are nulled in the same order they were bound. The order carries no meaning, because
    // each assignment is independent.
    target.handleRl = null;
    target.llBottomSheet = null;
    target.cl = null;
    target.titleTv = null;
    target.optionRv = null;
    target.optionFill5Rv = null;
    target.answerTagTv = null;
    target.answerChoseTrueTv = null;
    target.answerChoseYouTv = null;
    target.answerChoiceLl = null;
    target.answerFillYouTv = null;
    target.answerFillTrueTv = null;
    target.answerFillLl = null;
    target.answerDetailsTv = null;
    target.answerLl = null;
    target.fill4view = null;
    target.one4Et = null;
    target.allScorerTv = null;
    target.youScorerTv = null;
    target.goScorerLl = null;
    target.you4Tv = null;
    target.true4Tv = null;
    target.details4Tv = null;
    target.fill4Ll = null;
    target.question4Ll = null;
    target.videoCoverIv = null;
    target.videoLl = null;
    target.video1CoverIv = null;
    target.video1Ll = null;
    target.video4CoverIv = null;
    target.video4Ll = null;
    target.nested = null;
    target.btmLl = null;
    target.tagOneTv = null;
    target.tagTwoTv = null;
    target.tagThreeTv = null;
    target.tagGlTitleTv = null;
    target.tagGlContentTv = null;
    target.tag4OneTv = null;
    target.tag4TwoTv = null;
    target.tag4ThreeTv = null;
    target.tag4GlTitleTv = null;
    target.tag4GlContentTv = null;
    target.tag5OneTv = null;
    target.tag5TwoTv = null;
    target.tag5ThreeTv = null;
    target.tag5GlTitleTv = null;
    target.tag5GlContentTv = null;
    target.allScorer3Tv = null;
    target.youScorer3Tv = null;
    target.goScorer3Ll = null;
  }
}
