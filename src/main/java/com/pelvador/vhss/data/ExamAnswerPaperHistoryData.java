package com.pelvador.vhss.data;

/**
 * The "data" of a user's answered exam paper; no caller reads its fields yet.
 */
public class ExamAnswerPaperHistoryData {
}
