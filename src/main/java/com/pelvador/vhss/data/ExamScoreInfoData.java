package com.pelvador.vhss.data;

/**
 * The "data" of a user's exam score; no caller reads its fields yet.
 */
public class ExamScoreInfoData {
}
