// Stand-in for the app's backend (stubs/server): accounts and login. SMS codes per phone (printed
// on the console: SMS is a device), code login (registers an unknown phone), password login,
// forgotten password, WeChat login and phone binding (the WeChat side is a stand-in: only the
// openId that the app sends is kept), tokens and their refresh, user info, campuses (corpId),
// the project tree and the user's selected projects, dictionaries.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.Call.fail;
import static server.Call.ok;
import static server.Store.str;
import static server.Store.strings;

final class Account {
    /** Fields of a stored user that the app is not sent. */
    private static final String[] PRIVATE = {"password", "wxOpenId", "campusIds", "defaultCampusId", "selectedProjects"};

    private final StubServer server;
    private final Store store;
    private final Map<String, String> pending = new HashMap<>();
    private final Map<String, String> sent = new HashMap<>();
    private final Random random = new Random();

    Account(StubServer server) {
        this.server = server;
        this.store = server.store;
        server.route("POST", "coursera/common/user/send/msg", StubServer.Auth.NONE, this::sendCode);
        server.route("POST", "coursera/common/user/login/code", StubServer.Auth.NONE, this::loginByCode);
        server.route("POST", "coursera/common/user/login/pwd", StubServer.Auth.NONE, this::loginByPassword);
        server.route("POST", "coursera/common/user/retrieve/pwd", StubServer.Auth.NONE, this::retrievePassword);
        server.route("GET", "coursera/common/user/third/android", StubServer.Auth.NONE, this::loginByWechat);
        server.route("POST", "coursera/common/user/third/relation", StubServer.Auth.NONE, this::bindWechatPhone);
        server.route("GET", "coursera/common/user/refresh/token", StubServer.Auth.NONE, this::refreshToken);
        server.route("GET", "coursera/user/login/exit", StubServer.Auth.REQUIRED, this::logout);
        server.route("GET", "coursera/user/info/detail", StubServer.Auth.REQUIRED,
                c -> ok(Store.without(c.user, PRIVATE)));
        server.route("GET", "coursera/user/default/sass", StubServer.Auth.REQUIRED, this::defaultCampus);
        server.route("GET", "coursera/user/change/sass", StubServer.Auth.REQUIRED, this::changeCampus);
        server.route("GET", "coursera/common/classification/tree2", StubServer.Auth.OPTIONAL,
                c -> ok(store.all("projects")));
        server.route("GET", "coursera/member/classification/selected/list", StubServer.Auth.REQUIRED, this::selectedProjects);
        server.route("POST", "coursera/member/classification/selected/update", StubServer.Auth.REQUIRED, this::updateProject);
        server.route("GET", "coursera/common/dict/all", StubServer.Auth.NONE, c -> ok(store.object("dicts")));
    }

    String lastCode(String phone) {
        synchronized (server) {
            return sent.get(phone);
        }
    }

    private Object sendCode(Call c) {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        pending.put(phone, code);
        sent.put(phone, code);
        System.out.println("[server] SMS to " + phone + ": verification code " + code);
        return ok("发送成功", null);
    }

