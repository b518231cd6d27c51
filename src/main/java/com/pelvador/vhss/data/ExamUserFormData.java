package com.pelvador.vhss.data;

/**
 * The "data" of the exam's user form; no caller reads its fields yet.
 */
public class ExamUserFormData {
}
