/*
 * Holds a feedback list response, nested as a code, a wrapper and a list of question entries. Each
 * entry is Parcelable, so a single item can be put in an Intent or Bundle and rebuilt on the other
 * side. The Parcel constructor and writeToParcel must agree on field order. Other fields stay null
 * unless they are set reflectively.
 */
package com.briravo.zjjy.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FbListBean {

    private String code;
    private DataDTOX data;

    public String getCode() {
        return code;
    }

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {

        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO implements Parcelable {

            private String questionId;
            private String itemContent;
            private String itemImgs;
            private String createTime;
            private String quesType;
            private String reptyType;

            public String getQuestionId() {
                return questionId;
            }

            public String getItemContent() {
                return itemContent;
            }

            public String getItemImgs() {
                return itemImgs;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getQuesType() {
                return quesType;
            }

            public String getReptyType() {
                return reptyType;
            }

            /**
             * This is declared explicitly because adding the Parcel constructor removes Java's
             * implicit default one.
             */
            public DataDTO() {
            }

            /**
             * Reads the six strings back in exactly the order writeToParcel wrote them; swapping
             * two lines would put, say, the content into the id with no error raised.
             */
            protected DataDTO(Parcel in) {
                this.questionId = in.readString();
                this.itemContent = in.readString();
                this.itemImgs = in.readString();
                this.createTime = in.readString();
                this.quesType = in.readString();
                this.reptyType = in.readString();
            }

            @Override
            public int describeContents() {
                // Zero, because the entry holds only strings and no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.questionId);
                dest.writeString(this.itemContent);
                dest.writeString(this.itemImgs);
                dest.writeString(this.createTime);
                dest.writeString(this.quesType);
                dest.writeString(this.reptyType);
            }

            /**
             * Parcelable needs this public static CREATOR so the framework can rebuild entries,
             * and arrays of entries, from a Parcel.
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
}