    /** Null when the code is the one last sent to the phone (it is then used up); else the refusal. */
    private Call.Reply useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(pending.get(phone))) {
            return fail("验证码错误");
        }
        pending.remove(phone);
        return null;
    }

    private Object loginByCode(Call c) {
        String phone = c.str("phone");
        Call.Reply refused = useCode(phone, c.str("code"));
        return refused != null ? refused : login(userOrNew(phone));
    }

    private Object loginByPassword(Call c) {
        JsonObject user = store.find("users", "phone", c.str("phone"));
        if (user == null || str(user, "password").isEmpty() || !str(user, "password").equals(c.str("pwd"))) {
            return fail("账号或密码错误");
        }
        return login(user);
    }

    private Object retrievePassword(Call c) {
        JsonObject user = store.find("users", "phone", c.str("phone"));
        if (user == null) {
            return fail("该手机号未注册");
        }
        Call.Reply refused = useCode(c.str("phone"), c.str("code"));
        if (refused != null) {
            return refused;
        }
        user.addProperty("password", c.str("pwd"));
        return ok("密码修改成功", null);
    }

    /** A user bound to the openId signs in; else the app is told to bind a phone ("绑定手机"). */
    private Object loginByWechat(Call c) {
        String openId = c.str("oppenId");
        if (openId.isEmpty()) {
            return fail("微信授权失败");
        }
        JsonObject user = store.find("users", "wxOpenId", openId);
        if (user == null) {
            JsonObject relation = new JsonObject();
            relation.addProperty("id", openId);
            return ok("绑定手机", relation);
        }
        return login(user);
    }

    /** "oppenId" carries the id that the bind-phone answer gave, which is the openId. */
    private Object bindWechatPhone(Call c) {
        String openId = c.str("oppenId");
        if (openId.isEmpty()) {
            return fail("微信授权失败");
        }
        Call.Reply refused = useCode(c.str("phone"), c.str("code"));
        if (refused != null) {
            return refused;
        }
        JsonObject user = userOrNew(c.str("phone"));
        user.addProperty("wxOpenId", openId);
        return login(user);
    }

    private Object refreshToken(Call c) {
        Sessions.Session s = server.sessions.refresh(c.str("refreshToken"));
        if (s == null) {
            return new Call.Reply("401", "登录已失效，请重新登录", null);
        }
        return ok(s.login());
    }

    private Object logout(Call c) {
        server.sessions.end(c.session);
        return ok("退出成功", null);
    }

    /**
     * A user with a default campus, or with at most one, has a default (and gets its login with
     * that corpId); a user with several and none chosen gets the list to choose from.
     */
    private Object defaultCampus(Call c) {
        JsonObject data = new JsonObject();
        List<String> campuses = strings(c.user, "campusIds");
        boolean exists = !str(c.user, "defaultCampusId").isEmpty() || campuses.size() <= 1;
        data.addProperty("existDefault", exists);
        if (exists) {
            c.session.corpId = corpOf(c.user);
            data.add("loginInfo", c.session.login());
        } else {
            JsonArray infos = new JsonArray();
            for (String id : campuses) {
                JsonObject campus = store.byId("campuses", id);
                if (campus != null) {
                    infos.add(campus);
                }
            }
            data.add("sassInfos", infos);
        }
        return ok(data);
    }

    private Object changeCampus(Call c) {
        String corpId = c.str("corpId");
        if (!strings(c.user, "campusIds").contains(corpId)) {
            return fail("无权进入该校区");
        }
        c.user.addProperty("defaultCampusId", corpId);
        c.session.corpId = corpId;
        return ok(c.session.login());
    }

    /** The user's selected projects ({id, name}), the current one first. */
    private Object selectedProjects(Call c) {
        JsonArray out = new JsonArray();
        for (String id : strings(c.user, "selectedProjects")) {
            JsonObject project = project(id);
            if (project != null) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("name", str(project, "name"));
                out.add(item);
            }
        }
        return ok(out);
    }

    /** status 1 adds the project (first when isDefault is 1), 0 removes it. */
    private Object updateProject(Call c) {
        String id = c.str("classifyId");
        if (project(id) == null) {
            return fail("考试项目不存在");
        }
        List<String> selected = strings(c.user, "selectedProjects");
        selected.remove(id);
        if (c.str("status").equals("1")) {
            selected.add(c.str("isDefault").equals("1") ? 0 : selected.size(), id);
        }
        Store.putStrings(c.user, "selectedProjects", selected);
        return ok(null);
    }

    /** A project classification (a child of the project tree) by id. */
    private JsonObject project(String id) {
        for (JsonElement parent : store.all("projects")) {
            JsonArray children = parent.getAsJsonObject().getAsJsonArray("children");
            for (JsonElement child : children == null ? new JsonArray() : children) {
                if (id.equals(str(child.getAsJsonObject(), "id"))) {
                    return child.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject userOrNew(String phone) {
        JsonObject user = store.find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("nickName", "学员" + phone.substring(phone.length() - 4));
            user.addProperty("noticeSwitch", true);
            user = store.save("users", user);
            System.out.println("[server] registered " + phone + " as user " + str(user, "id"));
        }
        return user;
    }

    private Object login(JsonObject user) {
        return ok("登录成功", server.sessions.issue(str(user, "id"), corpOf(user)).login());
    }

    /** The default campus, else the only one, else the platform's corpId. */
    private String corpOf(JsonObject user) {
        List<String> campuses = strings(user, "campusIds");
        if (!str(user, "defaultCampusId").isEmpty()) {
            return str(user, "defaultCampusId");
        }
        return campuses.size() == 1 ? campuses.get(0) : str(store.object("settings"), "platformCorpId");
    }
}
