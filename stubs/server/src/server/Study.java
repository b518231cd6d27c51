// Stand-in for the app's backend (stubs/server): the study tab. The user's bought classes (one row
// per enrolment in "students": watch rate and study time from the records, the last lesson, whether
// registration info is to be filled), study stats, the subjects of an enrolment and the chosen one,
// a class's lives grouped by course classification and its course tree (of the enrolment's
// subjects), materials with their types and file address, and registration info: read, cascading
// choices ("eduWorth" rows: level → school → major → category → form → length), save.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.Call.fail;
import static server.Call.ok;
import static server.Catalog.obj;
import static server.Store.str;
import static server.Store.strings;

final class Study {
    /** 112's findType → the eduWorth fields of its choices (id, name). */
    private static final String[][] LEVELS = {
            {"eduLevel", "eduLevelName"}, {"projectId", "projectName"}, {"subjectId", "subjectName"},
            {"subjectCate", "subjectCateName"}, {"eduType", "eduTypeName"}, {"schoolingLength", "schoolingLengthName"}};
    /** The request's chosen parents → the eduWorth fields they select on. */
    private static final String[][] PARENTS = {
            {"registerYear", "registerYear"}, {"registerGradation", "eduLevel"}, {"registerProjectId", "projectId"},
            {"registerMajorId", "subjectId"}, {"registerFamily", "subjectCate"}, {"registerForm", "eduType"}};

    private final Store store;
    private final Catalog catalog;

    Study(StubServer server) {
        this.store = server.store;
        this.catalog = new Catalog(server);
        server.route("POST", "coursera/study/classes/list", StubServer.Auth.REQUIRED,
                c -> ok(Catalog.array(catalog.enrolments(c.user).stream().map(st -> row(st, c.user)).collect(Collectors.toList()))));
        server.route("POST", "coursera/app/listening/stats", StubServer.Auth.REQUIRED, this::stats);
        server.route("GET", "coursera/study/subject/list", StubServer.Auth.REQUIRED, this::subjects);
        server.route("POST", "coursera/study/selectSubject", StubServer.Auth.REQUIRED, this::selectSubject);
        server.route("POST", "coursera/app/listening/live/group/list", StubServer.Auth.REQUIRED, this::lives);
        server.route("POST", "coursera/app/listening/find/tree", StubServer.Auth.REQUIRED, this::courses);
        server.route("POST", "coursera/listening/material/type/list", StubServer.Auth.REQUIRED, this::materialTypes);
        server.route("POST", "coursera/listening/material/list", StubServer.Auth.REQUIRED, this::materials);
        server.route("POST", "coursera/material/detail", StubServer.Auth.OPTIONAL, this::material);
        server.route("POST", "coursera/edu/find", StubServer.Auth.REQUIRED, this::eduFind);
        server.route("POST", "coursera/edu/worth", StubServer.Auth.OPTIONAL, this::eduWorth);
        server.route("POST", "coursera/edu/update", StubServer.Auth.REQUIRED, this::eduUpdate);
        server.route("POST", "coursera/questions/list", StubServer.Auth.REQUIRED, this::questions);
        server.route("GET", "coursera/questions/detail/{id}", StubServer.Auth.REQUIRED, this::question);
        server.route("POST", "coursera/questions/create", StubServer.Auth.REQUIRED, this::ask);
    }

