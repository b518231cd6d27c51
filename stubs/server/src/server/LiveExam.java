// Stand-in for the live service (stubs/server): a webinar's exams (its "papers": pushed or not,
// questions with options, answer and score). Signed calls (checked as in Live): the pushed papers
// and a pushed paper for watching (without answers); as the live user of the login token: answer a
// question of a paper not yet handed in, hand it in (scored: a question counts when its answer is
// the one stored, the order of the options chosen aside), the answers given (with the right ones
// once handed in), the score, and the rank list of those who handed in (highest score first).
// Kept in the data's "live" section ("examResults").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static server.Call.fail;
import static server.Call.ok;
import static server.Store.num;
import static server.Store.str;

final class LiveExam {
    private final Store store;
    private final Live live;
    private final LiveWatch watch;

    LiveExam(StubServer server, Live live, LiveWatch watch) {
        this.store = server.store;
        this.live = live;
        this.watch = watch;
        server.route("POST", "live/interacts/exam/get-pushed-paper-list", StubServer.Auth.NONE, c -> live.signed(c, this::pushed));
        server.route("POST", "live/interacts/exam/get-paper-info-for-watch", StubServer.Auth.NONE, c -> live.signed(c, this::paperInfo));
        server.route("POST", "live/interacts/exam/answer-question", StubServer.Auth.NONE, c -> live.signed(c, mine(this::answer)));
        server.route("POST", "live/interacts/exam/initiative-submit-paper", StubServer.Auth.NONE, c -> live.signed(c, mine(this::submit)));
        server.route("POST", "live/interacts/exam/get-user-answer-paper-history", StubServer.Auth.NONE, c -> live.signed(c, mine(this::history)));
        server.route("POST", "live/interacts/exam/person-score-info", StubServer.Auth.NONE, c -> live.signed(c, mine(this::score)));
        server.route("POST", "live/interacts/exam/get-simple-rank-list", StubServer.Auth.NONE, c -> live.signed(c, this::rank));
    }

