/*
 * Holds a shipment tracking response: a code, a success flag, a state string and a list of trace
 * steps with type, station text and time. Apart from a trace's type, every field stays null unless
 * it is set reflectively.
 */
package com.briravo.zjjy.my.bean;

import java.util.List;

public class LogisticsDetailsBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * This is a boxed Boolean, so it can be null, and unboxing it in a condition would throw.
         */
        private Boolean success;
        private String state;
        private List<TracesDTO> traces;

        public Boolean getSuccess() {
            return success;
        }

        public String getState() {
            return state;
        }

        public List<TracesDTO> getTraces() {
            return traces;
        }

        public static class TracesDTO {

            private String type;
            private String acceptStation;
            private String acceptTime;

            public String getType() {
                return type;
            }

            /**
             * The only setter in the file, letting a caller relabel a trace step after parsing.
             */
            public void setType(String type) {
                this.type = type;
            }

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}
