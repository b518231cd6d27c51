/*
 * Gathers nineteen fields, sixteen strings and three string lists, and makes them Parcelable so
 * the whole set can be passed between Android components. writeToParcel emits them in one fixed
 * sequence. The Parcel constructor used by CREATOR and readFromParcel both read that sequence
 * back. Prices and times are kept as strings, so no parsing or number checks happen here.
 */
package com.briravo.zjjy.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Unlike the other parcelable beans in this package, this one has no all-argument constructor, so
 * instances are built empty and filled through setters or from a Parcel.
 */
public class SubmitNeedBean implements Parcelable {

    /**
     * Fields are parceled in exactly this declaration order, which differs from the order of the
     * accessors below.
     */
    private String name;
    private String picUrl;
    private String oldPrice;
    private String validTime;
    private String type;
    /**
     * specId, worthName and subjectIds are lists that travel through writeStringList and
     * createStringArrayList, so a null list stays null and an empty one stays empty after
     * unparceling.
     */
    private List<String> specId;
    private String couponId;
    private String obj;
    private String objType;
    private String objPrice;
    private String objName;
    private List<String> worthName;
    private String endTime;
    private String totalPrice;
    private String xieyiUrl;
    private String threshold;
    private String remainDuration;
    private String classesId;
    private List<String> subjectIds;

    public String getClassesId() {
        return classesId;
    }

    public void setClassesId(String classesId) {
        this.classesId = classesId;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getRemainDuration() {
        return remainDuration;
    }

    public void setRemainDuration(String remainDuration) {
        this.remainDuration = remainDuration;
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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this bean; the setter
     * likewise keeps the caller's list by reference.
     */
    public List<String> getSpecId() {
        return specId;
    }

    public void setSpecId(List<String> specId) {
        this.specId = specId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public String getObjPrice() {
        return objPrice;
    }

    public void setObjPrice(String objPrice) {
        this.objPrice = objPrice;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public List<String> getWorthName() {
        return worthName;
    }

    public void setWorthName(List<String> worthName) {
        this.worthName = worthName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<String> getSubjectIds() {
        return subjectIds;
    }

    public void setSubjectIds(List<String> subjectIds) {
        this.subjectIds = subjectIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, only values in sequence, so the 19 writes here must line up
     * with the 19 reads in readFromParcel and in the Parcel constructor. For example, adding a
     * string after couponId here but not in the readers would make obj receive that new value and
     * objType receive obj's, and so on down to subjectIds, which would then try to read a list
     * where a string was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.picUrl);
        dest.writeString(this.oldPrice);
        dest.writeString(this.validTime);
        dest.writeString(this.type);
        dest.writeStringList(this.specId);
        dest.writeString(this.couponId);
        dest.writeString(this.obj);
        dest.writeString(this.objType);
        dest.writeString(this.objPrice);
        dest.writeString(this.objName);
        dest.writeStringList(this.worthName);
        dest.writeString(this.endTime);
        dest.writeString(this.totalPrice);
        dest.writeString(this.xieyiUrl);
        dest.writeString(this.threshold);
        dest.writeString(this.remainDuration);
        dest.writeString(this.classesId);
        dest.writeStringList(this.subjectIds);
    }

    /**
     * Overwrites every field of an existing instance from the Parcel and allocates new lists;
     * CREATOR does not call it, since it uses the protected constructor instead.
     */
    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        this.picUrl = source.readString();
        this.oldPrice = source.readString();
        this.validTime = source.readString();
        this.type = source.readString();
        this.specId = source.createStringArrayList();
        this.couponId = source.readString();
        this.obj = source.readString();
        this.objType = source.readString();
        this.objPrice = source.readString();
        this.objName = source.readString();
        this.worthName = source.createStringArrayList();
        this.endTime = source.readString();
        this.totalPrice = source.readString();
        this.xieyiUrl = source.readString();
        this.threshold = source.readString();
        this.remainDuration = source.readString();
        this.classesId = source.readString();
        this.subjectIds = source.createStringArrayList();
    }

    public SubmitNeedBean() {
    }

    /**
     * Called by CREATOR.createFromParcel; its read sequence is identical to readFromParcel.
     */
    protected SubmitNeedBean(Parcel in) {
        this.name = in.readString();
        this.picUrl = in.readString();
        this.oldPrice = in.readString();
        this.validTime = in.readString();
        this.type = in.readString();
        this.specId = in.createStringArrayList();
        this.couponId = in.readString();
        this.obj = in.readString();
        this.objType = in.readString();
        this.objPrice = in.readString();
        this.objName = in.readString();
        this.worthName = in.createStringArrayList();
        this.endTime = in.readString();
        this.totalPrice = in.readString();
        this.xieyiUrl = in.readString();
        this.threshold = in.readString();
        this.remainDuration = in.readString();
        this.classesId = in.readString();
        this.subjectIds = in.createStringArrayList();
    }

    /**
     * Android finds this field by name when unparceling; newArray only allocates an array whose
     * slots are null.
     */
    public static final Creator<SubmitNeedBean> CREATOR = new Creator<SubmitNeedBean>() {
        @Override
        public SubmitNeedBean createFromParcel(Parcel source) {
            return new SubmitNeedBean(source);
        }

        @Override
        public SubmitNeedBean[] newArray(int size) {
            return new SubmitNeedBean[size];
        }
    };
}
