// Stand-in for the Aliyun private service (com.aliyun.private_service), written from the app's
// calls. The real one loads the app's encrypted licence file for the player; the player stand-in
// needs none, so this reads nothing.
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {

    public static void initService(Context context, String encryptedFilePath) {
    }
}
