/*
 * Holds one order's detail response: a code and the order, with its id, times, two status strings,
 * amounts, products, shipments and payment records. Shipments reuse the package's
 * SendOrderVOListDTO, which is Parcelable, so they can be passed on to another screen. Products
 * and payments are plain classes. No code here assigns a field.
 */
package com.briravo.zjjy.my.bean;

import java.util.List;

public class OrderDetailsBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String createTime;
        /**
         * Both state and orderStatus are kept as separate strings; which one a screen reads is up
         * to that screen.
         */
        private String state;
        private String orderStatus;
        /**
         * oldMoney, orderMoney, discountedPrice and payMoney are the text received, and nothing
         * here checks that they add up. A screen showing, say, the old price minus the discount
         * must parse each value first.
         */
        private String oldMoney;
        private String orderMoney;
        private String discountedPrice;
        private String payMoney;
        private String payTime;
        private List<ListDTO> list;
        private List<SendOrderVOListDTO> sendOrderVOList;
        /**
         * Each list may be null when the response omits it.
         */
        private List<PayDetailList> payDetailList;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getState() {
            return state;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOldMoney() {
            return oldMoney;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getDiscountedPrice() {
            return discountedPrice;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getPayTime() {
            return payTime;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public List<SendOrderVOListDTO> getSendOrderVOList() {
            return sendOrderVOList;
        }

        public List<PayDetailList> getPayDetailList() {
            return payDetailList;
        }

        public static class ListDTO {

            private String productId;
            private String productName;
            private String icon;
            private String url;
            private String templateName;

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

            public String getTemplateName() {
                return templateName;
            }
        }

        /**
         * Holds a single amount per payment record, kept as text.
         */
        public static class PayDetailList {

            private String money;

            public String getMoney() {
                return money;
            }
        }
    }
}
