// Stand-in for the app's backend (stubs/server): course details and watching. A system class's
// detail (specs, coupons the user may use on it), teachers, course tree and its filter; a video
// course's detail with chapters and the user's progress; handouts (files/, sizes read from the
// files); watch records: saving progress (62 and its short form 124, which also log study time),
// the history list and its deletion (rows are hidden, progress stays), the latest system-class
// lesson, whether a course may still be watched, a live's detail, and play error reports.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static server.Call.fail;
import static server.Call.ok;
import static server.Catalog.obj;
import static server.Store.str;
import static server.Store.strings;

final class Courses {
    private final Store store;
    private final Catalog catalog;

    Courses(StubServer server) {
        this.store = server.store;
        this.catalog = new Catalog(server);
        server.route("GET", "coursera/common/classes/detail/{id}", StubServer.Auth.OPTIONAL, this::classDetail);
        server.route("POST", "coursera/common/classes/lecturer/list", StubServer.Auth.OPTIONAL,
                c -> ok(catalog.teachers(strings(store.byId("classes", c.str("id")), "teacherIds"), false)));
        server.route("POST", "coursera/common/classes/course/tree", StubServer.Auth.OPTIONAL, this::classTree);
        server.route("POST", "coursera/common/classes/courseFilter", StubServer.Auth.OPTIONAL, this::classFilter);
        server.route("GET", "coursera/course/video/detail/{id}", StubServer.Auth.OPTIONAL, this::courseDetail);
        server.route("POST", "coursera/course/courseware/list", StubServer.Auth.OPTIONAL, this::handouts);
        server.route("POST", "coursera/listening/record/save", StubServer.Auth.REQUIRED, this::saveRecord);
        server.route("POST", "coursera/listening/record/list", StubServer.Auth.REQUIRED, this::history);
        server.route("GET", "coursera/listening/record/delete/{ids}", StubServer.Auth.REQUIRED, this::deleteHistory);
        server.route("POST", "coursera/app/listening/course/latest", StubServer.Auth.REQUIRED, this::latest);
        server.route("GET", "coursera/course/video/state/{id}", StubServer.Auth.OPTIONAL, this::courseState);
        server.route("POST", "coursera/listening/record/logPlayError", StubServer.Auth.OPTIONAL, this::playError);
        server.route("GET", "coursera/live/detail/{id}", StubServer.Auth.OPTIONAL, this::liveDetail);
    }

    private Object classDetail(Call c) {
        JsonObject cls = store.byId("classes", c.str("id"));
        if (cls == null) {
            return fail("班级不存在");
        }
        JsonObject data = catalog.classItem(cls);
        for (String field : new String[]{"description", "endTime", "protocolFileUrl"}) {
            data.addProperty(field, str(cls, field));
        }
        for (String field : new String[]{"supportingMaterialLabels", "supportingServiceLabels"}) {
            data.add(field, cls.has(field) ? cls.get(field) : new JsonArray());
        }
        JsonObject specs = new JsonObject();
        for (String field : new String[]{"allClassesPriceList", "classesPriceList"}) {
            JsonArray list = new JsonArray();
            Catalog.items(cls, field).forEach(s -> list.add(Store.without(s, "books")));
            specs.add(field, list);
        }
        data.add("classesSubjectData", specs);
        JsonArray coupons = new JsonArray();
        catalog.coupons(c.user, str(cls, "id")).forEach(k -> coupons.add(Store.without(k, "userId", "usedBy", "classesIds")));
        data.add("classesActivityDTOList", coupons);
        return ok(data);
    }

    /** The class's courses of the chosen subject and course classification, each with its chapters. */
    private Object classTree(Call c) {
        JsonObject cls = store.byId("classes", c.str("id"));
        if (cls == null) {
            return fail("班级不存在");
        }
        List<String> ids = strings(cls, "courseIds");
        JsonArray out = new JsonArray();
        store.filter("courses", c.params, "subjectId", "courseClassifyId").stream()
                .filter(k -> ids.contains(str(k, "id")))
                .forEach(k -> out.add(obj("id", str(k, "id"), "title", str(k, "title"), "children", catalog.chapters(k, c.user))));
        return ok(out);
    }

