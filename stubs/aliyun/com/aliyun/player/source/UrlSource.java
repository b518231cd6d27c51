// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's calls: a source
// given by a URL or a local file path.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
