/*
 * Turns a numeric request code plus positional arguments into one network call for the course
 * screens. getData switches on whichApi. Some cases pass an argument straight to a service method;
 * others copy the varargs into a map, serialize it with Gson and send it as a JSON request body.
 * Every case hands the service call, the caller's callback, the same whichApi and one extra int to
 * NetManagerUtil's executeNetWork, so results arrive through the callback rather than being
 * returned. Callers must supply arguments in the order and types each case reads.
 */
package com.briravo.zjjy.course.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.briravo.zjjy.base.basemvp.BaseMVPModel;
import com.briravo.zjjy.base.basemvp.ResultCallBack;
import com.briravo.zjjy.base.net.NetManagerUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no fields, so nothing is shared between calls; each call builds its own Gson, map and
 * body.
 */
public class CourseModel implements BaseMVPModel {


    /**
     * 根据 whichApi 组装参数并发起对应的网络请求
     */
    @Override
    public void getData(ResultCallBack callBack, int whichApi, Object... t) {
        // One JSON media type serves every case that builds a body; cases that pass a string, or
        // nothing, straight to the service method never use it.
        MediaType type = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        // Declared once because all cases share the switch scope; each case that uses map or body
        // assigns it before reading it.
        Map<String, Object> map;
        RequestBody body;

        // There is no default branch, so an unmatched whichApi returns without sending anything
        // and without invoking callBack.
        switch (whichApi) {

            //获取地址
            case 17:
                // Reads no arguments, so t may be empty here.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getAddress(), callBack, whichApi, -1000);
                break;
            //获取系统课程详情
            case 29:
                // t[0] must be a String or the cast throws ClassCastException; an empty t throws
                // ArrayIndexOutOfBoundsException before any request is made.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getSystemDetail((String) t[0]), callBack, whichApi, -1000);
                break;
            //问答详情
            case 53:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getQADetails((String) t[0]), callBack, whichApi, -1000);
                break;
            //获取历史记录列表
            case 60:
                // Expects t[0] page index, t[1] page size, t[2] classify id and t[3] student id;
                // values are stored as given, so Gson writes an Integer as a JSON number and a
                // String as a JSON string.
                map = new HashMap<>();
                map.put("pageIndex", t[0]);
                map.put("pageSize", t[1]);
                map.put("productClassifyId", t[2]);
                map.put("studentId", t[3]);
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getHistoryList(body), callBack, whichApi, -1000);
                break;
            //获取oss
            case 21:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getOss(), callBack, whichApi, -1000);
                break;
            //获取教材详细目录
            case 142:
                map = new HashMap<>();
                map.put("id", t[0]);
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getMaterialCourseType(body), callBack, whichApi, -1000);
                break;
            //保存订单
            case 32:
                // t[0] must already be a Map; its keys become the JSON field names unchanged.
                body = RequestBody.create(type, gson.toJson((Map) t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        saveOrder(body), callBack, whichApi, -1000);
                break;
            //按课程获取列表（题库服务）
            case 138:
                map = new HashMap<>();
                map.put("courseId", t[0]);
                body = RequestBody.create(type, gson.toJson(map));
                // The only case that goes through getNetServiceTk instead of getNetService.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().
                        getListByCourseId(body), callBack, whichApi, -1000);
                break;
            //获取问答列表
            case 43:
                map = new HashMap<>();
                map.put("pageIndex", t[0]);
                map.put("pageSize", t[1]);
                map.put("type", t[2]);
                // keyword comes from t[4], after t[3], which is placed below under a key chosen by
                // t[5].
                map.put("keyword", t[4]);
                // t[5] picks the key for t[3]: 1 sends it as projectId, 2 as subjectId, and any
                // other value leaves it out. For example, arguments (1, 10, "a", "p7", "", 1) give
                // projectId "p7". A null t[5] throws NullPointerException on unboxing.
                if ((Integer) t[5] == 1) {
                    map.put("projectId", t[3]);
                } else if ((Integer) t[5] == 2) {
                    map.put("subjectId", t[3]);
                }
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getQaList(body), callBack, whichApi, -1000);
                break;
            //设置下载统计
            case 51:
                map = new HashMap<>();
                // Whatever t[0] holds, single value or collection, is sent under the one key ids.
                map.put("ids", t[0]);
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        setDownCount(body), callBack, whichApi, -1000);
                break;
            //获取讲义
            case 50:
                map = new HashMap<>();
                map.put("courseId", t[0]);
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getKJ(body), callBack, whichApi, -1000);
                break;
            //获取协议
            case 110:
                map = new HashMap<>();
                // Expects classId in t[0] and orderId in t[1].
                map.put("classId", t[0]);
                map.put("orderId", t[1]);
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getXieYi(body), callBack, whichApi, -1000);
                break;
            //上报学习记录
            case 62:
                map = new HashMap<>();
                map.put("courseSeriesId", t[0]);
                map.put("duration", t[1]);
                map.put("courseId", t[2]);
                map.put("learnDuration", t[3]);
                map.put("studentId", t[4]);
                map.put("playSpeed", t[5]);
                // time is not passed in; it is the device clock in epoch milliseconds at the
                // moment the body is built.
                map.put("time", System.currentTimeMillis());
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        saveHistoryMsg(body), callBack, whichApi, -1000);
                break;
            //上报历史记录
            case 124:
                // Calls the same saveHistoryMsg endpoint as case 62 but sends only duration and
                // courseId, plus the current time.
                map = new HashMap<>();
                map.put("duration", t[0]);
                map.put("courseId", t[1]);
                map.put("time", System.currentTimeMillis());
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        saveHistoryMsg(body), callBack, whichApi, -1000);
                break;
            //获得播放凭证
            case 57:
                map = new HashMap<>();
                map.put("mediaId", t[0]);
                map.put("seriesId", t[1]);
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getPlayerAuth(body), callBack, whichApi, t.length < 3 ? -1000 : (int) t[2]);
                break;
            //开放课程详情
            case 48:
                // t[0] must be a String and t[1] an Integer; both go to getOpenDetails as separate
                // arguments, not in a JSON body.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getOpenDetails((String) t[0], (Integer) t[1]), callBack, whichApi, -1000);
                break;
            //开放课程章节
            case 49:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getOpenChapter((String) t[0]), callBack, whichApi, -1000);
                break;
            //支付
            case 55:
                map = new HashMap<>();
                map.put("money", t[0]);
                map.put("orderId", t[1]);
                map.put("payType", t[2]);
                // type is the fixed string "2", so it is sent as a JSON string regardless of the
                // caller's input.
                map.put("type", "2");
                body = RequestBody.create(type, gson.toJson(map));
                // payType in t[2] is both sent in the body and cast to Integer as the last
                // argument, so a non-Integer t[2] throws ClassCastException after the body is
                // built.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getPay(body), callBack, whichApi, (Integer) t[2]);
                break;
            //获取优惠券
            case 39:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getIdCoupons((String) t[0]), callBack, whichApi, -1000);
                break;
            //获取直播详情
            case 66:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getLiveDetails((String) t[0]), callBack, whichApi, -1000);
                break;
            //直播初始化
            case 4:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getLiveInit((String) t[0]), callBack, whichApi, -1000);
                break;
            //获取字典
            case 92:
                // Unlike the other cases, the last argument here is 0.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getDictAll(), callBack, whichApi, 0);
                break;
            //获取订单信息
            case 91:
                // Sends an empty JSON object as the body; no caller arguments are read.
                body = RequestBody.create(type, gson.toJson(new HashMap<>()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getOrderInfo(body), callBack, whichApi, -1000);
                break;
            //上报错误信息
            case 139:
                map = new HashMap<>();
                map.put("courseId", t[0]);
                map.put("courseSeriesId", t[1]);
                map.put("mediaId", t[2]);
                map.put("mobile", t[3]);
                map.put("info", t[4]);
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        UpErrorMsg(body), callBack, whichApi, -1000);

                break;
            //获取系统课程筛选条件
            case 28:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getSystemScreen((String) t[0]), callBack, whichApi, -1000);

                break;
            //获取系统课程列表
            case 27:
                // The order differs from case 60: subject and classify ids come first, and the
                // paging values follow in t[2] and t[3].
                map = new HashMap<>();
                map.put("subjectId", t[0]);
                map.put("classifyId", t[1]);
                map.put("pageIndex", t[2]);
                map.put("pageSize", t[3]);
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getCourseSysList(body), callBack, whichApi, -1000);
                break;
            //获取讲师列表
            case 30:
                map = new HashMap<>();
                map.put("id", t[0]);
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getCourseSysTeacher(body), callBack, whichApi, -1000);
                break;
            //获取试听列表
            case 31:
                map = new HashMap<>();
                map.put("id", t[0]);
                // Expects id, subjectId and courseClassifyId in t[0] to t[2].
                map.put("subjectId", t[1]);
                map.put("courseClassifyId", t[2]);
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getCourseSysTry(body), callBack, whichApi, -1000);
                break;
            //教材列表
            case 59:
                map = new HashMap<>();
                map.put("id", t[0]);
                map.put("priceId", t[1]);
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getBookList(body), callBack, whichApi, -1000);
                break;

            //校验订单
            case 106:
                // As in case 32, t[0] must be a Map and is serialized with its own keys.
                body = RequestBody.create(type, gson.toJson((Map) t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        checkOrder(body), callBack, whichApi, -1000);
                break;

            //删除历史记录
            case 61:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        delHistory((String) t[0]), callBack, whichApi, -1000);
                break;
            //提交问答，空值参数不上传
            case 44:
                map = new HashMap<>();
                map.put("picture", t[0]);
                map.put("content", t[1]);
                map.put("courseId", t[2]);
                map.put("questionId", t[3]);
                map.put("subjectId", t[4]);
                // Only t[5] is cast to String, so a non-String type throws ClassCastException; the
                // other values are stored as they are.
                map.put("type", (String) t[5]);
                // studentId is optional and is added only when seven or more arguments are passed.
                if (6 < t.length) {
                    map.put("studentId", t[6]);
                }
                // Removes each entry whose value prints as an empty string. String.valueOf turns
                // null into "null", so a null value stays. For example, picture "" and questionId
                // "" are dropped, leaving content, courseId, subjectId and type.
                map.entrySet().removeIf(entry -> TextUtils.isEmpty(String.valueOf(entry.getValue())));
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        setQa(body), callBack, whichApi, -1000);
                break;
            //获取开放教材地址
            case 143:
                // The body holds only materialId from t[0]; any further arguments are ignored.
                map = new HashMap<>();
                map.put("materialId", t[0]);
                body = RequestBody.create(type, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().
                        getOpenMaterialAddress(body), callBack, whichApi, -1000);
                break;
        }
    }

}
