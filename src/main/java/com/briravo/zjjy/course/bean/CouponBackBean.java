/*
 * Carries four String values, mjId, zkId, allMoney and subMoney, between Android components
 * through a Parcel. writeToParcel, the Parcel constructor and readFromParcel all use the same
 * order: subMoney, allMoney, zkId, then mjId. CREATOR lets the framework rebuild instances from
 * that stream.
 */
package com.briravo.zjjy.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponBackBean implements Parcelable {


    private String mjId;
    private String zkId;
    private String allMoney;
    private String subMoney;

    public String getSubMoney() {
        return subMoney;
    }

    public void setSubMoney(String subMoney) {
        this.subMoney = subMoney;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }
    public String getZkId() {
        return zkId;
    }

    public void setZkId(String zkId) {
        this.zkId = zkId;
    }

    public String getMjId() {
        return mjId;
    }

    public void setMjId(String mjId) {
        this.mjId = mjId;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor and readFromParcel. Swapping
        // any two lines would place values into the wrong fields.
        dest.writeString(this.subMoney);
        dest.writeString(this.allMoney);
        dest.writeString(this.zkId);
        dest.writeString(this.mjId);
    }

    /**
     * Refills an existing instance from a parcel, reading in the same order that writeToParcel
     * writes.
     */
    public void readFromParcel(Parcel source) {
        this.subMoney = source.readString();
        this.allMoney = source.readString();
        this.zkId = source.readString();
        this.mjId = source.readString();
    }

    public CouponBackBean() {
    }

    protected CouponBackBean(Parcel in) {
        this.subMoney = in.readString();
        this.allMoney = in.readString();
        this.zkId = in.readString();
        this.mjId = in.readString();
    }

    /**
     * Android unparcels instances through this static field, and newArray builds typed arrays of a
     * given size.
     */
    public static final Parcelable.Creator<CouponBackBean> CREATOR = new Parcelable.Creator<CouponBackBean>() {
        @Override
        public CouponBackBean createFromParcel(Parcel source) {
            return new CouponBackBean(source);
        }

        @Override
        public CouponBackBean[] newArray(int size) {
            return new CouponBackBean[size];
        }
    };
}
