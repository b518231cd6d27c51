package com.pelvador.business.support;

import com.pelvador.vhss.data.WebinarInfoData;

/**
 * Small reads of the service's data shared by the library's classes.
 */
public class VHSupportUtils {

    /** The viewer's avatar in the watch info; "" when it has none. */
    public static String getHeaderIcon(WebinarInfoData data) {
        if (data == null || data.join_info == null || data.join_info.avatar == null) {
            return "";
        }
        return data.join_info.avatar;
    }
}
