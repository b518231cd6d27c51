/*
 * Describes one shipment of an order: its status and content, the carrier's number and name, the
 * tracking number, and the recipient's name, phone and split address. OrderListBean and
 * OrderDetailsBean share it. Because it is Parcelable, a shipment can be handed to another screen
 * through an Intent or Bundle. The Parcel constructor and writeToParcel move the eleven strings in
 * one fixed order.
 */
package com.briravo.zjjy.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SendOrderVOListDTO implements Parcelable {

    private String sendStatus;
    private String content;
    private String companyNo;
    private String companyName;
    private String logisticsNumber;
    private String addressName;
    private String addressPhone;
    private String addressProvince;
    private String addressCity;
    private String addressTown;
    private String address;

    public String getSendStatus() {
        return sendStatus;
    }

    public String getContent() {
        return content;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public String getAddressProvince() {
        return addressProvince;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public String getAddressTown() {
        return addressTown;
    }

    public String getAddress() {
        return address;
    }

    /**
     * This is explicit because declaring the Parcel constructor removes Java's implicit default
     * one.
     */
    public SendOrderVOListDTO() {
    }

    /**
     * Reads the fields back in writeToParcel's order, sendStatus first and address last. A new
     * field must go at the same position in both, or every later field shifts by one.
     */
    protected SendOrderVOListDTO(Parcel in) {
        this.sendStatus = in.readString();
        this.content = in.readString();
        this.companyNo = in.readString();
        this.companyName = in.readString();
        this.logisticsNumber = in.readString();
        this.addressName = in.readString();
        this.addressPhone = in.readString();
        this.addressProvince = in.readString();
        this.addressCity = in.readString();
        this.addressTown = in.readString();
        this.address = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because the shipment holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sendStatus);
        dest.writeString(this.content);
        dest.writeString(this.companyNo);
        dest.writeString(this.companyName);
        dest.writeString(this.logisticsNumber);
        dest.writeString(this.addressName);
        dest.writeString(this.addressPhone);
        dest.writeString(this.addressProvince);
        dest.writeString(this.addressCity);
        dest.writeString(this.addressTown);
        dest.writeString(this.address);
    }

    /**
     * This is the public static CREATOR that the framework uses to rebuild shipments and typed
     * arrays from a Parcel.
     */
    public static final Creator<SendOrderVOListDTO> CREATOR = new Creator<SendOrderVOListDTO>() {
        @Override
        public SendOrderVOListDTO createFromParcel(Parcel source) {
            return new SendOrderVOListDTO(source);
        }

        @Override
        public SendOrderVOListDTO[] newArray(int size) {
            return new SendOrderVOListDTO[size];
        }
    };
}