    /** The subjects and course classifications that the class's courses have. */
    private Object classFilter(Call c) {
        List<JsonObject> courses = catalog.coursesOf(store.byId("classes", c.str("id")));
        return ok(obj("subjectList", choices(courses, "subjectId", "subjects"),
                "courseClassifyList", choices(courses, "courseClassifyId", "courseClassifies")));
    }

    private JsonArray choices(List<JsonObject> courses, String field, String collection) {
        JsonArray out = new JsonArray();
        courses.stream().map(k -> str(k, field)).distinct().filter(id -> !id.isEmpty())
                .forEach(id -> out.add(obj("id", id, "name", catalog.name(collection, id), "isCheck", "0")));
        return out;
    }

    /** A video course (an open one, or one of a class); its end time is the user's enrolment's when bought. */
    private Object courseDetail(Call c) {
        JsonObject course = store.byId("courses", c.str("id"));
        if (course == null) {
            return fail("课程不存在");
        }
        JsonObject enrolment = catalog.enrolmentFor(c.user, str(course, "id"));
        return ok(obj("id", str(course, "id"), "title", str(course, "title"), "coverImage", str(course, "coverImage"),
                "description", str(course, "description"),
                "endTime", enrolment != null ? str(enrolment, "endDate") : str(course, "endTime"),
                "subjectId", str(course, "subjectId"), "projectId", str(course, "classifyId"),
                "projectName", catalog.projectName(str(course, "classifyId")),
                "children", catalog.chapters(course, c.user),
                "teacherList", catalog.teachers(strings(course, "teacherIds"), true)));
    }

