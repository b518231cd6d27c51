/*
 * A label and value pair whose isCheck string is the only field with a setter, so a list can mark
 * its chosen entry in place.
 */
package com.briravo.zjjy.course.bean;

public class TypeDTO {

    private String label;
    private String value;
    private String isCheck;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }
}
