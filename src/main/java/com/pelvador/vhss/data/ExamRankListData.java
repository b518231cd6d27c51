package com.pelvador.vhss.data;

/**
 * The "data" of an exam's rank list; no caller reads its fields yet.
 */
public class ExamRankListData {
}
