/*
 * Holds a name, an id and an isCheck string. name and id are set only through the two-argument
 * constructor; isCheck starts null and is set through its setter.
 */
package com.briravo.zjjy.study.bean;

public class NameIdBean {

    private String name;
    private String id;
    private String isCheck;

    public NameIdBean() {
    }

    public NameIdBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }
}
