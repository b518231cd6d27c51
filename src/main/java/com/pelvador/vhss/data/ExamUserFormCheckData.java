package com.pelvador.vhss.data;

/**
 * The "data" of the exam form check; no caller reads its fields yet.
 */
public class ExamUserFormCheckData {
}
