package com.briravo.zjjy.questionbank.bean;

/**
 * Response of a call whose result no screen reads; only its type is declared.
 */
public class CollectListBean {
}
