package com.pelvador.vhss.data;

import java.util.List;

/**
 * The "data" of a webinar's record list (its playbacks), one page of it and the total.
 */
public class RecordsData {
    public List<Record> list;
    public int total;

    public static class Record {
        public String id;
        public String webinar_id;
        public String name;
        /** Seconds. */
        public int duration;
        public String created_at;
    }
}