    /** A class of the user as the study list reads it (durations in minutes). */
    private JsonObject row(JsonObject st, JsonObject user) {
        JsonObject cls = store.byId("classes", str(st, "classesId"));
        Map<String, JsonObject> records = catalog.records(user, str(st, "id"));
        List<JsonObject> courses = mine(st, catalog.coursesOf(cls));
        long total = courses.stream().flatMap(k -> Catalog.lessons(k).stream()).mapToLong(catalog::duration).sum();
        long seen = courses.stream().flatMap(k -> Catalog.lessons(k).stream())
                .mapToLong(l -> Math.min(Catalog.number(records.get(str(l, "id")), "position"), catalog.duration(l))).sum();
        long learned = store.filter("studyLog", obj("studentId", str(st, "id")), "studentId").stream()
                .mapToLong(l -> Catalog.number(l, "learnDuration")).sum();
        JsonObject edu = store.find("eduRecords", "orderId", str(st, "orderId"));
        String progress = String.valueOf(total == 0 ? 0 : seen * 100 / total);
        JsonObject row = obj("id", str(cls, "id"), "studentId", str(st, "id"), "orderId", str(st, "orderId"),
                "name", str(cls, "name"), "coverPicture", str(cls, "coverPicture"),
                "subjectName", catalog.names("subjects", strings(st, "subjectIds")),
                "projectId", str(cls, "classifyId"), "projectName", catalog.projectName(str(cls, "classifyId")),
                "beginDate", str(st, "beginDate"), "endDate", str(st, "endDate"),
                "state", Catalog.active(st) ? "1" : "0", "stopLearnType", str(st, "stopLearnType"), "stopLearnRule", str(st, "stopLearnRule"),
                "valid", edu != null && str(edu, "uploadTime").isEmpty() ? "1" : "0",
                "progress", progress, "learnRatio", progress,
                "learnDuration", String.valueOf(learned / 60000), "totalDuration", String.valueOf(total / 60000),
                "learnHour", hours(learned), "totalHour", hours(total));
        JsonObject last = records.values().stream().max(Comparator.comparingLong(r -> Catalog.number(r, "time"))).orElse(null);
        if (last != null) {
            JsonObject live = store.byId("lives", str(last, "courseId"));
            JsonObject[] lesson = catalog.lesson(str(last, "courseSeriesId"));
            row.addProperty("lastStudyCourseType", str(last, "courseType"));
            row.addProperty("lastStudyCourseId", str(last, "courseId"));
            row.addProperty("lastStudyCourseSeriesId", str(last, "courseSeriesId"));
            if ("0".equals(str(last, "courseType")) && live != null) {
                row.addProperty("lastStudyCourseWebinarId", str(live, "webinarId"));
                row.addProperty("lastStudyCourseTitle", str(live, "title"));
                row.addProperty("lastStudyCourseSeriesTitle", str(live, "title"));
            } else if (lesson != null) {
                row.addProperty("lastStudyCourseTitle", str(lesson[0], "title"));
                row.addProperty("lastStudyCourseChapterId", str(lesson[1], "id"));
                row.addProperty("lastStudyCourseChapterTitle", str(lesson[1], "title"));
                row.addProperty("lastStudyCourseSeriesTitle", str(lesson[2], "title"));
            }
        }
        return row;
    }

    private static String hours(long ms) {
        return String.format("%.1f", ms / 3600000.0);
    }

    /** The items whose subject is one the enrolment bought. */
    private static List<JsonObject> mine(JsonObject st, List<JsonObject> items) {
        List<String> subjects = strings(st, "subjectIds");
        return items.stream().filter(i -> subjects.contains(str(i, "subjectId"))).collect(Collectors.toList());
    }

    /** Study hours of the last 7 days and in all (1 decimal), milliseconds in all; toPurchase "1" without classes. */
    private Object stats(Call c) {
        List<JsonObject> log = store.filter("studyLog", obj("userId", str(c.user, "id")), "userId");
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        long week = log.stream().filter(l -> Catalog.number(l, "time") >= weekAgo).mapToLong(l -> Catalog.number(l, "learnDuration")).sum();
        long all = log.stream().mapToLong(l -> Catalog.number(l, "learnDuration")).sum();
        return ok(obj("learnHour7Day", hours(week), "learnHourTotal", hours(all), "learnDurationTotal", String.valueOf(all),
                "toPurchase", catalog.enrolments(c.user).isEmpty() ? "1" : "0"));
    }

    private Object subjects(Call c) {
        JsonObject st = catalog.enrolment(c.user, c.str("studentId"));
        if (st == null) {
            return fail("学员信息有误");
        }
        JsonArray out = new JsonArray();
        for (String id : strings(st, "subjectIds")) {
            out.add(obj("id", id, "name", catalog.name("subjects", id), "selected", id.equals(str(st, "selectedSubject")) ? "1" : "0"));
        }
        return ok(out);
    }

    private Object selectSubject(Call c) {
        JsonObject st = catalog.enrolment(c.user, c.str("studentId"));
        if (st == null) {
            return fail("学员信息有误");
        }
        if (!c.str("subjectId").isEmpty() && !strings(st, "subjectIds").contains(c.str("subjectId"))) {
            return fail("未报该科目");
        }
        st.addProperty("selectedSubject", c.str("subjectId"));
        return ok("保存成功", null);
    }

    /** The class's lives of the enrolment's subjects, by subject and year, grouped by course classification. */
    private Object lives(Call c) {
        JsonObject st = catalog.enrolment(c.user, c.str("studentId"));
        if (st == null) {
            return fail("学员信息有误");
        }
        List<JsonObject> lives = mine(st, store.filter("lives", c.params, "subjectId", "belongYear")).stream()
                .filter(l -> str(l, "classesId").equals(str(st, "classesId"))).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        group(lives).forEach((ccId, list) -> {
            JsonArray items = new JsonArray();
            list.forEach(l -> items.add(catalog.liveItem(l, c.user)));
            String name = catalog.name("courseClassifies", ccId);
            out.add(obj("id", ccId, "title", name, "courseClassifyName", name, "liveBean", items));
        });
        return ok(out);
    }

