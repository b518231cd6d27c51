package com.torvaro.comment.db.converter;

import androidx.room.TypeConverter;

import com.aliyun.player.nativeclass.TrackInfo;
import com.google.gson.Gson;

/**
 * Stores a TrackInfo in a TEXT column as JSON; null stays null.
 */
public class TrackInfoConverter {

    @TypeConverter
    public static String converter(TrackInfo trackInfo) {
        return trackInfo == null ? null : new Gson().toJson(trackInfo);
    }

    @TypeConverter
    public static TrackInfo revert(String json) {
        return json == null ? null : new Gson().fromJson(json, TrackInfo.class);
    }
}
