/*
 * Exposes the live-room interaction requests as static methods: lottery, sign-in, history surveys,
 * timer, likes, gifts, WeChat notice, push cards, goods, orders and coupons. Each method builds a
 * fresh parameter map or JSONObject, passes it through a BaseNetwork signing helper, wraps it with
 * the endpoint path and hands it to VHNetApi.doPost. Results arrive asynchronously through a
 * CoreNetCallback. That callback converts the response into the given data class, except for the
 * like counters, which parse the raw string here. Most methods turn an exception raised while
 * building or posting into callBack.onError(-1, message). The methods from lotteryGetWinner
 * through signJoin, and goodsOrderCreate, have no such guard and let it reach the caller. The
 * class holds no fields, so calls share no state here.
 */
package com.pelvador.vhss.network;

import android.text.TextUtils;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.CardsInfoData;
import com.pelvador.vhss.data.CouponInfoData;
import com.pelvador.vhss.data.GiftListData;
import com.pelvador.vhss.data.GoodsInfoData;
import com.pelvador.vhss.data.GoodsOrderSetting;
import com.pelvador.vhss.data.LotteryCheckData;
import com.pelvador.vhss.data.LotteryPrizeData;
import com.pelvador.vhss.data.LotteryPrizeListData;
import com.pelvador.vhss.data.LotteryWinnerListData;
import com.pelvador.vhss.data.LotteryWinningDetailData;
import com.pelvador.vhss.data.LotteryWinningUserInfoData;
import com.pelvador.vhss.data.OrderInfoData;
import com.pelvador.vhss.data.SurveyInfoData;
import com.pelvador.vhss.data.TimerInfoData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类关于抽奖、历史问卷、签到、点赞、礼物、卡片、商品等请求
 */
public class InteractToolsNetworkRequest extends BaseNetwork {

