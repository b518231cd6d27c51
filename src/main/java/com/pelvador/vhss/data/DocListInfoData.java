package com.pelvador.vhss.data;

/**
 * The "data" of the document list of a webinar; no caller reads its fields yet.
 */
public class DocListInfoData {
}