    private Object pushed(Call c) {
        JsonObject webinar = watch.webinar("id", c.str("webinar_id"));
        if (webinar == null) {
            return fail("活动不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : LiveWatch.array(webinar, "papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (num(paper, "pushed", 0) == 1) {
                JsonObject item = Store.without(paper, "questions", "pushed");
                item.addProperty("question_num", LiveWatch.array(paper, "questions").size());
                item.addProperty("total_score", total(paper));
                list.add(item);
            }
        }
        return ok(LiveWatch.page(list, c));
    }

    private Object paperInfo(Call c) {
        JsonObject paper = paper(c);
        if (paper == null) {
            return fail("试卷不存在");
        }
        JsonObject info = Store.without(paper, "questions", "pushed");
        JsonArray questions = new JsonArray();
        LiveWatch.array(paper, "questions").forEach(q -> questions.add(Store.without(q.getAsJsonObject(), "answer")));
        info.add("questions", questions);
        info.addProperty("total_score", total(paper));
        return ok(info);
    }

    private Object answer(Call c, String user, JsonObject paper) {
        if (LiveWatch.find(LiveWatch.array(paper, "questions"), "id", c.str("question_id")) == null) {
            return fail("题目不存在");
        }
        JsonObject result = result(paper, user, true);
        if (num(result, "submitted", 0) == 1) {
            return fail("已交卷");
        }
        if (!result.has("answers")) {
            result.add("answers", new JsonObject());
        }
        result.getAsJsonObject("answers").addProperty(c.str("question_id"), c.str("user_answer"));
        return ok(new JsonObject());
    }

    private Object submit(Call c, String user, JsonObject paper) {
        JsonObject result = result(paper, user, true);
        if (num(result, "submitted", 0) == 1) {
            return fail("已交卷");
        }
        int score = 0;
        int right = 0;
        JsonObject answers = result.has("answers") ? result.getAsJsonObject("answers") : new JsonObject();
        for (JsonElement e : LiveWatch.array(paper, "questions")) {
            JsonObject q = e.getAsJsonObject();
            if (sorted(str(answers, str(q, "id"))).equals(sorted(str(q, "answer")))) {
                score += num(q, "score", 0);
                right++;
            }
        }
        result.addProperty("submitted", 1);
        result.addProperty("score", score);
        result.addProperty("right_num", right);
        JsonObject data = new JsonObject();
        data.addProperty("score", score);
        data.addProperty("right_num", right);
        data.addProperty("total_score", total(paper));
        return ok(data);
    }

    /** The caller's answers; each question's right answer only once handed in. */
    private Object history(Call c, String user, JsonObject paper) {
        JsonObject result = result(paper, user, false);
        boolean submitted = result != null && num(result, "submitted", 0) == 1;
        JsonObject answers = result != null && result.has("answers") ? result.getAsJsonObject("answers") : new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : LiveWatch.array(paper, "questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("question_id", str(q, "id"));
            item.addProperty("user_answer", str(answers, str(q, "id")));
            if (submitted) {
                item.addProperty("answer", str(q, "answer"));
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("submitted", submitted ? 1 : 0);
        data.add("list", list);
        return ok(data);
    }

    private Object score(Call c, String user, JsonObject paper) {
        JsonObject result = result(paper, user, false);
        if (result == null || num(result, "submitted", 0) != 1) {
            return fail("尚未交卷");
        }
        JsonObject data = new JsonObject();
        data.addProperty("score", num(result, "score", 0));
        data.addProperty("right_num", num(result, "right_num", 0));
        data.addProperty("total_score", total(paper));
        return ok(data);
    }

    private Object rank(Call c) {
        JsonObject paper = paper(c);
        if (paper == null) {
            return fail("试卷不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : LiveWatch.array(store.object("live"), "examResults")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "paper_id").equals(str(paper, "paper_id")) && num(r, "submitted", 0) == 1) {
                JsonObject user = LiveWatch.find(live.users(), "id", str(r, "user_id"));
                JsonObject item = new JsonObject();
                item.addProperty("user_id", str(r, "user_id"));
                item.addProperty("nick_name", user == null ? "" : str(user, "nick_name"));
                item.addProperty("score", num(r, "score", 0));
                list.add(item);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject r) -> num(r, "score", 0)).reversed());
        return ok(LiveWatch.page(list, c));
    }

    /** A rule of the caller's own answers to a paper. */
    private interface Mine {
        Object handle(Call c, String user, JsonObject paper) throws Exception;
    }

    /** The rule as the live user of the login token, on the request's pushed paper; else the refusal. */
    private StubServer.Handler mine(Mine rule) {
        return c -> {
            String user = live.caller(c);
            if (user == null) {
                return fail("请先登录");
            }
            JsonObject paper = paper(c);
            return paper == null ? fail("试卷不存在") : rule.handle(c, user, paper);
        };
    }

    /** The request's paper of its webinar when pushed; null otherwise. */
    private JsonObject paper(Call c) {
        JsonObject webinar = watch.webinar("id", c.str("webinar_id"));
        JsonObject paper = webinar == null ? null : LiveWatch.find(LiveWatch.array(webinar, "papers"), "paper_id", c.str("paper_id"));
        return paper != null && num(paper, "pushed", 0) == 1 ? paper : null;
    }

    /** The user's result of the paper; made when asked to and there is none. */
    private JsonObject result(JsonObject paper, String user, boolean make) {
        JsonArray results = LiveWatch.array(store.object("live"), "examResults");
        for (JsonElement e : results) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "paper_id").equals(str(paper, "paper_id")) && str(r, "user_id").equals(user)) {
                return r;
            }
        }
        if (!make) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.addProperty("paper_id", str(paper, "paper_id"));
        r.addProperty("user_id", user);
        results.add(r);
        return r;
    }

    private static int total(JsonObject paper) {
        int total = 0;
        for (JsonElement e : LiveWatch.array(paper, "questions")) {
            total += num(e.getAsJsonObject(), "score", 0);
        }
        return total;
    }

    /** The options of an answer ("B,A" or "BA") in order, separators aside. */
    private static String sorted(String answer) {
        char[] options = answer.replaceAll("[^A-Za-z0-9]", "").toUpperCase().toCharArray();
        Arrays.sort(options);
        return new String(options);
    }
}
