package com.pelvador.vhss.data;

/**
 * The "data" of the exam papers pushed in a webinar; no caller reads its fields yet.
 */
public class ExamListData {
}
