package com.pelvador.vhss.netutils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvador.vhss.CallBack;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the live service's answer {"code", "msg", "data"} (code 200: success) and hands it to
 * the CallBack on the main thread. Without a result class (or with null) the success is the whole
 * answer as text; String.class gives "data" as text; an anonymous subclass such as
 * {@code new ArrayList<X>(){}.getClass()} gives a list of X; any other class is filled from
 * "data". A failed connection is error -1, an HTTP error its status. The Bundle that some requests
 * hand over (REQUEST_URL and the values sent) is not read here.
 */
public class CoreNetCallback<T> implements Callback {
    private static final int SUCCESS = 200;

    private final CallBack<T> callBack;
    private final Class<?> clazz;

    public CoreNetCallback(CallBack<T> callBack) {
        this(callBack, null, null);
    }

    public CoreNetCallback(CallBack<T> callBack, Class<?> clazz) {
        this(callBack, clazz, null);
    }

    public CoreNetCallback(CallBack<T> callBack, Class<?> clazz, Bundle bundle) {
        this.callBack = callBack;
        this.clazz = clazz;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        error(-1, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body() == null ? "" : response.body().string();
        if (!response.isSuccessful()) {
            error(response.code(), body);
            return;
        }
        try {
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            int code = answer.has("code") ? answer.get("code").getAsInt() : -1;
            if (code != SUCCESS) {
                error(code, answer.has("msg") ? answer.get("msg").getAsString() : body);
                return;
            }
            success(clazz == null ? body : parse(answer.get("data")));
        } catch (RuntimeException e) {
            error(-1, e.toString());
        }
    }

    private Object parse(JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (clazz == String.class) {
            return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
        Type type = clazz.isAnonymousClass() ? clazz.getGenericSuperclass() : clazz;
        return new Gson().fromJson(data, type);
    }

    @SuppressWarnings("unchecked")
    private void success(final Object result) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess((T) result));
        }
    }

    private void error(final int code, final String msg) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onError(code, msg));
        }
    }
}
