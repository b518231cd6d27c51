/*
 * Static request builders for the exam flow of a webinar room. Each method copies its arguments
 * into a new HashMap of form fields. It passes that map through getSignParam, combines the result
 * with an endpoint path under interacts/exam/ via getBaseRequest, and posts it with VHNetApi.
 * Replies arrive through a CoreNetCallback that wraps the caller's CallBack and is given a data
 * class to parse into when the method is typed. No state is kept between calls, and each method
 * sends one independent request, so the order of steps (for example, sending and then checking a
 * verification code) is left to the caller.
 */
package com.pelvador.vhss.network;

import android.text.TextUtils;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ExamAnswerPaperHistoryData;
import com.pelvador.vhss.data.ExamInfoData;
import com.pelvador.vhss.data.ExamListData;
import com.pelvador.vhss.data.ExamRankListData;
import com.pelvador.vhss.data.ExamScoreInfoData;
import com.pelvador.vhss.data.ExamUserFormCheckData;
import com.pelvador.vhss.data.ExamUserFormData;
import com.pelvador.vhss.data.WebinarinfoListData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.HashMap;

/**
 * Inherits getSignParam and getBaseRequest from BaseNetwork, and every method here uses them in
 * the same order: the field map goes through getSignParam first, and only its result is handed to
 * getBaseRequest along with the path.
 */
