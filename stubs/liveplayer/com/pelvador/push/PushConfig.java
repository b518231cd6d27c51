// Stand-in for the live library's push settings handed to LivePusher (com.pelvador.push): only the
// field BroadcastFlash reads.
package com.pelvador.push;

public class PushConfig {
    /** How often a failed push is retried; zero or less keeps the default. */
    public int pushReconnectTimes;
}
