package com.briravo.zjjy.home.bean;

public class SassFindBean {
}
