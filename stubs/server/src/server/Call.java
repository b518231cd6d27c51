// Stand-in for the app's backend (stubs/server): one request as the handlers see it (its fields,
// from the path, the query and the JSON body together; the signed-in user) and the replies they
// give: the app's envelope {"code","msg","data"}, or raw bytes for files.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Call {
    /** Path parameters, query parameters and the fields of a JSON object body, in one object. */
    final JsonObject params;
    /** Base URL of this server as the client reached it, ending in "/". */
    final String base;
    final String token;
    Sessions.Session session;
    JsonObject user;

    Call(JsonObject params, String base, String token) {
        this.params = params;
        this.base = base;
        this.token = token;
    }

    String str(String name) {
        return Store.str(params, name);
    }

    /** The envelope the app's beans read; code is compared as a string ("200" ok). */
    static final class Reply {
        final String code;
        final String msg;
        final JsonElement data;

        Reply(String code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static Reply ok(JsonElement data) {
        return new Reply("200", "操作成功", data);
    }

    static Reply ok(String msg, JsonElement data) {
        return new Reply("200", msg, data);
    }

    /** A refusal by a rule: the app shows msg; any code but "200", "401" and "402". */
    static Reply fail(String msg) {
        return new Reply("500", msg, null);
    }
}
