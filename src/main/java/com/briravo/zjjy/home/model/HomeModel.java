/*
 * Turns a numeric request code plus a positional argument array into one service call: getData
 * builds the request, hands the service's call object to the shared NetManagerUtil along with the
 * callback, the same code and a load mode, and returns. Each case reads t by position, so callers
 * must pass arguments in that case's order, and t needs as many entries as the case reads. A code
 * not listed matches no case, so no request is made and the callback is not handed on. Most calls
 * pass -1000 as the last argument, while code 9 passes t[0] and code 92 passes 0.
 */
package com.briravo.zjjy.home.model;

import com.google.gson.Gson;
import com.briravo.zjjy.base.basemvp.BaseMVPModel;
import com.briravo.zjjy.base.basemvp.ResultCallBack;
import com.briravo.zjjy.base.net.NetManagerUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model of the start, login, project and home screens: maps a numeric API code to one network
 * service call and runs it through the shared net manager with the caller's callback.
 */
public class HomeModel implements BaseMVPModel {
    @Override
    public void getData(ResultCallBack callBack, int whichApi, Object[] t) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        NetManagerUtil net = NetManagerUtil.getNetManager();
        // A new map is made on each call, so params never carries keys from an earlier request;
        // case 58 depends on it being empty.
        Map<String, Object> params = new HashMap<>();
        switch (whichApi) {
            case 2://验证码
                params.put("phone", t[0]);
                params.put("type", t[1]);
                params.put("corpId", t[2]);
                // Cases 2, 5, 6, 11, 13, 14 and 23 go through getNetServiceLogin, the rest through
                // getNetService. Body cases serialise params with Gson into a JSON RequestBody;
                // for example, t = {"p", 1, "c"} gives {"phone":"p","type":1,"corpId":"c"}, with
                // the key order set by HashMap and not fixed.
                net.executeNetWork(net.getNetServiceLogin().getPhoneCode(RequestBody.create(mediaType, gson.toJson(params))), callBack, whichApi, -1000);
                break;
            case 5://验证码登录
                params.put("phone", t[0]);
                params.put("code", t[1]);
                params.put("corpId", t[2]);
                net.executeNetWork(net.getNetServiceLogin().loginByCode(RequestBody.create(mediaType, gson.toJson(params))), callBack, whichApi, -1000);
                break;
            case 6://密码登录
                params.put("phone", t[0]);
                params.put("pwd", t[1]);
                params.put("corpId", t[2]);
                net.executeNetWork(net.getNetServiceLogin().loginByPsw(RequestBody.create(mediaType, gson.toJson(params))), callBack, whichApi, -1000);
                break;
            case 8://考试项目
                net.executeNetWork(net.getNetService().chooseProject(), callBack, whichApi, -1000);
                break;
            case 9://已选考试项目, t[0] comes back as loadMode
                // (int) t[0] unboxes an Integer, so a null or non-Integer t[0] throws here before
                // any request starts.
                net.executeNetWork(net.getNetService().chooseProjectSelected(), callBack, whichApi, (int) t[0]);
                break;
            case 10://添加或删除考试项目
                params.put("classifyId", t[0]);
                params.put("classifyName", t[1]);
                params.put("status", t[2]);
                params.put("isDefault", t[3]);
                net.executeNetWork(net.getNetService().updateProject(RequestBody.create(mediaType, gson.toJson(params))), callBack, whichApi, -1000);
                break;
            case 11://找回密码
                // The argument order differs from the login cases: here corpId is t[0] and phone
                // is t[1], so a login argument array can't be reused.
                params.put("corpId", t[0]);
                params.put("phone", t[1]);
                params.put("code", t[2]);
                params.put("pwd", t[3]);
                net.executeNetWork(net.getNetServiceLogin().pswEdit(RequestBody.create(mediaType, gson.toJson(params))), callBack, whichApi, -1000);
                break;
            case 13://微信登录
                // The key is spelled oppenId as the code sends it, and renaming it changes the
                // field the server receives.
                params.put("oppenId", t[0]);
                params.put("token", t[1]);
                params.put("corpId", t[2]);
                // Here params is passed as a map argument rather than a JSON body, so its encoding
                // depends on the service method; case 23 does the same.
                net.executeNetWork(net.getNetServiceLogin().loginByWechat(params), callBack, whichApi, -1000);
                break;
            case 14://微信绑定手机号
                // Unlike the other phone-based login paths, this body carries no corpId.
                params.put("phone", t[0]);
                params.put("code", t[1]);
                params.put("oppenId", t[2]);
                net.executeNetWork(net.getNetServiceLogin().loginByWechatPhone(RequestBody.create(mediaType, gson.toJson(params))), callBack, whichApi, -1000);
                break;
            case 15://用户信息
                net.executeNetWork(net.getNetService().getPeopleInfo(), callBack, whichApi, -1000);
                break;
            case 20://版本
                // The argument is the fixed literal "1", and t is not read.
                net.executeNetWork(net.getNetService().appUpdate("1"), callBack, whichApi, -1000);
                break;
            case 23://刷新token
                params.put("refreshToken", t[0]);
                net.executeNetWork(net.getNetServiceLogin().refreshToken(params), callBack, whichApi, -1000);
                break;
            case 28://科目筛选
                // (String) t[0] throws ClassCastException if t[0] is not a String, while null
                // passes through; cases 69 and 120 cast the same way.
                net.executeNetWork(net.getNetService().getSystemScreen((String) t[0]), callBack, whichApi, -1000);
                break;
            case 37://首页数据
                params.put("classifyId", t[0]);
                net.executeNetWork(net.getNetService().getHomeData(RequestBody.create(mediaType, gson.toJson(params))), callBack, whichApi, -1000);
                break;
            case 45://近期直播
                params.put("pageIndex", t[0]);
                params.put("pageSize", t[1]);
                params.put("classifyId", t[2]);
                params.put("subjectId", t[3]);
                net.executeNetWork(net.getNetService().getLiveLately(RequestBody.create(mediaType, gson.toJson(params))), callBack, whichApi, -1000);
                break;
            case 46://公开课类型
                net.executeNetWork(net.getNetService().getOpenType(), callBack, whichApi, -1000);
                break;
            case 47://公开课列表
                params.put("pageIndex", t[0]);
                params.put("pageSize", t[1]);
                params.put("type", t[2]);
                params.put("classifyId", t[3]);
                params.put("subjectId", t[4]);
                net.executeNetWork(net.getNetService().getOpenList(RequestBody.create(mediaType, gson.toJson(params))), callBack, whichApi, -1000);
                break;
            case 58://最近学习
                // params is still empty at this point, so the body sent is the JSON {}.
                net.executeNetWork(net.getNetService().getPlayerLatest(RequestBody.create(mediaType, gson.toJson(params))), callBack, whichApi, -1000);
                break;
            case 63://广告
                net.executeNetWork(net.getNetService().getAdInfo(), callBack, whichApi, -1000);
                break;
            case 69://通知详情
                net.executeNetWork(net.getNetService().getNoticeDetail((String) t[0]), callBack, whichApi, -1000);
                break;
            case 92://字典
                // This is the only call that passes 0 as the last argument.
                net.executeNetWork(net.getNetService().getDictAll(), callBack, whichApi, 0);
                break;
            case 105://未读消息
                net.executeNetWork(net.getNetService().getMSgNoRead(), callBack, whichApi, -1000);
                break;
            case 120://切换机构
                net.executeNetWork(net.getNetService().sassChange((String) t[0]), callBack, whichApi, -1000);
                break;
            case 121://默认机构
                net.executeNetWork(net.getNetService().sassDefault(), callBack, whichApi, -1000);
                break;
            case 123://待签约订单
                net.executeNetWork(net.getNetService().getSignOrderId(), callBack, whichApi, -1000);
                break;
        }
    }
}
