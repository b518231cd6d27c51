/*
 * Holds the order list response, nested as a code, a wrapper and a list of orders. Each order
 * carries an id, phone, time, two status strings, amounts and arrears, plus its shipments and
 * product rows. Shipments reuse the Parcelable SendOrderVOListDTO, so a list row's shipments can
 * be passed to another screen. No code here assigns a field, so each one stays null unless it is
 * set reflectively.
 */
package com.briravo.zjjy.my.bean;

import java.util.List;

public class OrderListBean {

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

            private String id;
            private String phone;
            private String createTime;
            private String orderStatus;
            private String state;
            private String orderMoney;
            private String payMoney;
            /**
             * Like the other amounts, arrears is text; parse it before comparing, because "10.00"
             * and "10" differ as strings.
             */
            private String arrears;
            /**
             * Either list may be null or empty when the response omits it; nothing here
             * substitutes an empty list.
             */
            private List<SendOrderVOListDTO> sendOrderVOList;
            private List<OrderDetailListDTO> orderDetailList;

            public String getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getState() {
                return state;
            }

            public String getOrderMoney() {
                return orderMoney;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public String getArrears() {
                return arrears;
            }

            public List<SendOrderVOListDTO> getSendOrderVOList() {
                return sendOrderVOList;
            }

            public List<OrderDetailListDTO> getOrderDetailList() {
                return orderDetailList;
            }

            /**
             * This is the product row of a listed order; unlike the detail response's ListDTO it
             * also carries endTime and has no templateName.
             */
            public static class OrderDetailListDTO {

                private String productId;
                private String productName;
                private String icon;
                private String url;
                /**
                 * This is held as text in whatever format the response uses, and nothing here
                 * parses it.
                 */
                private String endTime;

                public String getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getIcon() {
                    return icon;
                }

                public String getUrl() {
                    return url;
                }

                public String getEndTime() {
                    return endTime;
                }
            }
        }
    }
}
