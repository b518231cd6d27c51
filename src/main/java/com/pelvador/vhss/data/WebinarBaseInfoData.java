package com.pelvador.vhss.data;

/**
 * The "data" of a webinar's base info: its kind and state (webinar_state as in
 * WebinarInfoData.getStatusStr), without joining it.
 */
public class WebinarBaseInfoData {
    public int webinar_show_type;
    public int inav_num;
    public int no_delay_webinar;
    public int is_director;
    public String webinar_type;
    public String webinar_state;
}
