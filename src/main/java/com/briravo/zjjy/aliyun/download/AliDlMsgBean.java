package com.briravo.zjjy.aliyun.download;

import com.aliyun.player.source.VidAuth;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;

/**
 * A lesson waiting for AliDownloadManager to prepare it: its play auth, its media id and the
 * lesson entry whose course fields the prepared entry takes over.
 */
public class AliDlMsgBean {

    private VidAuth vidAuth;
    private String mediaId;
    private AliyunDownloadMediaInfo childrenDTO;

    public AliDlMsgBean(VidAuth vidAuth, String mediaId, AliyunDownloadMediaInfo childrenDTO) {
        this.vidAuth = vidAuth;
        this.mediaId = mediaId;
        this.childrenDTO = childrenDTO;
    }

    public VidAuth getVidAuth() {
        return vidAuth;
    }

    public String getMediaId() {
        return mediaId;
    }

    public AliyunDownloadMediaInfo getChildrenDTO() {
        return childrenDTO;
    }
}
