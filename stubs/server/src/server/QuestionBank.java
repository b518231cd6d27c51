// Stand-in for the app's backend (stubs/server): the question bank, the exam-api/... calls of
// base/net/NetService. Papers (sections, questions, options, answers, scores) and challenges come
// from the data's "papers" and "levels"; what users do is kept in the store: answer records
// ("answerRecords", one per attempt: initPaper makes it, saves fill it, savePaper judges and scores
// it, selfScores adds the scores of text and compound questions), favourites, wrong-book clears,
// error reports and challenge records. The wrong and collected books are derived from these; their
// "papers" are virtual, one per question type, with ids "wrong.PROJECT.SUBJECT.TYPE" and
// "collect.PROJECT.SUBJECT.TYPE".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.Call.fail;
import static server.Call.ok;
import static server.Store.str;
import static server.Store.strings;

final class QuestionBank {
    /** Paper types listed by chapter (ExamChapterBean). */
    private static final List<String> CHAPTER_TYPES = Arrays.asList("0", "4");
    /** Paper types whose list rows read state 1 as done and 2 as unfinished; the others the reverse. */
    private static final List<String> DONE_IS_ONE = Arrays.asList("0", "3", "4");
    private static final String WRONG = "wrong";
    private static final String COLLECT = "collect";
    private static final long DAY = 24L * 3600 * 1000;

    /** A question of the data with the paper and section that hold it. */
    private static final class Q {
        final JsonObject paper;
        final JsonObject section;
        final JsonObject question;

        Q(JsonObject paper, JsonObject section, JsonObject question) {
            this.paper = paper;
            this.section = section;
            this.question = question;
        }

        String id() {
            return str(question, "id");
        }

        String type() {
            return str(question, "questionType").isEmpty() ? str(section, "questionType") : str(question, "questionType");
        }

        double score() {
            return dbl(question, "score", dbl(section, "score", 0));
        }

        List<JsonObject> children() {
            return objects(question, "children");
        }
    }

    private final Store store;
    private final Map<String, Q> questions = new LinkedHashMap<>();

    QuestionBank(StubServer server) {
        this.store = server.store;
        for (JsonObject paper : objects(store.root, "papers")) {
            for (JsonObject section : objects(paper, "sections")) {
                for (JsonObject q : objects(section, "questions")) {
                    questions.put(str(q, "id"), new Q(paper, section, q));
                }
            }
        }
        StubServer.Auth user = StubServer.Auth.REQUIRED;
        StubServer.Auth any = StubServer.Auth.OPTIONAL;
        server.route("POST", "exam-api/app/examHome/data", user, this::home);
        server.route("POST", "exam-api/examPaper/typeList", user, this::practiceTypes);
        server.route("POST", "exam-api/examPaper/1001/list", user, c -> bookPapers(c, WRONG));
        server.route("POST", "exam-api/examPaper/1002/list", user, c -> bookPapers(c, COLLECT));
        server.route("POST", "exam-api/examPaper/listByCourseId", any, this::papersOfCourse);
        server.route("POST", "exam-api/examPaper/{type}/list", any, this::papers);
        server.route("POST", "exam-api/examPaper/detail/{id}", any, this::preview);
        server.route("POST", "exam-api/examPaper/getPageInfo", user, this::pageInfo);
        server.route("POST", "exam-api/AnswerRecord/initPaper", user, this::initPaper);
        server.route("POST", "exam-api/AnswerRecord/getInfo", user, this::info);
        server.route("POST", "exam-api/AnswerRecord/getWrongInfo", user, this::wrongInfo);
        server.route("POST", "exam-api/AnswerRecord/getResolution", user, this::resolution);
        server.route("POST", "exam-api/AnswerRecord/savePaperRecord", user, c -> save(c, false, false));
        server.route("POST", "exam-api/AnswerRecord/viewAnswer", user, c -> save(c, true, false));
        server.route("POST", "exam-api/AnswerRecord/savePaper", user, c -> save(c, false, true));
        server.route("POST", "exam-api/AnswerRecord/selfScores", user, this::selfScores);
        server.route("GET", "exam-api/AnswerRecord/answerResult/{id}", user, this::answerResult);
        server.route("POST", "exam-api/AnswerRecord/list", user, this::recordList);
        server.route("POST", "exam-api/QuestionAmend", user, this::amend);
        server.route("POST", "exam-api/QuestionCollect/add", user, this::collect);
        server.route("POST", "exam-api/QuestionCollect/subjectList", user, c -> bookSubjects(c, COLLECT));
        server.route("POST", "exam-api/QuestionCollect/clear", user, c -> clearBook(c, COLLECT));
        server.route("POST", "exam-api/AnswerQuestionWrongRecord/subjectList", user, c -> bookSubjects(c, WRONG));
        server.route("POST", "exam-api/AnswerQuestionWrongRecord/clear", user, c -> clearBook(c, WRONG));
        server.route("POST", "exam-api/AnswerQuestionWrongRecord/dells", user, this::removeWrong);
        server.route("POST", "exam-api/answerStats/data", user, this::weekStats);
        server.route("POST", "exam-api/examChallenge/list", any, this::challenges);
        server.route("POST", "exam-api/examChallengeRecord/start", user, this::startChallenge);
        server.route("POST", "exam-api/examChallengeRecord/detail", user, this::challengeDetail);
        server.route("POST", "exam-api/examChallengeRecord/saveMediaViewRecord", user, this::mediaViewRecord);
        server.route("POST", "exam-api/examChallengeRecord/documentList", any, this::documents);
    }

    // ---- papers and their lists ----

    /** Papers of the kind in the path ({type} is the paper type), filtered by project and subject, paged. */
    private Object papers(Call c) {
        String type = c.str("type");
        List<JsonObject> papers = new ArrayList<>();
        for (JsonObject p : store.filter("papers", c.params, "projectId", "subjectId")) {
            if (type.equals(str(p, "examPaperType"))) {
                papers.add(p);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        if (CHAPTER_TYPES.contains(type)) {
            Map<String, JsonObject> chapters = new LinkedHashMap<>();
            for (JsonObject p : papers) {
                JsonObject chapter = chapters.computeIfAbsent(str(p, "chapter"), title -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", title);
                    o.addProperty("isOpen", 0);
                    o.add("examPaperList", new JsonArray());
                    return o;
                });
                chapter.getAsJsonArray("examPaperList").add(summary(p, c.user));
            }
            for (JsonObject chapter : chapters.values()) {
                int number = 0;
                int answered = 0;
                for (JsonElement e : chapter.getAsJsonArray("examPaperList")) {
                    number += Store.num(e.getAsJsonObject(), "questionNumber", 0);
                    answered += Store.num(e.getAsJsonObject(), "answerQuestionNumber", 0);
                }
                chapter.addProperty("questionNumber", String.valueOf(number));
                chapter.addProperty("answerQuestionNumber", String.valueOf(answered));
                rows.add(chapter);
            }
        } else {
            for (JsonObject p : papers) {
                rows.add(summary(p, c.user));
            }
        }
        return ok(rowsOf(Store.page(rows, c.params)));
    }

    private Object papersOfCourse(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : objects(store.root, "papers")) {
            if (strings(p, "courseIds").contains(c.str("courseId"))) {
                rows.add(summary(p, c.user));
            }
        }
        return ok(rowsOf(Store.page(rows, c.params)));
    }

    private Object preview(Call c) {
        JsonObject paper = store.byId("papers", c.str("id"));
        if (paper == null) {
            return fail("试卷不存在");
        }
        JsonObject o = summary(paper, c.user);
        o.addProperty("projectName", projectName(str(paper, "projectId")));
        o.addProperty("subjectName", subjectName(paper));
        JsonArray sections = new JsonArray();
        for (JsonObject s : objects(paper, "sections")) {
            JsonObject section = new JsonObject();
            section.addProperty("title", str(s, "title"));
            section.addProperty("description", str(s, "description"));
            sections.add(section);
        }
        o.add("examPaperSectionList", sections);
        return ok(o);
    }

