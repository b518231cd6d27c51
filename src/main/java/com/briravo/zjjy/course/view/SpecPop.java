/*
 * Shows a bottom popup of two groups of selectable course tags, built from the two price lists of
 * the given subject data, and keeps a running sale-price and market-price total as tags are
 * selected and unselected. Each tag callback calls updatePrice and then dealSelData. Together they
 * keep the totals and the name, id and subject-id lists in step with the tags on screen. The
 * bottom button hands those lists and the formatted totals to the listener, or asks it for a toast
 * when nothing is picked. show must be called for every display because it rebuilds the adapters
 * and resets all selection state, and showing dims the host activity's window until dismiss
 * restores it.
 */
package com.briravo.zjjy.course.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.adapter.MyTagAdapter;
import com.briravo.zjjy.course.bean.SpecNeedListBean;
import com.briravo.zjjy.course.bean.SystemDetailBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SpecPop extends PopupWindow {
    private Activity mContext;
    private TextView tv,priceTv,nameTv;
    private TagFlowLayout flowOne,flowTwo,flowThree;
    private LinearLayout llOne,llTwo,llThree;
    private MyTagAdapter oneAdapter,twoAdapter;
    private int onePos=-1,twoPos=-1;//默认选中谁
    /**
     * Running totals of the selected tags. They start at zero and only updatePrice changes them,
     * so they stay equal to the sum of the currently selected tags.
     */
    private BigDecimal basePrice=BigDecimal.ZERO,baseMarkPrice=BigDecimal.ZERO;
    /**
     * names and ids hold each value once, and subjectIds is the list of distinct subject ids that
     * is handed to the listener.
     */
    private List<String> names=new ArrayList<>(),ids=new ArrayList<>(),subjectIds=new ArrayList<>();
    /**
     * One entry per selected tag, with repeats allowed, so it counts how many selected tags use
     * each subject id; e.g. tags A and B both on subject s1 give [s1, s1] here but [s1] in
     * subjectIds.
     */
    private List<String> pickedSubjectIds=new ArrayList<>();
    public SpecPop(Activity context) {
        super(context);
        this.mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_spec, null);
        flowOne=contentView.findViewById(R.id.one_ft);
        flowTwo=contentView.findViewById(R.id.two_ft);
        flowThree=contentView.findViewById(R.id.three_ft);
        llOne=contentView.findViewById(R.id.one_ll);
        llTwo=contentView.findViewById(R.id.two_ll);
        llThree=contentView.findViewById(R.id.three_ll);
        tv=contentView.findViewById(R.id.bottom_tv);
        priceTv=contentView.findViewById(R.id.price_tv);
        nameTv=contentView.findViewById(R.id.name_tv);
        // dismiss() is overridden below, so closing here also restores the window's alpha.
        contentView.findViewById(R.id.close_iv).setOnClickListener(view -> dismiss());
        setContentView(contentView);//设置布局
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.pop_from_bottom);
        this.setBackgroundDrawable(new ColorDrawable(127));
    }

    public void show(View rootView,String name,String price, SystemDetailBean.DataDTO.ClassesSubjectDataDTO classesSubjectData, List<String> listFw, OnBottomClickListener clickListener){
        // Each show starts with fresh tags, so the totals and the picked lists start empty too.
        basePrice=BigDecimal.ZERO;
        baseMarkPrice=BigDecimal.ZERO;
        names=new ArrayList<>();
        ids=new ArrayList<>();
        subjectIds=new ArrayList<>();
        pickedSubjectIds=new ArrayList<>();
        // BigDecimal.ZERO stripped and printed plain shows "0" before any tag is chosen.
        priceTv.setText(basePrice.stripTrailingZeros().toPlainString());
        nameTv.setText(name);
        final List<String> lists0=new ArrayList<>();
        final List<String> lists1=new ArrayList<>();
        // A group is built and its row made visible only when its list is non-empty; otherwise the
        // row's visibility is left untouched.
        if (classesSubjectData.getAllClassesPriceList().size() >0){
            for (int i = 0; i < classesSubjectData.getAllClassesPriceList().size(); i++) {
                lists0.add(classesSubjectData.getAllClassesPriceList().get(i).getName());
            }
            // A new adapter per show, so tags selected on an earlier show are not carried over,
            // matching the reset totals and lists above.
            oneAdapter = new MyTagAdapter(lists0,mContext);
            flowOne.setAdapter(oneAdapter);
            llOne.setVisibility(View.VISIBLE);
            oneAdapter.setTagSelectedListener(new MyTagAdapter.TagSelectedListener() {
                @Override
                public void tagOnSelected(int position, View selView) {
                    // position indexes the same list the tag labels were read from, so tag i
                    // always maps to price entry i.
                    updatePrice(classesSubjectData.getAllClassesPriceList().get(position).getPrice(),classesSubjectData.getAllClassesPriceList().get(position).getMarketPrice(),true);
                    dealSelData(classesSubjectData.getAllClassesPriceList().get(position).getName(),classesSubjectData.getAllClassesPriceList().get(position).getId(),classesSubjectData.getAllClassesPriceList().get(position).getIndexes(),true);
                }

                @Override
                public void tagUnSelected(int position, View selView) {
                    // Unselecting subtracts exactly what selecting added; e.g. selecting 100 and
                    // 49.90 shows 149.9, and unselecting 100 then shows 49.9.
                    updatePrice(classesSubjectData.getAllClassesPriceList().get(position).getPrice(),classesSubjectData.getAllClassesPriceList().get(position).getMarketPrice(),false);
                    dealSelData(classesSubjectData.getAllClassesPriceList().get(position).getName(),classesSubjectData.getAllClassesPriceList().get(position).getId(),classesSubjectData.getAllClassesPriceList().get(position).getIndexes(),false);
                }
            });
        }
        if (classesSubjectData.getClassesPriceList().size() > 0){
            for (int i = 0; i < classesSubjectData.getClassesPriceList().size(); i++) {
                lists1.add(classesSubjectData.getClassesPriceList().get(i).getName());
            }
            twoAdapter = new MyTagAdapter(lists1,mContext);
            flowTwo.setAdapter(twoAdapter);
            llTwo.setVisibility(View.VISIBLE);
            twoAdapter.setTagSelectedListener(new MyTagAdapter.TagSelectedListener() {
                @Override
                public void tagOnSelected(int position, View selView) {
                    updatePrice(classesSubjectData.getClassesPriceList().get(position).getPrice(),classesSubjectData.getClassesPriceList().get(position).getMarketPrice(),true);
                    dealSelData(classesSubjectData.getClassesPriceList().get(position).getName(),classesSubjectData.getClassesPriceList().get(position).getId(),classesSubjectData.getClassesPriceList().get(position).getIndexes(),true);
                }

                @Override
                public void tagUnSelected(int position, View selView) {
                    updatePrice(classesSubjectData.getClassesPriceList().get(position).getPrice(),classesSubjectData.getClassesPriceList().get(position).getMarketPrice(),false);
                    dealSelData(classesSubjectData.getClassesPriceList().get(position).getName(),classesSubjectData.getClassesPriceList().get(position).getId(),classesSubjectData.getClassesPriceList().get(position).getIndexes(),false);
                }
            });
        }

        tv.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    // The id list decides whether anything is picked; the totals are sent as plain
                    // strings, e.g. 150.00 becomes "150".
                    if (ids.size()>0){
                        clickListener.onBottomClick(new SpecNeedListBean(ids,
                                baseMarkPrice.stripTrailingZeros().toPlainString(),
                                names,subjectIds,
                                basePrice.stripTrailingZeros().toPlainString()));
                    }else {
                        clickListener.showToastTips("请选择科目");
                    }

                }
            }
        });
        // Outside touches and focus let a tap outside the popup or the back key dismiss it through
        // dismiss().
        setOutsideTouchable(true);
        setFocusable(true);
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }
    private void updatePrice(String origPrice,String markPrice,boolean isSel){
        // new BigDecimal(String) throws NumberFormatException for a null or non-numeric price, so
        // each price entry needs a numeric string.
        final BigDecimal dealPrice=new BigDecimal(origPrice);
        // A missing market price falls back to the sale price, so a tag priced 80 with no market
        // price adds 80 to both totals.
        final BigDecimal dealMarkPrice=new BigDecimal(markPrice==null?origPrice:markPrice);
        if (isSel){
            basePrice=basePrice.add(dealPrice);
            baseMarkPrice=baseMarkPrice.add(dealMarkPrice);
        }else {
            basePrice=basePrice.subtract(dealPrice);
            baseMarkPrice=baseMarkPrice.subtract(dealMarkPrice);
        }
        // Only the sale total is shown here; the market total is only reported on the bottom
        // click.
        priceTv.setText(basePrice.stripTrailingZeros().toPlainString());
    }
    /**
     * Keeps three lists with no repeats. Two tags that share a subject id leave one entry, which is
     * removed only when no selected tag still needs it. remove() here takes the String overload, so it removes by
     * value and not by index.
     */
    private void dealSelData(String name,String id,String subjectId,boolean isSel){
        if (isSel){//添加
            if (!this.names.contains(name)) this.names.add(name);
            if (!this.ids.contains(id)) this.ids.add(id);
            this.pickedSubjectIds.add(subjectId);
            if (!this.subjectIds.contains(subjectId)) this.subjectIds.add(subjectId);
        }else {//删除
            if (this.names.contains(name)) this.names.remove(name);
            if (this.ids.contains(id)) this.ids.remove(id);
            // Removes one occurrence, i.e. this tag's share of the count; with [s1, s1],
            // unselecting A leaves [s1] and s1 stays in subjectIds.
            this.pickedSubjectIds.remove(subjectId);
            if (!this.pickedSubjectIds.contains(subjectId) && this.subjectIds.contains(subjectId)) this.subjectIds.remove(subjectId);
        }
    }

    //显示PopupWindow
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Declared with the same signature as PopupWindow.showAtLocation, so it overrides it and
        // show() reaches the dimming through this method.
        super.showAtLocation(parent, gravity, x, y);
        //设置背景颜色变暗
        bgAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        // Dismissal through this method undims the window even when the popup closes from the
        // close icon or an outside touch.
        super.dismiss();
        //关闭PopupWindow时，背景恢复透明
        bgAlpha(1f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(float bgAlpha) {
        // Alpha is set on the whole activity window: 0.5 dims everything behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }
    /**
     * showToastTips receives the "nothing selected" message and onBottomClick the picked ids,
     * names, subject ids and totals.
     */
    public interface OnBottomClickListener{
        void showToastTips(String tips);
        void onBottomClick(SpecNeedListBean specNeedListBean);
    }
}
