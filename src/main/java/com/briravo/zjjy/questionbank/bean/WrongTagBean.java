/*
 * Holds a code, a message and a list of tags, each an id with a name.
 */
package com.briravo.zjjy.questionbank.bean;

import java.util.List;

public class WrongTagBean {

    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Only this nested type has setters, so a tag can be built in code, for example new DataDTO()
     * followed by setId and setName.
     */
    public static class DataDTO {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
