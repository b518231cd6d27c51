package com.briravo.zjjy.aliyun.download;

import android.content.Context;

import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.utils.AppUtils;

import java.io.File;

/**
 * Storage checks of the download managers, on the free space of the course video folder. The
 * two overloads answer opposite questions, as their callers read them: the one-argument form is
 * true when space has run short (stop downloading), the two-argument form is true when the
 * video still fits with the reserve left over (start it).
 */
public class DownloadUtils {

    /**
     * Space kept free on the device: 100 MB.
     */
    private static final long STORAGE_RESERVE = 100L * 1024 * 1024;

    private static long freeSpace() {
        return new File(AppUtils.getInstance().getCourseFilePath()).getUsableSpace();
    }

    public static boolean isStorageAlarm(Context context) {
        return freeSpace() < STORAGE_RESERVE;
    }

    public static boolean isStorageAlarm(Context context, AliyunDownloadMediaInfo info) {
        return freeSpace() - info.getSize() > STORAGE_RESERVE;
    }
}