    private Object handouts(Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonObject h : store.filter("handouts", c.params, "courseId")) {
            JsonObject item = Store.without(h, "courseId");
            long size = catalog.fileSize(str(h, "url"));
            item.addProperty("size", size);
            item.addProperty("sizeFormat", Catalog.size(size));
            out.add(item);
        }
        return ok(out);
    }

    /**
     * Progress of a lesson (courseSeriesId) or a live playback (courseId a live, no series): duration
     * is where the user is (ms), learnDuration the time watched since the last save (ms), added up.
     */
    private Object saveRecord(Call c) {
        String courseId = c.str("courseId");
        String series = c.str("courseSeriesId").isEmpty() ? courseId : c.str("courseSeriesId");
        String studentId = c.str("studentId");
        if (!studentId.isEmpty() && catalog.enrolment(c.user, studentId) == null) {
            return fail("学员信息有误");
        }
        JsonObject live = store.byId("lives", courseId);
        JsonObject[] lesson = live == null ? catalog.lesson(series) : null;
        if (live == null && lesson == null) {
            return fail("课程不存在");
        }
        String userId = str(c.user, "id");
        JsonObject rec = store.filter("watchRecords", obj("userId", userId, "courseSeriesId", series), "userId", "courseSeriesId")
                .stream().findFirst().orElse(obj("userId", userId, "courseSeriesId", series, "learnDuration", 0));
        long watched = Math.max(0, Catalog.number(c.params, "learnDuration"));
        String time = c.str("time").isEmpty() ? String.valueOf(System.currentTimeMillis()) : c.str("time");
        rec.addProperty("courseId", live != null ? courseId : str(lesson[0], "id"));
        rec.addProperty("courseType", live != null ? "0" : "1");
        rec.addProperty("productClassifyId", str(live != null ? live : lesson[0], "classifyId"));
        rec.addProperty("position", Catalog.number(c.params, "duration"));
        rec.addProperty("learnDuration", Catalog.number(rec, "learnDuration") + watched);
        rec.addProperty("playSpeed", c.str("playSpeed"));
        rec.addProperty("time", time);
        rec.addProperty("latestLearnTime", Catalog.now());
        rec.addProperty("hidden", false);
        if (!studentId.isEmpty()) {
            rec.addProperty("studentId", studentId);
        }
        store.save("watchRecords", rec);
        store.save("studyLog", obj("userId", userId, "studentId", str(rec, "studentId"), "courseSeriesId", series,
                "learnDuration", watched, "time", System.currentTimeMillis()));
        return ok("保存成功", null);
    }

    private List<JsonObject> visibleRecords(Call c) {
        JsonObject request = c.params.deepCopy();
        request.addProperty("userId", str(c.user, "id"));
        return store.filter("watchRecords", request, "userId", "studentId", "productClassifyId").stream()
                .filter(r -> !r.has("hidden") || !r.get("hidden").getAsBoolean())
                .sorted(Comparator.comparingLong((JsonObject r) -> Catalog.number(r, "time")).reversed())
                .collect(Collectors.toList());
    }

    private Object history(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : visibleRecords(c)) {
            JsonObject row = obj("id", str(r, "id"), "courseId", str(r, "courseId"), "courseType", str(r, "courseType"),
                    "courseSeriesId", str(r, "courseSeriesId"), "studentId", str(r, "studentId"),
                    "latestLearnTime", str(r, "latestLearnTime"),
                    "learnDurationFormat", Catalog.clock(Catalog.number(r, "learnDuration")), "learnChannel", 1);
            row = merge(row, titles(r));
            rows.add(row);
        }
        return ok(Catalog.paged(rows, c.params));
    }

    /** Course title, lesson title, cover (and webinarId of a live) of a record. */
    private JsonObject titles(JsonObject r) {
        JsonObject live = store.byId("lives", str(r, "courseId"));
        if ("0".equals(str(r, "courseType")) && live != null) {
            return obj("courseTitle", str(live, "title"), "courseSeriesTitle", str(live, "title"),
                    "courseCoverPicture", str(live, "coverPicture"), "webinarId", str(live, "webinarId"));
        }
        JsonObject[] l = catalog.lesson(str(r, "courseSeriesId"));
        return l == null ? new JsonObject() : obj("courseTitle", str(l[0], "title"), "courseSeriesTitle", str(l[2], "title"),
                "courseCoverPicture", str(l[0], "coverImage"), "courseChapterId", str(l[1], "id"), "courseChapterTitle", str(l[1], "title"));
    }

    private static JsonObject merge(JsonObject a, JsonObject b) {
        b.keySet().forEach(k -> a.add(k, b.get(k)));
        return a;
    }

    /** ids: record ids joined by ","; only the user's own are hidden. */
    private Object deleteHistory(Call c) {
        List<String> ids = Arrays.asList(c.str("ids").split(","));
        int n = 0;
        for (JsonObject r : store.filter("watchRecords", obj("userId", str(c.user, "id")), "userId")) {
            if (ids.contains(str(r, "id"))) {
                r.addProperty("hidden", true);
                n++;
            }
        }
        return n == 0 ? fail("记录不存在") : ok("删除成功", null);
    }

    /** The lesson of a bought class that the user watched last; no data when there is none. */
    private Object latest(Call c) {
        JsonObject r = store.filter("watchRecords", obj("userId", str(c.user, "id"), "courseType", "1"), "userId", "courseType").stream()
                .filter(x -> !str(x, "studentId").isEmpty())
                .max(Comparator.comparingLong(x -> Catalog.number(x, "time"))).orElse(null);
        if (r == null) {
            return ok(null);
        }
        JsonObject data = obj("courseId", str(r, "courseId"), "courseSeriesId", str(r, "courseSeriesId"),
                "studentId", str(r, "studentId"), "seriesLearnDuration", str(r, "position"),
                "seriesLearnDurationFormat", Catalog.clock(Catalog.number(r, "position")), "fromType", 1);
        return ok(merge(data, titles(r)));
    }

    /** valid "1" when the course is open or in a class the user holds; endTime that enrolment's end. */
    private Object courseState(Call c) {
        JsonObject course = store.byId("courses", c.str("id"));
        if (course == null) {
            return ok(obj("valid", "0", "endTime", ""));
        }
        JsonObject enrolment = catalog.enrolmentFor(c.user, str(course, "id"));
        boolean valid = enrolment != null || "1".equals(str(course, "open"));
        return ok(obj("valid", valid ? "1" : "0", "endTime", enrolment != null ? str(enrolment, "endDate") : str(course, "endTime")));
    }

    /** A live's description, state and cover (the live screen's intro). */
    private Object liveDetail(Call c) {
        JsonObject live = store.byId("lives", c.str("id"));
        if (live == null) {
            return fail("直播不存在");
        }
        return ok(obj("description", str(live, "description"), "webinarState", str(live, "webinarState"),
                "coverImage", str(live, "coverPicture")));
    }

    private Object playError(Call c) {
        JsonObject report = Store.without(c.params, "id");
        report.addProperty("userId", str(c.user, "id"));
        report.addProperty("time", Catalog.now());
        store.save("playErrors", report);
        System.out.println("[server] play error: " + report);
        return ok("上报成功", null);
    }
}
