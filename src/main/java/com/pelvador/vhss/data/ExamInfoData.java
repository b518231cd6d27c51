package com.pelvador.vhss.data;

/**
 * The "data" of an exam paper for watching; no caller reads its fields yet.
 */
public class ExamInfoData {
}
