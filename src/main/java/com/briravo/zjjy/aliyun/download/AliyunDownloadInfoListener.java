package com.briravo.zjjy.aliyun.download;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;

import java.util.List;

/**
 * Events of the download managers (ADownloadManager, AliDownloadManager) for one lesson video.
 */
public interface AliyunDownloadInfoListener {

    /**
     * The media of a play auth is described; infos holds the entry made for it.
     */
    void onPrepared(List<AliyunDownloadMediaInfo> infos, VidAuth vidAuth);

    void onAdd(AliyunDownloadMediaInfo info);

    void onStart(AliyunDownloadMediaInfo info);

    void onProgress(AliyunDownloadMediaInfo info, int percent);

    void onStop(AliyunDownloadMediaInfo info);

    void onCompletion(AliyunDownloadMediaInfo info);

    void onWait(AliyunDownloadMediaInfo info);

    void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId);

    /**
     * The downloaded file is being processed, after the download itself.
     */
    void onFileProgress(AliyunDownloadMediaInfo info);

    void onDelete(AliyunDownloadMediaInfo info);

    void onDeleteAll();
}
