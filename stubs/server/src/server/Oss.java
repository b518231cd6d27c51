// Stand-in for the app's backend (stubs/server): the object store the app uploads to (OssUtils).
// coursera/file/oss/sts gives a signed-in user the store's address (endpoint, bucketName) and a
// securityToken; PUT oss/BUCKET/DIR/NAME with {"securityToken", "content": base64 of the file}
// keeps the file (in memory, for the run), and GET on the same path serves it back.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static server.Call.fail;
import static server.Call.ok;

final class Oss {
    private static final String BUCKET = "zjjy";

    private final Set<String> tokens = new HashSet<>();
    private final Map<String, byte[]> objects = new HashMap<>();

    Oss(StubServer server) {
        server.route("GET", "coursera/file/oss/sts", StubServer.Auth.REQUIRED, this::sts);
        server.route("PUT", "oss/{bucket}/{dir}/{name}", StubServer.Auth.NONE, this::put);
        server.route("GET", "oss/{bucket}/{dir}/{name}", StubServer.Auth.NONE, this::get);
    }

    private Object sts(Call c) {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject data = new JsonObject();
        data.addProperty("endpoint", c.base + "oss/");
        data.addProperty("bucketName", BUCKET);
        data.addProperty("securityToken", token);
        return ok(data);
    }

    private Object put(Call c) {
        if (!tokens.contains(c.str("securityToken"))) {
            return fail("上传凭证无效");
        }
        if (!BUCKET.equals(c.str("bucket"))) {
            return fail("存储空间不存在");
        }
        objects.put(key(c), Base64.getDecoder().decode(c.str("content")));
        return ok("上传成功", null);
    }

    private Object get(Call c) {
        byte[] bytes = objects.get(key(c));
        if (bytes == null) {
            return new Call.Raw(404, "text/plain", "no such object".getBytes(StandardCharsets.UTF_8));
        }
        return new Call.Raw(200, StubServer.contentType(c.str("name")), bytes);
    }

    private static String key(Call c) {
        return c.str("bucket") + "/" + c.str("dir") + "/" + c.str("name");
    }
}
