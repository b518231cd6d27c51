package com.pelvador.logmanager;

/**
 * Told by LogReporter whether a report was taken (HTTP 200).
 */
public interface IReportCallbcak {
    void onComplete(boolean success);
}
