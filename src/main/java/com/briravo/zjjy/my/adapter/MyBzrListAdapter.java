/*
 * Feeds a banner carousel of contact cards built from MyBzrBean.DataDTO. onCreateHolder inflates
 * item_my_bzr_list into a BannerViewHolder that caches its views. onBindView fills the role label
 * from getTypeStr, the name, phone and WeChat account, and loads the QR image through GlideEngine.
 * Taps on the phone and copy views go to an optional OnItemClickListener. The listener is read
 * when the tap happens, so setOnItemClickListener works before or after binding.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.MyBzrBean;
import com.torvaro.comment.utils.GlideEngine;

import java.util.List;

public class MyBzrListAdapter extends BannerAdapter<MyBzrBean.DataDTO, MyBzrListAdapter.BannerViewHolder> {
    private Context mContext;

    /**
     * Each callback receives the raw string of the tapped card, either the phone or the WeChat
     * account, together with the position handed to onBindView.
     */
    public interface OnItemClickListener {
        void itemClickCopy(String item, int position);

        void itemClickPhone(String item, int position);
    }

    /**
     * Stays null until setOnItemClickListener is called; taps made before then do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyBzrListAdapter(List<MyBzrBean.DataDTO> stringList, Context context) {
        super(stringList);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.item_my_bzr_list));
    }


    @Override
    public void onBindView(BannerViewHolder holder, MyBzrBean.DataDTO data, int position, int size) {
        holder.tv1.setText(getTypeStr(data.getType()));
        holder.name_tv.setText(data.getName());
        holder.phone_tv.setText(data.getTeacherphone());
        // The phone view is hidden when the phone is null or empty, which also removes its tap
        // target.
        holder.phone_tv.setVisibility(TextUtils.isEmpty(data.getTeacherphone()) ? View.GONE : View.VISIBLE);
        holder.code_tv.setText("微信号：" + data.getWxaccount());
        // Only the copy button hides on an empty account. code_tv is still set to the "微信号："
        // prefix plus the value.
        holder.copy_tv.setVisibility(TextUtils.isEmpty(data.getWxaccount()) ? View.GONE : View.VISIBLE);
        GlideEngine.getInstance().loadImage(mContext, data.getWximage(), holder.code_iv);

        // Both listeners are replaced on every bind and capture this bind's data and position, so
        // a recycled holder reports the card it currently shows.
        holder.phone_tv.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClickPhone(data.getTeacherphone(), position);
            }
        });
        holder.copy_tv.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClickCopy(data.getWxaccount(), position);
            }
        });
    }

    /**
     * 0=>业务负责人；1=>教务班主任；2=>学管班主任
     */
    private String getTypeStr(String type) {
        // Maps "0", "1" and "2" to their role labels. Null, empty or any other code, for example
        // "3", returns an empty string.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("0")) {
                return "业务负责人";
            } else if (type.equals("1")) {
                return "教务班主任";
            } else if (type.equals("2")) {
                return "学管班主任";
            }
        }
        return "";
    }

    /**
     * Looks up each view once per holder, so onBindView only sets values.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView code_iv;
        TextView tv1;
        TextView name_tv;
        TextView phone_tv;
        TextView code_tv;
        TextView copy_tv;

        public BannerViewHolder(View view) {
            super(view);
            code_iv = view.findViewById(R.id.code_iv);
            tv1 = view.findViewById(R.id.tv1);
            name_tv = view.findViewById(R.id.name_tv);
            phone_tv = view.findViewById(R.id.phone_tv);
            // The field named code_tv is bound to the wechat_num_tv id.
            code_tv = view.findViewById(R.id.wechat_num_tv);
            copy_tv = view.findViewById(R.id.copy_tv);
        }
    }


}
