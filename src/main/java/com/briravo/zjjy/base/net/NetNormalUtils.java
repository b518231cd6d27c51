/*
 * Fires one-off requests with Retrofit's default client, so none of the headers or 401/402
 * handling of NetManagerUtil apply to them. City addresses are cached as a JSON string in
 * AddDataHolder. The refund agreement is handed to a NetNormalBack supplied by the caller.
 * Callbacks arrive asynchronously after enqueue returns.
 */
package com.briravo.zjjy.base.net;

import com.google.gson.Gson;
import com.briravo.zjjy.base.config.HostConfig;
import com.briravo.zjjy.home.bean.AddDataHolder;
import com.briravo.zjjy.home.bean.TuiFeiBean;
import com.briravo.zjjy.my.bean.CityBean;
import com.torvaro.comment.utils.LogUtils;

import java.util.List;

import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetNormalUtils {

    /**
     * Nothing is reported to a caller. A transport failure is only logged, and on an empty body
     * the cached value is left as it was.
     */
    public static void getAddress(){
        MediaType.parse("application/json");//标准json请求头
        Gson gson = new Gson();
        new Retrofit.Builder()
                .baseUrl(HostConfig.getInstance().getHost())//okhttp的配置，设置了retrofit的地址，其实就是实际使用的okhttp地址加后面的接口名之前的一段
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NetService.class)//传入我们定义的接口类
                .getCityAddress()//调用方法
                .enqueue(new Callback<List<CityBean>>() {//创建接口调用并通过匿名类实现接口回调
                    @Override
                    public void onResponse(Call<List<CityBean>> call, Response<List<CityBean>> response) {
                        LogUtils.getInstance().d("---NetNormalUtils--地址："+response.code());
                        // On an HTTP error the body is null, so the data stored earlier stays.
                        if (response.body() == null) {
                            return;
                        }
                        // The parsed list is turned back into a JSON string and stored under
                        // "address", replacing any earlier value.
                        AddDataHolder.getInstance().setData("address",gson.toJson(response.body()));
                    }

                    @Override
                    public void onFailure(Call<List<CityBean>> call, Throwable t) {
                        LogUtils.getInstance().d("---"+t.getMessage());
                    }
                });
    }
    /**
     * Transport failures and HTTP errors both reach onError with the same message, so the caller
     * cannot tell them apart.
     */
    public static void getTuiFei(NetNormalBack netNormalBack){
        MediaType.parse("application/json");//标准json请求头
        Gson gson = new Gson();
        new Retrofit.Builder()
                .baseUrl(HostConfig.getInstance().getHost())//okhttp的配置，设置了retrofit的地址，其实就是实际使用的okhttp地址加后面的接口名之前的一段
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NetService.class)//传入我们定义的接口类
                .getTuiFei()//调用方法
                .enqueue(new Callback<TuiFeiBean>() {
                    @Override
                    public void onResponse(Call<TuiFeiBean> call, Response<TuiFeiBean> response) {
                        // HTTP 错误时 body 为空
                        if (response.body() == null) {
                            netNormalBack.onError("请求失败,请稍后重试");
                            return;
                        }
                        // The agreement is the only vararg element, so the receiver reads it as
                        // t[0].
                        netNormalBack.onResponse(response.body().getAgreement());
                    }

                    @Override
                    public void onFailure(Call<TuiFeiBean> call, Throwable t) {
                        netNormalBack.onError("请求失败,请稍后重试");
                    }
                });

    }
    /**
     * The varargs in onResponse let each request choose how many values it returns.
     */
    public interface NetNormalBack{
        void onResponse(Object ... t);
        void onError(String msg);
    }
}
