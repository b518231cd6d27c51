// Stand-in for the Aliyun downloader SDK (com.aliyun.downloader), written from the app's calls:
// makes the stand-in downloader and deletes what it saved.
package com.aliyun.downloader;

import android.content.Context;

import java.io.File;

public class AliDownloaderFactory {

    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }

    /**
     * Deletes the saved file of a vid's track, its partial download and its description. Returns 0
     * when none of them is left, 11 when one could not be deleted.
     */
    public static int deleteFile(String saveDir, String vid, String format, int index) {
        File media = AliMediaDownloader.fileOf(saveDir, vid, format, index);
        int ret = 0;
        for (File file : new File[]{media, new File(media.getPath() + ".part"), new File(media.getPath() + ".json")}) {
            if (file.exists() && !file.delete()) ret = 11;
        }
        return ret;
    }
}
