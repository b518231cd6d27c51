/*
 * Manages queued course video downloads. Each queued item first gets a play-auth credential from
 * the server. It then goes through a prepare pass with the downloader library, which picks one
 * track, and is downloaded once one of the concurrency slots is free. Each item moves between
 * in-memory state queues, and its state is saved through DBManager. The private
 * innerDownloadInfoListener receives every event: it updates those queues, writes the database,
 * then forwards the event to the outer listener, mostly on the UI thread. The usual path is
 * startAll or startItem, then getPlayAuthFromNet, onResponse, prepareDownload, startDownload, and
 * the downloader callbacks; completion and error then refill the pipeline through autoDownload and
 * autoPrepared, and a network watchdog stops running downloads when the connection drops.
 */
package com.briravo.zjjy.aliyun.dlvideo;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.briravo.zjjy.MyApplication;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.download.AliyunDownloadInfoListener;
import com.briravo.zjjy.aliyun.download.DownloadUtils;
import com.briravo.zjjy.aliyun.download.NetWatchdog;
import com.briravo.zjjy.base.basemvp.BaseMVPView;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.bean.PlayerAuthBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 视频下载管理类
 */
public class ADownloadManager implements BaseMVPView {

    /**
     * Tag used for the Log.e calls in this class.
     */
    public static final String TAG = "AliDownloadManager";
    /**
     * Error message passed to listeners when the storage check fails, both in startDownload and in
     * the throttled check in onProgress, so receivers can tell it apart from downloader errors.
     */
    public static final String MEMORY_LESS_MSG = "memory_less";
    private static volatile ADownloadManager mInstance = null;
    private Context mContext;
    /**
     * Caps the size of downloadingList in startDownload and autoDownload; several other checks use
     * a literal 3, which equals this default.
     */
    private int mMaxNum = 3;
    /**
     * Read only by onWifiTo4G: while false, a switch from WiFi to mobile data stops the running
     * downloads.
     */
    private boolean isCan4G;

    /**
     * The presenter is attached to this object as its view, so results of getData arrive in
     * onResponse below.
     */
    private NetPresenter mPresenter;
    private CourseModel courseModel;
    /**
     * Vid type tag set on entries built in prepareDownload; startDownload passes the stored
     * VidAuth to the downloader only for entries carrying this type.
     */
    public static final int VID_AUTH = 1;
    /**
     * Save directory handed to every download downloader and used by executeDelete to locate
     * files; filled from AppUtils in the constructor.
     */
    private String downloadDir = "";
    private String encryptFilePath;
    /**
     * Holds the auth most recently passed to prepareDownload.
     */
    private VidAuth mVidAuth;

    private NetWatchdog mNetWatchdog;

    public void setCan4G(boolean can4G) {
        isCan4G = can4G;
    }

    /**
     * 待下载数据集合
     */
    private ConcurrentLinkedQueue<AliyunDownloadMediaInfo> waitDownPreList = new ConcurrentLinkedQueue<>();
    /**
     * 获取准备阶段数据集合
     */
    private ConcurrentLinkedQueue<AliyunDownloadMediaInfo> waitNetList = new ConcurrentLinkedQueue<>();

    /**
     * Maps each media info to the downloader that serves it; lookups go through the key's equals
     * and hashCode. Entries are added in prepareDownload or startDownload and removed by
     * releaseJniDownloader, deleteMediaInfo or the clear calls.
     */
    private LinkedHashMap<AliyunDownloadMediaInfo, AliMediaDownloader> downloadInfos = new LinkedHashMap<>();

    /**
     * Items whose track was chosen in prepareDownload but which have not started yet; autoPrepared
     * requests the next auth only while this is empty.
     */
    private ConcurrentLinkedQueue<AliyunDownloadMediaInfo> preparedList = new ConcurrentLinkedQueue<>();
    /**
     * Items that have passed onStart; its size is compared with mMaxNum or 3 to decide whether
     * another download may begin.
     */
    private ConcurrentLinkedQueue<AliyunDownloadMediaInfo> downloadingList = new ConcurrentLinkedQueue<>();
    private ConcurrentLinkedQueue<AliyunDownloadMediaInfo> completedList = new ConcurrentLinkedQueue<>();
    /**
     * Items given Wait status because startDownload found no free slot; autoDownload takes the
     * head when a slot opens.
     */
    private ConcurrentLinkedQueue<AliyunDownloadMediaInfo> waitedList = new ConcurrentLinkedQueue<>();
    /**
     * Items stopped by the user or network, or failed by errorMediaInfo.
     */
    private ConcurrentLinkedQueue<AliyunDownloadMediaInfo> stopedList = new ConcurrentLinkedQueue<>();

    /**
     * Outer listeners receiving forwarded events; both setters clear it first, so it holds at most
     * one entry.
     */
    private List<AliyunDownloadInfoListener> outListenerList = new ArrayList<>();
    /**
     * Every item ever sent for an auth request; an item's index here is the tag passed to getData
     * and returned in t[1] of onResponse. Nothing shown removes entries, so earlier indexes keep
     * pointing at the same item.
     */
    private List<AliyunDownloadMediaInfo> getNetInfoList = new ArrayList<>();

    /**
     * Time in ms of the last database write and storage check made in onProgress; used to limit
     * that work to once per 2000 ms.
     */
    private long freshStorageSizeTime = 0;

    /**
     * The holder class is loaded on the first getInstance call, which creates the shared instance
     * at that moment.
     */
    private static class SingletonHolder {
        private static ADownloadManager mInstance = new ADownloadManager();
    }

    /**
     * Applied to the short-lived prepare downloader in prepareDownload; downloaders created for
     * the actual download receive no config call in this class.
     */
    private DownloaderConfig mDownloaderConfig = new DownloaderConfig();

    public static ADownloadManager getInstance() {
        return SingletonHolder.mInstance;
    }

