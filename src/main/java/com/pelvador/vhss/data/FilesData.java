package com.pelvador.vhss.data;

/**
 * The "data" of the files of a webinar's download menu; no caller reads its fields yet.
 */
public class FilesData {
}
