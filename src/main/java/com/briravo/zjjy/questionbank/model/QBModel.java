/*
 * Turns question-bank requests, each named by an integer code, into network calls. The caller
 * passes the code and a positional Object array. getData picks the matching case and packs the
 * array entries into a JSON body, or passes a single argument straight through. It then hands the
 * service call to NetManagerUtil.executeNetWork along with the callback, the same code and a
 * trailing int. Nothing is returned, so any result has to reach the caller through that callback,
 * and each case fixes what every array slot means.
 */
package com.briravo.zjjy.questionbank.model;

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
 * Holds no fields, so one instance can serve any number of getData calls and callers need no setup
 * beyond construction.
 */
public class QBModel implements BaseMVPModel {
    public QBModel() {
    }

    /**
     * Dispatches on whichApi and reads t by index, so an array shorter than a case expects throws
     * ArrayIndexOutOfBoundsException before any request is built. Cases 92 and 145 never read t,
     * so null is accepted there. A code with no case falls to default, and nothing reaches the
     * callback. The last argument to executeNetWork is 0, -1000 or an int taken from t, depending
     * on the case. Each body-building case puts its entries into a new HashMap, so key order in
     * the JSON is not guaranteed.
     */
    @Override
    public void getData(ResultCallBack callBack, int whichApi, Object[] t) {
        // The charset in this media type makes RequestBody.create encode every JSON string below
        // as UTF-8 and label the body with that Content-Type.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        // Case labels are not in numeric order; the compiler rejects a duplicate label, so adding
        // a new code only requires picking an unused one.
        switch (whichApi) {
            case 28:
                // Sends no body: t[0] must be a String, otherwise the cast throws
                // ClassCastException.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getSystemScreen((String) t[0]), callBack, whichApi,-1000);
                break;


            case 104:
                Map map2 = new HashMap();
                // Gson serializes t[0] by its runtime type, so a List of ids becomes a JSON array
                // and a single String becomes a JSON string.
                map2.put("ids", t[0]);
                RequestBody body2 = RequestBody.create(mediaType, gson.toJson(map2));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().answerQuestionWrongRemove(body2), callBack, whichApi, 0);
                break;

            case 153:
                Map map3 = new HashMap();
                map3.put("id", t[0]);
                RequestBody body3 = RequestBody.create(mediaType, gson.toJson(map3));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getLevelsZl(body3), callBack, whichApi, -1000);
                break;

            case 57:
                Map map4 = new HashMap();
                map4.put("mediaId", t[0]);
                map4.put("seriesId", t[1]);
                RequestBody body4 = RequestBody.create(mediaType, gson.toJson(map4));
                // The third slot is optional. For example, t = {"m1", "s1"} passes -1000, while t
                // = {"m1", "s1", 5} passes 5. When present, t[2] must be an Integer, because the
                // cast unboxes it and fails on null or on other types.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPlayerAuth(body4), callBack, whichApi,t.length<3?-1000:(int)t[2]);

                break;

            case 99:
                Map map5 = new HashMap();
                // Uses a six-slot layout: t[0] type, t[1] project, t[2] subject, t[3] page number,
                // t[4] page size, t[5] category. Note that the category comes last in the array
                // but is put into the map before the paging values.
                map5.put("questionType", t[0]);
                map5.put("projectId", t[1]);
                map5.put("subjectId", t[2]);

                map5.put("questionCategoryId", t[5]);