    /**
     * 获取中奖用户列表
     *
     * @param room_id
     * @param lottery_id
     * @param callBack
     */
    public static void lotteryGetWinner(String room_id, String lottery_id, CallBack<LotteryWinnerListData> callBack) {
        // No try block here, so an exception while signing, building or posting propagates to the
        // caller instead of reaching callBack.
        Map<String, String> param = new HashMap<>();
        param.put("room_id", room_id);
        param.put("lottery_id", lottery_id);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "vss/lottery/users-get"), new CoreNetCallback(callBack, LotteryWinnerListData.class));
    }

    /**
     * 获取抽奖信息
     *
     * @param webinar_id
     * @param callBack
     */
    public static void getPrizeInfo(String webinar_id, CallBack<ArrayList<LotteryPrizeListData>> callBack) {
        // Overload of the two-argument getPrizeInfo below. This form hits the draw-prize endpoint
        // and expects a list, while the other hits the award-setting endpoint and expects a single
        // LotteryPrizeData.
        Map<String, String> param = new HashMap<>();
        param.put("webinar_id", webinar_id);
        // The empty anonymous subclass keeps ArrayList<LotteryPrizeListData> as its generic
        // superclass, so the element type stays readable by reflection, which a plain
        // ArrayList.class would not carry.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "vss/lottery/watch/get-draw-prize-info"), new CoreNetCallback(callBack, new ArrayList<LotteryPrizeListData>() {
        }.getClass()));
    }

    /**
     * 获取领奖信息
     *
     * @param webinar_id
     * @param lottery_id
     * @param callBack
     */
    public static void getPrizeInfo(String webinar_id, String lottery_id, CallBack<LotteryPrizeData> callBack) {
        Map<String, String> param = new HashMap<>();
        param.put("webinar_id", webinar_id);
        param.put("lottery_id", lottery_id);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "vss/lottery/get-receive-award-setting"), new CoreNetCallback(callBack, LotteryPrizeData.class));
    }

    /**
     * 检查用户是否参与过抽奖
     *
     * @param callBack
     */
    public static void lotteryCheck(CallBack<LotteryCheckData> callBack) {
        // No parameters of its own, yet the empty map still goes through getSignParam like every
        // other request.
        Map<String, String> param = new HashMap<>();
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "vss/lottery/check"), new CoreNetCallback(callBack, LotteryCheckData.class));
    }

    /**
     * 用户参与抽奖
     *
     * @param room_id
     * @param lottery_id
     * @param callBack
     */
    public static void lotteryJoin(String room_id, String lottery_id, CallBack callBack) {
        Map<String, String> param = new HashMap<>();
        param.put("room_id", room_id);
        param.put("lottery_id", lottery_id);
        // CoreNetCallback is built from the callback alone, with no result class, unlike the typed
        // queries above.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "vss/lottery/participation"), new CoreNetCallback(callBack));
    }

    /**
     * 中奖提交信息
     */
    public static void lotteryCommit(String room_id, String lottery_id, String lottery_user_name, String lottery_user_phone, String lottery_user_remark, CallBack callBack) {
        // Values are put exactly as passed, with no trimming or empty check. A null name, phone or
        // remark is stored as a null map value, which HashMap accepts.
        Map<String, String> param = new HashMap<>();
        param.put("room_id", room_id);
        param.put("lottery_id", lottery_id);
        param.put("lottery_user_name", lottery_user_name);
        param.put("lottery_user_phone", lottery_user_phone);
        param.put("lottery_user_remark", lottery_user_remark);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "vss/lottery/award"), new CoreNetCallback(callBack));
    }

    /**
     * 中奖信息获取
     */
    public static void lotteryWinningDetail(String room_id, String lottery_id, CallBack<LotteryWinningDetailData> callBack) {
        Map<String, String> param = new HashMap<>();
        param.put("room_id", room_id);
        param.put("lottery_id", lottery_id);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "vss/lottery/user-detail"), new CoreNetCallback(callBack, LotteryWinningDetailData.class));
    }

    /**
     * 用户中奖信息
     *
     * @param room_id
     * @param callBack
     */
    public static void lotteryWinningUserInfo(String room_id, CallBack<LotteryWinningUserInfoData> callBack) {
        Map<String, String> param = new HashMap<>();
        param.put("room_id", room_id);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "vss/lottery/user-info"), new CoreNetCallback(callBack, LotteryWinningUserInfoData.class));
    }

    //活动签到
    public static void signJoin(String room_id, String sign_id, CallBack callBack) {
        Map<String, String> param = new HashMap<>();
        param.put("room_id", room_id);
        param.put("sign_id", sign_id);
        // Same shape as the lottery calls but under the interacts/ path rather than vss/.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/sign/user-sign"), new CoreNetCallback(callBack));
    }

    /**
     * 历史问卷接口
     *
     * @param switchId
     * @param room_id
     * @param webinar_id
     * @param callBack
     */
    public static void getHistorySurvey(final String switchId, String room_id, String webinar_id, final CallBack<ArrayList<SurveyInfoData>> callBack) {
        Map<String, String> param = new HashMap<>();
        param.put("room_id", room_id);
        param.put("webinar_id", webinar_id);
        // The camel-case argument switchId is sent under the snake-case key switch_id.
        param.put("switch_id", switchId);
        // Only exceptions thrown synchronously while signing, building or posting land in the
        // catch below, reported as onError(-1, message). Server and network errors still arrive
        // through CoreNetCallback.
        try {
            VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "vss/survey/get-webinar-history-survey"), new CoreNetCallback(callBack, new ArrayList<SurveyInfoData>() {
            }.getClass()));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }


    }

    /**
     * 获取抽奖历史数据
     *
     * @param show_all
     * @param callBack
     */
    public static void getHistoryLotteryList(String show_all, final CallBack<ArrayList<LotteryCheckData>> callBack) {
        Map<String, String> param = new HashMap<>();
        // show_all is sent as the caller's string unchanged; no default is applied.
        param.put("show_all", show_all);
        try {
            VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "vss/lottery/check-list"), new CoreNetCallback(callBack, new ArrayList<LotteryCheckData>() {
            }.getClass()));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }


    }


    /**
     * 倒计时信息
     *
     * @param callBack
     */
    public static void getTimerInfo(CallBack<TimerInfoData> callBack) {
        try {
            // Passes null to getSignParam instead of a map, since this request carries no
            // parameters.
            VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(null), "interacts/timer/info"), new CoreNetCallback(callBack, TimerInfoData.class));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }

    }

    /**
     * 点赞
     *
     * @param room_id
     * @param num
     */
    public static void userLike(String room_id, String num, CallBack callBack) {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("room_id", room_id);
            // num travels as a string, so a count of 3 must be passed as "3".
            param.put("num", num);
            VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/like/create-user-like"),
                    new CoreNetCallback(callBack));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }

    }

    /**
     * 获取当前房间点赞数
     *
     * @param callBack
     */
    public static void getRoomLike(String room_id, final CallBack<Integer> callBack) {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("room_id", room_id);
            // The caller's Integer callback is wrapped in a String callback, so the raw response
            // can be parsed here and only the total handed on.
            VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/like/get-room-like"), new CoreNetCallback(new CallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optString returns "" when "data" is missing, which leads to onError(-1,
                        // "no data"). When data is an object, optString yields its JSON text,
                        // which the next line parses again.
                        if (!TextUtils.isEmpty(jsonObject.optString("data"))) {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.optString("data"));
                            // optInt gives 0 when total is missing or not numeric. For example,
                            // {"data":{"total":15}} ends in callBack.onSuccess(15).
                            int num = jsonObject1.optInt("total");
                            if (callBack != null) {
                                callBack.onSuccess(num);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onError(-1, "no data");
                            }
                        }

                    } catch (Exception e) {
                        if (callBack != null) {
                            callBack.onError(-1, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    if (callBack != null) {
                        callBack.onError(code, errorMsg);
                    }
                }
            }));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }


    }

    /**
     * 获取当前直播间点赞数
     *
     * @param callBack
     */
    public static void getAllLike(final CallBack<Integer> callBack) {
        try {
            Map<String, String> param = new HashMap<>();
            // Same parsing as getRoomLike, but the map is left empty, so no room_id is sent.
            VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/like/get-all-like"), new CoreNetCallback(new CallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!TextUtils.isEmpty(jsonObject.optString("data"))) {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.optString("data"));
                            int num = jsonObject1.optInt("total");
                            if (callBack != null) {
                                callBack.onSuccess(num);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onError(-1, "no data");
                            }
                        }

                    } catch (Exception e) {
                        if (callBack != null) {
                            callBack.onError(-1, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    if (callBack != null) {
                        callBack.onError(code, errorMsg);
                    }
                }
            }));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }


    }

    /**
     * 获取房间礼物列表
     *
     * @param callBack
     */
    public static void getGiftList(String room_id, CallBack<GiftListData> callBack) {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("room_id", room_id);
            // Typed by GiftListData.class; exceptions are reported to callBack like the other
            // guarded calls.
            VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/gift/get-webinar-using-gift-list"), new CoreNetCallback(callBack, GiftListData.class));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }


    }

    /**
     * 礼物打赏接口
     *
     * @param room_id
     * @param gift_id
     * @param channel      打赏渠道
     * @param service_code
     * @param open_id      为空时不传
     */
    public static void sendGift(String room_id, String gift_id, String channel, String service_code, String open_id, CallBack callBack) {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("room_id", room_id);
            param.put("gift_id", gift_id);
            param.put("channel", channel);
            param.put("service_code", service_code);
            // TextUtils.isEmpty is true for null or "", so the open_id key is left out entirely
            // rather than sent empty.
            if (!TextUtils.isEmpty(open_id)) {
                param.put("open_id", open_id);
            }
            VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/gift/send-gift"),
                    new CoreNetCallback(callBack));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }

    }

    /**
     * 微信订阅提交
     *
     * @param webinar_id
     * @param phone      手机号
     * @param code       为空时不传
     */
    public static void wechatSubmit(String webinar_id, String phone, String code, CallBack callBack) {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("webinar_id", webinar_id);
            param.put("phone", phone);
            // code is omitted when null or empty, while phone is always put as given.
            if (!TextUtils.isEmpty(code)) {
                param.put("code", code);
            }

            VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/notice/notice-wechat-submit"),
                    new CoreNetCallback(callBack));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }

    }

    /**
     * 获取互动实例卡片列表
     *
     * @param webinar_id  webinar_id
     * @param switch_id
     * @param curr_page   当前页数
     * @param page_size   分页数量
     */
    public static void getCardList(String webinar_id, String switch_id, int curr_page, int page_size, CallBack<CardsInfoData> callBack) {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("webinar_id", webinar_id);
            param.put("switch_id", switch_id);
            // The ints are turned into strings by concatenation, so curr_page 1 and page_size 20
            // are sent as "1" and "20".
            param.put("curr_page", curr_page + "");
            param.put("page_size", page_size + "");
            VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/push-screen-card/push-list"),
                    new CoreNetCallback(callBack, CardsInfoData.class));

        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * 获取互动卡片信息
     *
     * @param webinar_id
     * @param card_id
     * @param callBack
     */
    public static void getCardInfo(String webinar_id, String card_id, CallBack<CardsInfoData.CardInfo> callBack) {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("webinar_id", webinar_id);
            // The card id is sent under the key "id" here, while cardClicked sends it under
            // "card_id".
            param.put("id", card_id);
            VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/push-screen-card/info"),
                    new CoreNetCallback(callBack, CardsInfoData.CardInfo.class));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * 点击互动卡片信息
     *
     * @param webinar_id
     * @param switch_id
     * @param card_id
     * @param callBack
     */
    public static void cardClicked(String webinar_id, String switch_id, String card_id, CallBack<String> callBack) {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("webinar_id", webinar_id);
            param.put("card_id", card_id);
            param.put("switch_id", switch_id);
            // The callback is typed CallBack<String> and the result class argument is passed as
            // null.
            VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/push-screen-card/click"), new CoreNetCallback(callBack,null));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * 获取互动商品列表
     *
     * @param webinar_id
     * @param status     状态筛选
     * @param callBack
     */
    public static void getGoodsList(String webinar_id, int status, CallBack<ArrayList<GoodsInfoData.GoodsInfo>> callBack) {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("status", status + "");
            // The four goods queries here are the only ones built with getBaseRequestGET instead
            // of getBaseRequest, though they are still sent through doPost.
            VHNetApi.getNetApi().doPost(getBaseRequestGET(getSignParam(param), "goods/webinar/get-online-goods"), new CoreNetCallback(callBack, new ArrayList<GoodsInfoData.GoodsInfo>() {
            }.getClass()));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }

    }

    /**
     * 获取直播间商品信息
     *
     * @param goods_id 商品id 
     * @param callBack
     */
    public static void getGoodsInfo(String goods_id, CallBack<GoodsInfoData.GoodsInfo> callBack) {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("goods_id", goods_id);
            // Returns a single GoodsInfoData.GoodsInfo, the same element type that getGoodsList
            // returns in its list.
            VHNetApi.getNetApi().doPost(getBaseRequestGET(getSignParam(param), "goods/webinar/get-online-goods-info"), new CoreNetCallback(callBack, GoodsInfoData.GoodsInfo.class));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }

    }

    /**
     * 获取直播间商品下单配置信息
     *
     * @param webinar_id 活动ID
     * @param callBack
     */
    public static void getGoodsOrderSetting(String webinar_id, CallBack<GoodsOrderSetting> callBack) {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("webinar_id", webinar_id);
            // Typed by GoodsOrderSetting.class, built through the same getBaseRequestGET helper as
            // the other goods queries.
            VHNetApi.getNetApi().doPost(getBaseRequestGET(getSignParam(param), "goods/webinar-setting/get-info"), new CoreNetCallback(callBack, GoodsOrderSetting.class));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }

    }

    /**
     * 获取直播间分销信息
     *
     * @param webinar_id 活动ID
     * @param callBack
     */
    public static void getGoodsPartnerList(String webinar_id, CallBack<String> callBack) {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("webinar_id", webinar_id);
            // Passing String.class asks for the response as a plain string rather than a parsed
            // data object.
            VHNetApi.getNetApi().doPost(getBaseRequestGET(getSignParam(param), "goods/partner/get-list"), new CoreNetCallback(callBack, String.class));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }

    }

    /**
     * 创建订单
     *
     * @param params
     * @param callBack
     */
    public static void goodsOrderCreate(JSONObject params, CallBack<OrderInfoData> callBack) throws JSONException {
        // The caller builds the JSON body itself, which is signed by getJsonSignParam and sent
        // through getJsonBaseRequest. With no try block, a JSONException or any other exception
        // reaches the caller, not callBack.
        VHNetApi.getNetApi().doPost(getJsonBaseRequest(getJsonSignParam(params), "goods/order/create"), new CoreNetCallback(callBack, OrderInfoData.class));
    }

    /**
     * 获取订单详情
     *
     * @param order_no 订单number
     * @param callBack
     */
    public static void getGoodsOrderInfo(String order_no, CallBack<OrderInfoData> callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put declares the checked JSONException, which is one reason this body
            // sits inside the try.
            jsonObject.put("order_no", order_no);
            VHNetApi.getNetApi().doPost(getJsonBaseRequest(getJsonSignParam(jsonObject), "goods/order/my-order-info"), new CoreNetCallback(callBack, OrderInfoData.class));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }

    }

    /**
     * 获取可用优惠券列表
     * @param webinar_id 活动id
     * @param goods_id  商品ID
     * @param goods_num 商品数量
     * @param callBack
     */
    public static void getCouponAvailableList(String webinar_id, String goods_id, Integer goods_num, CallBack<ArrayList<CouponInfoData.CouponItem>> callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("webinar_id", webinar_id);
            jsonObject.put("goods_id", goods_id);
            // goods_num is a boxed Integer. Putting null removes the key from the JSONObject, so a
            // null count is simply absent from the body.
            jsonObject.put("goods_num", goods_num);
            VHNetApi.getNetApi().doPost(getJsonBaseRequest(getJsonSignParam(jsonObject), "goods/coupon-webinar/available-list"),
                    new CoreNetCallback(callBack, new ArrayList<CouponInfoData.CouponItem>() {
                    }.getClass()));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }

    }

    /**
     * 获取不可用优惠券列表
     * @param webinar_id 活动id
     * @param goods_id  商品ID
     * @param goods_num 商品数量
     * @param callBack
     */
    public static void getCouponUnavailableList(String webinar_id, String goods_id, Integer goods_num, CallBack<ArrayList<CouponInfoData.CouponItem>> callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("webinar_id", webinar_id);
            jsonObject.put("goods_id", goods_id);
            jsonObject.put("goods_num", goods_num);
            // Builds the same body as getCouponAvailableList; only the endpoint path differs.
            VHNetApi.getNetApi().doPost(getJsonBaseRequest(getJsonSignParam(jsonObject), "goods/coupon-webinar/unavailable-list"),
                    new CoreNetCallback(callBack, new ArrayList<CouponInfoData.CouponItem>() {
                    }.getClass()));
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, e.getMessage());
            }
        }

    }

}
