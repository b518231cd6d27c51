/*
 * Holds one agreement string, with a plain getter and setter over a package-private field.
 */
package com.briravo.zjjy.home.bean;

public class TuiFeiBean {
    String agreement;

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }
}
