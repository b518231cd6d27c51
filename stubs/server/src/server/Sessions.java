// Stand-in for the app's backend (stubs/server): the tokens issued at login. A token is valid for
// a set time (settings.tokenTtlSeconds of the data file, or setTtl from a test); its refresh token
// renews it once.
package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Sessions {
    static final class Session {
        String token;
        String refreshToken;
        String userId;
        String corpId;
        long expiresAt;

        boolean expired() {
            return System.currentTimeMillis() >= expiresAt;
        }

        /** The login the app stores (LoginEntity: id, userId, token, tokenExpire, refreshToken, corpId). */
        JsonObject login() {
            JsonObject o = new JsonObject();
            o.addProperty("id", userId);
            o.addProperty("userId", userId);
            o.addProperty("token", token);
            o.addProperty("tokenExpire", String.valueOf(expiresAt));
            o.addProperty("refreshToken", refreshToken);
            o.addProperty("corpId", corpId);
            return o;
        }
    }

    private final Map<String, Session> byToken = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    long ttlMillis;

    Sessions(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }

    Session issue(String userId, String corpId) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.refreshToken = UUID.randomUUID().toString().replace("-", "");
        s.userId = userId;
        s.corpId = corpId;
        s.expiresAt = System.currentTimeMillis() + ttlMillis;
        byToken.put(s.token, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    Session get(String token) {
        return byToken.get(token);
    }

    /** A new session in place of the one the refresh token belongs to; null when unknown. */
    Session refresh(String refreshToken) {
        Session old = byRefresh.get(refreshToken);
        if (old == null) {
            return null;
        }
        end(old);
        return issue(old.userId, old.corpId);
    }

    void end(Session s) {
        byToken.remove(s.token);
        byRefresh.remove(s.refreshToken);
    }

    void expireAll() {
        byToken.values().forEach(s -> s.expiresAt = 0);
    }
}
