// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's calls: one
// definition (track) of a VOD media, as the backend replacement's media description lists it.
package com.aliyun.player.nativeclass;

public class TrackInfo {

    public enum Type {
        TYPE_VOD
    }

    private int index;
    private Type type = Type.TYPE_VOD;
    private String vodDefinition;
    private String vodFormat;
    private long vodFileSize;
    private String vodPlayUrl;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Type getType() {
        return type;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public void setVodDefinition(String vodDefinition) {
        this.vodDefinition = vodDefinition;
    }

    public String getVodFormat() {
        return vodFormat;
    }

    public void setVodFormat(String vodFormat) {
        this.vodFormat = vodFormat;
    }

    public long getVodFileSize() {
        return vodFileSize;
    }

    public void setVodFileSize(long vodFileSize) {
        this.vodFileSize = vodFileSize;
    }

    /**
     * Where the media file of this definition is served (or stored, for a downloaded file).
     */
    public String getVodPlayUrl() {
        return vodPlayUrl;
    }

    public void setVodPlayUrl(String vodPlayUrl) {
        this.vodPlayUrl = vodPlayUrl;
    }
}
