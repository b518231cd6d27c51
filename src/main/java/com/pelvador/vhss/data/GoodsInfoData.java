package com.pelvador.vhss.data;

import java.util.List;

/**
 * A webinar's goods online: the list that the goods query answers, and its size.
 */
public class GoodsInfoData {
    public List<GoodsInfo> list;
    public int total;

    public static class GoodsInfo {
    }
}
