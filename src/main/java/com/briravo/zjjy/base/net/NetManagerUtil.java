/*
 * Builds Retrofit service proxies over OkHttp clients that stamp each request with session, corp
 * and device headers, and runs RxJava requests whose results reach a ResultCallBack on the main
 * thread, keyed by an API id. A shared network interceptor parses every response body as JSON;
 * codes "401" and "402" post a delayed message to a main-looper handler, which sends a re-login or
 * token-refresh broadcast. Callers get the singleton, pick one of the service getters, and pass
 * the resulting Observable to executeNetWork.
 */
package com.briravo.zjjy.base.net;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.briravo.zjjy.MyApplication;
import com.briravo.zjjy.base.basemvp.BaseObserver;
import com.briravo.zjjy.base.basemvp.ResultCallBack;
import com.briravo.zjjy.base.config.HostConfig;
import com.briravo.zjjy.home.bean.MainBean;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.SysUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetManagerUtil {

    /**
     * volatile lets the unlocked null check in getNetManager see a fully built instance, and the
     * second check under the lock stops two racing threads from each creating one.
     */
    private static volatile NetManagerUtil sNetManager;

    private NetManagerUtil() {
    }

    public static NetManagerUtil getNetManager() {
        if (sNetManager == null) {
            synchronized (NetManagerUtil.class) {
                if (sNetManager == null)
                    sNetManager = new NetManagerUtil();
            }
        }
        return sNetManager;
    }

    /**
     * Each call builds a fresh client. The header interceptor is an application interceptor and
     * runs once per call, while tokenInterceptor is a network interceptor and so sees each network
     * response, including those from retries. Header values are read when the request is made, so
     * a token stored after login is used without rebuilding the client.
     */
    public OkHttpClient getClient(boolean haCorpId) {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(tokenInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(
                                //加入来源类型version
                                chain.request().newBuilder()
                                        .addHeader("Accept-Encoding", "identity")
                                        .addHeader("corpId", haCorpId ? TextUtils.isEmpty(DBManager.getCorpId(MyApplication.getAppContext())) ? "123456789" : DBManager.getCorpId(MyApplication.getAppContext()) : "")
                                        .addHeader("xtoken", DBManager.getToken(MyApplication.getAppContext()))
                                        .addHeader("dvcId", AppUtils.getInstance().getDeviceMsg("AndroidId"))
                                        .addHeader("dvcType", "0")
                                        .addHeader("dvcName", AppUtils.getInstance().getDeviceMsg("osMsg"))
                                        .addHeader("clientType", "2")
                                        .addHeader("version", SysUtils.getVersionName(MyApplication.getAppContext()))
                                        .build());
                    }
                })
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Bound to the main looper, so the broadcasts go out on the UI thread. It is static, so the
     * debounce in tokenInterceptor applies to every client and service this class builds.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // what 1 is an explicit broadcast aimed at one receiver component, and it carries
                // the server's message.
                case 1:
                    Intent i = new Intent("login_again");
                    i.putExtra("value", "401");
                    i.putExtra("msg", (String) msg.obj);
                    i.setComponent(new ComponentName("com.briravo.zjjy", "com.briravo.zjjy.base.broad.MapleBroad"));
                    MyApplication.getAppContext().sendBroadcast(i);
                    break;
                // what 2 sets no component, so it goes out as an implicit broadcast with no
                // message text. Any other what value is ignored.
                case 2:
                    Intent in2 = new Intent("refresh_token");
                    in2.putExtra("value", "402");
                    MyApplication.getAppContext().sendBroadcast(in2);
                    break;
            }

        }
    };

    Interceptor tokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            MediaType mediaType = response.body().contentType();
            // string() consumes the body, so the response is rebuilt further down from content and
            // the original media type. Without that, the downstream Gson converter would find the
            // body already read.
            String content = response.body().string();
            // A non-JSON body, or one that parses to null, throws inside this try and is only
            // logged. The response is still returned unchanged to the caller.
            try {
                MainBean resultBean = new Gson().fromJson(content, MainBean.class);
                if (!TextUtils.isEmpty(resultBean.getCode())) {
                    if (resultBean.getCode().equals("401")) {
                        LogUtils.getInstance().d("code---" + resultBean.getCode());
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = resultBean.getMsg();
                        // Removing the pending message before re-posting debounces the broadcast.
                        // For example, 401 responses at 0 s, 0.5 s and 1 s yield a single
                        // broadcast at 3 s.
                        handler.removeMessages(message.what);
                        handler.sendMessageDelayed(message, 2000);
                    } else if (resultBean.getCode().equals("402")) {
                        LogUtils.getInstance().d("code---" + resultBean.getCode());
                        handler.removeMessages(2);
                        handler.sendEmptyMessageDelayed(2, 2000);
                    }
                }
            } catch (Exception e) {
                LogUtils.getInstance().d(e.toString());
            }
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    };

    /**
     * Main host, with the corpId header filled in.
     */
    public NetService getNetService() {

        return new Retrofit.Builder()
                .baseUrl(HostConfig.getInstance().getHost())
                .client(getClient(true))
                .addConverterFactory(GsonConverterFactory.create())//数据转换
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//网络请求使用rxjava
                .build()
                .create(NetService.class);
    }
    /**
     * Same setup as getNetService but against the tk host.
     */
    public NetService getNetServiceTk() {

        return new Retrofit.Builder()
                .baseUrl(HostConfig.getInstance().getTkHost())
                .client(getClient(true))
                .addConverterFactory(GsonConverterFactory.create())//数据转换
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//网络请求使用rxjava
                .build()
                .create(NetService.class);
    }

    /**
     * Same host as getNetService, but the client sends an empty corpId.
     */
    public NetService getNetServiceLogin() {

        return new Retrofit.Builder()
                .baseUrl(HostConfig.getInstance().getHost())
                .client(getClient(false))
                .addConverterFactory(GsonConverterFactory.create())//数据转换
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//网络请求使用rxjava
                .build()
                .create(NetService.class);
    }

    /**
     * The request runs on the IO scheduler and is observed on the main thread, so the callBack
     * methods run on the UI thread. whichApi and loadMode pass through unchanged, which lets one
     * callback tell several requests apart.
     */
    public <T> void executeNetWork(Observable<T> observable, final ResultCallBack callBack, final int whichApi, final int loadMode) {
        observable.subscribeOn(Schedulers.io())//启动调度器并设置运行线程
                .observeOn(AndroidSchedulers.mainThread())//指定订阅者线程
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onNetWorkNext(T t) {
                        callBack.onResponse(whichApi, t, loadMode);
                    }

                    @Override
                    public void onNetWorkError(String errorMsg) {
                        // The error detail is only logged, with whichApi in hex (26 logs "1a").
                        // The caller always gets the same generic message.
                        Log.e("!CALLBACK ERROR!", "onNetWorkError: " + errorMsg + ",API:" + Integer.toHexString(whichApi));
                        callBack.onError(whichApi, "请求失败,请稍后重试");
                    }
                });
    }
}
