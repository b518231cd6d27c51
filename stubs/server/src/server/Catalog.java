// Stand-in for the app's backend (stubs/server): the course catalogue as the app's beans read it
// (classes with their specs, video courses with chapters and lessons, lives, teachers, coupons)
// and the signed-in user's learning state on it: enrolments ("students", one per bought class),
// watch records ("watchRecords", one per user and lesson or live) and the study time log ("studyLog").
// Shared by Home, Courses, Orders and Study.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static server.Store.str;
import static server.Store.strings;

final class Catalog {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final Path filesDir;

    Catalog(StubServer server) {
        this.store = server.store;
        this.filesDir = server.filesDir;
    }

    /** An object from key/value pairs (values: JsonElement, Number, Boolean, or text). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? "" : v.toString());
            }
        }
        return o;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<JsonObject> items(JsonObject o, String field) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(field) && o.get(field).isJsonArray()) {
            o.getAsJsonArray(field).forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    /** A list page as the paged beans read it: {"data": [...]}. */
    static JsonObject paged(List<JsonObject> items, JsonObject request) {
        return obj("data", Store.page(items, request));
    }

    /** True when value is empty, or the item's field equals it, or the field is a list holding it. */
    static boolean has(JsonObject item, String field, String value) {
        if (value.isEmpty()) {
            return true;
        }
        if (item.has(field) && item.get(field).isJsonArray()) {
            return strings(item, field).contains(value);
        }
        return value.equals(str(item, field));
    }

    static String now() {
        return LocalDateTime.now(ZONE).format(TIME);
    }

