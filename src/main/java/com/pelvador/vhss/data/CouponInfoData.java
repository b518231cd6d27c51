package com.pelvador.vhss.data;

/**
 * The "data" of the coupon lists (goods/coupon-webinar/*); the list items are CouponItem; no caller reads its fields yet.
 */
public class CouponInfoData {
    public static class CouponItem {
    }
}
