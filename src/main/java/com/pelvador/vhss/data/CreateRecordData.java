package com.pelvador.vhss.data;

/**
 * The "data" of a created record; no caller reads its fields yet.
 */
public class CreateRecordData {
}
