/*
 * Holds a response code and a list of addresses. Each address is a DataDTO of strings for contact
 * name, phone, province, city, town, detail line and a default flag. DataDTO is Parcelable, so a
 * single address can travel inside an Intent or Bundle; the outer bean is not Parcelable.
 */
package com.briravo.zjjy.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressBean {

    private String code;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Parcelable {

        private String id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String town;
        private String addressDetail;
        /**
         * A String, not a boolean, so callers must compare its text.
         */
        private String isDefault;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getTown() {
            return town;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public DataDTO() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a
         * field means changing both methods, or values land in the wrong fields.
         */
        protected DataDTO(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.phone = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.town = in.readString();
            this.addressDetail = in.readString();
            this.isDefault = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.town);
            dest.writeString(this.addressDetail);
            dest.writeString(this.isDefault);
        }

        /**
         * The Parcelable machinery finds this field by its exact name CREATOR to rebuild
         * instances; newArray sizes the array for typed array reads.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel source) {
                return new DataDTO(source);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };
    }
}
