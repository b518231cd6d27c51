// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's calls: makes the
// stand-in player.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
