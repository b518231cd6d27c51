package com.pelvador.lss;

import com.pelvador.httpclient.utils.OKHttpUtils;
import com.pelvador.vhss.api.CoreApiConstant;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The live streaming service: how a room is watched (its stream state, dispatch server and
 * default streams, as {"code", "msg", "data"}). The answer comes to the callback on OkHttp's
 * thread.
 */
public class VHLssApi {

    public static void getWatchLiveInfo(String roomId, String accessToken, Callback callback) {
        HttpUrl url = HttpUrl.get(CoreApiConstant.API_HOST + "lss/watch-info").newBuilder()
                .addQueryParameter("room_id", roomId)
                .addQueryParameter("access_token", accessToken)
                .build();
        OKHttpUtils.createOkClient().newCall(new Request.Builder().url(url).get().build()).enqueue(callback);
    }
}
