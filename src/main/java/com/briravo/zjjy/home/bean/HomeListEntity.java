/*
 * Wraps one list as a home-feed row for a multi-type adapter. The type constant given to the
 * constructor decides which of the four public list fields receives the list. The other three
 * fields stay null.
 */
package com.briravo.zjjy.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.briravo.zjjy.course.bean.LiveBean;

import java.util.List;

public class HomeListEntity<T> implements MultiItemEntity {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    private int itemType;

    public List<HomeListBean.DataDTO.BannerListDTO> bannerList;
    public List<LiveBean> liveList;
    public List<HomeListBean.DataDTO.VideoListDTO> videoList;
    public List<HomeListBean.DataDTO.ClassesListDTO> classesList;

    /**
     * The casts are unchecked, so nothing verifies the element type here. A mismatch shows up only
     * as a ClassCastException when an element is read as the expected type. A type outside 1 to 4
     * stores no list at all.
     */
    public HomeListEntity(int itemType, List<T> list) {
        this.itemType = itemType;
        if (itemType == TYPE_1) {
            this.bannerList = (List<HomeListBean.DataDTO.BannerListDTO>) list;
        } else if (itemType == TYPE_2) {
            this.liveList = (List<LiveBean>) list;
        } else if (itemType == TYPE_3) {
            this.classesList = (List<HomeListBean.DataDTO.ClassesListDTO>) list;
        } else if (itemType == TYPE_4) {
            this.videoList = (List<HomeListBean.DataDTO.VideoListDTO>) list;
        }
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
