package com.pelvador.vhss.data;

import java.util.List;

/**
 * A webinar's menu items (type 9: file download), part of the watch info.
 */
public class MenuListInfoData {
    public List<MenuItem> list;

    public static class MenuItem {
        public int type;
        public int status;
    }
}
