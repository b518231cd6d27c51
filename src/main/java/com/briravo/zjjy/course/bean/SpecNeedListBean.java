/*
 * Holds three string lists and two price strings, and parcels them in one fixed order: ids,
 * marketPrice, names, indexes, price. The lists go out through writeStringList and come back from
 * createStringArrayList as new ArrayLists. The Parcel constructor and readFromParcel both repeat
 * that read order.
 */
package com.briravo.zjjy.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SpecNeedListBean implements Parcelable {

    /**
     * The getters and setters hand over the stored list itself, not a copy, so a caller that edits
     * a returned list changes this bean.
     */
    private List<String> ids;
    private String marketPrice;
    private List<String> names;
    private List<String> indexes;
    private String price;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<String> getIndexes() {
        return indexes;
    }

    public void setIndexes(List<String> indexes) {
        this.indexes = indexes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes the size, then each element; a null list is written as a marker
        // that createStringArrayList turns back into null, so null and empty lists stay distinct
        // after the round trip.
        dest.writeStringList(this.ids);
        dest.writeString(this.marketPrice);
        dest.writeStringList(this.names);
        dest.writeStringList(this.indexes);
        dest.writeString(this.price);
    }

    public void readFromParcel(Parcel source) {
        // Each read allocates a fresh ArrayList and replaces the list the field held before,
        // instead of filling it.
        this.ids = source.createStringArrayList();
        this.marketPrice = source.readString();
        this.names = source.createStringArrayList();
        this.indexes = source.createStringArrayList();
        this.price = source.readString();
    }

    public SpecNeedListBean() {
    }

    protected SpecNeedListBean(Parcel in) {
        this.ids = in.createStringArrayList();
        this.marketPrice = in.readString();
        this.names = in.createStringArrayList();
        this.indexes = in.createStringArrayList();
        this.price = in.readString();
    }

    public static final Creator<SpecNeedListBean> CREATOR = new Creator<SpecNeedListBean>() {
        @Override
        public SpecNeedListBean createFromParcel(Parcel source) {
            return new SpecNeedListBean(source);
        }

        @Override
        public SpecNeedListBean[] newArray(int size) {
            return new SpecNeedListBean[size];
        }
    };

    public SpecNeedListBean(List<String> ids, String marketPrice, List<String> names, List<String> indexes, String price) {
        this.ids = ids;
        this.marketPrice = marketPrice;
        this.names = names;
        this.indexes = indexes;
        this.price = price;
    }
}
