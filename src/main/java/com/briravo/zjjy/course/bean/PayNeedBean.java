/*
 * Carries an order's strings together with a nested BKMsgData record, and makes both Parcelable so
 * they can be passed between Android components. The outer writeToParcel writes its four strings,
 * then hands the nested object to writeParcelable, which records its class and calls
 * BKMsgData.writeToParcel. Reading reverses this in the same order, through the Parcel constructor
 * or readFromParcel. Each class keeps its own field order, and each reader must match its writer
 * exactly.
 */
package com.briravo.zjjy.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayNeedBean implements Parcelable {

    private String orderId;
    private String price;
    private String phone;
    private String createTime;
    private BKMsgData bkMsgData;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public BKMsgData getBkMsgData() {
        return bkMsgData;
    }

    public void setBkMsgData(BKMsgData bkMsgData) {
        this.bkMsgData = bkMsgData;
    }

    /**
     * Static nested, so it can be created and parceled without an outer PayNeedBean; it has its
     * own CREATOR, which readParcelable needs to rebuild it.
     */
    public static class BKMsgData implements Parcelable {

        private String endTime;
        private String picUrl;
        private String name;
        private String id;
        private String xieyiUrl;
        public BKMsgData() {
        }
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getXieyiUrl() {
            return xieyiUrl;
        }

        public void setXieyiUrl(String xieyiUrl) {
            this.xieyiUrl = xieyiUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The parcel order here is id, name, endTime, picUrl, xieyiUrl, which is not the
         * declaration order of the fields; both readers follow this write order, so any change has
         * to start from this method.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.endTime);
            dest.writeString(this.picUrl);
            dest.writeString(this.xieyiUrl);
        }

        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.name = source.readString();
            this.endTime = source.readString();
            this.picUrl = source.readString();
            this.xieyiUrl = source.readString();
        }

        protected BKMsgData(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.endTime = in.readString();
            this.picUrl = in.readString();
            this.xieyiUrl = in.readString();
        }

        public static final Creator<BKMsgData> CREATOR = new Creator<BKMsgData>() {
            @Override
            public BKMsgData createFromParcel(Parcel source) {
                return new BKMsgData(source);
            }

            @Override
            public BKMsgData[] newArray(int size) {
                return new BKMsgData[size];
            }
        };

        /**
         * Sets all five fields at once; the argument order matches the parcel order, not the field
         * declaration order.
         */
        public BKMsgData(String id, String name, String endTime, String picUrl, String xieyiUrl) {
            this.id = id;
            this.name = name;
            this.endTime = endTime;
            this.picUrl = picUrl;
            this.xieyiUrl = xieyiUrl;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.price);
        dest.writeString(this.phone);
        dest.writeString(this.createTime);
        // writeParcelable writes the class name before the content, so a null bkMsgData is stored
        // as null and read back as null; flags is passed unchanged to the nested writer.
        dest.writeParcelable(this.bkMsgData, flags);
    }

    public void readFromParcel(Parcel source) {
        this.orderId = source.readString();
        this.price = source.readString();
        this.phone = source.readString();
        this.createTime = source.readString();
        // Passing BKMsgData's class loader lets readParcelable resolve the class name written by
        // writeParcelable and find its CREATOR; a loader that cannot see this class would make the
        // read fail.
        this.bkMsgData = source.readParcelable(BKMsgData.class.getClassLoader());
    }

    public PayNeedBean() {
    }

    protected PayNeedBean(Parcel in) {
        this.orderId = in.readString();
        this.price = in.readString();
        this.phone = in.readString();
        this.createTime = in.readString();
        this.bkMsgData = in.readParcelable(BKMsgData.class.getClassLoader());
    }

    public static final Creator<PayNeedBean> CREATOR = new Creator<PayNeedBean>() {
        @Override
        public PayNeedBean createFromParcel(Parcel source) {
            return new PayNeedBean(source);
        }

        @Override
        public PayNeedBean[] newArray(int size) {
            return new PayNeedBean[size];
        }
    };

    /**
     * Stores the given BKMsgData reference as it is, so later changes made through that object
     * also show up through this bean.
     */
    public PayNeedBean(String orderId, String price, String phone, String createTime, BKMsgData bkMsgData) {
        this.orderId = orderId;
        this.price = price;
        this.phone = phone;
        this.createTime = createTime;
        this.bkMsgData = bkMsgData;
    }
}
