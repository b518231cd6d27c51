package com.pelvador.httpclient.api;

import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.httpclient.utils.OKHttpUtils;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the live library's requests with OkHttp; the answer comes to the callback on OkHttp's
 * thread (CoreNetCallback passes it on to the main thread).
 */
public class VHNetApi {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final VHNetApi NET_API = new VHNetApi();

    public static VHNetApi getNetApi() {
        return NET_API;
    }

    /** POSTs the JSON body, else the form fields (a null value is sent as "null", as it is signed). */
    public void doPost(IVHRequest request, Callback callback) {
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        RequestBody body;
        if (request.getJson() != null) {
            body = RequestBody.create(JSON, request.getJson().toString());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> field : request.getFormParas().entrySet()) {
                form.add(field.getKey(), String.valueOf(field.getValue()));
            }
            body = form.build();
        }
        OKHttpUtils.createOkClient().newCall(builder.post(body).build()).enqueue(callback);
    }
}
