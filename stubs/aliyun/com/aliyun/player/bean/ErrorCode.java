// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's calls: the error
// codes that the app and the stand-ins report.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(-1),
    ERROR_UNKNOWN_ERROR(0x20000000);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
