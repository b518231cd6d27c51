package com.torvaro.comment.db.converter;

import androidx.room.TypeConverter;

import com.aliyun.player.source.VidAuth;
import com.google.gson.Gson;

/**
 * Stores a VidAuth in a TEXT column as JSON; null stays null.
 */
public class VidAuthConverter {

    @TypeConverter
    public static String converter(VidAuth vidAuth) {
        return vidAuth == null ? null : new Gson().toJson(vidAuth);
    }

    @TypeConverter
    public static VidAuth revert(String json) {
        return json == null ? null : new Gson().fromJson(json, VidAuth.class);
    }
}