    /**
     * The class's courses of the enrolment's subjects, by courseType, subject and year, grouped by
     * course classification; learning marks the course (and group) watched last. The request's
     * courseClassifyId carries the app's current project, which the enrolment already decides.
     */
    private Object courses(Call c) {
        JsonObject st = catalog.enrolment(c.user, c.str("studentId"));
        if (st == null) {
            return fail("学员信息有误");
        }
        List<String> ids = strings(store.byId("classes", str(st, "classesId")), "courseIds");
        List<JsonObject> courses = mine(st, store.filter("courses", c.params, "courseType", "subjectId", "belongYear")).stream()
                .filter(k -> ids.contains(str(k, "id"))).collect(Collectors.toList());
        Map<String, JsonObject> records = catalog.records(c.user, str(st, "id"));
        JsonObject last = records.values().stream().filter(r -> "1".equals(str(r, "courseType")))
                .max(Comparator.comparingLong(r -> Catalog.number(r, "time"))).orElse(null);
        String lastCourse = str(last, "courseId");
        JsonArray out = new JsonArray();
        group(courses).forEach((ccId, list) -> {
            JsonArray items = new JsonArray();
            list.forEach(k -> items.add(obj("id", str(k, "id"), "title", str(k, "title"), "teacherName", catalog.teacherNames(k),
                    "progress", String.valueOf(catalog.progress(k, records)), "learning", str(k, "id").equals(lastCourse) ? "1" : "0")));
            boolean learning = list.stream().anyMatch(k -> str(k, "id").equals(lastCourse));
            out.add(obj("courseClassifyName", catalog.name("courseClassifies", ccId), "learning", learning ? "1" : "0", "courseList", items));
        });
        return ok(out);
    }

    private static Map<String, List<JsonObject>> group(List<JsonObject> items) {
        return items.stream().collect(Collectors.groupingBy(i -> str(i, "courseClassifyId"), LinkedHashMap::new, Collectors.toList()));
    }

    /** The class's materials of the enrolment's subjects. */
    private List<JsonObject> materialsOf(JsonObject st, JsonObject request) {
        return mine(st, store.filter("materials", request, "subjectId", "materialType")).stream()
                .filter(m -> str(m, "classesId").equals(str(st, "classesId"))).collect(Collectors.toList());
    }

    private Object materialTypes(Call c) {
        JsonObject st = catalog.enrolment(c.user, c.str("studentId"));
        if (st == null) {
            return fail("学员信息有误");
        }
        List<String> types = materialsOf(st, new JsonObject()).stream().map(m -> str(m, "materialType")).distinct().collect(Collectors.toList());
        JsonArray out = new JsonArray();
        types.forEach(id -> out.add(obj("id", id, "name", catalog.name("materialTypes", id), "isCheck", "0")));
        return ok(out);
    }

    private Object materials(Call c) throws IOException {
        JsonObject st = catalog.enrolment(c.user, c.str("studentId"));
        if (st == null) {
            return fail("学员信息有误");
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : materialsOf(st, c.params)) {
            JsonObject item = Store.without(m, "classesId", "subjectId", "materialType");
            long size = catalog.fileSize(str(m, "fileUrl"));
            item.addProperty("fileSize", size);
            item.addProperty("fileSizeFormat", Catalog.size(size));
            out.add(item);
        }
        return ok(out);
    }

    /** The file of a material (or of a handout). */
    private Object material(Call c) {
        JsonObject m = store.byId("materials", c.str("materialId"));
        if (m != null) {
            return ok(obj("id", str(m, "id"), "filename", str(m, "filename"), "fileUrl", str(m, "fileUrl")));
        }
        JsonObject h = store.byId("handouts", c.str("materialId"));
        return h == null ? fail("资料不存在") : ok(obj("id", str(h, "id"), "filename", str(h, "name"), "fileUrl", str(h, "url")));
    }

    /** The registration info of the user's order, with the names of its chosen ids. */
    private Object eduFind(Call c) {
        JsonObject order = store.byId("orders", c.str("orderId"));
        JsonObject edu = store.find("eduRecords", "orderId", c.str("orderId"));
        if (order == null || edu == null || !str(order, "userId").equals(str(c.user, "id"))) {
            return fail("该订单无需填写报考信息");
        }
        JsonObject data = Store.without(edu, "userId");
        data.addProperty("registerGradationName", choiceName("eduLevel", str(edu, "registerGradation")));
        data.addProperty("registerFamilyName", choiceName("subjectCate", str(edu, "registerFamily")));
        data.addProperty("registerFormName", choiceName("eduType", str(edu, "registerForm")));
        data.addProperty("registerLengtName", choiceName("schoolingLength", str(edu, "registerLength")));
        data.addProperty("identityBrithString", str(edu, "identityBrith"));
        String eduName = "";
        for (JsonObject d : Catalog.items(store.object("dicts"), "crm_education")) {
            if (str(d, "value").equals(str(edu, "identityEdu"))) {
                eduName = str(d, "label");
            }
        }
        data.addProperty("identityEduName", eduName);
        return ok(data);
    }

