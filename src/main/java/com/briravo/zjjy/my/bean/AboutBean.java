package com.briravo.zjjy.my.bean;

/**
 * Response of a call whose result no screen reads; only its type is declared.
 */
public class AboutBean {
}