                // Drops any filter entry whose value is null or an empty string, so unset filters
                // are left out of the body. Every value put before this line must be a String or
                // null, because the cast throws ClassCastException on anything else. For example,
                // {"questionType":"", "projectId":"p", ...} loses questionType.
                map5.entrySet().removeIf(entry -> TextUtils.isEmpty((String) ((Map.Entry) entry).getValue()));
                // Paging is added only after the filter runs, so these values are never dropped
                // and may be non-String numbers without hitting the cast.
                map5.put("pageNo", t[3]);
                map5.put("pageSize", t[4]);
                RequestBody body5 = RequestBody.create(mediaType, gson.toJson(map5));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().questionList(body5), callBack, whichApi, 0);
                break;

            // Uses the same six-slot layout and the same empty-value filtering as case 99, but
            // sends the body to answerQuestionWrongRecordList instead of questionList.
            case 98:
                Map map6 = new HashMap();
                map6.put("questionType", t[0]);
                map6.put("projectId", t[1]);
                map6.put("subjectId", t[2]);

                map6.put("questionCategoryId", t[5]);

                map6.entrySet().removeIf(entry -> TextUtils.isEmpty((String) ((Map.Entry) entry).getValue()));
                map6.put("pageNo", t[3]);
                map6.put("pageSize", t[4]);
                RequestBody body6 = RequestBody.create(mediaType, gson.toJson(map6));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().answerQuestionWrongRecordList(body6), callBack, whichApi, 0);
                break;
            case 97:
                // t[0] must be a Map built by the caller; it is serialized as-is, so the caller
                // controls every key sent.
                RequestBody body7 = RequestBody.create(mediaType, gson.toJson((Map)t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().selfScores(body7), callBack, whichApi,-1000);
                break;

            case 93:
                // Like case 97, the whole body comes from a caller-built Map in t[0], and the call
                // passes -1000 as the last argument.
                RequestBody body8 = RequestBody.create(mediaType, gson.toJson((Map)t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().savePaper(body8), callBack, whichApi,-1000);
                break;


            case 94:
                // Cases 94 and 95 share the caller-built Map form and differ only in the service
                // method called.
                RequestBody body9 = RequestBody.create(mediaType, gson.toJson((Map)t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().savePaperProgress(body9), callBack, whichApi,-1000);
                break;

            case 95:
                RequestBody body10 = RequestBody.create(mediaType, gson.toJson((Map)t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().savePaperProgressAnswer(body10), callBack, whichApi,-1000);
                break;

            case 96:
                Map map7 = new HashMap();
                // id and state are sent without any empty-value filtering, so null or empty values
                // go to Gson unchanged.
                map7.put("id", t[0]);
                map7.put("state", t[1]);

                RequestBody body11 = RequestBody.create(mediaType, gson.toJson(map7));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getWrongInfo(body11), callBack, whichApi, 0);
                break;


            case 92:
                // Reads nothing from t and sends no arguments; it calls getNetService rather than
                // getNetServiceTk.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getDictAll(), callBack, whichApi, 0);
                break;

            case 87:
                // t[0] must be a String and is passed directly, with no JSON wrapping.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaperDetail((String) t[0]), callBack, whichApi, 0);
                break;

            case 88:
                Map map12 = new HashMap();
                // Uses the same examInfo endpoint as case 129, but without paging fields.
                map12.put("id", t[0]);
                map12.put("state", t[1]);

                RequestBody body12 = RequestBody.create(mediaType, gson.toJson(map12));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examInfo(body12), callBack, whichApi, 0);
                break;

            case 89:
                Map map13 = new HashMap();
                map13.put("id", t[0]);
                map13.put("answerMode", t[1]);

                // Sends a three-field body: t[0] id, t[1] answer mode and t[2] stage record id,
                // all unfiltered.
                map13.put("stageRecordId", t[2]);

                RequestBody body13 = RequestBody.create(mediaType, gson.toJson(map13));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().initPaper(body13), callBack, whichApi, 0);
                break;

            case 90:
                Map map14 = new HashMap();
                // Sends t[0] as questionId and t[1] as type to collectAddSub.
                map14.put("questionId", t[0]);
                map14.put("type", t[1]);

                RequestBody body14 = RequestBody.create(mediaType, gson.toJson(map14));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().collectAddSub(body14), callBack, whichApi, 0);
                break;
            case 129:
                Map map15 = new HashMap();
                // Uses the same examInfo call as case 88, but adds t[2] and t[3] as the page
                // number and page size, so t needs four slots here.
                map15.put("id", t[0]);
                map15.put("state", t[1]);
                map15.put("pageNo", t[2]);
                map15.put("pageSize", t[3]);

                RequestBody body15 = RequestBody.create(mediaType, gson.toJson(map15));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examInfo(body15), callBack, whichApi, 0);
                break;

            case 83:
                Map map16 = new HashMap();
                // Sends project and subject without filtering. Compare cases 78 to 82, which drop
                // empty values for the same keys.
                map16.put("projectId", t[0]);
                map16.put("subjectId", t[1]);

                RequestBody body16 = RequestBody.create(mediaType, gson.toJson(map16));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().questionCollectList(body16), callBack, whichApi, 0);
                break;

            case 85:
                Map map17 = new HashMap();
                // Needs four slots in this order: remarks, error type, question id, paper id. None
                // are filtered.
                map17.put("questionErrorRemarks", t[0]);
                map17.put("questionErrorType", t[1]);
                map17.put("questionId", t[2]);
                map17.put("examPaperId", t[3]);


                RequestBody body17 = RequestBody.create(mediaType, gson.toJson(map17));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().questionAmend(body17), callBack, whichApi, 0);
                break;


            case 84:
                Map map18 = new HashMap();
                map18.put("projectId", t[0]);
                map18.put("subjectId", t[1]);
                map18.put("pageNo", t[2]);
                map18.put("pageSize", t[3]);
                // Reads a fifth slot, t[4], for the paper type after the two paging slots.
                map18.put("examPaperType", t[4]);

                RequestBody body18 = RequestBody.create(mediaType, gson.toJson(map18));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().answerRecordList(body18), callBack, whichApi, 0);
                break;


            case 86:
                Map map19 = new HashMap();
                map19.put("projectId", t[0]);
                map19.put("subjectId", t[1]);

                RequestBody body19 = RequestBody.create(mediaType, gson.toJson(map19));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().wrongRecord(body19), callBack, whichApi, 0);
                break;
            case 126:
                Map map191 = new HashMap();
                // Cases 126 and 127 read the same three slots in the same order (category,
                // project, subject) and differ only in the clear call they make.
                map191.put("questionCategoryId", t[0]);
                map191.put("projectId", t[1]);
                map191.put("subjectId", t[2]);

                RequestBody body191 = RequestBody.create(mediaType, gson.toJson(map191));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().clearWrong(body191), callBack, whichApi, 0);
                break;
            case 127:
                Map map20 = new HashMap();
                map20.put("questionCategoryId", t[0]);
                map20.put("projectId", t[1]);
                map20.put("subjectId", t[2]);

                RequestBody body20 = RequestBody.create(mediaType, gson.toJson(map20));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().clearCollect(body20), callBack, whichApi, 0);
                break;
            case 128:
                Map map21 = new HashMap();
                map21.put("answerPaperRecordId", t[0]);
                map21.put("examPaperId", t[1]);
                // t[2] is sent as the restart value unchanged, whatever its type.
                map21.put("restart",  t[2]);

                RequestBody body21 = RequestBody.create(mediaType, gson.toJson(map21));
                // t[3] is required here. The cast unboxes it, so t must hold four slots and t[3]
                // must be a non-null Integer.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getTkCurrent(body21), callBack, whichApi, (int)t[3]);
                break;

            case 78:
                Map map22 = new HashMap();
                map22.put("projectId", t[0]);
                map22.put("subjectId", t[1]);
                // Shares the same four-slot layout with cases 79 to 82, 101, 102, 144, 137, 135
                // and 146: project and subject are filtered, then paging from t[2] and t[3] is
                // added. With t = {"", "s9", 1, 20}, the body holds only subjectId, pageNo and
                // pageSize.
                map22.entrySet().removeIf(entry -> TextUtils.isEmpty((String)((Map.Entry) entry).getValue()));

                map22.put("pageNo", t[2]);
                map22.put("pageSize", t[3]);
                RequestBody body22 = RequestBody.create(mediaType, gson.toJson(map22));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper0(body22), callBack, whichApi, 0);
                break;

            case 79:
                Map map23 = new HashMap();
                map23.put("projectId", t[0]);
                map23.put("subjectId", t[1]);
                map23.entrySet().removeIf(entry -> TextUtils.isEmpty((String)((Map.Entry) entry).getValue()));

                map23.put("pageNo", t[2]);
                map23.put("pageSize", t[3]);
                RequestBody body23 = RequestBody.create(mediaType, gson.toJson(map23));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper1(body23), callBack, whichApi, 0);
                break;

            case 80:
                Map map24 = new HashMap();
                map24.put("projectId", t[0]);
                map24.put("subjectId", t[1]);
                map24.entrySet().removeIf(entry -> TextUtils.isEmpty((String)((Map.Entry) entry).getValue()));

                map24.put("pageNo", t[2]);
                map24.put("pageSize", t[3]);
                RequestBody body24 = RequestBody.create(mediaType, gson.toJson(map24));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper2(body24), callBack, whichApi, 0);
                break;

            case 81:
                Map map25 = new HashMap();
                map25.put("projectId", t[0]);
                map25.put("subjectId", t[1]);
                map25.entrySet().removeIf(entry -> TextUtils.isEmpty((String)((Map.Entry) entry).getValue()));

                map25.put("pageNo", t[2]);
                map25.put("pageSize", t[3]);
                RequestBody body25 = RequestBody.create(mediaType, gson.toJson(map25));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper3(body25), callBack, whichApi, 0);
                break;

            case 82:
                Map map26 = new HashMap();
                map26.put("projectId", t[0]);
                map26.put("subjectId", t[1]);
                map26.entrySet().removeIf(entry -> TextUtils.isEmpty((String)((Map.Entry) entry).getValue()));

                map26.put("pageNo", t[2]);
                map26.put("pageSize", t[3]);
                RequestBody body26 = RequestBody.create(mediaType, gson.toJson(map26));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper4(body26), callBack, whichApi, 0);
                break;
            case 102:
                Map map27 = new HashMap();
                map27.put("projectId", t[0]);
                map27.put("subjectId", t[1]);
                map27.entrySet().removeIf(entry -> TextUtils.isEmpty((String)((Map.Entry) entry).getValue()));

                map27.put("pageNo", t[2]);
                map27.put("pageSize", t[3]);
                RequestBody body27 = RequestBody.create(mediaType, gson.toJson(map27));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper5(body27), callBack, whichApi, 0);
                break;
            case 101:
                Map map28 = new HashMap();
                map28.put("projectId", t[0]);
                map28.put("subjectId", t[1]);
                map28.entrySet().removeIf(entry -> TextUtils.isEmpty((String)((Map.Entry) entry).getValue()));

                map28.put("pageNo", t[2]);
                map28.put("pageSize", t[3]);
                RequestBody body28 = RequestBody.create(mediaType, gson.toJson(map28));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper6(body28), callBack, whichApi, 0);
                break;
            case 144:
                Map map29 = new HashMap();
                map29.put("projectId", t[0]);
                map29.put("subjectId", t[1]);
                map29.entrySet().removeIf(entry -> TextUtils.isEmpty((String)((Map.Entry) entry).getValue()));

                map29.put("pageNo", t[2]);
                map29.put("pageSize", t[3]);
                RequestBody body29 = RequestBody.create(mediaType, gson.toJson(map29));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper7(body29), callBack, whichApi, 0);
                break;
            case 134:
                Map map31 = new HashMap();
                // The paper id comes first here, and paging is in t[1] and t[2] rather than in
                // t[2] and t[3].
                map31.put("examPaperId", t[0]);
                map31.put("pageNo", t[1]);
                map31.put("pageSize",  t[2]);

                RequestBody body31 = RequestBody.create(mediaType, gson.toJson(map31));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examInfoAnalysis(body31), callBack, whichApi, 0);
                break;

            case 149:
                Map map32 = new HashMap();
                // Requires four slots: learn duration, play speed, progress duration and stage
                // record id.
                map32.put("learnDuration", t[0]);
                map32.put("playSpeed", t[1]);

                map32.put("progressDuration", t[2]);
                map32.put("stageRecordId", t[3]);
                // The timestamp is taken when the body is built, in milliseconds since the epoch,
                // not supplied by the caller.
                map32.put("time",  System.currentTimeMillis());

                RequestBody body32 = RequestBody.create(mediaType, gson.toJson(map32));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().saveMediaViewRecord(body32), callBack, whichApi, -1000);
                break;

            case 145:
                // Sends an empty JSON object, {}, and never reads t.
                RequestBody body41 = RequestBody.create(mediaType, gson.toJson(new HashMap<>()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaperTypeList(body41), callBack, whichApi, 0);
                break;
            case 146:
                Map map411 = new HashMap();
                map411.put("projectId", t[0]);
                map411.put("subjectId", t[1]);
                map411.entrySet().removeIf(entry -> TextUtils.isEmpty((String)((Map.Entry) entry).getValue()));
                map411.put("pageNo", t[2]);
                map411.put("pageSize", t[3]);
                RequestBody body411 = RequestBody.create(mediaType, gson.toJson(map411));
                // Uses the same layout as case 78 but passes -1000 instead of 0 as the last
                // argument.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().levelsTypeList(body411), callBack, whichApi, -1000);
                break;
            case 147:
                Map map4111 = new HashMap();
                // Cases 147 and 148 each send a single key from t[0], unfiltered, and pass -1000.
                map4111.put("recordId", t[0]);
                RequestBody body4111 = RequestBody.create(mediaType, gson.toJson(map4111));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().levelsDetails(body4111), callBack, whichApi, -1000);
                break;
            case 148:
                Map map41111 = new HashMap();
                map41111.put("challengeId", t[0]);
                RequestBody body41111 = RequestBody.create(mediaType, gson.toJson(map41111));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().levelsStart(body41111), callBack, whichApi, -1000);
                break;
            case 150:
                Map map40 = new HashMap();
                // Unlike the paged cases, project and subject are not filtered here, so empty
                // strings are sent as-is.
                map40.put("projectId", t[0]);
                map40.put("subjectId", t[1]);

                RequestBody body40 = RequestBody.create(mediaType, gson.toJson(map40));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getTkCount(body40), callBack, whichApi, 0);
                break;


            case 77:
                Map map ;
                map= new HashMap();
                // Sends only the project id from t[0], unfiltered.
                map.put("projectId", t[0]);
                RequestBody body1 = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examHome(body1), callBack, whichApi, 0);
                break;


            case 137:
                Map map33 = new HashMap();
                map33.put("projectId", t[0]);
                map33.put("subjectId", t[1]);
                map33.entrySet().removeIf(entry -> TextUtils.isEmpty((String)((Map.Entry) entry).getValue()));
                map33.put("pageNo", t[2]);
                map33.put("pageSize", t[3]);
                RequestBody body33 = RequestBody.create(mediaType, gson.toJson(map33));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper10(body33), callBack, whichApi, 0);
                break;

            case 132:
                Map map34 = new HashMap();
                map34.put("projectId", t[0]);
                map34.put("subjectId", t[1]);
                // Cases 132 and 133 filter project and subject but add no paging. When both values
                // are empty, the body becomes {}.
                map34.entrySet().removeIf(entry -> TextUtils.isEmpty((String)((Map.Entry) entry).getValue()));
                RequestBody body34 = RequestBody.create(mediaType, gson.toJson(map34));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaperError(body34), callBack, whichApi, 0);
                break;
            case 133:
                Map map35 = new HashMap();
                map35.put("projectId", t[0]);
                map35.put("subjectId", t[1]);
                map35.entrySet().removeIf(entry -> TextUtils.isEmpty((String)((Map.Entry) entry).getValue()));
                RequestBody body35 = RequestBody.create(mediaType, gson.toJson(map35));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaperCollect(body35), callBack, whichApi, 0);
                break;

            case 130:
                Map map36 = new HashMap();
                // Cases 130 and 131 send only t[0] as projectId and differ only in which tag list
                // they request.
                map36.put("projectId", t[0]);
                RequestBody body36 = RequestBody.create(mediaType, gson.toJson(map36));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getWrongTag(body36), callBack, whichApi, 0);
                break;
            case 131:
                Map map37 = new HashMap();
                map37.put("projectId", t[0]);
                RequestBody body37 = RequestBody.create(mediaType, gson.toJson(map37));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getCollectTag(body37), callBack, whichApi, 0);
                break;
            case 136:
                // t[0] must be a String and is passed directly, the same way as in case 87.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getAnswerResult((String)t[0]), callBack, whichApi, 0);
                break;
            case 135:
                Map map38 = new HashMap();
                map38.put("projectId", t[0]);
                map38.put("subjectId", t[1]);
                map38.entrySet().removeIf(entry -> TextUtils.isEmpty((String)((Map.Entry) entry).getValue()));
                map38.put("pageNo", t[2]);
                map38.put("pageSize", t[3]);
                RequestBody body38 = RequestBody.create(mediaType, gson.toJson(map38));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper9(body38), callBack, whichApi, 0);
                break;
            // Reached by any code not listed above; no request is made and the callback is not
            // handed to executeNetWork.
            default:
                break;
        }
    }
}