    /**
     * A paper as the lists and the preview show it, with the user's latest attempt: state "0" none;
     * otherwise unfinished or done, written as the paper type's list reads it (DONE_IS_ONE).
     */
    private JsonObject summary(JsonObject paper, JsonObject user) {
        String id = str(paper, "id");
        String type = str(paper, "examPaperType");
        List<JsonObject> mine = user == null ? new ArrayList<>() : recordsOf(str(user, "id"), id);
        JsonObject last = mine.isEmpty() ? null : mine.get(mine.size() - 1);
        JsonObject lastDone = null;
        int times = 0;
        for (JsonObject r : mine) {
            if (submitted(r)) {
                lastDone = r;
                times++;
            }
        }
        HashSet<String> people = new HashSet<>();
        for (JsonObject r : objects(store.root, "answerRecords")) {
            if (id.equals(str(r, "examPaperId"))) {
                people.add(str(r, "userId"));
            }
        }
        int number = 0;
        double total = 0;
        for (Q q : questionsOf(paper)) {
            number++;
            total += q.score();
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", str(paper, "title"));
        o.addProperty("belongYear", str(paper, "belongYear"));
        o.addProperty("examPaperType", type);
        o.addProperty("questionNumber", String.valueOf(number));
        o.addProperty("totalScore", fmt(total));
        o.addProperty("duration", str(paper, "duration"));
        o.addProperty("answerMode", str(paper, "answerMode").isEmpty() ? "0" : str(paper, "answerMode"));
        o.addProperty("allowmultianswer", allowMulti(paper));
        o.addProperty("allowanswer", "0".equals(allowMulti(paper)) && times > 0 ? "0" : "1");
        String state = last == null ? "0" : submitted(last) == DONE_IS_ONE.contains(type) ? "1" : "2";
        o.addProperty("state", state);
        o.addProperty("answerPaperRecordId", last == null ? "" : str(last, "id"));
        o.addProperty("answerPersonNumber", String.valueOf(people.size()));
        int answered = 0;
        int right = 0;
        if (last != null) {
            for (JsonObject e : objects(last, "questions")) {
                if (answered(e)) {
                    answered++;
                }
                if (revealed(last, e) && "1".equals(str(e, "result"))) {
                    right++;
                }
            }
        }
        o.addProperty("answerQuestionNumber", String.valueOf(answered));
        o.addProperty("answerCorrectNumber", String.valueOf(right));
        o.addProperty("answerCorrectRatio", ratio(right, number));
        o.addProperty("lastAnswerScore", lastDone == null ? "0" : fmt(score(lastDone)));
        o.addProperty("answerTimes", String.valueOf(times));
        o.addProperty("openbegintime", str(paper, "openbegintime"));
        o.addProperty("openendtime", str(paper, "openendtime"));
        o.addProperty("openTimeState", openTimeState(paper));
        o.addProperty("questionCategoryId", "");
        return o;
    }

    /** "1" inside the paper's open window (or when it has none), "-1" before it, "0" after it. */
    private static String openTimeState(JsonObject paper) {
        String now = format(System.currentTimeMillis());
        if (!str(paper, "openbegintime").isEmpty() && now.compareTo(str(paper, "openbegintime")) < 0) {
            return "-1";
        }
        if (!str(paper, "openendtime").isEmpty() && now.compareTo(str(paper, "openendtime")) > 0) {
            return "0";
        }
        return "1";
    }

    private static String allowMulti(JsonObject paper) {
        return str(paper, "allowmultianswer").isEmpty() ? "1" : str(paper, "allowmultianswer");
    }

    /** The practice kinds (paper types) of the user's current project, for the company layout. */
    private Object practiceTypes(Call c) {
        List<String> projects = strings(c.user, "selectedProjects");
        TreeMap<Integer, String> types = new TreeMap<>();
        for (JsonObject p : objects(store.root, "papers")) {
            if (projects.isEmpty() || projects.get(0).equals(str(p, "projectId"))) {
                types.put(Store.num(p, "examPaperType", 0), str(p, "examPaperType"));
            }
        }
        JsonArray out = new JsonArray();
        for (String type : types.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", type);
            out.add(o);
        }
        return ok(out);
    }

    // ---- answering ----

    /**
     * Starts an attempt: the user's unfinished record of the paper in this mode (and challenge
     * stage) goes on; else a new record. A paper answered once only, or out of its open window, or
     * a locked challenge stage, is refused.
     */
    private Object initPaper(Call c) {
        String id = c.str("id");
        String userId = str(c.user, "id");
        String mode = c.str("answerMode").isEmpty() ? "0" : c.str("answerMode");
        String stageRecordId = c.str("stageRecordId");
        String[] book = bookId(id);
        if (book != null) {
            List<Q> qs = bookQuestions(c.user, book);
            if (qs.isEmpty()) {
                return fail("暂无题目");
            }
            JsonObject paper = new JsonObject();
            paper.addProperty("id", id);
            paper.addProperty("title", str(qs.get(0).section, "questionCategoryName"));
            paper.addProperty("projectId", book[1]);
            paper.addProperty("subjectId", book[2]);
            return ok(idOf(newRecord(userId, paper, qs, mode, "")));
        }
        JsonObject paper = store.byId("papers", id);
        if (paper == null) {
            return fail("试卷不存在");
        }
        JsonObject summary = summary(paper, c.user);
        if (!"1".equals(str(summary, "openTimeState"))) {
            return fail("不在试卷开放时间内");
        }
        if ("0".equals(str(summary, "allowanswer"))) {
            return fail("该试卷只能作答一次");
        }
        if (!stageRecordId.isEmpty()) {
            JsonObject[] stage = stageRecord(userId, stageRecordId);
            if (stage == null) {
                return fail("关卡不存在");
            }
            if (!stageOpen(stage[0], stage[1])) {
                return fail("请先通过上一关");
            }
        }
        for (JsonObject r : recordsOf(userId, id)) {
            if (!submitted(r) && mode.equals(str(r, "answerMode")) && stageRecordId.equals(str(r, "stageRecordId"))) {
                return ok(idOf(r));
            }
        }
        return ok(idOf(newRecord(userId, paper, questionsOf(paper), mode, stageRecordId)));
    }

    private JsonObject newRecord(String userId, JsonObject paper, List<Q> qs, String mode, String stageRecordId) {
        JsonObject r = new JsonObject();
        String id = store.newId("ar");
        r.addProperty("id", id);
        r.addProperty("userId", userId);
        r.addProperty("examPaperId", str(paper, "id"));
        r.addProperty("title", str(paper, "title"));
        r.addProperty("examPaperType", str(paper, "examPaperType"));
        r.addProperty("projectId", str(paper, "projectId"));
        r.addProperty("subjectId", str(paper, "subjectId"));
        r.addProperty("answerMode", mode);
        r.addProperty("allowmultianswer", allowMulti(paper));
        r.addProperty("duration", str(paper, "duration"));
        r.addProperty("stageRecordId", stageRecordId);
        r.addProperty("state", "1");
        r.addProperty("createTime", System.currentTimeMillis());
        r.addProperty("remainingTime", "1".equals(mode) ? Store.num(paper, "duration", 0) * 60000L : 0L);
        r.addProperty("elapsed", 0L);
        JsonArray entries = new JsonArray();
        for (Q q : qs) {
            JsonObject e = new JsonObject();
            e.addProperty("id", id + "_" + q.id());
            e.addProperty("questionId", q.id());
            e.add("answerContent", new JsonArray());
            JsonArray children = new JsonArray();
            for (JsonObject child : q.children()) {
                JsonObject ce = new JsonObject();
                ce.addProperty("id", id + "_" + str(child, "id"));
                ce.addProperty("questionId", str(child, "id"));
                ce.add("answerContent", new JsonArray());
                children.add(ce);
            }
            e.add("children", children);
            entries.add(e);
        }
        r.add("questions", entries);
        return store.save("answerRecords", r);
    }

    /** The record's questions (a page of them when the request sends pageSize), with its answers. */
    private Object info(Call c) {
        JsonObject r = record(c);
        if (r == null) {
            return fail("答题记录不存在");
        }
        r.addProperty("elapsedBase", Store.num(r, "elapsed", 0));
        return ok(paperInfo(r, Store.page(objects(r, "questions"), c.params), c.user));
    }

    /** The questions of a submitted record that were not answered right. */
    private Object wrongInfo(Call c) {
        JsonObject r = record(c);
        if (r == null) {
            return fail("答题记录不存在");
        }
        JsonArray wrong = new JsonArray();
        for (JsonObject e : objects(r, "questions")) {
            if (revealed(r, e) && !"1".equals(str(e, "result")) && !"3".equals(str(e, "result"))) {
                wrong.add(e);
            }
        }
        return ok(paperInfo(r, wrong, c.user));
    }

    /** The questions of a paper or a book with their answers and the user's last answers, paged. */
    private Object resolution(Call c) {
        String id = c.str("examPaperId");
        String[] book = bookId(id);
        List<Q> qs;
        if (book != null) {
            qs = bookQuestions(c.user, book);
        } else {
            JsonObject paper = store.byId("papers", id);
            if (paper == null) {
                return fail("试卷不存在");
            }
            qs = questionsOf(paper);
        }
        JsonObject answers = new JsonObject();
        for (JsonObject r : records(str(c.user, "id"))) {
            for (JsonObject e : objects(r, "questions")) {
                if (revealed(r, e)) {
                    answers.add(str(e, "questionId"), e);
                }
            }
        }
        List<JsonObject> entries = new ArrayList<>();
        for (Q q : qs) {
            JsonObject e = answers.has(q.id()) ? answers.getAsJsonObject(q.id()).deepCopy() : new JsonObject();
            e.addProperty("id", q.id());
            e.addProperty("questionId", q.id());
            e.addProperty("viewed", true);
            entries.add(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("examPaperType", "");
        data.addProperty("answerMode", "0");
        data.addProperty("allowmultianswer", "1");
        data.addProperty("remainingTime", "0");
        data.add("examPaperSectionList", sections(null, Store.page(entries, c.params), c.user));
        return ok(data);
    }

    /**
     * Progress save, view answer (the answers sent are then shown judged) and final submit (every
     * question judged and scored, the record closed; the reply is its result).
     */
    private Object save(Call c, boolean view, boolean submit) {
        JsonObject r = record(c);
        if (r == null) {
            return fail("答题记录不存在");
        }
        if (submitted(r)) {
            return fail("该试卷已交卷");
        }
        long now = System.currentTimeMillis();
        JsonArray sent = c.params.has("savePaperRecordDTOList") && c.params.get("savePaperRecordDTOList").isJsonArray()
                ? c.params.getAsJsonArray("savePaperRecordDTOList") : new JsonArray();
        for (JsonElement item : sent) {
            JsonObject dto = item.getAsJsonObject();
            JsonObject e = entry(r, str(dto, "answerQuestionRecordId"));
            if (e == null) {
                continue;
            }
            if (dto.has("saveChildrenPaperRecordDTOList")) {
                for (JsonElement ci : dto.getAsJsonArray("saveChildrenPaperRecordDTOList")) {
                    JsonObject child = entry(e, str(ci.getAsJsonObject(), "answerQuestionRecordId"));
                    if (child != null) {
                        child.add("answerContent", answerContent(ci.getAsJsonObject()));
                        child.addProperty("scoreState", "0");
                    }
                }
            } else {
                e.add("answerContent", answerContent(dto));
            }
            e.addProperty("scoreState", "0");
            e.addProperty("answeredAt", now);
            if (view) {
                e.addProperty("viewed", true);
                e.addProperty("viewedAt", now);
            }
            judge(e);
        }
        if (c.params.has("remainingTime")) {
            long remaining = Math.max(0, (long) dbl(c.params, "remainingTime", 0));
            r.addProperty("remainingTime", remaining);
            r.addProperty("elapsed", Math.max(0, Store.num(r, "duration", 0) * 60000L - remaining));
        } else if (c.params.has("answerTime")) {
            r.addProperty("elapsed", Store.num(r, "elapsedBase", 0) + (long) dbl(c.params, "answerTime", 0));
        }
        if (!submit) {
            return ok("保存成功", idOf(r));
        }
        for (JsonObject e : objects(r, "questions")) {
            judge(e);
        }
        r.addProperty("state", "2");
        r.addProperty("endTime", now);
        updateStage(r);
        return ok("交卷成功", result(r));
    }

    /** Scores given by the user to text and compound questions (or their parts), then the result. */
    private Object selfScores(Call c) {
        JsonObject r = record(c);
        if (r == null) {
            return fail("答题记录不存在");
        }
        JsonArray scores = c.params.has("selfScoresQuestionRecordDTOList") && c.params.get("selfScoresQuestionRecordDTOList").isJsonArray()
                ? c.params.getAsJsonArray("selfScoresQuestionRecordDTOList") : new JsonArray();
        for (JsonElement item : scores) {
            JsonObject s = item.getAsJsonObject();
            for (JsonObject e : objects(r, "questions")) {
                JsonObject target = entry(e, str(s, "id"));
                if (str(e, "id").equals(str(s, "id"))) {
                    target = e;
                }
                if (target != null) {
                    target.addProperty("selfScore", dbl(s, "answerScore", 0));
                    target.addProperty("scoreState", "1");
                    judge(e);
                }
            }
        }
        updateStage(r);
        return ok("评分成功", result(r));
    }

    private Object answerResult(Call c) {
        JsonObject r = record(c);
        if (r == null || !submitted(r)) {
            return fail("暂无成绩");
        }
        return ok(result(r));
    }

    /** The user's attempts at papers, newest first, by project, subject and paper type, paged. */
    private Object recordList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> mine = records(str(c.user, "id"));
        mine.sort(Comparator.comparingLong((JsonObject r) -> (long) dbl(r, "createTime", 0)).reversed());
        for (JsonObject r : mine) {
            if (bookId(str(r, "examPaperId")) != null) {
                continue;
            }
            boolean match = true;
            for (String f : new String[]{"projectId", "subjectId", "examPaperType"}) {
                match &= c.str(f).isEmpty() || c.str(f).equals(str(r, f));
            }
            if (!match) {
                continue;
            }
            JsonObject paper = store.byId("papers", str(r, "examPaperId"));
            JsonObject o = new JsonObject();
            int answered = 0;
            for (JsonObject e : objects(r, "questions")) {
                answered += answered(e) ? 1 : 0;
            }
            o.addProperty("id", str(r, "id"));
            o.addProperty("examPaperId", str(r, "examPaperId"));
            o.addProperty("examPaperType", str(r, "examPaperType"));
            o.addProperty("examPaperState", paper == null ? "0" : str(paper, "state").isEmpty() ? "1" : str(paper, "state"));
            o.addProperty("title", str(r, "title"));
            o.addProperty("questionNumber", String.valueOf(objects(r, "questions").size()));
            o.addProperty("answerQuestionNumber", String.valueOf(answered));
            o.addProperty("answerScore", submitted(r) ? fmt(score(r)) : "0");
            o.addProperty("answerMode", str(r, "answerMode"));
            o.addProperty("allowmultianswer", str(r, "allowmultianswer"));
            o.addProperty("answerPaperRecordId", str(r, "id"));
            o.addProperty("elapsedDuration", String.valueOf(Store.num(r, "elapsed", 0)));
            o.addProperty("createTime", format((long) dbl(r, "createTime", 0)));
            o.addProperty("state", str(r, "state"));
            rows.add(o);
        }
        return ok(rowsOf(Store.page(rows, c.params)));
    }

    /** An error report on a question. */
    private Object amend(Call c) {
        if (!questions.containsKey(c.str("questionId"))) {
            return fail("试题不存在");
        }
        if (c.str("questionErrorType").isEmpty() && c.str("questionErrorRemarks").isEmpty()) {
            return fail("请选择错误类型或填写描述");
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(c.user, "id"));
        for (String f : new String[]{"questionId", "examPaperId", "questionErrorType", "questionErrorRemarks"}) {
            o.addProperty(f, c.str(f));
        }
        o.addProperty("createTime", format(System.currentTimeMillis()));
        store.save("questionAmends", o);
        return ok("提交成功", null);
    }

    // ---- judging and results ----

    /**
     * Judges one question of a record: choice types by option ids, fill-in per blank; text (4) and
     * compound fill-in (5) wait for a self score, as do the fill-in and text parts of a compound
     * question (7), whose choice parts are judged. result: "" unanswered, "1" right, "0" wrong,
     * "3" waiting for a score.
     */
    private void judge(JsonObject e) {
        Q q = questions.get(str(e, "questionId"));
        if (q == null) {
            return;
        }
        String type = q.type();
        if (!type.equals("7")) {
            for (JsonObject child : objects(e, "children")) {
                mark(child, child(q, str(child, "questionId")), "3", 0, true);
            }
            mark(e, q.question, type, q.score(), type.equals("4") || type.equals("5"));
            return;
        }
        double sum = 0;
        boolean waiting = false;
        boolean right = true;
        for (JsonObject child : objects(e, "children")) {
            JsonObject cq = child(q, str(child, "questionId"));
            String ct = str(cq, "questionType");
            mark(child, cq, ct, dbl(cq, "score", 0), ct.equals("3") || ct.equals("4"));
            sum += dbl(child, "score", 0);
            waiting |= "3".equals(str(child, "result"));
            right &= "1".equals(str(child, "result"));
        }
        e.addProperty("score", sum);
        e.addProperty("result", !answered(e) ? "" : waiting ? "3" : right ? "1" : "0");
    }

    private static void mark(JsonObject e, JsonObject question, String type, double full, boolean selfScored) {
        List<String> given = strings(e, "answerContent");
        List<String> answer = strings(question, "answer");
        String result;
        double score = 0;
        if (!answered(e)) {
            result = "";
        } else if ("1".equals(str(e, "scoreState"))) {
            score = Math.max(0, Math.min(full, dbl(e, "selfScore", 0)));
            result = score >= full ? "1" : "0";
        } else if (selfScored) {
            result = "3";
        } else if (type.equals("3")) {
            int right = 0;
            for (int i = 0; i < answer.size(); i++) {
                if (i < given.size() && given.get(i).trim().equals(answer.get(i).trim())) {
                    right++;
                }
            }
            score = answer.isEmpty() ? 0 : full * right / answer.size();
            result = right == answer.size() ? "1" : "0";
        } else {
            boolean same = new HashSet<>(given).equals(new HashSet<>(answer));
            score = same ? full : 0;
            result = same ? "1" : "0";
        }
        e.addProperty("result", result);
        e.addProperty("score", score);
    }

    /** The result of a record in the shape TopicSaveSuccessBean reads. */
    private JsonObject result(JsonObject r) {
        int[] tq = new int[8];
        int[] ta = new int[8];
        int[] tr = new int[8];
        int[] tw = new int[8];
        double[] ts = new double[8];
        double total = 0;
        boolean waiting = false;
        Map<String, JsonObject> sections = new LinkedHashMap<>();
        for (JsonObject e : objects(r, "questions")) {
            Q q = questions.get(str(e, "questionId"));
            if (q == null) {
                continue;
            }
            int t = Math.max(0, Math.min(7, Integer.parseInt(q.type())));
            String res = str(e, "result");
            double s = dbl(e, "score", 0);
            total += q.score();
            tq[t]++;
            ts[t] += s;
            boolean a = answered(e);
            ta[t] += a ? 1 : 0;
            tr[t] += "1".equals(res) ? 1 : 0;
            tw[t] += !"1".equals(res) && !"3".equals(res) ? 1 : 0;
            waiting |= "3".equals(res);
            String name = str(q.section, "questionCategoryName");
            JsonObject st = sections.computeIfAbsent(t + "|" + name, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("questionType", String.valueOf(t));
                o.addProperty("questionCategoryId", String.valueOf(t));
                o.addProperty("questionCategoryName", name);
                o.addProperty("sort", String.valueOf(sections.size() + 1));
                return o;
            });
            add(st, "questionNumber", 1);
            add(st, "answerQuestionNumber", a ? 1 : 0);
            add(st, "answerCorrectNumber", "1".equals(res) ? 1 : 0);
            add(st, "answerWrongNumber", !"1".equals(res) && !"3".equals(res) ? 1 : 0);
            add(st, "answerScore", s);
        }
        JsonArray stats = new JsonArray();
        for (JsonObject st : sections.values()) {
            int n = Store.num(st, "questionNumber", 0);
            st.addProperty("answerCorrectRatio", ratio(Store.num(st, "answerCorrectNumber", 0), n));
            st.addProperty("answerWrongRatio", ratio(Store.num(st, "answerWrongNumber", 0), n));
            for (String f : new String[]{"questionNumber", "answerQuestionNumber", "answerCorrectNumber", "answerWrongNumber", "answerScore"}) {
                st.addProperty(f, fmt(dbl(st, f, 0)));
            }
            stats.add(st);
        }
        int n = sum(tq);
        double score = score(r);
        List<Double> others = new ArrayList<>();
        for (JsonObject o : objects(store.root, "answerRecords")) {
            if (submitted(o) && str(o, "examPaperId").equals(str(r, "examPaperId"))) {
                others.add(score(o));
            }
        }
        int higher = 0;
        int lower = 0;
        double all = 0;
        for (double s : others) {
            higher += s > score ? 1 : 0;
            lower += s < score ? 1 : 0;
            all += s;
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", str(r, "id"));
        d.addProperty("examPaperId", str(r, "examPaperId"));
        d.addProperty("title", str(r, "title"));
        d.addProperty("answerScore", fmt(score));
        d.addProperty("totalScore", fmt(total));
        d.addProperty("rank", String.valueOf(higher + 1));
        d.addProperty("avgScore", fmt(others.isEmpty() ? score : Math.round(all / others.size() * 10) / 10.0));
        d.addProperty("beatNmberPercent", String.valueOf(others.size() > 1 ? lower * 100 / (others.size() - 1) : 0));
        d.addProperty("allowEndTime", str(r, "allowmultianswer").equals("0") ? "0" : "1");
        d.addProperty("duration", str(r, "duration"));
        d.addProperty("elapsedDuration", String.valueOf(Store.num(r, "elapsed", 0)));
        d.addProperty("questionNumber", String.valueOf(n));
        d.addProperty("answerQuestionNumber", String.valueOf(sum(ta)));
        d.addProperty("answerCorrectNumber", String.valueOf(sum(tr)));
        d.addProperty("answerWrongNumber", String.valueOf(sum(tw)));
        d.addProperty("answerCorrectRatio", ratio(sum(tr), n));
        d.addProperty("answerWrongRatio", ratio(sum(tw), n));
        d.addProperty("endTime", format((long) dbl(r, "endTime", 0)));
        d.addProperty("selfScoresFlag", waiting ? "1" : "0");
        d.add("typeQuestionNumbers", texts(tq));
        d.add("typeAnswerQuestionNumbers", texts(ta));
        d.add("typeAnswerCorrectNumbers", texts(tr));
        d.add("typeAnswerWrongNumbers", texts(tw));
        JsonArray right = new JsonArray();
        JsonArray wrong = new JsonArray();
        JsonArray scores = new JsonArray();
        for (int t = 0; t < 8; t++) {
            right.add(ratio(tr[t], tq[t]));
            wrong.add(ratio(tw[t], tq[t]));
            scores.add(fmt(ts[t]));
        }
        d.add("typeAnswerCorrectRatios", right);
        d.add("typeAnswerWrongRatios", wrong);
        d.add("typeScores", scores);
        d.add("answerRecordQCStatsList", stats);
        return d;
    }

    // ---- what the answering screens read ----

    /** TopicInfoBean's data: the record and its questions grouped in sections. */
    private JsonObject paperInfo(JsonObject r, Iterable<JsonElement> entries, JsonObject user) {
        JsonObject d = new JsonObject();
        d.addProperty("id", str(r, "id"));
        d.addProperty("examPaperType", str(r, "examPaperType"));
        d.addProperty("answerMode", str(r, "answerMode"));
        d.addProperty("allowmultianswer", str(r, "allowmultianswer"));
        d.addProperty("remainingTime", String.valueOf(Store.num(r, "remainingTime", 0)));
        d.add("examPaperSectionList", sections(r, entries, user));
        return d;
    }

    private JsonArray sections(JsonObject r, Iterable<JsonElement> entries, JsonObject user) {
        Map<String, JsonObject> sections = new LinkedHashMap<>();
        for (JsonElement item : entries) {
            JsonObject e = item.getAsJsonObject();
            Q q = questions.get(str(e, "questionId"));
            if (q == null) {
                continue;
            }
            JsonObject s = sections.computeIfAbsent(q.type() + "|" + str(q.section, "questionCategoryName"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("questionType", q.type());
                o.addProperty("questionCategoryName", str(q.section, "questionCategoryName"));
                o.addProperty("description", str(q.section, "description"));
                o.add("questionList", new JsonArray());
                return o;
            });
            s.getAsJsonArray("questionList").add(questionDto(r, e, q, user));
        }
        JsonArray out = new JsonArray();
        sections.values().forEach(out::add);
        return out;
    }

    /** QuestionListDTO: answerResult "2" until the answer is shown (viewed or submitted). */
    private JsonObject questionDto(JsonObject r, JsonObject e, Q q, JsonObject user) {
        boolean shown = revealed(r, e);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(e, "id"));
        o.addProperty("questionId", q.id());
        o.addProperty("examPaperId", str(q.paper, "id"));
        o.addProperty("answerPaperRecordId", r == null ? "" : str(r, "id"));
        o.addProperty("questionType", q.type());
        o.addProperty("questionCategoryName", str(q.section, "questionCategoryName"));
        o.addProperty("content", str(q.question, "content"));
        o.add("options", options(q.question));
        o.add("answer", array(q.question, "answer"));
        o.add("answerContent", array(e, "answerContent"));
        o.addProperty("answerResult", shown(e, shown));
        o.addProperty("answerState", answered(e) ? "1" : "0");
        o.addProperty("answerTextAnalysis", str(q.question, "answerTextAnalysis"));
        if (q.question.has("answerVideoAnalysis")) {
            o.add("answerVideoAnalysis", q.question.get("answerVideoAnalysis"));
        }
        JsonArray children = new JsonArray();
        for (JsonObject cq : q.children()) {
            JsonObject ce = new JsonObject();
            ce.addProperty("id", str(cq, "id"));
            for (JsonObject part : objects(e, "children")) {
                ce = str(cq, "id").equals(str(part, "questionId")) ? part : ce;
            }
            JsonObject co = new JsonObject();
            co.addProperty("id", str(ce, "id"));
            co.addProperty("questionType", str(cq, "questionType"));
            co.addProperty("content", str(cq, "content"));
            co.add("options", options(cq));
            co.add("answer", array(cq, "answer"));
            co.add("answerContent", array(ce, "answerContent"));
            co.addProperty("answerResult", shown(ce, shown));
            co.addProperty("answerTextAnalysis", str(cq, "answerTextAnalysis"));
            co.addProperty("totalScore", fmt(dbl(cq, "score", 0)));
            co.addProperty("scoreState", "1".equals(str(ce, "scoreState")) ? "1" : "0");
            children.add(co);
        }
        o.add("children", children);
        o.addProperty("collect", user != null && favourite(str(user, "id"), q.id()) != null ? "1" : "0");
        o.addProperty("goScore", "0");
        o.addProperty("scoreState", "1".equals(str(e, "scoreState")) ? "1" : "0");
        o.addProperty("totalScore", fmt(q.score()));
        for (String f : new String[]{"difficultyLevel", "importLevel", "examFrequency", "knowledgePointTitles"}) {
            o.addProperty(f, str(q.question, f));
        }
        return o;
    }

    private static String shown(JsonObject e, boolean shown) {
        if (!shown) {
            return "2";
        }
        return str(e, "result").isEmpty() ? "0" : str(e, "result");
    }

    private static JsonArray options(JsonObject question) {
        JsonArray out = new JsonArray();
        for (JsonObject option : objects(question, "options")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(option, "id"));
            o.addProperty("name", str(option, "name"));
            out.add(o);
        }
        return out;
    }

