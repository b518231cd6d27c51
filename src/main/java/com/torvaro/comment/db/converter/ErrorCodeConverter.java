package com.torvaro.comment.db.converter;

import androidx.room.TypeConverter;

import com.aliyun.player.bean.ErrorCode;

/**
 * Stores an ErrorCode in a TEXT column under its constant name; null stays null.
 */
public class ErrorCodeConverter {

    @TypeConverter
    public static String converter(ErrorCode errorCode) {
        return errorCode == null ? null : errorCode.name();
    }

    @TypeConverter
    public static ErrorCode revert(String name) {
        return name == null ? null : ErrorCode.valueOf(name);
    }
}
