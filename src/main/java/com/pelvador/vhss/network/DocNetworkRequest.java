/*
 * Fetches an activity's document list and grants document permission to a user. Each call signs a
 * parameter map with getSignParam, wraps it with getBaseRequest and posts it through VHNetApi to a
 * CoreNetCallback.
 */
package com.pelvador.vhss.network;

import android.text.TextUtils;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.DocListInfoData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.HashMap;

public class DocNetworkRequest extends BaseNetwork {
    /**
     * 文件列表
     *
     * @param webinarId  活动id
     * @param roomId  房间id
     * @param page 页码
     * @param pageSize 每页展示条数
     * @param keyword 搜索关键词
     * @param callBack    回调监听
     */
    public static void getDocList(String webinarId, String roomId, int page, int pageSize,String keyword,  CallBack<DocListInfoData> callBack){
        //页码从1开始
        if (page == 0) {
            // A page of 0 is reported through onError(-1, ...) before any parameters are built.
            // With a null callback it is dropped silently, and either way nothing is sent.
            if (callBack != null) {
                callBack.onError(-1, "页码从1开始");
            }
            return ;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", webinarId);
        params.put("room_id", roomId);
        if (pageSize == 0) {
            pageSize  = 10;
        }
        params.put("limit", String.valueOf(pageSize));
        // pageSize has already had 0 replaced by 10, so page 2 gives pos 10.
        params.put("pos", String.valueOf( (page-1) * pageSize)); //起始位置
        params.put("type", "2"); //类型固定传2
        // A null or empty keyword adds no keyword field at all.
        if(!TextUtils.isEmpty(keyword)){
            params.put("keyword", keyword);
        }
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/document/get-webinar-document-list"), new CoreNetCallback(callBack, DocListInfoData.class));
    }

    /**
     * 设置文档权限
     *
     * @param roomId  房间id
     * @param receive_account_id   开启文档操作权限的用户id
     * @param callBack    回调监听
     */
    public static void setDocPermission(String roomId,  String receive_account_id,CallBack callBack){
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("receive_account_id", receive_account_id);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/room/set-doc-permission"), new CoreNetCallback(callBack));
    }

}
