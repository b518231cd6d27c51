package com.pelvador.vhss.data;

/**
 * The "data" of the Q&A history of a room; no caller reads its fields yet.
 */
public class QuestionHistoryListData {
}
