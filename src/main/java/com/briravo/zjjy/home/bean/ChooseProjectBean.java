/*
 * A two-level reply: a code, a msg and a list of named groups, each holding children with an id, a
 * name and a selected Integer.
 */
package com.briravo.zjjy.home.bean;

import java.util.List;

public class ChooseProjectBean {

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

    public static class DataDTO {

        private String name;
        private List<ChildrenDTO> children;

        public String getName() {
            return name;
        }

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public static class ChildrenDTO {

            private String id;
            private String name;
            /**
             * selected is a boxed Integer, so it is null when absent, and unboxing it to int
             * without a null check would throw.
             */
            private Integer selected;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Integer getSelected() {
                return selected;
            }

            /**
             * This is the only setter in the tree, letting a screen toggle a child's selection on
             * the received object.
             */
            public void setSelected(Integer selected) {
                this.selected = selected;
            }
        }
    }
}
