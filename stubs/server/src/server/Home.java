// Stand-in for the app's backend (stubs/server): the home tab and its lists. Home data of a
// project (banners, open lives, system classes, open courses), system classes by project and
// subject, subjects of a project, recent open lives, open-course types and open courses (paged,
// filtered by the request's fields), the user's unread messages and notice detail (the "messages"
// collection: per user, kind "message" or "notice", isRead), the ad media and the app version.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import static server.Call.fail;
import static server.Call.ok;
import static server.Catalog.obj;
import static server.Store.str;

final class Home {
    private static final int HOME_ITEMS = 4;

    private final Store store;
    private final Catalog catalog;

    Home(StubServer server) {
        this.store = server.store;
        this.catalog = new Catalog(server);
        server.route("POST", "coursera/app/home/data", StubServer.Auth.OPTIONAL, this::home);
        server.route("POST", "coursera/common/classes/list", StubServer.Auth.OPTIONAL, this::classes);
        server.route("GET", "coursera/common/classification/subject/list/{superId}", StubServer.Auth.OPTIONAL,
                c -> ok(Catalog.array(store.filter("subjects", obj("classifyId", c.str("superId")), "classifyId"))));
        server.route("POST", "coursera/app/open/today/live", StubServer.Auth.OPTIONAL, this::lives);
        server.route("GET", "coursera/common/classification/course/classify/list", StubServer.Auth.OPTIONAL,
                c -> ok(store.all("courseClassifies")));
        server.route("POST", "coursera/app/open/video/list", StubServer.Auth.OPTIONAL, this::openCourses);
        server.route("POST", "coursera/notifiNotice/noRead", StubServer.Auth.REQUIRED, this::unread);
        server.route("GET", "coursera/notifiNotice/detail", StubServer.Auth.OPTIONAL, this::notice);
        server.route("GET", "coursera/media/attach/info", StubServer.Auth.OPTIONAL, c -> ok(store.object("ad")));
        server.route("GET", "coursera/version/{type}", StubServer.Auth.OPTIONAL, this::version);
    }

    private Object home(Call c) {
        JsonObject first = obj("pageSize", HOME_ITEMS);
        JsonArray banners = new JsonArray();
        store.filter("banners", c.params, "classifyId").forEach(b -> banners.add(Store.without(b, "id", "classifyId")));
        JsonObject data = obj("bannerList", banners);
        data.add("liveList", Store.page(openLives(c), first));
        data.add("classesList", Store.page(store.filter("classes", c.params, "classifyId").stream()
                .map(catalog::classItem).collect(Collectors.toList()), first));
        data.add("videoList", Store.page(openCourseItems(c.params), first));
        return ok(data);
    }

    private Object classes(Call c) {
        List<JsonObject> list = store.filter("classes", c.params, "classifyId").stream()
                .filter(cls -> Catalog.has(cls, "subjectIds", c.str("subjectId")))
                .map(catalog::classItem).collect(Collectors.toList());
        return ok(Catalog.paged(list, c.params));
    }

    private Object lives(Call c) {
        return ok(Catalog.paged(openLives(c), c.params));
    }

    /** The open lives (not a class's) of the request's project and subject. */
    private List<JsonObject> openLives(Call c) {
        return store.filter("lives", c.params, "classifyId", "subjectId").stream()
                .filter(l -> "1".equals(str(l, "open")))
                .map(l -> catalog.liveItem(l, c.user)).collect(Collectors.toList());
    }

    /** type is the open course's course classification (the types of the classify list). */
    private Object openCourses(Call c) {
        JsonObject request = c.params.deepCopy();
        request.addProperty("courseClassifyId", c.str("type"));
        return ok(Catalog.paged(openCourseItems(request), c.params));
    }

    private List<JsonObject> openCourseItems(JsonObject request) {
        return store.filter("courses", request, "classifyId", "subjectId", "courseClassifyId").stream()
                .filter(k -> "1".equals(str(k, "open")))
                .map(catalog::videoItem).collect(Collectors.toList());
    }

    private Object unread(Call c) {
        long count = store.filter("messages", obj("userId", str(c.user, "id")), "userId").stream()
                .filter(m -> !m.has("isRead") || !m.get("isRead").getAsBoolean()).count();
        return ok(obj("notRead", count));
    }

    /** A notice of the user (or of everyone: no userId). */
    private Object notice(Call c) {
        JsonObject m = store.byId("messages", c.str("id"));
        if (m == null || !"notice".equals(str(m, "kind"))
                || !str(m, "userId").isEmpty() && !str(m, "userId").equals(str(c.user, "id"))) {
            return fail("通知不存在");
        }
        return ok(obj("id", str(m, "id"), "title", str(m, "title"), "text", str(m, "text"), "createTime", str(m, "createTime")));
    }

    private Object version(Call c) {
        JsonObject v = store.byId("appVersions", c.str("type"));
        return ok(v == null ? null : Store.without(v, "id"));
    }
}
