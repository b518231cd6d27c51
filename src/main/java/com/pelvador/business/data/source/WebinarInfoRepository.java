package com.pelvador.business.data.source;

import com.pelvador.business.data.WebinarInfoRemoteDataSource;

/**
 * The webinar data the library asks for, served by the remote data source it was first made with.
 */
public class WebinarInfoRepository {
    private static WebinarInfoRepository INSTANCE;
    private final WebinarInfoRemoteDataSource remote;

    private WebinarInfoRepository(WebinarInfoRemoteDataSource remote) {
        this.remote = remote;
    }

    public static synchronized WebinarInfoRepository getInstance(WebinarInfoRemoteDataSource remote) {
        if (INSTANCE == null) {
            INSTANCE = new WebinarInfoRepository(remote);
        }
        return INSTANCE;
    }

    public void getPublishURL(String url, WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        remote.getPublishURL(url, callback);
    }
}
