// Stand-in for the Aliyun downloader SDK (com.aliyun.downloader), written from the app's calls:
// the timeouts of the stand-in downloader's requests.
package com.aliyun.downloader;

public class DownloaderConfig {
    public int mConnectTimeoutS = 15;
    public int mNetworkTimeoutMs = 15000;
}
