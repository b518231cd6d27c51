package com.briravo.zjjy.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.bean.OssBean;
import com.torvaro.comment.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

/**
 * Uploads files to the object store that the OSS config (request 21) names. init must run with
 * that config before upload. An object is put at endpoint + bucketName + "/" + remote, and that
 * URL is what Success gets. Success and Fail are called on the main thread.
 */
public class OssUtils {

    private static volatile OssUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OssBean.DataDTO data;

    public interface UploadResult {
        void Success(String path);

        void Fail();
    }

    private OssUtils() {
    }

    public static OssUtils getInstance() {
        if (instance == null) {
            synchronized (OssUtils.class) {
                if (instance == null) {
                    instance = new OssUtils();
                }
            }
        }
        return instance;
    }

    public void init(OssBean.DataDTO data) {
        this.data = data;
    }

    /**
     * remote is the object name, "<millis>/<number>.<ext>" in every caller.
     */
    public void upload(UploadResult result, String local, String remote) {
        OssBean.DataDTO config = data;
        File file = TextUtils.isEmpty(local) ? null : new File(local);
        if (config == null || file == null || !file.isFile()) {
            handler.post(result::Fail);
            return;
        }
        String url = config.getEndpoint() + config.getBucketName() + "/" + remote;
        Map<String, Object> map = new HashMap<>();
        map.put("securityToken", config.getSecurityToken());
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            map.put("content", source.readByteString().base64());
        } catch (IOException e) {
            LogUtils.getInstance().e(e.toString());
            handler.post(result::Fail);
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
        client.newCall(new Request.Builder().url(url).put(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.getInstance().e("oss upload: " + e);
                handler.post(result::Fail);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MainBean bean = null;
                try {
                    bean = new Gson().fromJson(response.body().string(), MainBean.class);
                } catch (Exception e) {
                    LogUtils.getInstance().e("oss upload: " + e);
                }
                boolean ok = bean != null && "200".equals(bean.getCode());
                handler.post(() -> {
                    if (ok) {
                        result.Success(url);
                    } else {
                        result.Fail();
                    }
                });
            }
        });
    }

    /**
     * Uploads each non-empty path of the list (the empty one is the add-picture cell) under a
     * name of its own; result hears once per file.
     */
    public void uploadList(UploadResult result, List<String> list) {
        for (String local : new ArrayList<>(list)) {
            if (TextUtils.isEmpty(local)) {
                continue;
            }
            int dot = local.lastIndexOf('.');
            String ext = dot > local.lastIndexOf('/') ? local.substring(dot) : ".jpg";
            upload(result, local, System.currentTimeMillis() + "/" + (int) (Math.random() * 1000000) + ext);
        }
    }
}
