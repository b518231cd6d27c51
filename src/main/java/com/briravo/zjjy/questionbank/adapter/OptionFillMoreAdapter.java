/*
 * Binds each child of a composite fill-in question as one row. While answering, the row is an
 * editable field prefilled with the saved answer, and each edit is reported to TextValueListener.
 * When the item's answerResult is "3", the field is hidden and the row instead shows the user's
 * answer, the correct answer and the analysis.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.questionbank.bean.QuestionListDTO;
import com.torvaro.comment.utils.AppUtils;

public class OptionFillMoreAdapter extends BaseQuickAdapter<QuestionListDTO.ChildrenBean, BaseViewHolder> {

    private Context mContext;
    private TextValueListener valueListener;


    /**
     * 描述：EditText输入的值返回
     */
    public interface TextValueListener {
        void valueReturn(int pos, String id, String textValue);
    }

    public void setValueListener(TextValueListener valueListener) {
        this.valueListener = valueListener;
    }

    public OptionFillMoreAdapter(Context context) {
        super(R.layout.item_topic_option_fill_more_5);
        this.mContext = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuestionListDTO.ChildrenBean item) {
        helper.setGone(R.id.one5_tv, false);
        TextView tv5 = helper.getView(R.id.one5_tv);
        // Appends the one-based row number, for example "1." at position 0, before the HTML stem
        // is rendered into the same view.
        tv5.append(helper.getAbsoluteAdapterPosition() + 1 + ".");
        CommonUtils.getInstance().textViewShowHtml(mContext, item.getContent(), tv5);
        tv5.setMovementMethod(LinkMovementMethod.getInstance());
        EditText et = helper.getView(R.id.et5);

        //结果页
        if (item.getAnswerResult() != null && item.getAnswerResult().equals("3")) {
            // Result mode: the input and tag5_tv are hidden, and the answer block is shown in
            // their place.
            et.setVisibility(View.GONE);
            helper.setGone(R.id.tag5_tv, true);
            helper.setGone(R.id.fill5_ll, false);
            // The user's answer parts are joined with no separator, and "无" is shown when the
            // result is empty.
            String you = AppUtils.getInstance().listToSt(item.getAnswerContent(), "");
            helper.setText(R.id.you5_tv, TextUtils.isEmpty(you) ? "无" : you);
            TextView details5Tv = helper.getView(R.id.details5_tv);
            TextView true5Tv = helper.getView(R.id.true5_tv);
            // The analysis and the joined correct answer are rendered as HTML, and
            // LinkMovementMethod lets links in them be tapped.
            CommonUtils.getInstance().textViewShowHtml(mContext, item.getAnswerTextAnalysis(), details5Tv);
            CommonUtils.getInstance().textViewShowHtml(mContext,  AppUtils.getInstance().listToSt
                    (item.getAnswer(), ""), true5Tv);
            details5Tv.setMovementMethod(LinkMovementMethod.getInstance());
            true5Tv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Answer mode: the field is prefilled before the watcher is added, so prefilling does
            // not report a value.
            et.setText(AppUtils.getInstance().listToSt(item.getAnswerContent(), ""));
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (valueListener != null) {
                        // Each edit sends the position at edit time, the child id and the trimmed
                        // text.
                        valueListener.valueReturn(helper.getAbsoluteAdapterPosition(), item.getId(), s.toString().trim());
                    }
                }
            });
        }
        // The holder is never recycled, so the watcher added above stays tied to this item's
        // field.
        helper.setIsRecyclable(false);
    }
}
