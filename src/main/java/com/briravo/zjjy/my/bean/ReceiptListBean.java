/*
 * Holds the receipt list response, nested as a code, a wrapper and a list of orders, each with an
 * id, time, amount, its receipts and its product rows. It has the same shape as InvoiceListBean,
 * with receipt entries in place of invoice entries. Only the receipt entries are Parcelable, so a
 * list of them can be passed to another screen. Fields stay null unless they are set reflectively.
 */
package com.briravo.zjjy.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReceiptListBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<DataDTO1> data;

        public List<DataDTO1> getData() {
            return data;
        }

        public static class DataDTO1 {

            private String orderId;
            private String createTime;
            private String payMoney;
            /**
             * Either list may be null or empty when the response omits it.
             */
            private List<ReceiptVOListDTO> receiptVOList;
            private List<OrderDetailListDTO> orderDetailList;

            public String getOrderId() {
                return orderId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public List<ReceiptVOListDTO> getReceiptVOList() {
                return receiptVOList;
            }

            public List<OrderDetailListDTO> getOrderDetailList() {
                return orderDetailList;
            }

            public static class ReceiptVOListDTO implements Parcelable {

                private String payMoney;
                private String createTime;
                private String url;

                public String getPayMoney() {
                    return payMoney;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getUrl() {
                    return url;
                }

                /**
                 * This is explicit because declaring the Parcel constructor removes Java's
                 * implicit default one.
                 */
                public ReceiptVOListDTO() {
                }

                /**
                 * Reads payMoney, createTime and then url, matching writeToParcel; if the two
                 * orders differed, a url could come back as the amount with no error.
                 */
                protected ReceiptVOListDTO(Parcel in) {
                    this.payMoney = in.readString();
                    this.createTime = in.readString();
                    this.url = in.readString();
                }

                @Override
                public int describeContents() {
                    // Zero, because the entry holds only strings and no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.payMoney);
                    dest.writeString(this.createTime);
                    dest.writeString(this.url);
                }

                /**
                 * The framework finds this public static CREATOR to rebuild entries and typed
                 * arrays from a Parcel.
                 */
                public static final Creator<ReceiptVOListDTO> CREATOR = new Creator<ReceiptVOListDTO>() {
                    @Override
                    public ReceiptVOListDTO createFromParcel(Parcel source) {
                        return new ReceiptVOListDTO(source);
                    }

                    @Override
                    public ReceiptVOListDTO[] newArray(int size) {
                        return new ReceiptVOListDTO[size];
                    }
                };
            }

            /**
             * A plain product row with name and icon; it is not Parcelable, so it cannot be put in
             * an Intent on its own.
             */
            public static class OrderDetailListDTO {

                private String productName;
                private String icon;

                public String getProductName() {
                    return productName;
                }

                public String getIcon() {
                    return icon;
                }
            }
        }
    }
}
