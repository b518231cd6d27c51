package com.pelvador.vhss.data;

/**
 * The "data" of the version upgrade query; no caller reads its fields yet.
 */
public class VersionUpgradeData {
}
