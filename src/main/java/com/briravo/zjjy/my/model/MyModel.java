/*
 * Turns a numeric request selector plus a positional argument array into a single call on the
 * shared network manager from NetManagerUtil. For most selectors, getData copies entries of t into
 * a HashMap under fixed field names, serializes it with Gson and sends it as a JSON body. Other
 * selectors pass the map itself, pass single values cast from t, or take no arguments. Every call
 * forwards the callback and the selector to executeNetWork, so the receiving side can tell which
 * request a result belongs to. A fourth integer is also forwarded; it is usually -1000, in some
 * cases 0, and in others a value taken from t.
 */
package com.briravo.zjjy.my.model;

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
 * Has no fields, so calls share no state and each one builds its own media type, Gson instance and
 * request objects.
 */
public class MyModel implements BaseMVPModel {
    @Override
    public void getData(ResultCallBack callBack, int whichApi, Object[] t) {
        // Built once per call and shared by every case that creates a JSON RequestBody, so each
        // such body is declared as UTF-8 JSON.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        // There is no default branch, so a selector not listed here sends nothing and never
        // reaches the callback through this method.
        switch (whichApi) {
            // Expects t = {phone, type, corpId}; for example {"138…", 1, "c1"} is sent as a JSON
            // object with those three keys.
            case 2:
                Map<String, Object> params2 = new HashMap<>();
                params2.put("phone", t[0]);
                params2.put("type", t[1]);
                params2.put("corpId", t[2]);
                RequestBody body2 = RequestBody.create(mediaType, gson.toJson(params2));
                // The trailing -1000 is passed unchanged to executeNetWork, as in most cases
                // below; this method gives it no meaning of its own.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPhoneCode(body2), callBack, whichApi, -1000);
                break;
            case 7://注销
                // No body or arguments; t is ignored.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().logout(), callBack, whichApi, -1000);
                break;
            case 11://修改密码
                // The argument order here is corpId, phone, code, pwd, which differs from case 2
                // where phone comes first; callers must follow each case's own order.
                Map<String, Object> params11 = new HashMap<>();
                params11.put("corpId", t[0]);
                params11.put("phone", t[1]);
                params11.put("code", t[2]);
                params11.put("pwd", t[3]);
                RequestBody body11 = RequestBody.create(mediaType, gson.toJson(params11));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().pswEdit(body11), callBack, whichApi, -1000);
                break;
            case 12:
                Map<String, Object> params12 = new HashMap<>();
                params12.put("phone", t[0]);
                params12.put("msg", t[1]);
                RequestBody body12 = RequestBody.create(mediaType, gson.toJson(params12));
                // t[0] and t[1] are cast to String and passed directly to changePhone, so both
                // must be String or null.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().changePhone((String) t[0], (String) t[1]), callBack, whichApi, -1000);
                break;
            case 13:
                // The map is handed to loginByWechat as a Map rather than being wrapped in a JSON
                // body; how it is encoded depends on that service method.
                Map<String, Object> params13 = new HashMap<>();
                params13.put("oppenId", t[0]);
                params13.put("token", t[1]);
                params13.put("corpId", t[2]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().loginByWechat(params13), callBack, whichApi, -1000);
                break;
            case 15:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPeopleInfo(), callBack, whichApi, -1000);
                break;
            case 16:
                // t[0] must be a Map; the whole map is serialized, so the caller decides every key
                // sent. Cases 18 and 25 follow the same pattern.
                RequestBody body16 = RequestBody.create(mediaType, gson.toJson((Map) t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().savePeopleInfo(body16), callBack, whichApi, -1000);
                break;
            case 17:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getAddress(), callBack, whichApi, -1000);
                break;
            case 18:
                RequestBody body18 = RequestBody.create(mediaType, gson.toJson((Map) t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().saveAddress(body18), callBack, whichApi, -1000);
                break;
            case 19:
                // t[0] must be a String id; other elements are ignored.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().delAddress((String) t[0]), callBack, whichApi, -1000);
                break;
            case 20:
                // Always sends the fixed string "1"; nothing from t is used.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().appUpdate("1"), callBack, whichApi, -1000);
                break;
            case 21:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOss(), callBack, whichApi, -1000);
                break;
            case 22:
                // Like case 13, the map is passed to loginScan directly instead of being
                // serialized into a RequestBody.
                Map<String, Object> params22 = new HashMap<>();
                params22.put("type", t[0]);
                params22.put("uuid", t[1]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().loginScan(params22), callBack, whichApi, -1000);
                break;
            case 24:
                Map<String, Object> params24 = new HashMap<>();
                // Paging pattern, also used by 26, 70 and 116: t = {pageIndex, pageSize}, for
                // example {1, 20}, becomes {"pageIndex":1,"pageSize":20}.
                params24.put("pageIndex", t[0]);
                params24.put("pageSize", t[1]);
                RequestBody body24 = RequestBody.create(mediaType, gson.toJson(params24));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getInvoices(body24), callBack, whichApi, -1000);
                break;
            case 25:
                RequestBody body25 = RequestBody.create(mediaType, gson.toJson((Map) t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().saveInvoice(body25), callBack, whichApi, -1000);
                break;
            case 26:
                Map<String, Object> params26 = new HashMap<>();
                params26.put("pageIndex", t[0]);
                params26.put("pageSize", t[1]);
                RequestBody body26 = RequestBody.create(mediaType, gson.toJson(params26));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getReceipts(body26), callBack, whichApi, -1000);
                break;
            case 33:
                Map<String, Object> params33 = new HashMap<>();
                // Same paging fields, preceded by orderStatus, so this case needs three elements.
                params33.put("orderStatus", t[0]);
                params33.put("pageIndex", t[1]);
                params33.put("pageSize", t[2]);
                RequestBody body33 = RequestBody.create(mediaType, gson.toJson(params33));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOrderList(body33), callBack, whichApi, -1000);
                break;
            case 34:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOrderDetails((String) t[0]), callBack, whichApi, -1000);
                break;
            case 35:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getAbout(), callBack, whichApi, -1000);
                break;
            case 36:
                Map<String, Object> params36 = new HashMap<>();
                // t = {images, problemContent, problemType}; the values are serialized as given,
                // so images may be a list or a string depending on the caller.
                params36.put("images", t[0]);
                params36.put("problemContent", t[1]);
                params36.put("problemType", t[2]);
                RequestBody body36 = RequestBody.create(mediaType, gson.toJson(params36));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().feedback(body36), callBack, whichApi, -1000);
                break;
            case 38:
                Map<String, Object> params38 = new HashMap<>();
                // Only t[0] is read and sent as status.
                params38.put("status", t[0]);
                RequestBody body38 = RequestBody.create(mediaType, gson.toJson(params38));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMyCoupons(body38), callBack, whichApi, -1000);
                break;
            case 40:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getFeedBackType(), callBack, whichApi, -1000);
                break;
            case 41:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getHelpCenter(), callBack, whichApi, -1000);
                break;
            case 44:
                // Needs at least six elements, mapped in order to picture, content, courseId,
                // questionId, subjectId and type.
                Map<String, Object> params44 = new HashMap<>();
                params44.put("picture", t[0]);
                params44.put("content", t[1]);
                params44.put("courseId", t[2]);
                params44.put("questionId", t[3]);
                params44.put("subjectId", t[4]);
                params44.put("type", t[5]);
                // studentId is optional and is sent only when the caller passes a seventh element.
                if (t.length > 6) {
                    params44.put("studentId", t[6]);
                }
                // A value is dropped only when its string form is empty. For example, picture ""
                // is removed while content "abc" stays. A null becomes the text "null", which is
                // not empty, so a null value remains in the map.
                params44.entrySet().removeIf(entry -> TextUtils.isEmpty(String.valueOf(entry.getValue())));
                RequestBody body44 = RequestBody.create(mediaType, gson.toJson(params44));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().setQa(body44), callBack, whichApi, -1000);
                break;
            case 48:
                // t[0] must be a String and t[1] an Integer, since both are cast before the call.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOpenDetails((String) t[0], (Integer) t[1]), callBack, whichApi, -1000);
                break;
            case 52:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getQAType(), callBack, whichApi, -1000);
                break;
            case 56:
                Map<String, Object> params56 = new HashMap<>();
                // t = {companyNo, logisticsNumber}, sent as a JSON body.
                params56.put("companyNo", t[0]);
                params56.put("logisticsNumber", t[1]);
                RequestBody body56 = RequestBody.create(mediaType, gson.toJson(params56));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getLogisticsDetails(body56), callBack, whichApi, -1000);
                break;
            case 57:
                Map<String, Object> params57 = new HashMap<>();
                params57.put("mediaId", t[0]);
                params57.put("seriesId", t[1]);
                RequestBody body57 = RequestBody.create(mediaType, gson.toJson(params57));
                // The fourth argument comes from t[2] when at least three elements are passed,
                // otherwise -1000. For example, {mediaId, seriesId, 5} forwards 5, while {mediaId,
                // seriesId} forwards -1000. t[2] must be an Integer to survive the (int) cast.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPlayerAuth(body57), callBack, whichApi, t.length >= 3 ? (int) t[2] : -1000);

                break;
            case 67://消息列表
                Map<String, Object> params67 = new HashMap<>();
                // Paging with a leading notifyType, so t = {notifyType, pageIndex, pageSize}.
                params67.put("notifyType", t[0]);
                params67.put("pageIndex", t[1]);
                params67.put("pageSize", t[2]);
                RequestBody body67 = RequestBody.create(mediaType, gson.toJson(params67));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getNoticeList(body67), callBack, whichApi, -1000);
                break;
            case 68://读消息
                // Cases 68, 69 and 72 each take one String id from t[0] and pass it straight to
                // the service.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getNoticeRead((String) t[0]), callBack, whichApi, -1000);
                break;
            case 69://消息详情
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getNoticeDetail((String) t[0]), callBack, whichApi, -1000);
                break;
            case 70://全部消息
                Map<String, Object> params70 = new HashMap<>();
                params70.put("pageIndex", t[0]);
                params70.put("pageSize", t[1]);
                RequestBody body70 = RequestBody.create(mediaType, gson.toJson(params70));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMessageList(body70), callBack, whichApi, -1000);
                break;
            case 71:
                // No arguments are read.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMessageDel(), callBack, whichApi, -1000);

                break;
            case 72:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMessageRead((String) t[0]), callBack, whichApi, -1000);
                break;
            case 73:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getHasBindWx(), callBack, whichApi, -1000);
                break;
            case 74:
                Map<String, Object> params74 = new HashMap<>();
                // Same oppenId and token fields as case 13, but with type in place of corpId, and
                // sent as a JSON body rather than a raw map.
                params74.put("oppenId", t[0]);
                params74.put("token", t[1]);
                params74.put("type", t[2]);
                RequestBody body74 = RequestBody.create(mediaType, gson.toJson(params74));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getBindWx(body74), callBack, whichApi, -1000);
                break;
            case 75:
                // t[1] must be a Boolean (or null) because of the cast; t[0] must be a String.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().switchMessage((String) t[0], (Boolean) t[1]), callBack, whichApi, -1000);
                break;
            case 76:
                // One String id from t[0].
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getHelpDetails((String) t[0]), callBack, whichApi, -1000);
                break;
            case 92:
                // Unlike most cases, this one forwards 0 instead of -1000; cases 108 and 109 do
                // the same.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getDictAll(), callBack, whichApi, 0);
                break;
            case 100:
                // t[1] must be an Integer; it is unboxed and forwarded as the fourth argument
                // instead of a constant.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getCourseEndTime((String) t[0]), callBack, whichApi, (int) t[1]);
                break;
            case 105:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMSgNoRead(), callBack, whichApi, -1000);
                break;
            case 108:
                Map<String, Object> params108 = new HashMap<>();
                // Sends only orderId from t[0]; case 109 adds sign from t[1].
                params108.put("orderId", t[0]);
                RequestBody body108 = RequestBody.create(mediaType, gson.toJson(params108));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getIsSign(body108), callBack, whichApi, 0);
                break;
            case 109:
                Map<String, Object> params109 = new HashMap<>();
                params109.put("orderId", t[0]);
                params109.put("sign", t[1]);
                RequestBody body109 = RequestBody.create(mediaType, gson.toJson(params109));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getUpSign(body109), callBack, whichApi, 0);
                break;
            case 110:
                Map<String, Object> params110 = new HashMap<>();
                // t = {classId, orderId}; the fourth argument stays -1000, unlike the neighbouring
                // signing cases.
                params110.put("classId", t[0]);
                params110.put("orderId", t[1]);
                RequestBody body110 = RequestBody.create(mediaType, gson.toJson(params110));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getXieYi(body110), callBack, whichApi, -1000);
                break;
            case 115:
                // Cases 115 and 119 read nothing from t.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getBzrMsg(), callBack, whichApi, -1000);
                break;
            case 116://反馈列表
                Map<String, Object> params116 = new HashMap<>();
                params116.put("pageIndex", t[0]);
                params116.put("pageSize", t[1]);
                RequestBody body116 = RequestBody.create(mediaType, gson.toJson(params116));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getFBList(body116), callBack, whichApi, -1000);
                break;
            case 117://反馈详情
                Map<String, Object> params117 = new HashMap<>();
                // Only t[0] is read and sent as id.
                params117.put("id", t[0]);
                RequestBody body117 = RequestBody.create(mediaType, gson.toJson(params117));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getFBDetails(body117), callBack, whichApi, -1000);
                break;
            case 118://追加反馈
                Map<String, Object> params118 = new HashMap<>();
                // t = {id, images, problemContent}, the same content fields as case 36 plus the id
                // of the feedback being extended.
                params118.put("id", t[0]);
                params118.put("images", t[1]);
                params118.put("problemContent", t[2]);
                RequestBody body118 = RequestBody.create(mediaType, gson.toJson(params118));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().saveFBReply(body118), callBack, whichApi, -1000);
                break;
            case 119:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().sassFind(), callBack, whichApi, -1000);
                break;
            case 125:
                Map<String, Object> params125 = new HashMap<>();
                // t = {type, content}, sent as a JSON body.
                params125.put("type", t[0]);
                params125.put("content", t[1]);
                RequestBody body125 = RequestBody.create(mediaType, gson.toJson(params125));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().ScanEnter(body125), callBack, whichApi, -1000);
                break;
            case 141:
                Map<String, Object> params141 = new HashMap<>();
                // Needs four elements: pageIndex, pageSize and type go into the body, while t[3]
                // must be an Integer and becomes the fourth argument to executeNetWork.
                params141.put("pageIndex", t[0]);
                params141.put("pageSize", t[1]);
                params141.put("type", t[2]);
                RequestBody body141 = RequestBody.create(mediaType, gson.toJson(params141));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMySubscribe(body141), callBack, whichApi, (int) t[3]);
                break;
        }
    }
}
