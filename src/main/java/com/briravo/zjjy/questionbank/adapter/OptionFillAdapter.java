/*
 * Binds one EditText per blank of a fill-in question. Each field is prefilled with its item
 * string, hinted with its ordinal, and every edit is reported to TextValueListener with the row
 * position and trimmed text.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.utils.CommonUtils;

public class OptionFillAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private TextValueListener valueListener;

    /**
     * 描述：EditText输入的值返回
     */
    public interface TextValueListener{
        void valueReturn(int pos,String textValue);
    }

    public void setValueListener(TextValueListener valueListener) {
        this.valueListener = valueListener;
    }
    public OptionFillAdapter(Context context) {
        super(R.layout.item_topic_option_fill);
        this.mContext = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        EditText et = helper.getView(R.id.et);
        // The previous bind's watcher is kept in the view's tag under R.id.et and removed before
        // setText. Without this, prefilling a reused field would fire the old watcher and report
        // this text for the earlier row.
        Object oldWatcher = et.getTag(R.id.et);
        if (oldWatcher instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et.setText(item);
        // The hint's ordinal comes from Arabic2Chinese applied to the zero-based adapter position.
        et.setHint("请输入第"+CommonUtils.getInstance().Arabic2Chinese(helper.getAbsoluteAdapterPosition())+"个填空");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (valueListener != null){
                    // The position is read when the edit happens, so it reflects where the row is
                    // at that moment.
                    valueListener.valueReturn(helper.getAbsoluteAdapterPosition(),s.toString().trim());
                }
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(R.id.et, watcher);
    }
}
