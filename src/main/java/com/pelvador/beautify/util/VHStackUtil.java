package com.pelvador.beautify.util;

/**
 * Who may configure beautify: only the library's framework (PelvadorBaseSDK), found on the call
 * stack.
 */
public class VHStackUtil {
    private static final String FRAMEWORK = "com.pelvador.framework.";

    public static boolean configLegal() {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (element.getClassName().startsWith(FRAMEWORK)) {
                return true;
            }
        }
        return false;
    }
}
