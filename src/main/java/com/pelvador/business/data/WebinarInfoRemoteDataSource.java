package com.pelvador.business.data;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Webinar data fetched from the live streaming service by full URL; the answers come on the main
 * thread.
 */
public class WebinarInfoRemoteDataSource {
    private static WebinarInfoRemoteDataSource INSTANCE;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized WebinarInfoRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WebinarInfoRemoteDataSource();
        }
        return INSTANCE;
    }

    /** GETs the dispatch_publish URL; the answer is passed as received, webinarInfo null. */
    public void getPublishURL(String url, final WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        OKHttpUtils.createOkClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(-1, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                main.post(() -> callback.onWebinarInfoLoaded(body, null));
            }
        });
    }
}
