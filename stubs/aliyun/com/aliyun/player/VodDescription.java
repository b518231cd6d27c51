// Part of the stand-in for the Aliyun player SDK (com.aliyun.player); not an SDK class. It reads
// the media description that the backend replacement serves (the play auth is its URL), e.g.
// {"vid":"v1","title":"...","duration":123000,"coverUrl":"...","tracks":[{"definition":"FD",
// "vodFormat":"mp4","vodFileSize":12345,"url":"http://127.0.0.1:PORT/media/v1-FD.mp4"}]},
// and writes the same form beside a downloaded file, so that the player can play it offline.
package com.aliyun.player;

import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class VodDescription {

    private VodDescription() {
    }

    public static boolean isHttp(String location) {
        return location != null && (location.startsWith("http://") || location.startsWith("https://"));
    }

    /**
     * Reads the description at an http(s) URL or a local path. A reply other than 2xx is an
     * IOException whose message carries the status and the reply text.
     */
    public static MediaInfo load(String location, String referrer, int connectTimeoutMs, int readTimeoutMs) throws IOException {
        if (location == null || location.isEmpty()) {
            throw new IOException("no media description");
        }
        if (!isHttp(location)) {
            try (InputStream in = new FileInputStream(localPath(location))) {
                return parse(readAll(in));
            }
        }
        HttpURLConnection connection = open(location, referrer, connectTimeoutMs, readTimeoutMs);
        try {
            return parse(readAll(connection.getInputStream()));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Opens a GET request and checks its status.
     */
    public static HttpURLConnection open(String url, String referrer, int connectTimeoutMs, int readTimeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeoutMs);
        connection.setReadTimeout(readTimeoutMs);
        if (referrer != null && !referrer.isEmpty()) {
            connection.setRequestProperty("Referer", referrer);
        }
        int code = connection.getResponseCode();
        if (code / 100 != 2) {
            InputStream err = connection.getErrorStream();
            String text = err == null ? "" : readAll(err);
            connection.disconnect();
            throw new IOException("HTTP " + code + " " + url + (text.isEmpty() ? "" : ": " + text));
        }
        return connection;
    }

    public static String localPath(String location) {
        return location.startsWith("file://") ? location.substring("file://".length()) : location;
    }

    static MediaInfo parse(String json) throws IOException {
        try {
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            MediaInfo info = new MediaInfo();
            info.setTitle(string(root, "title"));
            info.setCoverUrl(string(root, "coverUrl"));
            info.setDuration(root.has("duration") ? (int) root.get("duration").getAsLong() : 0);
            List<TrackInfo> tracks = new ArrayList<>();
            if (root.has("tracks")) {
                for (JsonElement element : root.getAsJsonArray("tracks")) {
                    JsonObject t = element.getAsJsonObject();
                    TrackInfo track = new TrackInfo();
                    track.setIndex(tracks.size());
                    track.setVodDefinition(string(t, "definition"));
                    track.setVodFormat(string(t, "vodFormat"));
                    track.setVodFileSize(t.has("vodFileSize") ? t.get("vodFileSize").getAsLong() : 0);
                    track.setVodPlayUrl(string(t, "url"));
                    tracks.add(track);
                }
            }
            info.setTrackInfos(tracks);
            return info;
        } catch (RuntimeException e) {
            throw new IOException("bad media description: " + e.getMessage());
        }
    }

    /**
     * Writes a description of one downloaded track, whose url is the local file.
     */
    public static void write(File file, MediaInfo info, TrackInfo track, File media) throws IOException {
        JsonObject root = new JsonObject();
        root.addProperty("title", info.getTitle());
        root.addProperty("duration", info.getDuration());
        root.addProperty("coverUrl", info.getCoverUrl());
        JsonObject t = new JsonObject();
        t.addProperty("definition", track.getVodDefinition());
        t.addProperty("vodFormat", track.getVodFormat());
        t.addProperty("vodFileSize", media.length());
        t.addProperty("url", media.getPath());
        JsonArray tracks = new JsonArray();
        tracks.add(t);
        root.add("tracks", tracks);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(root.toString());
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
