/*
 * Renders the answer options of one question, picking colours and a right or wrong icon from two
 * string tags on each option. An empty answer tag, or "2", means the question is still being
 * answered, so only the selection tag matters. Any other answer tag means results are shown: "1"
 * marks a correct option, and "0" together with a selection of "1" marks a wrongly chosen one. The
 * badge label comes from the row position, and the option text is drawn as HTML.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.questionbank.bean.QuestionListDTO;
import com.torvaro.comment.widget.TextViewZj;

/**
 * 题目选项的适配器
 */
public class OptionAdapter extends BaseQuickAdapter<QuestionListDTO.OptionsDTO, BaseViewHolder> {

    private Context mContext;

    public OptionAdapter(Context context) {
        super(R.layout.item_topic_option);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListDTO.OptionsDTO item) {
        TextViewZj one_tv = helper.getView(R.id.one_tv);
        TextView two_tv = helper.getView(R.id.two_tv);
        ImageView one_iv = helper.getView(R.id.one_iv);
        RelativeLayout all_rl = helper.getView(R.id.all_rl);
        // The icon is cleared first because holders are reused and a previous row may have set a
        // right or wrong icon.
        one_iv.setBackground(null);
        //需要判断两个,首先是判断答案的和实际的
        if (TextUtils.isEmpty(item.getAnswerTag()) || item.getAnswerTag().equals("2")) {//如果是空的或者是在做题状态
            // A selection tag that is empty or "0" counts as unselected; any other value counts as
            // selected.
            if (TextUtils.isEmpty(item.getSelectTag()) || item.getSelectTag().equals("0")) {
                all_rl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                one_tv.setContentColor(ContextCompat.getColor(mContext, R.color.white));
                one_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_66));
                one_tv.setStrokeWidth(1);
            } else {//已经选择了
                // A selected option gets a filled blue badge with white text and no stroke, while
                // unselected ones keep an outlined white badge.
                all_rl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_f6));
                one_tv.setStrokeWidth(0);
                one_tv.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
                one_tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        } else {
            // The icon only appears if a background is set below. An answer tag of "0" on an
            // unselected option leaves it blank on a white row.
            one_iv.setVisibility(View.VISIBLE);
            all_rl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            //答案标记1为正确,0且已选为错误
            if (item.getAnswerTag().equals("0") && !TextUtils.isEmpty(item.getSelectTag()) && item.getSelectTag().equals("1")) {
                one_iv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_option_f));
                all_rl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_f1_ee));
            }
            // Correct options are highlighted whether or not the user chose them, so the right
            // answer is shown next to a wrong pick.
            if (item.getAnswerTag().equals("1")) {
                one_iv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_option_t));
                all_rl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_ee_f4));
            }
        }
        // The letter is derived by Arabic2English from the row's absolute adapter position.
        one_tv.setText(CommonUtils.getInstance().Arabic2English(helper.getAbsoluteAdapterPosition()));
        // The text is emptied first so a reused row does not keep the previous option's text while
        // the helper fills it.
        two_tv.setText("");
        CommonUtils.getInstance().textViewShowItemHtml(mContext,item.getName(), two_tv);
    }


}
