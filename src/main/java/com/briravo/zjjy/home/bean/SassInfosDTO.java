package com.briravo.zjjy.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One organisation the user may switch to. Parcelable, as ChoosejmsActivity receives the list as a
 * parcelable array list extra; check is the list's own selection flag (1 selected).
 */
public class SassInfosDTO implements Parcelable {

    private String id;
    private String name;
    private int check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.check);
    }

    public SassInfosDTO() {
    }

    protected SassInfosDTO(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.check = in.readInt();
    }

    public static final Parcelable.Creator<SassInfosDTO> CREATOR = new Parcelable.Creator<SassInfosDTO>() {
        @Override
        public SassInfosDTO createFromParcel(Parcel source) {
            return new SassInfosDTO(source);
        }

        @Override
        public SassInfosDTO[] newArray(int size) {
            return new SassInfosDTO[size];
        }
    };
}
