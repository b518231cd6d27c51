/*
 * Turns a numeric request selector plus positional arguments into one network call whose result
 * goes to the caller's callback. getData branches on whichApi, builds a JSON request body where
 * the endpoint takes one by serializing a HashMap with Gson, and passes the service call, the
 * callback, the same whichApi and a trailing int to executeNetWork on the instance from
 * NetManagerUtil. Each branch reads its own positions from the varargs array t, so the caller must
 * supply them in the exact order and types that branch stores or casts. A whichApi with no
 * matching case makes no request, and getData then never touches the callback.
 */
package com.briravo.zjjy.study.model;

import com.google.gson.Gson;
import com.briravo.zjjy.base.basemvp.BaseMVPModel;
import com.briravo.zjjy.base.basemvp.ResultCallBack;
import com.briravo.zjjy.base.net.NetManagerUtil;
import com.torvaro.comment.utils.MMKVUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no fields, so no state carries over from one getData call to the next.
 */
public class StudyModel implements BaseMVPModel {


    @Override
    public void getData(ResultCallBack callBack, int whichApi, Object... t) {
        // Shared by every body built below; OkHttp uses the UTF-8 charset named here to encode the
        // JSON text.
        MediaType type = MediaType.parse("application/json;charset=UTF-8");
        // A fresh default Gson per call; with default settings, map entries whose value is null
        // are left out of the JSON, so a null argument drops its key instead of sending null.
        Gson gson = new Gson();
        switch (whichApi) {
            case 21://获取oss配置信息
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOss(), callBack, whichApi, -1000);
                break;
            case 42://获取课程列表信息
                // map is declared here but reused by later cases, which compile only because each
                // of them assigns it before use; moving or deleting this declaration breaks them.
                // An empty map serializes to {}, so this request sends an empty JSON object.
                Map map = new HashMap();
                RequestBody bodyCourse = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getYGList(bodyCourse), callBack, whichApi, 0);
                break;
            case 103://获取在学科目信息
                // t[0] must be a String: any other type throws ClassCastException before a request
                // is made, and an empty t throws ArrayIndexOutOfBoundsException.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getYGSubject((String) t[0]), callBack, whichApi, 0);
                break;
            case 151://获取优工状态信息
                // Also sends {}, built from an inline empty map instead of the shared map
                // variable.
                RequestBody body = RequestBody.create(type, gson.toJson(new HashMap<>()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getYGStates(body), callBack, whichApi, 0);
                break;
            case 105: //未读消息的数量
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMSgNoRead(), callBack, whichApi, -1000);
                break;
            case 122://获取课程播放状态
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getVideoState((String) t[0]), callBack, whichApi, -1000);
                break;
            case 140://选科接口
                map = new HashMap();
                // Example: t = ("s1", "m2") gives the body {"studentId":"s1","subjectId":"m2"},
                // though HashMap fixes no key order.
                map.put("studentId", t[0]);
                map.put("subjectId", t[1]);
                RequestBody body1 = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().saveSelectSubject(body1), callBack, whichApi, -1000);
                break;
            case 64://是否需要团队定制化的直播
                map = new HashMap();
                map.put("studentId", t[0]);
                map.put("subjectId", t[1]);
                map.put("belongYear", t[2]);
                RequestBody body2 = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getGroupLive(body2), callBack, whichApi, 0);
                break;
            case 143://判断是否可以使用客户端打开资料
                map = new HashMap();
                map.put("materialId", t[0]);
                RequestBody body3 = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOpenMaterialAddress(body3), callBack, whichApi, -1000);
                break;
            case 114://拿到目录
                map = new HashMap();
                map.put("studentId", t[0]);
                RequestBody body4 = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMaterialType(body4), callBack, whichApi, -1000);
                break;
            case 107://拿到资料
                map = new HashMap();
                map.put("studentId", t[0]);
                map.put("subjectId", t[1]);
                map.put("materialType", t[2]);
                RequestBody body5 = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMaterial(body5), callBack, whichApi, -1000);
                break;
            case 112:
                // The caller's map is serialized as is, so its entries make up the whole body;
                // t[1] is unboxed to int, so it must be an Integer, and null throws
                // NullPointerException.
                RequestBody body6 = RequestBody.create(type, gson.toJson((Map) t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getEduWorth(body6), callBack, whichApi, (int) t[1]);
                break;
            case 113:
                // Same pattern as case 112, but the trailing value is the fixed -1000 instead of
                // coming from the caller.
                map = (Map) t[0];
                RequestBody body7 = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getEduUpdate(body7), callBack, whichApi, -1000);
                break;
            case 111:
                map = new HashMap();
                map.put("orderId", t[0]);
                RequestBody body8 = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getEduFind(body8), callBack, whichApi, -1000);
                break;
            case 110:
                map = new HashMap();
                map.put("classId", t[0]);
                map.put("orderId", t[1]);
                RequestBody body9 = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getXieYi(body9), callBack, whichApi, -1000);
                break;
            case 109:
                map = new HashMap();
                map.put("orderId", t[0]);
                map.put("sign", t[1]);
                RequestBody body10 = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getUpSign(body10), callBack, whichApi, 0);
                break;
            case 108:
                map = new HashMap();
                map.put("orderId", t[0]);
                RequestBody body11 = RequestBody.create(type, gson.toJson(map));
                // As in case 112, the trailing int comes from the caller through t[1] rather than
                // being fixed.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getIsSign(body11), callBack, whichApi, (int) t[1]);
                break;
            case 152://获取课程列表信息
                Map map1 = new HashMap();
                // Same endpoint as case 42, but the body is {"statsMode":"1"} instead of {}, so
                // the two cases differ only in this key and in the whichApi passed on.
                map1.put("statsMode", "1");
                RequestBody bodyCouCurse = RequestBody.create(type, gson.toJson(map1));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getYGList(bodyCouCurse), callBack, whichApi, 0);
                break;
            case 77:
                Map map2 = new HashMap();
                map2.put("projectId", t[0]);
                RequestBody bodyhome = RequestBody.create(type, gson.toJson(map2));
                // The only branch that goes through getNetServiceTk instead of getNetService.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examHome(bodyhome), callBack, whichApi, 0);
                break;
            case 54:
                Map map3 = new HashMap();
                // courseClassifyId comes from local MMKV storage under classify_id rather than
                // from t, so whatever was last saved there is sent, while t[0] to t[3] fill the
                // other four keys in order.
                map3.put("courseClassifyId", MMKVUtils.getInstance().getString("classify_id"));
                map3.put("courseType", t[0]);
                map3.put("studentId", t[1]);
                map3.put("subjectId", t[2]);
                map3.put("belongYear", t[3]);
                RequestBody bodyISC = RequestBody.create(type, gson.toJson(map3));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getGoCourse(bodyISC), callBack, whichApi, 0);
                break;
        }

    }
}
