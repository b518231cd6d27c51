package com.pelvador.vhss.data;

/**
 * The "data" of the chapters of a record; no caller reads its fields yet.
 */
public class RecordChaptersData {
}