    static LocalDateTime time(String text) {
        try {
            return LocalDateTime.parse(text, TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal decimal(String text) {
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    static long number(JsonObject o, String field) {
        try {
            return (long) Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 83000 ms → "01:23"; an hour or more → "1:02:03". */
    static String clock(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format("%02d:%02d", s / 60, s % 60);
    }

    static String size(long bytes) {
        return bytes >= 1024 * 1024 ? String.format("%.2fMB", bytes / 1048576.0) : String.format("%.2fKB", bytes / 1024.0);
    }

    /** The size of a file that the data names ("files/..."); 0 when it is missing. */
    long fileSize(String url) throws IOException {
        Path file = filesDir.resolve(url.replaceFirst("^files/", "")).normalize();
        return file.startsWith(filesDir) && Files.isRegularFile(file) ? Files.size(file) : 0;
    }

    String name(String collection, String id) {
        return str(store.byId(collection, id), "name");
    }

    String names(String collection, List<String> ids) {
        return ids.stream().map(id -> name(collection, id)).filter(n -> !n.isEmpty()).collect(Collectors.joining("、"));
    }

    /** The name of a project (a child of the project tree). */
    String projectName(String id) {
        for (JsonObject parent : items(store.root, "projects")) {
            for (JsonObject child : items(parent, "children")) {
                if (id.equals(str(child, "id"))) {
                    return str(child, "name");
                }
            }
        }
        return "";
    }

    // ---- classes

    /** The specs of a class: the all-subject ones, then the per-subject ones. */
    static List<JsonObject> specs(JsonObject cls) {
        List<JsonObject> out = items(cls, "allClassesPriceList");
        out.addAll(items(cls, "classesPriceList"));
        return out;
    }

    static JsonObject spec(JsonObject cls, String id) {
        return specs(cls).stream().filter(s -> id.equals(str(s, "id"))).findFirst().orElse(null);
    }

    List<JsonObject> coursesOf(JsonObject cls) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : strings(cls, "courseIds")) {
            JsonObject course = store.byId("courses", id);
            if (course != null) {
                out.add(course);
            }
        }
        return out;
    }

    /** A class in a list (home 37, list 27): prices from its specs, preview when a lesson may be tried. */
    JsonObject classItem(JsonObject cls) {
        List<BigDecimal> prices = specs(cls).stream().map(s -> decimal(str(s, "price"))).sorted().collect(Collectors.toList());
        boolean preview = coursesOf(cls).stream().flatMap(k -> lessons(k).stream()).anyMatch(l -> "1".equals(str(l, "preview")));
        JsonObject o = obj("id", str(cls, "id"), "name", str(cls, "name"), "coverPicture", str(cls, "coverPicture"),
                "minPrice", prices.isEmpty() ? "0" : prices.get(0).toPlainString(),
                "maxPrice", prices.isEmpty() ? "0" : prices.get(prices.size() - 1).toPlainString(),
                "courseCount", String.valueOf(strings(cls, "courseIds").size()),
                "hot", Store.num(cls, "hot", 0), "preview", preview ? 1 : 0);
        o.add("afterSalesLabels", cls.has("afterSalesLabels") ? cls.get("afterSalesLabels") : new JsonArray());
        return o;
    }

    // ---- courses and lessons

    static List<JsonObject> lessons(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        items(course, "chapters").forEach(ch -> out.addAll(items(ch, "lessons")));
        return out;
    }

    /** {course, chapter, lesson} of a lesson id; null when no course has it. */
    JsonObject[] lesson(String id) {
        for (JsonObject course : items(store.root, "courses")) {
            for (JsonObject chapter : items(course, "chapters")) {
                for (JsonObject lesson : items(chapter, "lessons")) {
                    if (id.equals(str(lesson, "id"))) {
                        return new JsonObject[]{course, chapter, lesson};
                    }
                }
            }
        }
        return null;
    }

    /** A lesson's length in ms: its media's duration. */
    long duration(JsonObject lesson) {
        return number(store.find("media", "vid", str(lesson, "mediaId")), "duration");
    }

    String teacherNames(JsonObject o) {
        return names("teachers", strings(o, "teacherIds"));
    }

    /** An open course in a list (home 37, list 47). */
    JsonObject videoItem(JsonObject course) {
        return obj("id", str(course, "id"), "title", str(course, "title"), "coverPicture", str(course, "coverImage"),
                "teacherName", teacherNames(course), "videoCount", lessons(course).size(),
                "hot", Store.num(course, "hot", 0), "free", str(course, "free"));
    }

    /** Teachers by id ({name, picture, introduction, trait}), with the names of their projects if asked. */
    JsonArray teachers(List<String> ids, boolean projects) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject t = store.byId("teachers", id);
            if (t != null) {
                JsonObject item = Store.without(t, "id", "projectIds");
                if (projects) {
                    JsonArray list = new JsonArray();
                    strings(t, "projectIds").forEach(p -> list.add(obj("name", projectName(p))));
                    item.add("projectList", list);
                }
                out.add(item);
            }
        }
        return out;
    }

    /**
     * The chapters of a course with their lessons as the chapter beans read them, with the user's
     * state: learnDuration is where the user stopped (ms), learning "1" marks the lesson the user
     * watched last in this course (and its chapter), recordTime is that record's time.
     */
    JsonArray chapters(JsonObject course, JsonObject user) {
        Map<String, JsonObject> records = records(user, "");
        String latest = latest(records, lessons(course));
        JsonArray out = new JsonArray();
        for (JsonObject chapter : items(course, "chapters")) {
            JsonArray lessons = new JsonArray();
            int previews = 0;
            boolean learning = false;
            int sort = 0;
            for (JsonObject lesson : items(chapter, "lessons")) {
                String id = str(lesson, "id");
                JsonObject rec = records.get(id);
                long length = duration(lesson);
                long at = Math.min(number(rec, "position"), length);
                int percent = length == 0 ? 0 : (int) (at * 100 / length);
                JsonObject track = items(store.find("media", "vid", str(lesson, "mediaId")), "tracks").stream().findFirst().orElse(new JsonObject());
                lessons.add(obj("id", id, "title", str(lesson, "title"), "mediaId", str(lesson, "mediaId"),
                        "preview", str(lesson, "preview"), "sort", ++sort, "chapterId", str(chapter, "id"),
                        "videoDuration", String.valueOf(length), "videoDurationString", clock(length),
                        "learnDuration", String.valueOf(at), "learnDurationString", clock(at),
                        "progress", String.valueOf(percent), "learnRatio", String.valueOf(percent),
                        "learning", id.equals(latest) ? "1" : "0", "recordTime", rec == null ? "" : str(rec, "time"),
                        "size", number(track, "vodFileSize"), "sizeFormat", size(number(track, "vodFileSize"))));
                previews += "1".equals(str(lesson, "preview")) ? 1 : 0;
                learning |= id.equals(latest);
            }
            out.add(obj("id", str(chapter, "id"), "title", str(chapter, "title"), "sort", out.size() + 1,
                    "learning", learning ? "1" : "0", "previewCount", previews, "children", lessons));
        }
        return out;
    }

    /** Percent of the course's length that the user has watched (from the records). */
    int progress(JsonObject course, Map<String, JsonObject> records) {
        long total = 0;
        long seen = 0;
        for (JsonObject lesson : lessons(course)) {
            long length = duration(lesson);
            total += length;
            seen += Math.min(number(records.get(str(lesson, "id")), "position"), length);
        }
        return total == 0 ? 0 : (int) (seen * 100 / total);
    }

    // ---- lives

    /** A live as LiveBean reads it; wxNotifySign when the user subscribed, progress of a watched playback. */
    JsonObject liveItem(JsonObject live, JsonObject user) {
        JsonObject o = Store.without(live, "open", "classesId", "subscribers", "teacherId", "belongYear", "courseClassifyId", "classifyId");
        JsonObject teacher = store.byId("teachers", str(live, "teacherId"));
        o.addProperty("teacherName", str(teacher, "name"));
        o.addProperty("teacherPicture", str(teacher, "picture"));
        o.addProperty("subjectName", name("subjects", str(live, "subjectId")));
        o.addProperty("projectName", projectName(str(live, "classifyId")));
        o.addProperty("beginTime", str(live, "startTime"));
        LocalDateTime start = time(str(live, "startTime"));
        LocalDateTime end = time(str(live, "endTime"));
        if (start != null) {
            o.addProperty("liveTimeFormat", start.format(DateTimeFormatter.ofPattern("MM-dd HH:mm"))
                    + (end == null ? "" : "-" + end.format(DateTimeFormatter.ofPattern("HH:mm"))));
        }
        o.addProperty("wxNotifySign", user != null && strings(live, "subscribers").contains(str(user, "id")));
        JsonObject rec = records(user, "").get(str(live, "id"));
        long length = start == null || end == null ? 0 : Duration.between(start, end).toMillis();
        o.addProperty("progress", String.valueOf(length == 0 ? 0 : Math.min(100, number(rec, "position") * 100 / length)));
        return o;
    }

    // ---- the user's learning state

    List<JsonObject> enrolments(JsonObject user) {
        return user == null ? new ArrayList<>() : store.filter("students", obj("userId", str(user, "id")), "userId");
    }

    /** The user's enrolment of this id; null when it is not the user's. */
    JsonObject enrolment(JsonObject user, String studentId) {
        return enrolments(user).stream().filter(s -> studentId.equals(str(s, "id"))).findFirst().orElse(null);
    }

    /** An enrolment in force: state "1" and its end date not passed. */
    static boolean active(JsonObject student) {
        LocalDateTime end = time(str(student, "endDate"));
        return "1".equals(str(student, "state")) && (end == null || end.isAfter(LocalDateTime.now(ZONE)));
    }

    /** An enrolment in force whose class holds the course; null if none. */
    JsonObject enrolmentFor(JsonObject user, String courseId) {
        for (JsonObject st : enrolments(user)) {
            if (active(st) && strings(store.byId("classes", str(st, "classesId")), "courseIds").contains(courseId)) {
                return st;
            }
        }
        return null;
    }

    /** The user's visible and hidden records by lesson (or live) id; of one enrolment when studentId is set. */
    Map<String, JsonObject> records(JsonObject user, String studentId) {
        if (user == null) {
            return new HashMap<>();
        }
        return store.filter("watchRecords", obj("userId", str(user, "id"), "studentId", studentId), "userId", "studentId").stream()
                .collect(Collectors.toMap(r -> str(r, "courseSeriesId"), Function.identity(), (a, b) -> a));
    }

    /** Of the lessons given, the id of the one with the latest record; "" when none was watched. */
    static String latest(Map<String, JsonObject> records, List<JsonObject> lessons) {
        String id = "";
        long at = -1;
        for (JsonObject lesson : lessons) {
            JsonObject rec = records.get(str(lesson, "id"));
            if (rec != null && number(rec, "time") > at) {
                at = number(rec, "time");
                id = str(lesson, "id");
            }
        }
        return id;
    }

    // ---- coupons

    /**
     * The coupons the user may use on the class: the user's own and the platform's (no userId),
     * not used by the user, meant for this class (or any), not expired.
     */
    List<JsonObject> coupons(JsonObject user, String classesId) {
        List<JsonObject> out = new ArrayList<>();
        String userId = str(user, "id");
        for (JsonObject c : items(store.root, "coupons")) {
            LocalDateTime end = time(str(c, "endEffectTime"));
            boolean mine = str(c, "userId").isEmpty() || str(c, "userId").equals(userId);
            boolean unused = userId.isEmpty() || !strings(c, "usedBy").contains(userId);
            boolean forClass = strings(c, "classesIds").isEmpty() || strings(c, "classesIds").contains(classesId);
            if (mine && unused && forClass && (end == null || end.isAfter(LocalDateTime.now(ZONE)))) {
                out.add(c);
            }
        }
        return out;
    }

    static JsonPrimitive text(String s) {
        return new JsonPrimitive(s);
    }
}