    // ---- favourites, wrong book and the book pages ----

    /** type 0 adds the question to the user's favourites, 1 takes it out. */
    private Object collect(Call c) {
        String questionId = c.str("questionId");
        if (!questions.containsKey(questionId)) {
            return fail("试题不存在");
        }
        String userId = str(c.user, "id");
        JsonObject existing = favourite(userId, questionId);
        if ("1".equals(c.str("type"))) {
            if (existing != null) {
                store.all("favourites").remove(existing);
            }
            return ok("取消收藏", null);
        }
        if (existing == null) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", userId);
            o.addProperty("questionId", questionId);
            o.addProperty("time", System.currentTimeMillis());
            store.save("favourites", o);
        }
        return ok("收藏成功", null);
    }

    private JsonObject favourite(String userId, String questionId) {
        for (JsonObject f : objects(store.root, "favourites")) {
            if (userId.equals(str(f, "userId")) && questionId.equals(str(f, "questionId"))) {
                return f;
            }
        }
        return null;
    }

    /**
     * The user's wrong questions: answered wrong in a shown answer (submitted, or viewed) later
     * than the question was last taken out of the book; the latest wrong last.
     */
    private List<Q> wrongQuestions(JsonObject user) {
        String userId = str(user, "id");
        Map<String, Long> wrongAt = new HashMap<>();
        for (JsonObject r : records(userId)) {
            for (JsonObject e : objects(r, "questions")) {
                long at = submitted(r) ? (long) dbl(r, "endTime", 0) : e.has("viewed") ? (long) dbl(e, "viewedAt", 0) : 0;
                if (at > 0 && answered(e) && "0".equals(str(e, "result"))) {
                    wrongAt.merge(str(e, "questionId"), at, Math::max);
                }
            }
        }
        for (JsonObject clear : objects(store.root, "wrongClears")) {
            if (userId.equals(str(clear, "userId")) && wrongAt.getOrDefault(str(clear, "questionId"), 0L) <= dbl(clear, "time", 0)) {
                wrongAt.remove(str(clear, "questionId"));
            }
        }
        List<String> ids = new ArrayList<>(wrongAt.keySet());
        ids.sort(Comparator.comparing(wrongAt::get));
        List<Q> out = new ArrayList<>();
        ids.forEach(id -> out.add(questions.get(id)));
        return out;
    }

    private List<Q> collectedQuestions(JsonObject user) {
        List<Q> out = new ArrayList<>();
        for (JsonObject f : objects(store.root, "favourites")) {
            if (str(user, "id").equals(str(f, "userId")) && questions.containsKey(str(f, "questionId"))) {
                out.add(questions.get(str(f, "questionId")));
            }
        }
        return out;
    }

    /** The book's questions of the project and subject (empty: all) and the question type (empty: all). */
    private List<Q> book(JsonObject user, String kind, String projectId, String subjectId, String type) {
        List<Q> out = new ArrayList<>();
        for (Q q : kind.equals(WRONG) ? wrongQuestions(user) : collectedQuestions(user)) {
            if ((projectId.isEmpty() || projectId.equals(str(q.paper, "projectId")))
                    && (subjectId.isEmpty() || subjectId.equals(str(q.paper, "subjectId")))
                    && (type.isEmpty() || type.equals(q.type()))) {
                out.add(q);
            }
        }
        return out;
    }

    private List<Q> bookQuestions(JsonObject user, String[] id) {
        return book(user, id[0], id[1], id[2], id[3]);
    }

    /** The parts of a book paper id (kind, project, subject, question type); null for another id. */
    private static String[] bookId(String id) {
        String[] parts = id.split("\\.", -1);
        return parts.length == 4 && (parts[0].equals(WRONG) || parts[0].equals(COLLECT)) ? parts : null;
    }

    /** The subjects of the project that have questions in the book. */
    private Object bookSubjects(Call c, String kind) {
        Map<String, String> subjects = new LinkedHashMap<>();
        for (Q q : book(c.user, kind, c.str("projectId"), "", "")) {
            subjects.put(str(q.paper, "subjectId"), subjectName(q.paper));
        }
        JsonArray out = new JsonArray();
        subjects.forEach((id, name) -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            out.add(o);
        });
        return ok(out);
    }

    /** The book's papers: one per question type, with the user's unfinished attempt at it. */
    private Object bookPapers(Call c, String kind) {
        String projectId = c.str("projectId");
        String subjectId = c.str("subjectId");
        TreeMap<Integer, List<Q>> byType = new TreeMap<>();
        for (Q q : book(c.user, kind, projectId, subjectId, "")) {
            byType.computeIfAbsent(Integer.parseInt(q.type()), t -> new ArrayList<>()).add(q);
        }
        JsonArray rows = new JsonArray();
        for (List<Q> qs : byType.values()) {
            String id = kind + "." + projectId + "." + subjectId + "." + qs.get(0).type();
            JsonObject open = null;
            for (JsonObject r : recordsOf(str(c.user, "id"), id)) {
                open = submitted(r) ? open : r;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("title", str(qs.get(0).section, "questionCategoryName"));
            o.addProperty("examPaperType", "");
            o.addProperty("questionCategoryId", qs.get(0).type());
            o.addProperty("questionNumber", String.valueOf(qs.size()));
            o.addProperty("state", open == null ? "0" : "1");
            o.addProperty("answerPaperRecordId", open == null ? "" : str(open, "id"));
            o.addProperty("answerMode", 0);
            o.addProperty("allowmultianswer", "1");
            o.addProperty("openTimeState", "1");
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return ok(data);
    }

    /** Takes the book's questions of a type (questionCategoryId; empty: all) in the project and subject out. */
    private Object clearBook(Call c, String kind) {
        for (Q q : book(c.user, kind, c.str("projectId"), c.str("subjectId"), c.str("questionCategoryId"))) {
            takeOut(c.user, kind, q.id());
        }
        return ok("清除成功", null);
    }

    /** Takes questions out of the wrong book: ids of record questions (or of questions), comma separated. */
    private Object removeWrong(Call c) {
        for (String id : c.str("ids").split(",")) {
            String questionId = id.trim();
            for (JsonObject r : records(str(c.user, "id"))) {
                JsonObject e = entry(r, questionId);
                if (e != null) {
                    questionId = str(e, "questionId");
                    break;
                }
            }
            if (questions.containsKey(questionId)) {
                takeOut(c.user, WRONG, questionId);
            }
        }
        return ok("移除成功", null);
    }

    private void takeOut(JsonObject user, String kind, String questionId) {
        if (kind.equals(COLLECT)) {
            store.all("favourites").remove(favourite(str(user, "id"), questionId));
            return;
        }
        JsonObject clear = new JsonObject();
        clear.addProperty("id", str(user, "id") + "." + questionId);
        clear.addProperty("userId", str(user, "id"));
        clear.addProperty("questionId", questionId);
        clear.addProperty("time", System.currentTimeMillis());
        store.save("wrongClears", clear);
    }

    /**
     * The pages of a paper or book (questionBank.bookPageSize questions each) and, for an
     * unfinished attempt, the page of its first unanswered question (0: none).
     */
    private Object pageInfo(Call c) {
        int size = Math.max(1, Store.num(store.object("questionBank"), "bookPageSize", 10));
        String id = c.str("examPaperId");
        String[] book = bookId(id);
        int count;
        if (book != null) {
            count = bookQuestions(c.user, book).size();
        } else {
            JsonObject paper = store.byId("papers", id);
            count = paper == null ? 0 : questionsOf(paper).size();
        }
        int pageNo = 0;
        JsonObject r = store.byId("answerRecords", c.str("answerPaperRecordId"));
        if (r != null && str(r, "userId").equals(str(c.user, "id")) && !submitted(r) && !"1".equals(c.str("restart")) && !"true".equals(c.str("restart"))) {
            List<JsonObject> entries = objects(r, "questions");
            int first = entries.size() - 1;
            for (int i = 0; i < entries.size(); i++) {
                if (!answered(entries.get(i))) {
                    first = i;
                    break;
                }
            }
            pageNo = first < 0 ? 0 : first / size + 1;
        }
        JsonArray pages = new JsonArray();
        for (int from = 0; from < count; from += size) {
            JsonObject p = new JsonObject();
            p.addProperty("pageNo", from / size + 1);
            p.addProperty("startNum", from + 1);
            p.addProperty("endNum", Math.min(count, from + size));
            pages.add(p);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNo", pageNo);
        data.addProperty("pageSize", size);
        data.add("pageList", pages);
        return ok(data);
    }

    // ---- statistics ----

    /** The home summary of the project: answers, correct ratio (today against before), papers done. */
    private Object home(Call c) {
        long today = dayStart(System.currentTimeMillis());
        int all = 0;
        int todayAll = 0;
        int[] judged = new int[2];
        int[] right = new int[2];
        for (JsonObject e : answers(c.user, c.str("projectId"), "")) {
            int when = dbl(e, "answeredAt", 0) >= today ? 1 : 0;
            all++;
            todayAll += when;
            if ("1".equals(str(e, "result")) || "0".equals(str(e, "result"))) {
                judged[when]++;
                right[when] += "1".equals(str(e, "result")) ? 1 : 0;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("answerQuestionNumber", all);
        d.addProperty("todayAnswerQuestionNumber", todayAll);
        d.addProperty("answerCorrectRatio", percent(right[0] + right[1], judged[0] + judged[1]));
        int before = percent(right[0], judged[0]);
        int now = percent(right[1], judged[1]);
        d.addProperty("answerCorrectRatioDirection", judged[1] == 0 || judged[0] == 0 ? 0 : Integer.signum(now - before));
        // Papers of the years (1), mock (2) and daily (3) kinds, and those the user has handed in
        // (the daily ones today).
        for (String type : new String[]{"1", "2", "3"}) {
            int papers = 0;
            int done = 0;
            for (JsonObject p : objects(store.root, "papers")) {
                if (type.equals(str(p, "examPaperType")) && (c.str("projectId").isEmpty() || c.str("projectId").equals(str(p, "projectId")))) {
                    papers++;
                    for (JsonObject r : recordsOf(str(c.user, "id"), str(p, "id"))) {
                        if (submitted(r) && (!type.equals("3") || dbl(r, "endTime", 0) >= today)) {
                            done++;
                            break;
                        }
                    }
                }
            }
            d.addProperty("examPaper" + type + "Number", papers);
            d.addProperty("answeredExamPaper" + type + "Number", done);
        }
        return ok(d);
    }

    /** This week's and last week's answers per day and correct ratios (percent), from the records. */
    private Object weekStats(Call c) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dayStart(System.currentTimeMillis()));
        cal.add(Calendar.DAY_OF_MONTH, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7) - 7);
        long[] days = new long[15];
        for (int i = 0; i < 15; i++) {
            days[i] = cal.getTimeInMillis();
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        int[] answered = new int[14];
        int[] judged = new int[14];
        int[] right = new int[14];
        for (JsonObject e : answers(c.user, c.str("projectId"), c.str("subjectId"))) {
            long at = (long) dbl(e, "answeredAt", 0);
            for (int i = 0; i < 14; i++) {
                if (at >= days[i] && at < days[i + 1]) {
                    answered[i]++;
                    if ("1".equals(str(e, "result")) || "0".equals(str(e, "result"))) {
                        judged[i]++;
                        right[i] += "1".equals(str(e, "result")) ? 1 : 0;
                    }
                }
            }
        }
        JsonObject d = new JsonObject();
        SimpleDateFormat day = new SimpleDateFormat("MM-dd");
        SimpleDateFormat date = new SimpleDateFormat("yyyy.MM.dd");
        d.addProperty("startDate", date.format(new Date(days[7])));
        d.addProperty("endDate", date.format(new Date(days[13])));
        int[] weekAnswered = new int[2];
        int[] weekRatio = new int[2];
        String[] names = {"lastWeek", "thisWeek"};
        for (int w = 0; w < 2; w++) {
            JsonArray aqr = new JsonArray();
            JsonArray acr = new JsonArray();
            int j = 0;
            int r = 0;
            for (int i = w * 7; i < w * 7 + 7; i++) {
                aqr.add(point(day.format(new Date(days[i])), answered[i]));
                acr.add(point(day.format(new Date(days[i])), percent(right[i], judged[i])));
                weekAnswered[w] += answered[i];
                j += judged[i];
                r += right[i];
            }
            weekRatio[w] = percent(r, j);
            d.add(names[w] + "AQRdateList", aqr);
            d.add(names[w] + "ACRdateList", acr);
            d.addProperty(names[w] + "AnswerQuestionNumber", String.valueOf(weekAnswered[w]));
            d.addProperty(names[w] + "AnswerCorrectNumber", String.valueOf(r));
            d.addProperty(names[w] + "AnswerCorrectRatio", String.valueOf(weekRatio[w]));
        }
        d.addProperty("weekAQRCompare", String.valueOf(Math.abs(weekAnswered[1] - weekAnswered[0])));
        d.addProperty("weekAQRCompareDirection", String.valueOf(Integer.signum(weekAnswered[1] - weekAnswered[0])));
        d.addProperty("weekACRCompare", String.valueOf(Math.abs(weekRatio[1] - weekRatio[0])));
        d.addProperty("weekACRCompareDirection", String.valueOf(Integer.signum(weekRatio[1] - weekRatio[0])));
        return ok(d);
    }

    private static JsonObject point(String date, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("num", String.valueOf(num));
        return o;
    }

    /** The user's answered questions (all attempts) of the project and subject (empty: all). */
    private List<JsonObject> answers(JsonObject user, String projectId, String subjectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records(str(user, "id"))) {
            for (JsonObject e : objects(r, "questions")) {
                Q q = questions.get(str(e, "questionId"));
                if (q != null && answered(e) && (projectId.isEmpty() || projectId.equals(str(q.paper, "projectId")))
                        && (subjectId.isEmpty() || subjectId.equals(str(q.paper, "subjectId")))) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    // ---- challenges (levels) ----

    /** The challenges of the project and subject with the user's latest attempt, paged. */
    private Object challenges(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject level : store.filter("levels", c.params, "projectId", "subjectId")) {
            JsonObject attempt = null;
            for (JsonObject a : objects(store.root, "challengeRecords")) {
                if (c.user != null && str(c.user, "id").equals(str(a, "userId")) && str(level, "id").equals(str(a, "challengeId"))) {
                    attempt = a;
                }
            }
            int passed = attempt == null ? 0 : passedStages(attempt);
            int stages = objects(level, "stages").size();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(level, "id"));
            o.addProperty("title", str(level, "title"));
            o.addProperty("state", attempt == null ? "" : passed == stages ? "2" : "1");
            o.addProperty("recordId", attempt == null ? "" : str(attempt, "id"));
            o.addProperty("passedStageNumber", String.valueOf(passed));
            o.addProperty("stageNumber", String.valueOf(stages));
            rows.add(o);
        }
        return ok(rowsOf(Store.page(rows, c.params)));
    }

    /** A new attempt at a challenge: a record per stage, all unpassed. */
    private Object startChallenge(Call c) {
        JsonObject level = store.byId("levels", c.str("challengeId"));
        if (level == null) {
            return fail("闯关不存在");
        }
        JsonObject a = new JsonObject();
        String id = store.newId("cr");
        a.addProperty("id", id);
        a.addProperty("userId", str(c.user, "id"));
        a.addProperty("challengeId", str(level, "id"));
        a.addProperty("createTime", System.currentTimeMillis());
        JsonArray stages = new JsonArray();
        for (JsonObject stage : objects(level, "stages")) {
            JsonObject s = new JsonObject();
            s.addProperty("id", id + "_" + str(stage, "id"));
            s.addProperty("stageId", str(stage, "id"));
            s.addProperty("passed", "0");
            stages.add(s);
        }
        a.add("stages", stages);
        store.save("challengeRecords", a);
        JsonObject data = new JsonObject();
        data.addProperty("recordId", id);
        return ok(data);
    }

    /** An attempt's stages: passed, video progress, the stage paper's best score and latest record. */
    private Object challengeDetail(Call c) {
        JsonObject a = store.byId("challengeRecords", c.str("recordId"));
        JsonObject level = a == null ? null : store.byId("levels", str(a, "challengeId"));
        if (level == null || !str(a, "userId").equals(str(c.user, "id"))) {
            return fail("闯关记录不存在");
        }
        String current = "";
        JsonArray list = new JsonArray();
        for (JsonObject s : objects(a, "stages")) {
            JsonObject stage = stage(level, str(s, "stageId"));
            if (stage == null) {
                continue;
            }
            if (current.isEmpty() && !"1".equals(str(s, "passed"))) {
                current = str(stage, "id");
            }
            JsonObject media = store.find("media", "vid", str(stage, "mediaVid"));
            JsonObject paper = store.byId("papers", str(stage, "examPaperId"));
            JsonObject last = null;
            for (JsonObject r : records(str(c.user, "id"))) {
                last = str(s, "id").equals(str(r, "stageRecordId")) ? r : last;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(stage, "id"));
            o.addProperty("recordId", str(s, "id"));
            o.addProperty("title", str(stage, "title"));
            o.addProperty("description", str(stage, "description"));
            o.addProperty("passed", "1".equals(str(s, "passed")) ? "1" : "0");
            o.addProperty("mediaVid", str(stage, "mediaVid"));
            o.addProperty("mediaTitle", str(media, "title"));
            long progress = (long) dbl(s, "mediaProgress", 0);
            o.addProperty("mediaProgressDuration", String.valueOf(progress));
            o.addProperty("mediaProgressDurationFormat", clock(progress));
            o.addProperty("mediaDurationFormat", clock((long) dbl(media, "duration", 0)));
            o.addProperty("examPaperId", str(stage, "examPaperId"));
            o.addProperty("examPaperTitle", str(paper, "title"));
            o.addProperty("passScore", str(stage, "passScore"));
            o.addProperty("highestAnswerScore", s.has("highestScore") ? fmt(dbl(s, "highestScore", 0)) : "0");
            o.addProperty("answerPaperRecordId", last == null ? "" : str(last, "id"));
            o.addProperty("answerPaperRecordState", last == null ? "-1" : submitted(last) ? "2" : "1");
            o.add("documentList", array(stage, "documents"));
            list.add(o);
        }
        List<JsonObject> stages = objects(level, "stages");
        JsonObject d = new JsonObject();
        d.addProperty("title", str(level, "title"));
        d.addProperty("stageId", current.isEmpty() && !stages.isEmpty() ? str(stages.get(stages.size() - 1), "id") : current);
        d.addProperty("passedStageNumber", String.valueOf(passedStages(a)));
        d.addProperty("stageNumber", String.valueOf(stages.size()));
        d.add("examChallengeStageList", list);
        return ok(d);
    }

    /** The stage video's watched position and time. */
    private Object mediaViewRecord(Call c) {
        JsonObject[] stage = stageRecord(str(c.user, "id"), c.str("stageRecordId"));
        if (stage == null) {
            return fail("关卡不存在");
        }
        stage[1].addProperty("mediaProgress", (long) dbl(c.params, "progressDuration", 0));
        stage[1].addProperty("learnDuration", (long) dbl(stage[1], "learnDuration", 0) + (long) dbl(c.params, "learnDuration", 0));
        return ok("保存成功", null);
    }

    private Object documents(Call c) {
        for (JsonObject level : objects(store.root, "levels")) {
            JsonObject stage = stage(level, c.str("id"));
            if (stage != null) {
                return ok(array(stage, "documents"));
            }
        }
        return fail("关卡不存在");
    }

    /** A submitted stage paper raises the stage's best score; reaching the pass score passes it. */
    private void updateStage(JsonObject r) {
        JsonObject[] stage = stageRecord(str(r, "userId"), str(r, "stageRecordId"));
        if (stage == null || !submitted(r)) {
            return;
        }
        JsonObject level = store.byId("levels", str(stage[0], "challengeId"));
        JsonObject def = stage(level, str(stage[1], "stageId"));
        double best = Math.max(score(r), dbl(stage[1], "highestScore", 0));
        stage[1].addProperty("highestScore", best);
        if (def != null && best >= dbl(def, "passScore", 0)) {
            stage[1].addProperty("passed", "1");
        }
    }

    /** The challenge attempt and the stage record of the id, for the user; null if none. */
    private JsonObject[] stageRecord(String userId, String stageRecordId) {
        for (JsonObject a : objects(store.root, "challengeRecords")) {
            for (JsonObject s : objects(a, "stages")) {
                if (userId.equals(str(a, "userId")) && !stageRecordId.isEmpty() && stageRecordId.equals(str(s, "id"))) {
                    return new JsonObject[]{a, s};
                }
            }
        }
        return null;
    }

    /** A stage is open when every stage before it in the attempt is passed. */
    private static boolean stageOpen(JsonObject attempt, JsonObject stage) {
        for (JsonObject s : objects(attempt, "stages")) {
            if (s == stage) {
                return true;
            }
            if (!"1".equals(str(s, "passed"))) {
                return false;
            }
        }
        return false;
    }

    private static int passedStages(JsonObject attempt) {
        int n = 0;
        for (JsonObject s : objects(attempt, "stages")) {
            n += "1".equals(str(s, "passed")) ? 1 : 0;
        }
        return n;
    }

    private static JsonObject stage(JsonObject level, String id) {
        for (JsonObject s : objects(level, "stages")) {
            if (str(s, "id").equals(id)) {
                return s;
            }
        }
        return null;
    }

    // ---- records ----

    /** The record of the request's id, when it is the user's. */
    private JsonObject record(Call c) {
        JsonObject r = store.byId("answerRecords", c.str("id"));
        return r != null && str(r, "userId").equals(str(c.user, "id")) ? r : null;
    }

    private List<JsonObject> records(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : objects(store.root, "answerRecords")) {
            if (userId.equals(str(r, "userId"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The user's records of the paper, oldest first. */
    private List<JsonObject> recordsOf(String userId, String paperId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records(userId)) {
            if (paperId.equals(str(r, "examPaperId"))) {
                out.add(r);
            }
        }
        return out;
    }

    private List<Q> questionsOf(JsonObject paper) {
        List<Q> out = new ArrayList<>();
        for (Q q : questions.values()) {
            if (q.paper == paper) {
                out.add(q);
            }
        }
        return out;
    }

    /** The question (or compound part) of the record or record question with this id; null if none. */
    private static JsonObject entry(JsonObject parent, String id) {
        for (String field : new String[]{"questions", "children"}) {
            for (JsonObject e : objects(parent, field)) {
                if (str(e, "id").equals(id)) {
                    return e;
                }
            }
        }
        return null;
    }

    private static JsonObject child(Q q, String id) {
        for (JsonObject child : q.children()) {
            if (str(child, "id").equals(id)) {
                return child;
            }
        }
        return new JsonObject();
    }

    private static boolean submitted(JsonObject r) {
        return "2".equals(str(r, "state"));
    }

    private static boolean revealed(JsonObject r, JsonObject e) {
        return (r != null && submitted(r)) || e.has("viewed");
    }

    private static boolean answered(JsonObject e) {
        for (String s : strings(e, "answerContent")) {
            if (!s.trim().isEmpty()) {
                return true;
            }
        }
        for (JsonObject child : objects(e, "children")) {
            if (answered(child)) {
                return true;
            }
        }
        return false;
    }

    private static double score(JsonObject r) {
        double s = 0;
        for (JsonObject e : objects(r, "questions")) {
            s += dbl(e, "score", 0);
        }
        return s;
    }

    /** The answer sent: a JSON text of a list (as the app sends it), a list, or one value. */
    private static JsonArray answerContent(JsonObject dto) {
        JsonElement a = dto.get("answerContent");
        if (a == null || a.isJsonNull()) {
            return new JsonArray();
        }
        if (a.isJsonArray()) {
            return a.getAsJsonArray();
        }
        String s = a.getAsString().trim();
        if (s.startsWith("[")) {
            return JsonParser.parseString(s).getAsJsonArray();
        }
        JsonArray one = new JsonArray();
        one.add(s);
        return one;
    }

    // ---- small helpers ----

    private static List<JsonObject> objects(JsonObject o, String field) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(field) && o.get(field).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(field)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonArray array(JsonObject o, String field) {
        return o != null && o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field).deepCopy() : new JsonArray();
    }

    private static JsonObject rowsOf(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return data;
    }

    private static JsonObject idOf(JsonObject record) {
        JsonObject data = new JsonObject();
        data.addProperty("id", str(record, "id"));
        return data;
    }

    private String projectName(String id) {
        for (JsonObject parent : objects(store.root, "projects")) {
            for (JsonObject child : objects(parent, "children")) {
                if (id.equals(str(child, "id"))) {
                    return str(child, "name");
                }
            }
        }
        return "";
    }

    /** The name of the paper's subject (data "subjects"; else the paper's own subjectName). */
    private String subjectName(JsonObject paper) {
        JsonObject subject = store.byId("subjects", str(paper, "subjectId"));
        return subject == null ? str(paper, "subjectName") : str(subject, "name");
    }

    private static double dbl(JsonObject o, String field, double def) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static void add(JsonObject o, String field, double value) {
        o.addProperty(field, dbl(o, field, 0) + value);
    }

    private static int sum(int[] values) {
        int s = 0;
        for (int v : values) {
            s += v;
        }
        return s;
    }

    private static JsonArray texts(int[] values) {
        JsonArray out = new JsonArray();
        for (int v : values) {
            out.add(String.valueOf(v));
        }
        return out;
    }

    /** A score as text: "6", "2.5". */
    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }

    /** part/whole as a fraction with two decimals ("0.75"); "0" when whole is 0. */
    private static String ratio(int part, int whole) {
        return whole == 0 ? "0" : fmt(Math.round(part * 100.0 / whole) / 100.0);
    }

    private static int percent(int part, int whole) {
        return whole == 0 ? 0 : (int) Math.round(part * 100.0 / whole);
    }

    private static String format(long millis) {
        return millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Milliseconds as "mm:ss". */
    private static String clock(long millis) {
        long s = millis / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    private static long dayStart(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
