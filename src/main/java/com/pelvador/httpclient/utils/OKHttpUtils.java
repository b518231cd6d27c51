package com.pelvador.httpclient.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The live library's HTTP client.
 */
public class OKHttpUtils {
    private static OkHttpClient client;

    /** The client shared by the library's requests and reports (made on the first call). */
    public static synchronized OkHttpClient createOkClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