public class ExamNetworkRequest extends BaseNetwork {
    /**
     * @desc 验证数据是否存在
     * @params webinar_id（房间号）
     * @params user_name （昵称）
     * @params head_img （头像）
     * @params mobile （手机号）
     * */
    public static void examUserFormCheck(String webinar_id, String user_name, String head_img, String mobile, CallBack<ExamUserFormCheckData> callBack){
        // Only webinar_id is always sent; the three profile fields are added only when
        // TextUtils.isEmpty reports them non-null and non-empty, so passing null or "" for mobile
        // sends a request with no mobile key at all rather than an empty value.
        HashMap<String,String>map = new HashMap<>();
        map.put("webinar_id",webinar_id);
        if (!TextUtils.isEmpty(user_name)){
            map.put("user_name",user_name);
        }
        if (!TextUtils.isEmpty(head_img)){
            map.put("head_img",head_img);
        }
        if (!TextUtils.isEmpty(mobile)){
            map.put("mobile",mobile);
        }
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/exam/user-form-check"),
                new CoreNetCallback(callBack,ExamUserFormCheckData.class));
    }
    /**
     * @desc 获取用户信息表单配置
     * @params webinar_id（房间号）
     * @params paper_id （试卷id）
     * */
    public static void examGetUserFormInfo(String webinar_id, String paper_id, CallBack<ExamUserFormData> callBack){
        // Both fields are put unconditionally; HashMap accepts null values, so a null argument
        // reaches getSignParam as a null entry instead of being dropped.
        HashMap<String,String>map = new HashMap<>();
        map.put("webinar_id",webinar_id);
        map.put("paper_id",paper_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/exam/get-user-form-info"),
                new CoreNetCallback(callBack,ExamUserFormData.class));
    }

    /**
     * @desc 发送验证码
     * @params webinar_id（房间号）
     * @params phone （手机号）
     * @params country_code（国际区号，为空时使用 CN）
     * */
    public static void examSendVerifyCode(String webinar_id,String phone,String country_code,CallBack callBack){
        HashMap<String,String>map = new HashMap<>();
        map.put("webinar_id",webinar_id);
        map.put("phone",phone);
        // The template and sign identifiers are fixed strings here rather than parameters, so
        // every call sends the same pair regardless of webinar or phone.
        map.put("msg_template_id","YOUR_MSG_TEMPLATE_ID");
        map.put("msg_sign_id","YOUR_MSG_SIGN_ID");
        // TextUtils.isEmpty covers both null and "", so examSendVerifyCode(id, phone, null, cb)
        // and examSendVerifyCode(id, phone, "", cb) both send country_code=CN, while "US" would be
        // sent unchanged.
        if (TextUtils.isEmpty(country_code)){
            map.put("country_code","CN");
        }else {
            map.put("country_code",country_code);
        }
        // Unlike the typed methods, the CoreNetCallback is built with the callback alone, matching
        // the raw CallBack parameter, so no data class is supplied for the reply.
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/exam/send-verify-code"),
                new CoreNetCallback(callBack));
    }

    /**
     * @desc 验证验证码是否正确
     * @params webinar_id（房间号）
     * @params paper_id （试卷id）
     * @params phone （手机号）
     * @params verify_code （验证码）
     * @params country_code（国际区号，为空时使用 CN）
     * */
    public static void examVerifyCode(String webinar_id,String paper_id,String phone,String verify_code,String country_code,CallBack callBack){
        // Applies the same country_code default as examSendVerifyCode, so calling both with the
        // same phone and country argument sends the same country_code in each request.
        HashMap<String,String>map = new HashMap<>();
        map.put("webinar_id",webinar_id);
        map.put("phone",phone);
        map.put("paper_id",paper_id);
        map.put("verify_code",verify_code);
        if (TextUtils.isEmpty(country_code)){
            map.put("country_code","CN");
        }else {
            map.put("country_code",country_code);
        }
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/exam/verify-code"),
                new CoreNetCallback(callBack));
    }

    /**
     * @desc 提交用户信息表单
     * @params webinar_id（房间号）
     * @params paper_id （试卷id）
     * @params user_detail （表单信息）
     * @params verify_code （验证码，可为空）
     * */
    public static void examSaveUserForm(String webinar_id, String paper_id, String user_detail, String verify_code,CallBack callBack){
        // verify_code is the only optional field, and a null or empty value leaves the key out;
        // user_detail is sent as given, so any form structure must already be serialized into that
        // one string by the caller.
        HashMap<String,String>map = new HashMap<>();
        map.put("webinar_id",webinar_id);
        map.put("paper_id",paper_id);
        map.put("user_detail",user_detail);
        if (!TextUtils.isEmpty(verify_code)){
            map.put("verify_code",verify_code);
        }
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/exam/save-user-form"),
                new CoreNetCallback(callBack));
    }

    /**
     * @desc 获取已推送试卷列表
     * @params webinar_id（房间号）
     * @params switch_id （场次id）
     * */
    public static void examGetPushedPaperList(String webinar_id, String switch_id,CallBack<ExamListData> callBack){
        // The reply is parsed as ExamListData; switch_id is put unconditionally like webinar_id,
        // so a null value still occupies the key.
        HashMap<String,String>map = new HashMap<>();
        map.put("webinar_id",webinar_id);
        map.put("switch_id",switch_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/exam/get-pushed-paper-list"),
                new CoreNetCallback(callBack, ExamListData.class));
    }
    /**
     * @desc 获取试卷信息和题目
     * @params webinar_id（房间号）
     * @params paper_id （试卷id）
     * */
    public static void examGetPaperInfoForWatch(String webinar_id, String paper_id,CallBack<ExamInfoData> callBack){
        HashMap<String,String>map = new HashMap<>();
        map.put("webinar_id",webinar_id);
        map.put("paper_id",paper_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/exam/get-paper-info-for-watch"),
                new CoreNetCallback(callBack, ExamInfoData.class));
    }

    /**
     * @desc 回答题目（一次仅传一道题答案）
     * @params webinar_id（房间号）
     * @params paper_id （试卷id）
     * @params question_id （题目id）
     * @params user_answer （答案）
     * */
    public static void examAnswerQuestion(String webinar_id, String paper_id, String user_answer, String question_id,CallBack callBack){
        // The signature takes user_answer before question_id, the reverse of the doc comment's
        // order, so callers must pass the answer third and the question id fourth; swapped values
        // would be sent under each other's keys with no error here.
        HashMap<String,String>map = new HashMap<>();
        map.put("webinar_id",webinar_id);
        map.put("paper_id",paper_id);
        map.put("user_answer",user_answer);
        map.put("question_id",question_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/exam/answer-question"),
                new CoreNetCallback(callBack));
    }

    /**
     * @desc  主动提交试卷
     * @params webinar_id（房间号）
     * @params paper_id （试卷id）
     * */
    public static void examInitiativeSubmitPaper(String webinar_id, String paper_id,CallBack<WebinarinfoListData> callBack){
        // The reply to this submit request is parsed as WebinarinfoListData rather than an
        // exam-specific type, so the callback has to be declared with that class.
        HashMap<String,String>map = new HashMap<>();
        map.put("webinar_id",webinar_id);
        map.put("paper_id",paper_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/exam/initiative-submit-paper"),
                new CoreNetCallback(callBack, WebinarinfoListData.class));
    }

    /**
     * @desc  获取用户答卷历史记录
     * @params webinar_id（房间号）
     * @params paper_id （试卷id）
     * */
    public static void examGetUserAnswerPaperHistory(String webinar_id,String paper_id,CallBack<ExamAnswerPaperHistoryData> callBack){
        HashMap<String,String>map = new HashMap<>();
        map.put("webinar_id",webinar_id);
        map.put("paper_id",paper_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/exam/get-user-answer-paper-history"),
                new CoreNetCallback(callBack, ExamAnswerPaperHistoryData.class));
    }
    /**
     * @desc  查看排行榜
     * @params webinar_id（房间号）
     * @params paper_id （试卷id）
     * @params pos （偏移量）
     * @params limit （返回数量）
     * */
    public static void examGetSimpleRankList(String webinar_id,String paper_id, String pos, String limit,CallBack<ExamRankListData> callBack){
        // Paging is left to the caller: for the second page of ten entries pass pos "10" and limit
        // "10"; neither value is parsed or range-checked here, so a non-numeric string is sent as
        // is.
        HashMap<String,String>map = new HashMap<>();
        map.put("webinar_id",webinar_id);
        map.put("paper_id",paper_id);
        map.put("pos",pos);
        map.put("limit",limit);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/exam/get-simple-rank-list"),
                new CoreNetCallback(callBack, ExamRankListData.class));
    }
    /**
     * @desc  获取个人分数信息
     * @params webinar_id（房间号）
     * @params paper_id （试卷id）
     * */
    public static void examPersonScoreInfo(String webinar_id,String paper_id,CallBack<ExamScoreInfoData> callBack){
        // Builds the same two-field body as examGetUserAnswerPaperHistory and differs only in
        // endpoint and in parsing the reply as ExamScoreInfoData.
        HashMap<String,String>map = new HashMap<>();
        map.put("webinar_id",webinar_id);
        map.put("paper_id",paper_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/exam/person-score-info"),
                new CoreNetCallback(callBack, ExamScoreInfoData.class));
    }
}