    /**
     * Public, so callers can build extra instances; each one gets its own presenter and its own
     * network watchdog.
     */
    public ADownloadManager() {
        mContext = MyApplication.getAppContext();
        mPresenter = new NetPresenter();
        courseModel = new CourseModel();
        // Attaching must happen before any getData call, or responses would have no view to reach.
        mPresenter.attach(this, courseModel);
        downloadDir = AppUtils.getInstance().getCourseFilePath();
        // The directory is created only when the path is non-empty; otherwise downloaders get an
        // empty save dir.
        if (!TextUtils.isEmpty(downloadDir)) {
            File file = new File(downloadDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        // 3 s connect timeout and 5000 ms network timeout; setDownloaderConfig replaces the whole
        // object, including these values.
        mDownloaderConfig.mConnectTimeoutS = 3;
        mDownloaderConfig.mNetworkTimeoutMs = 5000;
        initNetWatchdog();
    }

    /**
     * Registers the change and connected listeners before startWatch, so the first reported
     * network event already reaches them.
     */
    private void initNetWatchdog() {
        mNetWatchdog = new NetWatchdog(mContext);
        mNetWatchdog.setNetChangeListener(new MyNetChangeListener());
        mNetWatchdog.setNetConnectedListener(new MyNetConnectedListener());
        mNetWatchdog.startWatch();
    }

    /**
     * Takes effect for later prepareDownload calls; prepares already running keep the config they
     * were given.
     */
    public void setDownloaderConfig(DownloaderConfig config) {
        mDownloaderConfig = config;
    }

    public DownloaderConfig getDownloaderConfig() {
        return mDownloaderConfig;
    }

    /**
     * 设置唯一的下载信息监听器，新设置的会覆盖旧的
     *
     * @param listener
     */
    public void setDownloadInfoListener(AliyunDownloadInfoListener listener) {
        // Clearing before adding means passing null removes every outer listener.
        outListenerList.clear();
        if (listener != null) {
            outListenerList.add(listener);
        }
    }

    /**
     * The list is cleared first, so this replaces any existing listener exactly as
     * setDownloadInfoListener does.
     */
    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        if (outListenerList == null) {
            outListenerList = new ArrayList<>();
        }
        outListenerList.clear();
        if (listener != null && !outListenerList.contains(listener)) {
            outListenerList.add(listener);
        }
    }

    /**
     * 判断两个 AliyunDownloadMediaInfo 是否相等
     *
     * @param mediaInfo1
     * @param mediaInfo2
     * @return
     */
    private boolean judgeEquals(AliyunDownloadMediaInfo mediaInfo1, AliyunDownloadMediaInfo mediaInfo2) {
        // True only when both are non-null and vid, quality and format are non-empty on the first
        // argument and equal on the second; for example, same vid and format but "HD" against "SD"
        // gives false. onStart uses it to find an existing database row when tvId is empty.
        return (mediaInfo1 != null && mediaInfo2 != null)
                && (!TextUtils.isEmpty(mediaInfo1.getVid()) && mediaInfo1.getVid().equals(mediaInfo2.getVid()))
                && (!TextUtils.isEmpty(mediaInfo1.getQuality()) && mediaInfo1.getQuality().equals(mediaInfo2.getQuality()))
                && (!TextUtils.isEmpty(mediaInfo1.getFormat()) && mediaInfo1.getFormat().equals(mediaInfo2.getFormat()));
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    /**
     * Affects only downloaders created afterwards, because existing ones got their save dir when
     * created; the new directory is not created here.
     */
    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public String getEncryptFilePath() {
        return encryptFilePath;
    }

    /**
     * Empty or null paths are ignored, so the previous value is kept.
     */
    public void setEncryptFilePath(String encryptFilePath) {
        if (TextUtils.isEmpty(encryptFilePath)) {
            return;
        }
        this.encryptFilePath = encryptFilePath;
    }

    /**
     * 准备下载
     *
     * @param auth
     * @param mPlayerAuthBean
     */
    public void prepareDownload(VidAuth auth, AliyunDownloadMediaInfo mPlayerAuthBean) {
        // Without an auth or with an empty vid, the method returns with no error callback, so the
        // item stays wherever it was queued.
        if (auth == null || TextUtils.isEmpty(auth.getVid())) {
            return;
        }
        // mPlayerAuthBean is the queued request item and is dereferenced here and in the
        // callbacks, so it must be non-null.
        LogUtils.getInstance().d("prepareDownload -- " + mPlayerAuthBean.getTitle());
        mVidAuth = auth;
        // Collects the entry built in the prepared callback; only one track is chosen, so it holds
        // at most one element.
        final List<AliyunDownloadMediaInfo> downloadMediaInfoList = new ArrayList<>();
        // A throwaway downloader used only to read media info; both the prepared and the error
        // callback release it.
        final AliMediaDownloader jniDownloader = AliDownloaderFactory.create(mContext);
        jniDownloader.setOnPreparedListener(mediaInfo -> {
            List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();

            // Reads trackInfos.get(0), so the callback expects the media to report at least one
            // track.
            LogUtils.getInstance().d("---TrackInfoNormal---trackInfos.get(0): " + trackInfos.get(0).getVodDefinition());
            //清晰度排序
            TrackInfo trackInfo = trackInfos.stream().filter(info -> info.getVodDefinition().equals("OD")).findFirst().orElse(null);
            // Falls through the definitions in order OD, HD, SD, LD, FD and keeps the first match;
            // for tracks [SD, HD] the OD lookup finds nothing and the HD lookup returns the HD
            // track.
            if (trackInfo == null) {
                trackInfo = trackInfos.stream().filter(info -> info.getVodDefinition().equals("HD")).findFirst().orElse(null);
            }
            if (trackInfo == null) {
                trackInfo = trackInfos.stream().filter(info -> info.getVodDefinition().equals("SD")).findFirst().orElse(null);
            }
            if (trackInfo == null) {
                trackInfo = trackInfos.stream().filter(info -> info.getVodDefinition().equals("LD")).findFirst().orElse(null);
            }
            if (trackInfo == null) {
                trackInfo = trackInfos.stream().filter(info -> info.getVodDefinition().equals("FD")).findFirst().orElse(null);
            }
            // No listed definition matched, so the first reported track is used.
            if (trackInfo == null) {
                trackInfo = trackInfos.get(0);
            }
            LogUtils.getInstance().d("---TrackInfoNormal----trackInfo: " + trackInfo.getVodDefinition());

            // Only a VOD-type track produces an entry; for any other type the list stays empty,
            // nothing starts, and the prepare downloader is just released.
            if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD) {
                // The entry gets Prepare status and carries the auth, so startDownload can later
                // pass it to the downloader through updateSource.
                AliyunDownloadMediaInfo downloadMediaInfo = new AliyunDownloadMediaInfo();
                downloadMediaInfo.setVid(auth.getVid());
                downloadMediaInfo.setQuality(trackInfo.getVodDefinition());
                downloadMediaInfo.setTitle(mediaInfo.getTitle());
                downloadMediaInfo.setCoverUrl(mediaInfo.getCoverUrl());
                downloadMediaInfo.setDuration(mediaInfo.getDuration());
                downloadMediaInfo.setTrackInfo(trackInfo);
                downloadMediaInfo.setQualityIndex(trackInfo.getIndex());
                downloadMediaInfo.setFormat(trackInfo.getVodFormat());
                downloadMediaInfo.setSize(trackInfo.getVodFileSize());
                downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
                downloadMediaInfo.setVidAuth(auth);
                downloadMediaInfo.setVidType(VID_AUTH);
                downloadMediaInfoList.add(downloadMediaInfo);

                // A separate downloader performs the real download and is stored under the new
                // entry; startDownload finds and reuses it through downloadInfos.get.
                final AliMediaDownloader tempDownloader = AliDownloaderFactory.create(mContext);
                tempDownloader.setSaveDir(downloadDir);
                downloadInfos.put(downloadMediaInfo, tempDownloader);
            }
            if (downloadMediaInfoList.size() > 0) {
                //默认选择第一个
                AliyunDownloadMediaInfo downloadMediaInfo = downloadMediaInfoList.get(0);
                // Removes the original request item from the in-flight auth set; the new entry is
                // a different object.
                waitNetList.remove(mPlayerAuthBean);


                // Listeners receive the prepared list first; prepareMediaInfo then puts the entry
                // into preparedList with Prepare status.
                if (innerDownloadInfoListener != null) {
                    innerDownloadInfoListener.onPrepared(downloadMediaInfoList, auth);
                    prepareMediaInfo(downloadMediaInfo);
                }

                // Copies course ids and sort order from the request item, so the database row and
                // the mediaId matching in pauseDownload, executeDelete and errorMediaInfo work on
                // the new entry.
                downloadMediaInfo.setChapterId(mPlayerAuthBean.getChapterId());
                downloadMediaInfo.setMediaId(mPlayerAuthBean.getMediaId());
                downloadMediaInfo.setCourseSeriesId(mPlayerAuthBean.getCourseSeriesId());
                downloadMediaInfo.setSort(mPlayerAuthBean.getSort());
                //直接开始下载
                startDownload(downloadMediaInfo, true);
            }
            // Released after the entry is handed on; the real download uses tempDownloader.
            jniDownloader.release();
        });
        // A failed prepare releases the throwaway downloader and reports against the request item;
        // errorMediaInfo then queues that item again in waitDownPreList.
        jniDownloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                jniDownloader.release();
                if (innerDownloadInfoListener != null) {
                    innerDownloadInfoListener.onError(mPlayerAuthBean, errorInfo.getCode(), errorInfo.getMsg(), errorInfo.getExtra());
                }
            }
        });
        // The config must be set before prepare for its timeouts to apply to this request.
        jniDownloader.setDownloaderConfig(mDownloaderConfig);
        jniDownloader.prepare(auth);
    }

    /**
     * When isAdd is false and three downloads run, the oldest is paused with isAll true, so that
     * pause does not trigger autoDownload to fill the slot it just freed.
     */
    public void startDownload(AliyunDownloadMediaInfo downloadMediaInfo, boolean isAdd) {
        if (downloadMediaInfo == null) {
            return;
        }
        if (!isAdd && downloadingList.size() == 3) {
            pauseDownload(downloadingList.poll(), true);
        }
        // An item already in Start status, or already in downloadingList, is left as is.
        if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
            return;
        }
        if (downloadingList.contains(downloadMediaInfo)) {
            return;
        }
        // A Complete item whose file still exists only shows a toast; if the file is gone,
        // execution falls through and the item downloads again.
        if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            String filePath = downloadMediaInfo.getSavePath();
            File file = new File(filePath);
            if (file.exists()) {
                Toast.makeText(mContext.getApplicationContext(),
                        mContext.getResources().getString(R.string.alivc_video_download_finish_tips),
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Gates the start on the two-argument storage check; a false result is reported as an
        // error with MEMORY_LESS_MSG.
        if (DownloadUtils.isStorageAlarm(mContext, downloadMediaInfo)) {
            if (downloadingList.size() < mMaxNum) {
                // Reuses the downloader made by prepareDownload; one is created when none is
                // mapped, for example after an error or a stop released it.
                AliMediaDownloader jniDownloader = downloadInfos.get(downloadMediaInfo);
                if (jniDownloader == null) {
                    jniDownloader = AliDownloaderFactory.create(mContext);
                    jniDownloader.setSaveDir(downloadDir);
                    downloadInfos.put(downloadMediaInfo, jniDownloader);
                }
                // The quality index chosen at prepare time must be selected before start.
                jniDownloader.selectItem(downloadMediaInfo.getQualityIndex());
                // Listeners are attached on every start, because the downloader may be a new one.
                setListener(downloadMediaInfo, jniDownloader);
                // An auth-type entry without auth is reported as an error and not started;
                // errorMediaInfo clears auth when a message contains "expired".
                if (downloadMediaInfo.getVidType() == VID_AUTH) {
                    if (downloadMediaInfo.getVidAuth() == null) {
                        if (innerDownloadInfoListener != null) {
                            innerDownloadInfoListener.onError(downloadMediaInfo, ErrorCode.ERROR_UNKNOWN,
                                    mContext.getString(R.string.alivc_player_video_download_sts_and_auth_is_empty), "");
                        }
                        return;
                    } else {
                        jniDownloader.updateSource(downloadMediaInfo.getVidAuth());
                    }
                }
                // onStart then moves the item into downloadingList, saves it, and calls
                // autoPrepared to request the next auth.
                jniDownloader.start();
                if (innerDownloadInfoListener != null) {
                    innerDownloadInfoListener.onStart(downloadMediaInfo);
                }
            } else {

                // No free slot: onWait marks the item Wait and appends it to waitedList, but only
                // if it carries auth and is not already waiting.
                LogUtils.getInstance().d("dl---add to wait : " + downloadMediaInfo.getTitle());
                if (downloadMediaInfo.getVidAuth() != null && !waitedList.contains(downloadMediaInfo)) {
                    if (innerDownloadInfoListener != null) {
                        innerDownloadInfoListener.onWait(downloadMediaInfo);
                    }
                }
            }
        } else {
            if (innerDownloadInfoListener != null) {
                innerDownloadInfoListener.onError(downloadMediaInfo, ErrorCode.ERROR_UNKNOWN_ERROR, MEMORY_LESS_MSG, null);
            }
        }
    }

    /**
     * With isAll true the caller handles refilling; with false a successful stop ends by calling
     * autoDownload.
     */
    public void pauseDownload(AliyunDownloadMediaInfo downloadMediaInfo, boolean isAll) {
        if (isAll) {
            LogUtils.getInstance().d("dl---stop all");
        }
        if (downloadMediaInfo == null || downloadInfos == null) {
            return;
        }
        // Drops any in-flight auth entry with the same mediaId, freeing one of the two request
        // slots that startAll and autoPrepared check.
        waitNetList.removeIf(info -> info.getMediaId().equals(downloadMediaInfo.getMediaId()));
        LogUtils.getInstance().d("dl---stop all  1  " + downloadMediaInfo.getTitle());
        LogUtils.getInstance().d("dl---stop all  2  " + downloadMediaInfo.getStatus());
        // Complete and Stop items are left untouched, so a repeated pause does nothing.
        if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete ||
                downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Stop) {
            return;
        }
        // Without a downloader the item is marked Stop, written to the database at once, and
        // reported through onStop; no refill follows on this path.
        AliMediaDownloader jniDownloader = downloadInfos.get(downloadMediaInfo);
        if (jniDownloader == null) {
            downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Stop);
            DBManager.updateDl(mContext, downloadMediaInfo);
            if (innerDownloadInfoListener != null) {
                innerDownloadInfoListener.onStop(downloadMediaInfo);
            }
            return;
        }
        // After stop, onStop moves the item to stopedList and saves it from a background thread.
        jniDownloader.stop();
        if (innerDownloadInfoListener != null) {
            downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Stop);
            innerDownloadInfoListener.onStop(downloadMediaInfo);
        }
        if (!isAll) {
            autoDownload();
        }
    }


    /**
     * Queues an item for auth and preparation. It then starts at most one auth request, and only
     * when fewer than 2 are in flight, preparedList is below mMaxNum and fewer than 3 downloads
     * run. Example: 1 in flight, 0 prepared and 2 downloading passes all three checks.
     */
    public void startAll(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        LogUtils.getInstance().d("dl---startAll: " + preparedList.size() + "---" + downloadingList.size() + "---" + waitNetList.size());
        if (aliyunDownloadMediaInfo != null) {
            // Removing by mediaId and then adding moves an item queued again to the tail instead
            // of keeping two copies.
            waitDownPreList.removeIf(info -> info.getMediaId().equals(aliyunDownloadMediaInfo.getMediaId()));

            waitDownPreList.add(aliyunDownloadMediaInfo);

            //网络获取playAuth
            if (waitNetList.size() < 2) {
                if (preparedList.size() < mMaxNum && downloadingList.size() < 3) {
                    // poll takes the head of the queue, which may be an earlier item than the one
                    // just added.
                    AliyunDownloadMediaInfo auth = waitDownPreList.poll();
                    getPlayAuthFromNet(auth);
                }
            }

        }

    }

    /**
     * @param aliyunDownloadMediaInfo
     * @param isAdd                   是否加入下载队列
     */
    public void startItem(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, boolean isAdd) {
        // isAdd true goes through the limited queue; false frees a slot if three downloads run and
        // requests auth immediately, skipping the in-flight and prepared limits.
        if (isAdd) {
            startAll(aliyunDownloadMediaInfo);
        } else {
            if (downloadingList.size() == 3) {
                pauseDownload(downloadingList.poll(), true);
            }
            getPlayAuthFromNet(aliyunDownloadMediaInfo);
        }
    }

    /**
     * The request tag is the item's position in getNetInfoList; a repeated item is not added
     * again, so indexOf returns its first position.
     */
    private void getPlayAuthFromNet(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

        if (!getNetInfoList.contains(aliyunDownloadMediaInfo)) {
            getNetInfoList.add(aliyunDownloadMediaInfo);
        }
        if (aliyunDownloadMediaInfo != null) {
            LogUtils.getInstance().d("dl---getPlayAuthFromNet: " + aliyunDownloadMediaInfo.getTitle());
            // 57: play auth request
            mPresenter.getData(57, aliyunDownloadMediaInfo.getMediaId(), aliyunDownloadMediaInfo.getCourseSeriesId(), getNetInfoList.indexOf(aliyunDownloadMediaInfo));
            // Marks the request as in flight; the waitNetList size is what limits concurrent auth
            // requests to 2.
            if (!waitNetList.contains(aliyunDownloadMediaInfo)) {
                waitNetList.add(aliyunDownloadMediaInfo);
            }
        }

    }

    /**
     * Only Start items with a mapped downloader are stopped. Wait items pass the outer check but
     * not the inner one, so nothing happens to them. onStop removes items from the queue being
     * iterated, which a ConcurrentLinkedQueue iterator tolerates.
     */
    public void stopDownloads(ConcurrentLinkedQueue<AliyunDownloadMediaInfo> downloadMediaInfoList) {
        if (downloadMediaInfoList == null) return;
        if (downloadMediaInfoList.size() == 0) return;
        if (downloadInfos == null) return;
        for (AliyunDownloadMediaInfo downloadMediaInfo : downloadMediaInfoList) {

            if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start
                    || downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                AliMediaDownloader jniDownloader = downloadInfos.get(downloadMediaInfo);
                if (jniDownloader == null) {
                    continue;
                }
                if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                    jniDownloader.stop();
                    // Releasing removes the mapping, so a later startDownload creates a fresh
                    // downloader.
                    releaseJniDownloader(downloadMediaInfo);
                    if (innerDownloadInfoListener != null) {
                        innerDownloadInfoListener.onStop(downloadMediaInfo);
                    }
                }
            }
        }
    }

    /**
     * Same as stopDownloads, but records netState on each stopped item before onStop; the watchdog
     * callbacks pass 2 for WiFi to mobile and 3 for disconnects, and startMediaInfo resets it to
     * 0.
     */
    public void stopDownloadsNetState(ConcurrentLinkedQueue<AliyunDownloadMediaInfo> downloadMediaInfoList, int netState) {
        if (downloadMediaInfoList == null) return;
        if (downloadMediaInfoList.size() == 0) return;
        if (downloadInfos == null) return;
        for (AliyunDownloadMediaInfo downloadMediaInfo : downloadMediaInfoList) {

            if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start
                    || downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                AliMediaDownloader jniDownloader = downloadInfos.get(downloadMediaInfo);
                if (jniDownloader == null) {
                    continue;
                }
                if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                    jniDownloader.stop();
                    releaseJniDownloader(downloadMediaInfo);
                    if (innerDownloadInfoListener != null) {
                        downloadMediaInfo.setStopNetState(netState);
                        innerDownloadInfoListener.onStop(downloadMediaInfo);
                    }
                }
            }
        }
    }

    /**
     * 删除下载文件
     *
     * @param downloadMediaInfo 下载媒体信息
     */
    public void deleteFile(final AliyunDownloadMediaInfo downloadMediaInfo) {
        if (downloadMediaInfo == null || downloadInfos == null) {
            return;
        }
        if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Delete) {
            return;
        }
        // Setting Delete before deleting makes a second call for the same item return early.
        downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Delete);
        executeDelete(downloadMediaInfo);

    }

    /**
     * Stops and releases the downloader, deletes the stored files by directory, vid, format and
     * quality index, then onDelete removes the item from every list and the database.
     */
    private void executeDelete(AliyunDownloadMediaInfo downloadMediaInfo) {
        AliMediaDownloader jniDownloader = downloadInfos.get(downloadMediaInfo);
        if (downloadMediaInfo == null) {
            if (innerDownloadInfoListener != null) {
                innerDownloadInfoListener.onError(downloadMediaInfo, ErrorCode.ERROR_UNKNOWN_ERROR, mContext.getResources().getString(R.string.alivc_player_delete_failed), null);
            }
            return;
        }
        String storageDir = getDownloadDir();
        String vid = downloadMediaInfo.getVid();
        String format = downloadMediaInfo.getFormat();
        int index = downloadMediaInfo.getQualityIndex();
        int ret;
        if (null != jniDownloader) {
            jniDownloader.stop();
            releaseJniDownloader(downloadMediaInfo);
        }
        ret = AliDownloaderFactory.deleteFile(storageDir, vid, format, index);
        // Return codes 11 and 12 are logged and reported as a failed delete; onDelete still runs
        // afterwards, so the item leaves the lists either way.
        if ((ret == 12) || (ret == 11)) {
            Log.e(TAG, "deleteFile warning  ret = " + ret);
            if (innerDownloadInfoListener != null) {
                innerDownloadInfoListener.onError(downloadMediaInfo, ErrorCode.ERROR_UNKNOWN_ERROR,
                        mContext.getResources().getString(R.string.alivc_player_delete_failed), null);
            }
        }

        if (innerDownloadInfoListener != null) {
            innerDownloadInfoListener.onDelete(downloadMediaInfo);
        }

        // Also drops queued auth requests for the same mediaId, so a deleted item is not fetched
        // again.
        waitDownPreList.removeIf(info -> info.getMediaId().equals(downloadMediaInfo.getMediaId()));

        /*补充下载队列*/
        waitedList.remove(downloadMediaInfo);
        // A slot may now be free, so the next waiting item or auth request is started.
        autoDownload();

    }

    private void setListener(final AliyunDownloadMediaInfo downloadMediaInfo, final AliMediaDownloader jniDownloader) {

        jniDownloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int percent) {
                // The value 1 is only logged; every value is stored on the info and forwarded.
                if (percent == 1) {
                    Log.e(TAG, "onDownloadingProgress内部下载 : " + percent);
                }
                if (innerDownloadInfoListener != null) {
                    downloadMediaInfo.setProgress(percent);
                    innerDownloadInfoListener.onProgress(downloadMediaInfo, percent);
                }
            }

            @Override
            public void onProcessingProgress(int percent) {
                if (innerDownloadInfoListener != null) {
                    innerDownloadInfoListener.onFileProgress(downloadMediaInfo);
                }
            }
        });
        // The outer completion handler runs before the release, because onCompletion reads the
        // file path from the downloader still held in downloadInfos.
        jniDownloader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (innerDownloadInfoListener != null) {
                    innerDownloadInfoListener.onCompletion(downloadMediaInfo);
                }

                releaseJniDownloader(downloadMediaInfo);
            }
        });
        setErrorListener(jniDownloader, downloadMediaInfo);

    }

    /**
     * With a free slot and waiting items, the head of waitedList is started if it still has Wait
     * status; otherwise autoPrepared tries to fetch more. Example: 2 downloading and 1 waiting
     * starts that item; 3 downloading goes to autoPrepared.
     */
    private void autoDownload() {
        LogUtils.getInstance().d("dl---autoDownload：downloadingList " + downloadingList.size() + "---mMaxNum " + mMaxNum + "---waitedList " + waitedList.size());

        if (downloadingList.size() < mMaxNum && waitedList.size() > 0) {
            // The head is taken off the queue even when its status is no longer Wait, so stale
            // entries are dropped.
            AliyunDownloadMediaInfo downloadMediaInfo = waitedList.peek();

            waitedList.remove(downloadMediaInfo);
            LogUtils.getInstance().d("dl---autoDownload： " + downloadMediaInfo.getTitle());
            if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                startDownload(downloadMediaInfo, true);
            }
        } else {
            autoPrepared();
        }
    }

    /**
     * Requests one auth when items are queued, fewer than 2 requests are in flight, nothing is
     * prepared and fewer than 3 downloads run. A failed item that kept its auth is restarted
     * directly if storage allows, and otherwise goes back to the tail.
     */
    private void autoPrepared() {
        LogUtils.getInstance().d("dl---autoPrepared "
                + waitDownPreList.size() + "--waitNetList-" + waitNetList.size()
                + "--preparedList- " + preparedList.size() + "--downloadingList-" + downloadingList.size());
        if (waitDownPreList.size() > 0) {

            if (waitNetList.size() < 2) {
                if (preparedList.size() == 0 && downloadingList.size() < 3) {
                    AliyunDownloadMediaInfo auth = waitDownPreList.poll();
                    if (auth.getStatus() == AliyunDownloadMediaInfo.Status.Error && auth.getVidAuth() != null) {
                        if (DownloadUtils.isStorageAlarm(mContext, auth)) {
                            startDownload(auth, true);
                        } else {
                            waitDownPreList.add(auth);
                        }
                        LogUtils.getInstance().d("dl---autoPrepared---error---" + auth.getTitle());
                    } else {
                        LogUtils.getInstance().d("dl---autoPrepared---666");
                        getPlayAuthFromNet(auth);
                    }
                }
            }
        }

    }

    /**
     * Clears the state lists and stops and releases every downloader before the map is emptied;
     * waitDownPreList and waitNetList are left unchanged.
     */
    private void deleteAllMediaInfo() {
        preparedList.clear();
        waitedList.clear();
        downloadingList.clear();
        stopedList.clear();
        completedList.clear();
        stopAndReleaseAllJniDownloaders();
        downloadInfos.clear();
    }

    private void stopAndReleaseAllJniDownloaders() {
        for (AliMediaDownloader downloader : downloadInfos.values()) {
            if (downloader != null) {
                downloader.stop();
                downloader.release();
            }
        }
    }

    /**
     * Removes every equal occurrence from the five state lists and drops the mapping without
     * releasing it; executeDelete has already released the downloader.
     */
    private void deleteMediaInfo(AliyunDownloadMediaInfo downloadMediaInfo) {

        Iterator<AliyunDownloadMediaInfo> preparedListIterator = preparedList.iterator();
        while (preparedListIterator.hasNext()) {
            AliyunDownloadMediaInfo next = preparedListIterator.next();
            if (next.equals(downloadMediaInfo)) {
                preparedListIterator.remove();
            }
        }
        Iterator<AliyunDownloadMediaInfo> waitedListIterator = waitedList.iterator();
        while (waitedListIterator.hasNext()) {
            AliyunDownloadMediaInfo next = waitedListIterator.next();
            if (next.equals(downloadMediaInfo)) {
                waitedListIterator.remove();
            }
        }
        Iterator<AliyunDownloadMediaInfo> downloadingListIterator = downloadingList.iterator();
        while (downloadingListIterator.hasNext()) {
            AliyunDownloadMediaInfo next = downloadingListIterator.next();
            if (next.equals(downloadMediaInfo)) {
                downloadingListIterator.remove();
            }
        }
        Iterator<AliyunDownloadMediaInfo> stopedListIterator = stopedList.iterator();
        while (stopedListIterator.hasNext()) {
            AliyunDownloadMediaInfo next = stopedListIterator.next();
            if (next.equals(downloadMediaInfo)) {
                stopedListIterator.remove();
            }
        }
        Iterator<AliyunDownloadMediaInfo> completedListIterator = completedList.iterator();
        while (completedListIterator.hasNext()) {
            AliyunDownloadMediaInfo next = completedListIterator.next();
            if (next.equals(downloadMediaInfo)) {
                completedListIterator.remove();
            }
        }
        downloadInfos.remove(downloadMediaInfo);
    }

    /**
     * Marks Wait and enqueues once; the item also leaves preparedList and downloadingList, which
     * frees its slot.
     */
    private void waitMediaInfo(AliyunDownloadMediaInfo downloadMediaInfo) {
        if (!waitedList.contains(downloadMediaInfo) && downloadMediaInfo != null) {
            downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Wait);
            waitedList.add(downloadMediaInfo);
        }
        preparedList.remove(downloadMediaInfo);
        downloadingList.remove(downloadMediaInfo);
    }

    /**
     * Moves the item to stopedList and sets Stop; the status is set even when the item was already
     * listed.
     */
    private void stopMediaInfo(AliyunDownloadMediaInfo downloadMediaInfo) {
        if (!stopedList.contains(downloadMediaInfo) && downloadMediaInfo != null) {
            stopedList.add(downloadMediaInfo);
        }
        downloadingList.remove(downloadMediaInfo);
        preparedList.remove(downloadMediaInfo);

        downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Stop);
    }

    /**
     * Puts the item into preparedList with Prepare status and takes it out of downloadingList and
     * completedList.
     */
    private void prepareMediaInfo(AliyunDownloadMediaInfo downloadMediaInfo) {
        if (!preparedList.contains(downloadMediaInfo) && downloadMediaInfo != null) {
            preparedList.add(downloadMediaInfo);
        }
        downloadingList.remove(downloadMediaInfo);
        completedList.remove(downloadMediaInfo);

        downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
    }

    /**
     * Makes downloadingList hold the item once and removes it from every other state list. It also
     * clears the recorded network stop state and calls autoPrepared, so the next auth is fetched
     * while this one downloads.
     */
    private void startMediaInfo(AliyunDownloadMediaInfo downloadMediaInfo) {
        if (!downloadingList.contains(downloadMediaInfo) && downloadMediaInfo != null) {
            downloadingList.add(downloadMediaInfo);
        }
        LogUtils.getInstance().d("dl---startMediaInfo---" + downloadingList.size());
        preparedList.remove(downloadMediaInfo);
        stopedList.remove(downloadMediaInfo);

        completedList.remove(downloadMediaInfo);
        waitedList.remove(downloadMediaInfo);
        downloadMediaInfo.setStopNetState(0);
        downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Start);
        autoPrepared();
    }

    /**
     * Completion frees a slot, so autoDownload runs right after the status change.
     */
    private void completedMediaInfo(AliyunDownloadMediaInfo downloadMediaInfo) {
        if (!completedList.contains(downloadMediaInfo) && downloadMediaInfo != null) {
            completedList.add(downloadMediaInfo);
        }
        downloadingList.remove(downloadMediaInfo);
        downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
        autoDownload();
    }

    /**
     * Removes the item from every active list and places it at the tail of waitDownPreList, so
     * autoPrepared retries it later. msg is read with contains, so callers must pass a non-null
     * message.
     */
    private void errorMediaInfo(AliyunDownloadMediaInfo downloadMediaInfo, ErrorCode code, String msg) {
        LogUtils.getInstance().d("dl---error :" + code + "---msg---" + msg);
        if (downloadMediaInfo == null) return;
        if (!stopedList.contains(downloadMediaInfo) && downloadMediaInfo != null) {
            stopedList.add(downloadMediaInfo);
        }
        waitNetList.removeIf(info -> info.getMediaId().equals(downloadMediaInfo.getMediaId()));
        preparedList.remove(downloadMediaInfo);
        waitedList.remove(downloadMediaInfo);
        downloadingList.remove(downloadMediaInfo);
        completedList.remove(downloadMediaInfo);

        // A message containing "expired" clears the auth, so the retry in autoPrepared requests a
        // new one instead of restarting directly.
        if (msg.contains("expired") || downloadMediaInfo.getVidAuth() == null) {
            downloadMediaInfo.setVidAuth(null);
        }
        // Removing before adding moves the item to the tail, behind items that have not failed
        // yet.
        waitDownPreList.remove(downloadMediaInfo);
        if (!waitDownPreList.contains(downloadMediaInfo)) {
            waitDownPreList.add(downloadMediaInfo);
        }
        LogUtils.getInstance().d("dl---error :" + "---waitDownPreList---" + waitDownPreList.size());
        downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Error);
        downloadMediaInfo.setErrorCode(code);
        downloadMediaInfo.setErrorMsg(msg);
        // Saves the Error status, code and message before refilling, so the stored state matches
        // what the listeners are told.
        DBManager.updateDl(mContext, downloadMediaInfo);
        autoDownload();
    }

    public VidAuth getmVidAuth() {
        return mVidAuth;
    }

    public void setmVidAuth(VidAuth mVidAuth) {
        this.mVidAuth = mVidAuth;
    }

    //设置错误的监听事件
    private void setErrorListener(final AliMediaDownloader jniDownloader, final AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        // Null arguments register no error listener.
        if (null == jniDownloader || null == aliyunDownloadMediaInfo) {
            return;
        }

        jniDownloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {


            @Override
            public void onError(ErrorInfo errorInfo) {
                LogUtils.getInstance().d("---");
                if (aliyunDownloadMediaInfo == null) {
                    jniDownloader.release();
                } else {
                    // Releasing through the map also removes the mapping, so a retry creates a
                    // fresh downloader.
                    releaseJniDownloader(aliyunDownloadMediaInfo);
                }
                if (innerDownloadInfoListener != null) {
                    innerDownloadInfoListener.onError(aliyunDownloadMediaInfo, errorInfo.getCode(), errorInfo.getMsg(), errorInfo.getExtra());
                }
            }
        });
    }

    //release jni downloader
    private void releaseJniDownloader(AliyunDownloadMediaInfo downloadMediaInfo) {
        // Release and removal go together, so no released downloader stays mapped for
        // startDownload to reuse.
        if (downloadInfos != null && downloadInfos.containsKey(downloadMediaInfo)) {
            AliMediaDownloader jniDownloader = downloadInfos.get(downloadMediaInfo);
            if (jniDownloader != null) {
                jniDownloader.release();
            }
            downloadInfos.remove(downloadMediaInfo);
        }
    }


    /**
     * t[0] is the auth response and t[1] the index tag set by getPlayAuthFromNet. On code "200" a
     * VidAuth is built with the item's mediaId as vid and the returned play auth, then
     * prepareDownload runs. Other codes skip preparation but still clear the in-flight entry.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 57) {
            PlayerAuthBean authBean = (PlayerAuthBean) t[0];
            int i = (int) t[1];
            if (authBean.getCode().equals("200")) {
                if (i < getNetInfoList.size()) {
                    VidAuth auth = new VidAuth();
                    auth.setVid(getNetInfoList.get(i).getMediaId());
                    auth.setPlayAuth(authBean.getData().getPlayAuth());
                    prepareDownload(auth, getNetInfoList.get(i));
                }
            }
            // Clears in-flight entries with the tagged item's mediaId, so another auth request can
            // start later.
            waitNetList.removeIf(info -> info.getMediaId().equals(getNetInfoList.get(i).getMediaId()));
        }
    }

    /**
     * Request failures are ignored; waitNetList entries are removed only by onResponse,
     * pauseDownload, errorMediaInfo or a successful prepare.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Clears the active state lists and the in-flight set, and stops and releases every
     * downloader; stopedList, waitDownPreList and getNetInfoList are not cleared.
     */
    public void release() {
        if (preparedList != null) {
            preparedList.clear();
        }
        if (downloadingList != null) {
            downloadingList.clear();
        }
        if (completedList != null) {
            completedList.clear();
        }
        if (waitedList != null) {
            waitedList.clear();
        }
        if (waitNetList != null) {
            waitNetList.clear();
        }
        if (downloadInfos != null) {
            stopAndReleaseAllJniDownloaders();
            downloadInfos.clear();
        }
    }


    /**
     * AliyunDownloadInfoListener 伪装类，注册给Jni下载器的事件
     */
    private AliyunDownloadInfoListener innerDownloadInfoListener = new AliyunDownloadInfoListener() {
        // Each handler updates the internal lists first, where needed, and then hands the event to
        // the outer listeners, most of them on the UI thread.
        @Override
        public void onPrepared(final List<AliyunDownloadMediaInfo> infos, final VidAuth vidAuth) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (AliyunDownloadInfoListener listener : outListenerList) {
                        listener.onPrepared(infos, vidAuth);
                    }
                }
            });
        }

        // The list update and the database upsert run on a background thread, while outer
        // listeners are told on the UI thread, so either can happen first.
        @Override
        public void onAdd(final AliyunDownloadMediaInfo info) {
            //onAdd将信息添加进预下载列表中
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {

                    prepareMediaInfo(info);
                    if (DBManager.getAllDl(mContext).contains(info)) {
                        DBManager.updateDl(mContext, info);
                    } else {
                        DBManager.insertDL(mContext, info);
                    }
                }
            });
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (AliyunDownloadInfoListener listener : outListenerList) {
                        listener.onAdd(info);
                    }
                }
            });
        }

        // The lists change right away on the calling thread. The database upsert runs on a
        // background thread: without a tvId it matches rows by vid, quality and format through
        // judgeEquals, otherwise through equals.
        @Override
        public void onStart(final AliyunDownloadMediaInfo info) {
            startMediaInfo(info);
            LogUtils.getInstance().d("dl---onStart---" + info.getStatus() + "---" + info.getTitle());
            ThreadUtils.runOnSubThread(() -> {
                boolean contains = false;

                List<AliyunDownloadMediaInfo> dbInfo = DBManager.getAllDl(mContext);
                if (TextUtils.isEmpty(info.getTvId())) {
                    for (AliyunDownloadMediaInfo mediaInfo : dbInfo) {
                        contains = judgeEquals(mediaInfo, info);
                        if (contains) {
                            break;
                        }
                    }
                } else {
                    contains = dbInfo.contains(info);
                }
                if (contains) {
                    DBManager.updateDl(mContext, info);
                } else {
                    DBManager.insertDL(mContext, info);
                }

            });

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (AliyunDownloadInfoListener listener : outListenerList) {
                        listener.onStart(info);
                    }
                }
            });
        }

        @Override
        public void onProgress(final AliyunDownloadMediaInfo info, final int progress) {
            // Limits the database write and storage check to once per 2000 ms; progress at 0, 1500
            // and 2100 ms after the first write leads to writes at 0 and 2100.
            ThreadUtils.runOnSubThread(() -> {
                if (freshStorageSizeTime == 0 || new Date().getTime() - freshStorageSizeTime > 2000) {
                    DBManager.updateDl(mContext, info);
                    if (DownloadUtils.isStorageAlarm(mContext)) {
                        // When the one-argument storage check returns true, running and waiting
                        // downloads are stopped on the UI thread and every listener gets a
                        // MEMORY_LESS_MSG error.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopDownloads(downloadingList);
                                stopDownloads(waitedList);
                                for (AliyunDownloadInfoListener listener : outListenerList) {

                                    listener.onError(info, ErrorCode.ERROR_UNKNOWN_ERROR, MEMORY_LESS_MSG, null);

                                }

                            }
                        });


                    }
                    freshStorageSizeTime = new Date().getTime();
                }
            });
            // Every progress event sets status back to Start and clears the network stop state
            // before forwarding; this happens inside the listener loop, so it is skipped when no
            // listener is registered.
            ThreadUtils.runOnUiThread(() -> {
                for (AliyunDownloadInfoListener listener : outListenerList) {
                    info.setStopNetState(0);
                    info.setStatus(AliyunDownloadMediaInfo.Status.Start);
                    listener.onProgress(info, progress);
                }
            });
        }


        // waitMediaInfo runs on the caller's thread before the UI notification, so waitedList is
        // already updated when listeners run.
        @Override
        public void onWait(final AliyunDownloadMediaInfo outMediaInfo) {
            waitMediaInfo(outMediaInfo);
            ThreadUtils.runOnUiThread(() -> {
                for (AliyunDownloadInfoListener listener : outListenerList) {
                    listener.onWait(outMediaInfo);
                }
            });
        }

        // List removal and the database delete both run on the caller's thread, before listeners
        // are notified.
        @Override
        public void onDelete(final AliyunDownloadMediaInfo info) {
            deleteMediaInfo(info);
            DBManager.delOneDl(mContext, info);

            ThreadUtils.runOnUiThread(() -> {
                for (AliyunDownloadInfoListener listener : outListenerList) {
                    listener.onDelete(info);
                }
            });
        }

        // Clears all lists, releases all downloaders and wipes the download table before listeners
        // are told.
        @Override
        public void onDeleteAll() {
            deleteAllMediaInfo();
            DBManager.delAllDl(mContext);
            ThreadUtils.runOnUiThread(() -> {
                for (AliyunDownloadInfoListener listener : outListenerList) {
                    listener.onDeleteAll();
                }
            });
        }

        // Status File is set inside the listener loop, on the UI thread.
        @Override
        public void onFileProgress(final AliyunDownloadMediaInfo mediaInfo) {
            ThreadUtils.runOnUiThread(() -> {
                for (AliyunDownloadInfoListener listener : outListenerList) {
                    mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.File);
                    listener.onFileProgress(mediaInfo);
                }
            });
        }

        // Lists and status change right away, the database write runs in the background, and
        // listeners hear about it on the UI thread.
        @Override
        public void onStop(final AliyunDownloadMediaInfo outMediaInfo) {
            stopMediaInfo(outMediaInfo);
            ThreadUtils.runOnSubThread(() -> {
                DBManager.updateDl(mContext, outMediaInfo);
            });
            ThreadUtils.runOnUiThread(() -> {
                for (AliyunDownloadInfoListener listener : outListenerList) {
                    listener.onStop(outMediaInfo);
                }

            });
        }

        // Runs on the downloader's callback thread, and outer listeners are called here directly,
        // not posted to the UI thread. With no mapped downloader, no save path is recorded, the
        // database is not updated, and listeners are not told.
        @Override
        public void onCompletion(final AliyunDownloadMediaInfo info) {
            completedMediaInfo(info);
            AliMediaDownloader downloader = downloadInfos.get(info);
            if (downloader == null) return;
            LogUtils.getInstance().d("dl---onCompletion 下载完成---" + info.getTitle());
            info.setSavePath(downloader.getFilePath());
            DBManager.updateDl(mContext, info);
            for (AliyunDownloadInfoListener listener : outListenerList) {
                listener.onCompletion(info);
            }
        }

        // errorMediaInfo queues the item for retry and saves it before listeners receive the error
        // on the UI thread.
        @Override
        public void onError(final AliyunDownloadMediaInfo info, final ErrorCode code,
                            final String msg, final String requestId) {
            errorMediaInfo(info, code, msg);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (AliyunDownloadInfoListener listener : outListenerList) {
                        listener.onError(info, code, msg, requestId);
                    }
                }
            });
        }
    };

    /**
     * Reacts to network changes detected by the watchdog; only WiFi to mobile and disconnect stop
     * downloads.
     */
    private class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        @Override
        public void onWifiTo4G() {
            if (!isCan4G) {

                LogUtils.getInstance().d("dl---net---NET_WIFI_2_4G");
                // State 2 is recorded on the stopped items; waiting items get the plain stop.
                stopDownloadsNetState(downloadingList, 2);
                stopDownloads(waitedList);
            }
        }

        @Override
        public void onNetDisconnected() {
            LogUtils.getInstance().d("dl---net---onNetDisconnected");
            // Disconnects are recorded as state 3 on the running items.
            stopDownloadsNetState(downloadingList, 3);
            stopDownloads(waitedList);
        }

        /**
         * Moving back to WiFi resumes nothing; items stay stopped until started again.
         */
        @Override
        public void on4GToWifi() {
        }
    }
     private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        /**
         * Reconnects resume nothing.
         */
        @Override
        public void onReNetConnected(boolean isReconnect) {

        }

        @Override
        public void onNetUnConnected() {
            // The check is repeated after 1000 ms, and downloads are stopped only if the device is
            // still offline then. The no-argument Handler posts to the current thread's looper, so
            // this callback must run on a thread that has one.
            new Handler().postDelayed(()->{
                LogUtils.getInstance().d("onNetUnConnected---"+ NetWatchdog.isConnected(mContext));
                if (!NetWatchdog.isConnected(mContext)){
                    stopDownloadsNetState(downloadingList, 3);
                    stopDownloads(waitedList);
                }
            },1000);

        }
    }
}
