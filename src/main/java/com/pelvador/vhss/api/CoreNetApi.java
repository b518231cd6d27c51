package com.pelvador.vhss.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.pelvador.vhss.netutils.Md5Encode;

import java.util.HashMap;

/**
 * The net map shared by every request (BaseNetwork adds it): the app key, and the package name
 * and signing certificate of the app, which are signed but not sent. Filled by PelvadorSDK.init.
 */
public class CoreNetApi {
    private static final CoreNetApi NET = new CoreNetApi();
    private final HashMap<String, String> hashMap = new HashMap<>();

    public static CoreNetApi getNet() {
        return NET;
    }

    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    public void init(Context context, String appKey) {
        hashMap.put("app_key", appKey);
        hashMap.put("package_name", context.getPackageName());
        hashMap.put("signature", signature(context));
    }

    /** MD5 of the app's first signing certificate; "" when there is none. */
    private static String signature(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return signatures == null || signatures.length == 0 ? "" : Md5Encode.getMD5(signatures[0].toCharsString());
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
