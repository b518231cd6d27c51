/*
 * Binds AnswerWrongOrSelectFragment's fifty-one view fields to views found under a given root with
 * ButterKnife. Each lookup is required and type-checked, so a missing id or a view of another
 * class makes construction throw, naming the field. No click listeners are attached, so unbind
 * only clears the fragment fields, and a second call throws.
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

public class AnswerWrongOrSelectFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the binding as already cleared.
   */
  private AnswerWrongOrSelectFragment target;

  /**
   * This is the only constructor, so the caller must pass the fragment's inflated root explicitly;
   * there is no decor-view overload as the activity binder has.
   */
  public AnswerWrongOrSelectFragment_ViewBinding(AnswerWrongOrSelectFragment target, View source) {
    this.target = target;

    // Each line finds the view by id under source, checks it against the given class, and stores
    // it in the fragment field. The quoted name is used only in the error message.
    target.handleRl = Utils.findRequiredViewAsType(source, R.id.handle_rl, "field 'handleRl'", RelativeLayout.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    // cl is cast to RelativeLayout, so the element with this id in the layout must be a
    // RelativeLayout or a subclass.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.optionRv = Utils.findRequiredViewAsType(source, R.id.option_rv, "field 'optionRv'", RecyclerView.class);
    // Two lists are bound here, optionRv and optionFill5Rv; both must be RecyclerViews in the
    // layout.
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
    // The field one4Et is bound to the id R.id.et, so field name and id differ. Renaming that id
    // in the layout means changing this lookup, not the field.
    target.one4Et = Utils.findRequiredViewAsType(source, R.id.et, "field 'one4Et'", EditText.class);
    target.allScorerTv = Utils.findRequiredViewAsType(source, R.id.all_scorer_tv, "field 'allScorerTv'", TextView.class);
    // youScorerTv is typed and cast as EditText, so the view with this id must be an EditText even
    // though the field's name ends in Tv.
    target.youScorerTv = Utils.findRequiredViewAsType(source, R.id.you_scorer_tv, "field 'youScorerTv'", EditText.class);
    target.goScorerLl = Utils.findRequiredViewAsType(source, R.id.go_scorer_ll, "field 'goScorerLl'", LinearLayout.class);
    target.you4Tv = Utils.findRequiredViewAsType(source, R.id.you4_tv, "field 'you4Tv'", TextView.class);
    target.true4Tv = Utils.findRequiredViewAsType(source, R.id.true4_tv, "field 'true4Tv'", TextView.class);
    target.details4Tv = Utils.findRequiredViewAsType(source, R.id.details4_tv, "field 'details4Tv'", TextView.class);
    target.fill4Ll = Utils.findRequiredViewAsType(source, R.id.fill4_ll, "field 'fill4Ll'", LinearLayout.class);
    target.question4Ll = Utils.findRequiredViewAsType(source, R.id.question4_ll, "field 'question4Ll'", LinearLayout.class);
    // Three cover-image and container pairs are bound, under the prefixes video1, video4 and plain
    // video; each pair has its own ids.
    target.video1CoverIv = Utils.findRequiredViewAsType(source, R.id.video1_cover_iv, "field 'video1CoverIv'", ImageView.class);
    target.video1Ll = Utils.findRequiredViewAsType(source, R.id.video1_ll, "field 'video1Ll'", LinearLayout.class);
    target.video4CoverIv = Utils.findRequiredViewAsType(source, R.id.video4_cover_iv, "field 'video4CoverIv'", ImageView.class);
    target.video4Ll = Utils.findRequiredViewAsType(source, R.id.video4_ll, "field 'video4Ll'", LinearLayout.class);
    target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.video_cover_iv, "field 'videoCoverIv'", ImageView.class);
    target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    // btmLl must be the library's BottomSheetLinearLayout in the layout; a plain LinearLayout
    // there fails the cast.
    target.btmLl = Utils.findRequiredViewAsType(source, R.id.btm_ll, "field 'btmLl'", BottomSheetLinearLayout.class);
    // The tag views come in three sets of five (plain, 4 and 5 prefixes): three tag labels, then a
    // title and a content view. Each set uses its own ids.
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
    // These mirror the allScorerTv, youScorerTv and goScorerLl trio, again with an EditText for
    // the entered score.
    target.allScorer3Tv = Utils.findRequiredViewAsType(source, R.id.all_scorer3_tv, "field 'allScorer3Tv'", TextView.class);
    target.youScorer3Tv = Utils.findRequiredViewAsType(source, R.id.you_scorer3_tv, "field 'youScorer3Tv'", EditText.class);
    target.goScorer3Ll = Utils.findRequiredViewAsType(source, R.id.go_scorer3_ll, "field 'goScorer3Ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnswerWrongOrSelectFragment target = this.target;
    // target is nulled before the fields, so calling unbind again reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. Fragment code that touches these views
    // after unbind sees null.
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
    target.video1CoverIv = null;
    target.video1Ll = null;
    target.video4CoverIv = null;
    target.video4Ll = null;
    target.videoCoverIv = null;
    target.videoLl = null;
    // Clearing the scroll container and the bottom-sheet layout drops the fragment's references to
    // them as well.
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
    // The last three fields cleared are the second score group, so all fifty-one bindings are
    // released.
    target.allScorer3Tv = null;
    target.youScorer3Tv = null;
    target.goScorer3Ll = null;
  }
}
