/*
 * Builds the labelled icons of the my tab's option grid. Each entry pairs a label with a drawable
 * resource id. getInfoOptions makes a fresh list on each call and picks one of two fixed orders by
 * its flag. Because it is an instance method, callers need an instance, which the empty
 * constructor gives without filling its fields.
 */
package com.briravo.zjjy.my.bean;

import com.briravo.zjjy.R;

import java.util.ArrayList;
import java.util.List;

public class InfoOptionBean {

    private String name;
    private int resourceId;

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public InfoOptionBean() {
    }

    public InfoOptionBean(String name, int resourceId) {
        this.name = name;
        this.resourceId = resourceId;
    }

    /**
     * The grid of the my tab. Positions are what MyInfoFragment.jumpTo (isjms false) and
     * jumpTojms (isjms true) switch on, so the order here must match theirs.
     */
    public List<InfoOptionBean> getInfoOptions(boolean isjms) {
        List<InfoOptionBean> list = new ArrayList<>();
        // The true list has 7 entries and the false one has 9. Shared labels sit at different
        // positions: the lists diverge at index 2, and the false list puts an invoice entry at
        // index 4. For example, the feedback entry is index 4 here but index 5 below.
        if (isjms) {
            list.add(new InfoOptionBean("个人信息", R.drawable.ic_my_option_info));
            list.add(new InfoOptionBean("下载中心", R.drawable.ic_my_option_download));
            list.add(new InfoOptionBean("订单中心", R.drawable.ic_my_option_order));
            list.add(new InfoOptionBean("我的地址", R.drawable.ic_my_option_address));
            list.add(new InfoOptionBean("意见反馈", R.drawable.ic_my_option_feedback));
            list.add(new InfoOptionBean("帮助中心", R.drawable.ic_my_option_help));
            list.add(new InfoOptionBean("班主任", R.drawable.ic_my_option_bzr));
        } else {
            list.add(new InfoOptionBean("个人信息", R.drawable.ic_my_option_info));
            list.add(new InfoOptionBean("下载中心", R.drawable.ic_my_option_download));
            list.add(new InfoOptionBean("学习记录", R.drawable.ic_my_option_study));
            list.add(new InfoOptionBean("我的地址", R.drawable.ic_my_option_address));
            list.add(new InfoOptionBean("发票助手", R.drawable.ic_my_option_invoice));
            list.add(new InfoOptionBean("意见反馈", R.drawable.ic_my_option_feedback));
            list.add(new InfoOptionBean("帮助中心", R.drawable.ic_my_option_help));
            list.add(new InfoOptionBean("班主任", R.drawable.ic_my_option_bzr));
            list.add(new InfoOptionBean("我的直播预约", R.drawable.ic_my_option_live));
        }
        return list;
    }
}
