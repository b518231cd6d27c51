// Stand-in for the app's backend (stubs/server): the in-memory store, loaded from the JSON data
// file given at start. Top-level arrays are collections of objects with an "id"; other top-level
// values (settings, dicts) are read as they are. Generic helpers: find, filter, page, save.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

final class Store {
    final JsonObject root;
    private int lastId;

    Store(Path dataFile) throws IOException {
        root = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The collection of this name; created empty when the data has none. */
    JsonArray all(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    JsonObject object(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** The first item of the collection whose field, as text, equals value; null if none. */
    JsonObject find(String name, String field, String value) {
        for (JsonElement e : all(name)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject byId(String name, String id) {
        return find(name, "id", id);
    }

    /**
     * The items of the collection that match the request on each of the fields named: a field
     * the request leaves empty matches everything.
     */
    List<JsonObject> filter(String name, JsonObject request, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(name)) {
            JsonObject item = e.getAsJsonObject();
            boolean match = true;
            for (String f : fields) {
                String wanted = str(request, f);
                if (!wanted.isEmpty() && !wanted.equals(str(item, f))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                out.add(item);
            }
        }
        return out;
    }

    /** Adds the item (a new id when it has none) or merges its fields into the stored one. */
    JsonObject save(String name, JsonObject item) {
        JsonObject stored = byId(name, str(item, "id"));
        if (stored == null) {
            if (str(item, "id").isEmpty()) {
                item.addProperty("id", newId(name));
            }
            all(name).add(item);
            return item;
        }
        for (String key : item.keySet()) {
            stored.add(key, item.get(key));
        }
        return stored;
    }

    String newId(String prefix) {
        return prefix + "-" + Long.toString(System.currentTimeMillis(), 36) + (++lastId);
    }

    /**
     * One page of the items, by the request's paging fields (pageIndex or pageNo from 1, and
     * pageSize); all of them when the request sends no page size.
     */
    static JsonArray page(List<JsonObject> items, JsonObject request) {
        int size = num(request, "pageSize", 0);
        int index = num(request, "pageIndex", num(request, "pageNo", 1));
        int from = size > 0 ? Math.max(0, (index - 1) * size) : 0;
        int to = size > 0 ? Math.min(items.size(), from + size) : items.size();
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /** A copy of the object without the fields named. */
    static JsonObject without(JsonObject o, String... fields) {
        JsonObject copy = o.deepCopy();
        for (String f : fields) {
            copy.remove(f);
        }
        return copy;
    }

    /** The field as text; "" when absent or null. */
    static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String field, int def) {
        try {
            return (int) Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static List<String> strings(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        if (o.has(field) && o.get(field).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(field)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    static void putStrings(JsonObject o, String field, List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        o.add(field, a);
    }
}
