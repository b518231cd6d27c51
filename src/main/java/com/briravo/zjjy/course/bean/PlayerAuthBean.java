/*
 * Holds playback data under a string code: a playAuth value and, for both watermark and titles, a
 * state string paired with a URL. Nothing here ties a state to its URL or checks either value;
 * every field is read through a getter only.
 */
package com.briravo.zjjy.course.bean;

public class PlayerAuthBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String playAuth;
        private String watermarkState;
        private String watermarkUrl;
        private String titlesState;
        private String titlesUrl;

        public String getPlayAuth() {
            return playAuth;
        }

        public String getWatermarkState() {
            return watermarkState;
        }

        public String getWatermarkUrl() {
            return watermarkUrl;
        }

        public String getTitlesState() {
            return titlesState;
        }

        public String getTitlesUrl() {
            return titlesUrl;
        }
    }
}