    private String choiceName(String field, String id) {
        JsonObject row = id.isEmpty() ? null : store.find("eduWorth", field, id);
        return str(row, field + "Name");
    }

    /** The choices of one level (findType 1..6) among the rows that match the parents chosen. */
    private Object eduWorth(Call c) {
        int level = Store.num(c.params, "findType", 0) - 1;
        if (level < 0 || level >= LEVELS.length) {
            return fail("查询类型有误");
        }
        JsonObject request = new JsonObject();
        for (String[] p : PARENTS) {
            request.addProperty(p[1], c.str(p[0]));
        }
        String[] fields = Arrays.stream(PARENTS).map(p -> p[1]).toArray(String[]::new);
        Map<String, JsonObject> choices = new LinkedHashMap<>();
        for (JsonObject row : store.filter("eduWorth", request, fields)) {
            String id = str(row, LEVELS[level][0]);
            choices.putIfAbsent(id, obj(LEVELS[level][0], id, LEVELS[level][1], str(row, LEVELS[level][1]), "isCheck", "0"));
        }
        return ok(Catalog.array(List.copyOf(choices.values())));
    }

    /** Saves the sent fields into the user's record (the id names it); it is then submitted. */
    private Object eduUpdate(Call c) {
        JsonObject edu = store.byId("eduRecords", c.str("id"));
        if (edu == null || !str(edu, "userId").equals(str(c.user, "id"))) {
            return fail("报考信息不存在");
        }
        JsonObject fields = Store.without(c.params, "id", "userId", "orderId", "uploadTime");
        fields.keySet().forEach(k -> edu.add(k, fields.get(k)));
        edu.addProperty("uploadTime", Catalog.now());
        return ok("提交成功", null);
    }

    /**
     * Questions, newest first: type "1" the user's own, otherwise all; by project or subject and a
     * keyword in the text.
     */
    private Object questions(Call c) {
        List<JsonObject> list = store.filter("questions", c.params, "projectId", "subjectId").stream()
                .filter(q -> !"1".equals(c.str("type")) || str(q, "userId").equals(str(c.user, "id")))
                .filter(q -> str(q, "title").contains(c.str("keyword")))
                .sorted(Comparator.comparing((JsonObject q) -> str(q, "createTime")).reversed())
                .map(q -> Store.without(q, "userId", "projectId", "subjectId", "courseId", "picture", "type"))
                .collect(Collectors.toList());
        return ok(Catalog.paged(list, c.params));
    }

    private Object question(Call c) {
        JsonObject q = store.byId("questions", c.str("id"));
        if (q == null) {
            return fail("问题不存在");
        }
        JsonObject data = Store.without(q, "userId", "projectId", "subjectId", "courseId");
        data.addProperty("myQuestion", str(q, "userId").equals(str(c.user, "id")) ? 1 : 0);
        return ok(data);
    }

    /** A new question, or with questionId a follow-up (answer type 2) to one of the user's own. */
    private Object ask(Call c) {
        JsonObject entry = obj("type", "2", "nickname", str(c.user, "nickName"), "avatar", str(c.user, "icon"),
                "createTime", Catalog.now(), "info", c.str("content"), "picture", c.str("picture"));
        if (!c.str("questionId").isEmpty()) {
            JsonObject q = store.byId("questions", c.str("questionId"));
            if (q == null || !str(q, "userId").equals(str(c.user, "id"))) {
                return fail("问题不存在");
            }
            q.getAsJsonArray("answerList").add(entry);
            return ok("提交成功", null);
        }
        if (c.str("content").isEmpty() || store.byId("subjects", c.str("subjectId")) == null) {
            return fail("请选择科目并输入提问内容");
        }
        store.save("questions", obj("userId", str(c.user, "id"), "projectId", str(store.byId("subjects", c.str("subjectId")), "classifyId"),
                "subjectId", c.str("subjectId"), "courseId", c.str("courseId"), "type", c.str("type"), "title", c.str("content"),
                "picture", c.str("picture"), "nickname", str(c.user, "nickName"), "avatar", str(c.user, "icon"),
                "createTime", Catalog.now(), "createChannel", 1, "answerList", new JsonArray()));
        return ok("提交成功", null);
    }
}
