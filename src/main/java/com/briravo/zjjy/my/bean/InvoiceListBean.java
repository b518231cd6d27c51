/*
 * Holds the invoice list response, nested as a code, a wrapper and a list of orders. Each order
 * carries its id, time, amount, invoice type and apply flag, the buyer's name and phone, the
 * invoices issued against it, and its products. Only the issued-invoice entries are Parcelable, so
 * a list of them can be handed to another screen. The other classes stay plain, with fields left
 * null unless they are set reflectively.
 */
package com.briravo.zjjy.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvoiceListBean {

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
            /**
             * Amounts such as openmoney are kept as the text received, so any arithmetic needs the
             * caller to parse them first.
             */
            private String openmoney;
            private String invoiceType;
            private String applyInvoice;
            private String memberName;
            private String memberPhone;
            /**
             * Either list may be null or empty when the response omits it; nothing here
             * substitutes an empty list.
             */
            private List<InvoiceVOList> invoiceVOList;
            private List<OrderDetailListDTO> orderDetailList;

            public String getOrderId() {
                return orderId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOpenmoney() {
                return openmoney;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public String getApplyInvoice() {
                return applyInvoice;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public List<InvoiceVOList> getInvoiceVOList() {
                return invoiceVOList;
            }

            public List<OrderDetailListDTO> getOrderDetailList() {
                return orderDetailList;
            }

            public static class InvoiceVOList implements Parcelable {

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
                 * This is explicit because the Parcel constructor removes Java's implicit default
                 * one.
                 */
                public InvoiceVOList() {
                }

                /**
                 * Reads payMoney, createTime and then url, the same order in which writeToParcel
                 * writes them; adding a field means adding it at the same place in both.
                 */
                protected InvoiceVOList(Parcel in) {
                    this.payMoney = in.readString();
                    this.createTime = in.readString();
                    this.url = in.readString();
                }

                @Override
                public int describeContents() {
                    // Zero, as the entry holds only strings and no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.payMoney);
                    dest.writeString(this.createTime);
                    dest.writeString(this.url);
                }

                /**
                 * This is the required public static CREATOR through which the framework rebuilds
                 * single entries and arrays from a Parcel.
                 */
                public static final Creator<InvoiceVOList> CREATOR = new Creator<InvoiceVOList>() {
                    @Override
                    public InvoiceVOList createFromParcel(Parcel source) {
                        return new InvoiceVOList(source);
                    }

                    @Override
                    public InvoiceVOList[] newArray(int size) {
                        return new InvoiceVOList[size];
                    }
                };
            }

            /**
             * A plain product row with name and icon; it is not Parcelable, so it cannot travel in
             * an Intent as the invoice entries can.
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
