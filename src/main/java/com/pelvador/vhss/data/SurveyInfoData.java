package com.pelvador.vhss.data;

/**
 * The "data" of one survey of a webinar's survey history; no caller reads its fields yet.
 */
public class SurveyInfoData {
}
