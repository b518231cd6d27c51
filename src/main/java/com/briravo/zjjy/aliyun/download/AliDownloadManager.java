/*
 * Runs offline lesson downloads through the Aliyun downloader SDK as one shared instance. A lesson
 * enters as an AliDlMsgBean through setDownVidAuths. When nothing is being prepared, nothing sits
 * in preparedList and downloadingList is under mMaxNum, prepareDownload asks a temporary
 * downloader for the track list. It builds an AliyunDownloadMediaInfo from the first VOD track and
 * hands it to startDownload, which either starts it or queues it as waiting. Every state change
 * goes through innerDownloadInfoListener, which moves the info between the status queues, writes
 * it through DBManager and forwards it to the outer listener. Completion, failure, a single pause
 * and a delete all call autoDownload to fill the freed slot, and network loss or a switch to
 * mobile data stops running downloads.
 */
package com.briravo.zjjy.aliyun.download;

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
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.briravo.zjjy.R;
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

public class AliDownloadManager {

    private static final int MAX_NUM = 5;
    private static final int MIN_NUM = 1;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    private static volatile AliDownloadManager mInstance;
    private Context mContext;
    private VidAuth mVidAuth;
    private String encryptFilePath;
    /**
     * Read only by onWifiTo4G: while false, moving from Wi-Fi to mobile data stops the running
     * downloads; while true they keep going.
     */
    private boolean isCan4G;
    /**
     * Only stored and returned by its accessors; no download step here reads it.
     */
    private String mediaId;
    /**
     * Used by setDownVidAuths(VidAuth, String) as the course id of a lesson that has no stored row
     * yet.
     */
    private String courseSeriesId;
    /**
     * Used by setDownVidAuths(VidAuth, String) as the chapter id of a lesson that has no stored
     * row yet.
     */
    private String mediaChapterId;

    public void setCan4G(boolean can4G) {
        isCan4G = can4G;
    }

    /**
     * Cap on concurrent downloads, compared with downloadingList.size() in startDownload,
     * autoDownload and setDownVidAuths. With 3, a fourth startDownload while three run takes the
     * wait branch instead.
     */
    private int mMaxNum = 3;
    /**
     * Save root given to each new downloader through setSaveDir and to every
     * AliDownloaderFactory.deleteFile call, so files are looked up under whatever value it holds
     * at delete time.
     */
    private String downloadDir = "";
    /**
     * 保存下载信息
     */
    private LinkedHashMap<AliyunDownloadMediaInfo, AliMediaDownloader> downloadInfos
            = new LinkedHashMap<AliyunDownloadMediaInfo, AliMediaDownloader>();

    public static final String TAG = "AliDownloadManager";

    /**
     * Runs once, from getInstance. It resolves the course folder and creates it if missing, so
     * downloaders have an existing save directory. It then starts the network watch, which stays
     * active for the life of the instance.
     */
    private AliDownloadManager(Context context) {
        mContext = context;
        downloadDir = AppUtils.getInstance().getCourseFilePath();
        // An empty path skips creation; downloadDir then stays empty and is passed as is to the
        // downloaders.
        if (!TextUtils.isEmpty(downloadDir)) {
            File file = new File(downloadDir);
            if (!file.exists()) file.mkdirs();
        }
        initNetWatchdog();
    }

    private NetWatchdog mNetWatchdog;

    /**
     * Wires both network listeners into one watchdog and starts it; the callbacks below only stop
     * downloads and never restart them.
     */
    private void initNetWatchdog() {
        mNetWatchdog = new NetWatchdog(mContext);
        mNetWatchdog.setNetChangeListener(new MyNetChangeListener());
        mNetWatchdog.setNetConnectedListener(new MyNetConnectedListener());
        mNetWatchdog.startWatch();
    }

    /**
     * 监听网络连接状态
     */
    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        /**
         * Reconnection restarts nothing here; stopped items keep the stopNetState code they got
         * when they were stopped.
         */
        @Override
        public void onReNetConnected(boolean isReconnect) {

        }

        @Override
        public void onNetUnConnected() {

            // Waits one second and checks the connection again, so a drop that recovers within
            // that second stops nothing. new Handler() binds to the looper of the thread
            // delivering this callback.
            new Handler().postDelayed(() -> {
                LogUtils.getInstance().d("onNetUnConnected---" + NetWatchdog.isConnected(mContext));
                if (!NetWatchdog.isConnected(mContext)) {
                    //如果已经存在下载中的任务，则停止下载
                    stopDownloadsNetState(downloadingList, 3);
                    // stopDownloads only acts on items whose status is Start and that have a
                    // mapped downloader, so entries still in Wait status here are left untouched.
                    stopDownloads(waitedList);
                }
            }, 1000);
        }
    }

    /**
     * 监听网络变化
     */
    private class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        @Override
        public void onWifiTo4G() {
            // With mobile data allowed nothing happens; otherwise running items are stopped and
            // tagged with code 2.
            if (!isCan4G) {
                LogUtils.getInstance().d("dl---net---NET_WIFI_2_4G");
                //如果已经存在下载中的任务，则停止下载
                stopDownloadsNetState(downloadingList, 2);
                stopDownloads(waitedList);
            }
        }

        @Override
        public void on4GToWifi() {

        }

        @Override
        public void onNetDisconnected() {
            LogUtils.getInstance().d("dl---net---onNetDisconnected");
            //如果已经存在下载中的任务，则停止下载
            stopDownloadsNetState(downloadingList, 3);
            stopDownloads(waitedList);
        }

    }

    /**
     * Central hub for every download event. Each callback first updates the status queues on the
     * calling thread, then persists on a worker thread where needed, then posts to outListenerList
     * on the UI thread. Since the database write and the UI post run on different threads,
     * listeners can see an event before its row is written.
     */
    private AliyunDownloadInfoListener innerDownloadInfoListener = new AliyunDownloadInfoListener() {
        @Override
        public void onPrepared(final List<AliyunDownloadMediaInfo> infos, final VidAuth vidAuth) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Forwards only; unlike the other events, onPrepared does not move the infos
                    // into any status queue.
                    for (AliyunDownloadInfoListener listener : outListenerList) {
                        listener.onPrepared(infos, vidAuth);
                    }
                }
            });
        }


        @Override
        public void onAdd(final AliyunDownloadMediaInfo info) {
            // Moves the info to preparedList with status Prepare, then inserts or updates its row;
            // equality for the contains check comes from AliyunDownloadMediaInfo.equals.
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    prepareMediaInfo(info);
                    List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfos = DBManager.getAllDl(mContext);
                    if (aliyunDownloadMediaInfos.contains(info)) {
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

        @Override
        public void onStart(final AliyunDownloadMediaInfo info) {
            // Runs synchronously so downloadingList already counts this item before startDownload
            // returns, keeping the next capacity check correct.
            startMediaInfo(info);
            LogUtils.getInstance().d("dl---onStart---" + info.getStatus() + "---" + info.getTitle());

            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfos = DBManager.getAllDl(mContext);
                    boolean isExistDl;
                    // Without a tv id, an existing row is matched by vid, quality and format
                    // through judgeEquals; with one, by equals. An empty table leaves isExistDl
                    // false, so the row is inserted.
                    if (TextUtils.isEmpty(info.getTvId())) {
                        isExistDl = false;
                        for (AliyunDownloadMediaInfo tmp : aliyunDownloadMediaInfos) {
                            // Stops at the first row that matches on all three fields.
                            isExistDl = judgeEquals(tmp, info);
                            if (isExistDl)
                                break;
                        }
                    } else {
                        isExistDl = aliyunDownloadMediaInfos.contains(info);
                    }

                    if (isExistDl) {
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
                        listener.onStart(info);
                    }
                }
            });

        }

        /**
         * work thread
         *
         * @param info startDownload 对个对象
         * @param progress progress
         */
        @Override
        public void onProgress(final AliyunDownloadMediaInfo info, final int progress) {
            // Throttles database writes and storage checks to one per 2000 ms, shared by all
            // downloads. Example: callbacks at 0, 500 and 2100 ms after start write at 0 (field
            // still 0), skip at 500 (500 ms gap) and write at 2100 (gap over 2000). One item's
            // write can therefore suppress another item's write.
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    if (freshStorageSizeTime == 0 || new Date().getTime() - freshStorageSizeTime > 2000) {
                        DBManager.updateDl(mContext, info);
                        //判断是否到达存储限制
                        if (DownloadUtils.isStorageAlarm(mContext)) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //判断是否到达存储限制，暂停所有操作
                                    stopDownloads(downloadingList);
                                    stopDownloads(waitedList);
                                    for (AliyunDownloadInfoListener listener : outListenerList) {
                                        listener.onError(info, ErrorCode.ERROR_UNKNOWN_ERROR, MEMORY_LESS_MSG, null);
                                    }
                                }
                            });
                        }
                        // Set only after a write, so skipped callbacks do not push the next write
                        // further away.
                        freshStorageSizeTime = new Date().getTime();
                    }
                }
            });
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (AliyunDownloadInfoListener listener : outListenerList) {
                        // Each progress tick clears the network-stop code and forces status Start,
                        // so an item stopped for network reasons reads as running again once bytes
                        // flow.
                        info.setStopNetState(0);
                        info.setStatus(AliyunDownloadMediaInfo.Status.Start);
                        listener.onProgress(info, progress);
                    }
                }
            });

        }

        @Override
        public void onWait(final AliyunDownloadMediaInfo outMediaInfo) {
            // Moves the item into waitedList with status Wait; waits are not written to the
            // database here.
            waitMediaInfo(outMediaInfo);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (AliyunDownloadInfoListener listener : outListenerList) {
                        listener.onWait(outMediaInfo);
                    }
                }
            });

        }

        @Override
        public void onDelete(final AliyunDownloadMediaInfo info) {
            // Drops the item from every status queue and the downloader map, then deletes its row
            // on the calling thread before listeners are told.
            deleteMediaInfo(info);
            DBManager.delOneDl(mContext, info);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (AliyunDownloadInfoListener listener : outListenerList) {
                        listener.onDelete(info);
                    }
                }
            });

        }

        @Override
        public void onDeleteAll() {
            // Empties the queues and the downloader map and then the whole table; the downloaders
            // themselves are released earlier, in deleteAllFile.
            deleteAllMediaInfo();
            DBManager.delAllDl(mContext);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (AliyunDownloadInfoListener listener : outListenerList) {
                        listener.onDeleteAll();
                    }
                }
            });
        }

        @Override
        public void onFileProgress(final AliyunDownloadMediaInfo mediaInfo) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (AliyunDownloadInfoListener listener : outListenerList) {
                        // Status File marks the SDK's processing stage after the byte download, as
                        // reported through onProcessingProgress.
                        mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.File);
                        listener.onFileProgress(mediaInfo);
                    }
                }
            });

        }

        @Override
        public void onStop(final AliyunDownloadMediaInfo info) {
            // Status and queue change happen at once; the row is updated on a worker thread
            // afterwards.
            stopMediaInfo(info);

            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    DBManager.updateDl(mContext, info);
                }
            });
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (AliyunDownloadInfoListener listener : outListenerList) {
                        listener.onStop(info);
                    }
                }
            });

        }

        /**
         * work
         * @param info info
         */
        @Override
        public void onCompletion(final AliyunDownloadMediaInfo info) {
            // completedMediaInfo already calls autoDownload, so the next item may start before
            // this one's path is stored. The downloader is still mapped because setListener
            // releases it only after this method returns.
            completedMediaInfo(info);
            AliMediaDownloader downloader = downloadInfos.get(info);
            // With no mapped downloader, only the queue and status change happens: the save path,
            // the row and the listeners are left as they were.
            if (downloader == null) return;
            LogUtils.getInstance().d("dl---onCompletion 下载完成---" + info.getTitle());
            // This path is what startDownload checks later to decide whether a completed item must
            // be downloaded again.
            info.setSavePath(downloader.getFilePath());

            DBManager.updateDl(mContext, info);//未在工作线程
            // Listeners are called directly on the delivering thread, not posted to the UI thread
            // as the other events are.
            for (AliyunDownloadInfoListener listener : outListenerList) {
                listener.onCompletion(info);
            }
        }

        @Override
        public void onError(final AliyunDownloadMediaInfo info, final ErrorCode code, final String msg, final String requestId) {
            // errorMediaInfo persists the error and calls autoDownload before the listeners are
            // posted.
            errorMediaInfo(info, code, msg);
            //放主线程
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
     * Both setters clear the list before adding, so it holds at most one listener.
     */
    private List<AliyunDownloadInfoListener> outListenerList = new ArrayList<>();

    /**
     * Epoch milliseconds of the last throttled progress write; 0 means none has happened yet.
     */
    private long freshStorageSizeTime = 0;

    /**
     * Applied only to the temporary downloader created in prepareDownload; the downloaders that do
     * the actual downloading are created without it.
     */
    private DownloaderConfig mDownloaderConfig = new DownloaderConfig();

    public void setDownloaderConfig(DownloaderConfig downloaderConfig) {
        mDownloaderConfig = downloaderConfig;
    }

    public DownloaderConfig getDownloaderConfig() {
        return mDownloaderConfig;
    }

    /**
     * The context from the first call is kept for the life of the instance; contexts passed on
     * later calls are ignored.
     */
    public static AliDownloadManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AliDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new AliDownloadManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Replaces any current listener; passing null leaves none, and events are then only handled
     * internally.
     */
    public void setDownloadInfoListener(AliyunDownloadInfoListener listener) {
        outListenerList.clear();
        if (listener != null) outListenerList.add(listener);
    }

    /**
     * Clears the list before adding, so it behaves like setDownloadInfoListener; the contains
     * check runs on an empty list.
     */
    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        if (outListenerList == null) {
            outListenerList = new ArrayList<>();
        }
        outListenerList.clear();
        if (listener != null && !outListenerList.contains(listener)) outListenerList.add(listener);
    }


    /**
     * 对比听音的vid,quanlity,format 是否相等
     *
     * @param info1 info1
     * @param info2 info2
     * @return boolean
     */
    private boolean judgeEquals(AliyunDownloadMediaInfo info1, AliyunDownloadMediaInfo info2) {
        // Empty vid, quality or format in info1 never match, even if info2 holds the same empty
        // value. Example: vid "a", quality "HD", format "mp4" on both gives true; a blank quality
        // on info1 gives false.
        if (info1 == null
                || info2 == null
                || TextUtils.isEmpty(info1.getVid())
                || !info1.getVid().equals(info2.getVid())
                || TextUtils.isEmpty(info1.getQuality())
                || !info1.getQuality().equals(info2.getQuality())
                || TextUtils.isEmpty(info1.getFormat())
                || !info1.getFormat().equals(info2.getFormat())) {
            return false;
        } else {
            return true;
        }
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public void setDownloadDir(String downloadDir) {
        // Affects only downloaders created afterwards and later delete calls; the directory is not
        // created here.
        this.downloadDir = downloadDir;
    }

    public String getEncryptFilePath() {
        return encryptFilePath;
    }

    public void setEncryptFilePath(String encryptFilePath) {
        // Null or empty paths are ignored, so the last non-empty value stays.
        if (TextUtils.isEmpty(encryptFilePath)) return;
        this.encryptFilePath = encryptFilePath;
    }

    public String getMediaChapterId() {
        return mediaChapterId;
    }

    public void setMediaChapterId(String mediaChapterId) {
        this.mediaChapterId = mediaChapterId;
    }

    public String getCourseSeriesId() {
        return courseSeriesId;
    }

    public void setCourseSeriesId(String courseSeriesId) {
        this.courseSeriesId = courseSeriesId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    //to down preparingList  内部处理。开始下载小媒体
    public void prepareDownload(final VidAuth vidAuth, final String mediaId, final AliyunDownloadMediaInfo outInfo, final AliDlMsgBean preDlMsgBean) {
        // Prepares one lesson: a temporary downloader fetches its track list, and the first VOD
        // track becomes a new info that goes to startDownload with its own downloader already
        // mapped.
        LogUtils.getInstance().d("dl---prepareDownload : " + outInfo.getTitle());
        // Returns before the bean is added to preparingList, so the bean stays at the head of
        // waitDownPreList and autoPrepare will pick it up again.
        if (vidAuth == null || TextUtils.isEmpty(vidAuth.getVid())) return;

        mVidAuth = vidAuth;

        // While this bean sits in preparingList, setDownVidAuths starts no further prepare; it
        // leaves on onPrepared with a track, or on onError.
        preparingList.add(preDlMsgBean);

        final List<AliyunDownloadMediaInfo> downloadMediaInfos = new ArrayList<>();
        // Used only to read media info; it is released at the end of onPrepared or in onError.
        AliMediaDownloader jniDownloader = AliDownloaderFactory.create(mContext);

        jniDownloader.setDownloaderConfig(mDownloaderConfig);

        //触发 onPrepared(MediaInfo mediaInfos)
        jniDownloader.prepare(vidAuth);

        jniDownloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfos) {

                // Non-VOD tracks are skipped, and the break after the first VOD track means at
                // most one info is built per prepare.
                for (TrackInfo trackInfo : mediaInfos.getTrackInfos()) {
                    TrackInfo.Type type = trackInfo.getType();
                    if (type != TrackInfo.Type.TYPE_VOD) {
                        LogUtils.getInstance().d("dl---prepareDownload error1 : " + outInfo.getTitle());
                        continue;
                    }
                    AliyunDownloadMediaInfo downloadMediaInfo = new AliyunDownloadMediaInfo();
                    downloadMediaInfo.setVid(vidAuth.getVid());
                    // The track index stored here is what startDownload passes to selectItem to
                    // pick this quality.
                    downloadMediaInfo.setQuality(trackInfo.getVodDefinition());
                    downloadMediaInfo.setTitle(mediaInfos.getTitle());
                    downloadMediaInfo.setCoverUrl(mediaInfos.getCoverUrl());
                    downloadMediaInfo.setDuration(mediaInfos.getDuration());
                    downloadMediaInfo.setTrackInfo(trackInfo);
                    downloadMediaInfo.setQualityIndex(trackInfo.getIndex());
                    downloadMediaInfo.setFormat(trackInfo.getVodFormat());
                    downloadMediaInfo.setSize(trackInfo.getVodFileSize());
                    downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
                    downloadMediaInfo.setVidAuth(vidAuth);
                    // Tells startDownload to pass the stored auth through updateSource before
                    // starting.
                    downloadMediaInfo.setVidType(VID_AUTH);
                    downloadMediaInfos.add(downloadMediaInfo);

                    //存储离线下载信息
                    AliMediaDownloader jniDownloader = AliDownloaderFactory.create(mContext);
                    jniDownloader.setSaveDir(downloadDir);
                    downloadInfos.put(downloadMediaInfo, jniDownloader);
                    break;
                }

                if (downloadMediaInfos.size() > 0) {
                    AliyunDownloadMediaInfo downloadMediaInfo = downloadMediaInfos.get(0);
                    // Copies the lesson ids from the caller's info, since the SDK media info only
                    // supplies video fields.
                    downloadMediaInfo.setChapterId(outInfo.getChapterId());
                    downloadMediaInfo.setMediaId(outInfo.getMediaId());
                    downloadMediaInfo.setCourseSeriesId(outInfo.getCourseSeriesId());
                    downloadMediaInfo.setSort(outInfo.getSort());
                    downloadMediaInfo.setBackSize(outInfo.getBackSize());

                    // Must happen before startDownload: startDownload calls autoPrepare, which
                    // peeks waitDownPreList, and would otherwise prepare this same bean again.
                    waitDownPreList.remove(preDlMsgBean);
                    preparingList.remove(preDlMsgBean);

                    LogUtils.getInstance().d("dl---prepareDownload  1 : " + outInfo.getTitle());
                    // The item is started or queued before the outer listener sees onPrepared.
                    startDownload(downloadMediaInfo);
                    if (innerDownloadInfoListener != null) {
                        innerDownloadInfoListener.onPrepared(downloadMediaInfos, vidAuth);
                    }
                } else {
                    // With no VOD track nothing starts, and the bean is removed from neither
                    // waitDownPreList nor preparingList.
                    LogUtils.getInstance().d("dl---prepareDownload error2 : " + outInfo.getTitle());
                }
                jniDownloader.release();
            }
        });

        jniDownloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo info) {
                // The error is reported against the caller's info, so errorMediaInfo marks that
                // info Error, drops beans with its media id and calls autoDownload.
                preparingList.remove(preDlMsgBean);
                waitDownPreList.remove(preDlMsgBean);
                jniDownloader.release();
                if (innerDownloadInfoListener != null) {
                    innerDownloadInfoListener.onError(outInfo, info.getCode(), info.getMsg(), info.getExtra());
                }
            }
        });
    }

    /**
     * start to download,开始离线下载,先判断这个vid，质量，格式是否在已经在下载列表
     * 1如果在下载中，直接return;
     * 2.如果已完成
     *
     * @param downloadMediaInfo downloadMediaInfo
     */
    public void startDownload(final AliyunDownloadMediaInfo downloadMediaInfo) {
        // autoPrepare runs on every non-null call, even when this item is then skipped, and it
        // prepares the head of waitDownPreList without checking preparingList.
        if (downloadMediaInfo == null) return;
        autoPrepare();
        // Already running, either by status or by membership in downloadingList: nothing to do.
        if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start
                || downloadingList.contains(downloadMediaInfo)) return;

        if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {//如果下载完成，文件被删掉了，也要重新下载
            String filePath = downloadMediaInfo.getSavePath();
            File file = new File(filePath);
            if (file.exists()) {
                Toast.makeText(mContext.getApplicationContext(), mContext.getResources().getString(R.string.alivc_video_download_finish_tips), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // A true result from the two-argument check lets the start go ahead; false reports
        // MEMORY_LESS_MSG through onError, which marks the item Error.
        if (DownloadUtils.isStorageAlarm(mContext, downloadMediaInfo)) {

            // Example: with mMaxNum 3 and two running, this item starts; with three running it
            // goes to the wait branch.
            if (downloadingList.size() < mMaxNum) {
                //region startDownload 第二次用到，设置downloadInfos,listener,vidAuth等
                AliMediaDownloader jniDownloader = downloadInfos.get(downloadMediaInfo);//存储离线下载信息
                // Reuses the downloader mapped by onPrepared or by an earlier pause; a new one is
                // made after stopDownloads, completion or an error has released the old one.
                if (jniDownloader == null) {
                    jniDownloader = AliDownloaderFactory.create(mContext);
                    jniDownloader.setSaveDir(downloadDir);
                    //如果没有，就新建并存储
                    downloadInfos.put(downloadMediaInfo, jniDownloader);
                }
                //选中下载
                jniDownloader.selectItem(downloadMediaInfo.getQualityIndex());
                //设置监听
                setListener(downloadMediaInfo, jniDownloader);
                //endregion
                //设置source
                if (downloadMediaInfo.getVidType() == VID_AUTH) {
                    // Without an auth the item fails through onError, which moves it to stopedList
                    // with status Error.
                    if (downloadMediaInfo.getVidAuth() == null) {
                        String errorText = mContext.getString(R.string.alivc_player_video_download_sts_and_auth_is_empty);
                        if (innerDownloadInfoListener != null) {
                            innerDownloadInfoListener.onError(downloadMediaInfo, ErrorCode.ERROR_UNKNOWN, errorText, "");
                        }
                        return;
                    }
                    jniDownloader.updateSource(downloadMediaInfo.getVidAuth());
                }

                // onStart then puts the item in downloadingList synchronously, so it counts
                // against mMaxNum at once.
                jniDownloader.start();
                if (innerDownloadInfoListener != null) {
                    innerDownloadInfoListener.onStart(downloadMediaInfo);
                }
            } else {
                LogUtils.getInstance().d("dl---add to wait : " + downloadMediaInfo.getTitle());
                // Only items with an auth that are not already waiting are queued; anything else
                // is left as it was by this call.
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
     * Single pause; the freed slot is refilled through autoDownload.
     */
    public void pauseDownload(AliyunDownloadMediaInfo downloadMediaInfo) {
        pauseDownload(downloadMediaInfo, false);
    }

    /**
     * With isStopAll, preparingList is cleared first, even for a null info, and autoDownload is
     * skipped so stopping many items does not start waiting ones in their place.
     */
    public void pauseDownload(AliyunDownloadMediaInfo downloadMediaInfo, boolean isStopAll) {

        if (isStopAll) {
            LogUtils.getInstance().d("dl---stop all");
            preparingList.clear();
        }
        if (downloadMediaInfo == null || downloadInfos == null) return;
        LogUtils.getInstance().d("dl---stop all  1  " + downloadMediaInfo.getTitle());
        LogUtils.getInstance().d("dl---stop all  2  " + downloadMediaInfo.getStatus());

        // Complete and Stop items are left alone, so pausing twice does nothing the second time.
        if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete//如果下载完成了，下不用暂停。
                || downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Stop) {//已经停止
            return;
        }
        AliMediaDownloader downloader = downloadInfos.get(downloadMediaInfo);
        // An item with no downloader, for example one waiting or already released, is only marked
        // Stop and stored; no slot is refilled on this path.
        if (downloader == null) {
            downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Stop);
            DBManager.updateDl(mContext, downloadMediaInfo);
            if (innerDownloadInfoListener != null) {
                innerDownloadInfoListener.onStop(downloadMediaInfo);
            }
            return;
        }

        // The downloader is stopped but kept in downloadInfos, so a later startDownload resumes
        // with the same instance.
        downloader.stop();

        if (innerDownloadInfoListener != null) {
            downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Stop);
            innerDownloadInfoListener.onStop(downloadMediaInfo);
        }
        if (!isStopAll) {
            autoDownload();
        }
    }

    /**
     * 准备下载
     */
    private void autoPrepare() {
        // Peeks without removing; the head bean leaves waitDownPreList only when its prepare
        // reaches onPrepared with a track, or fails.
        LogUtils.getInstance().d("dl---autoPrepare waitDownPreList: " + waitDownPreList.size());

        if (waitDownPreList.size() <= 0) {
            return;
        }
        AliDlMsgBean bean = waitDownPreList.peek();
        prepareDownload(bean.getVidAuth(), bean.getMediaId(), bean.getChildrenDTO(), bean);
    }

    //停止一堆下载
    public void stopDownloads(ConcurrentLinkedQueue<AliyunDownloadMediaInfo> list) {
        // Stops and releases each item whose status is Start and that has a mapped downloader;
        // onStop then moves it to stopedList. The queue's iterator is weakly consistent, so
        // removals from downloadingList during the loop do not throw.
        if (list == null || list.size() == 0 || downloadInfos == null) return;
        for (AliyunDownloadMediaInfo info : list) {
            if (info.getStatus() == AliyunDownloadMediaInfo.Status.Start
                    || info.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                AliMediaDownloader jniDownloader = downloadInfos.get(info);
                if (jniDownloader != null && info.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                    jniDownloader.stop();
                    releaseJniDownloader(info);
                    if (innerDownloadInfoListener != null) {
                        innerDownloadInfoListener.onStop(info);
                    }
                }
            }
        }
    }

    //停止一堆下载，带用网络状态引起的。
    public void stopDownloadsNetState(ConcurrentLinkedQueue<AliyunDownloadMediaInfo> list, int netState) {
        // Same as stopDownloads, but tags each stopped item with netState before onStop;
        // onProgress and startMediaInfo reset the tag to 0.
        if (list == null || list.size() == 0 || downloadInfos == null) return;
        for (AliyunDownloadMediaInfo info : list) {
            if (info.getStatus() == AliyunDownloadMediaInfo.Status.Start
                    || info.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                AliMediaDownloader jniDownloader = downloadInfos.get(info);
                if (jniDownloader != null && info.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                    jniDownloader.stop();
                    releaseJniDownloader(info);
                    if (innerDownloadInfoListener != null) {
                        info.setStopNetState(netState);
                        innerDownloadInfoListener.onStop(info);
                    }
                }
            }
        }
    }

    public void deleteFile(final AliyunDownloadMediaInfo downloadMediaInfo) {

        if (downloadMediaInfo == null || downloadInfos == null) return;
        // Status Delete is set before executeDelete, so a repeat call on the same item returns
        // here.
        if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Delete) {
            //正在删除中不再执行删除操作
            return;
        }
        downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Delete);
        executeDelete(downloadMediaInfo);
    }

    /**
     * Stops every downloader, deletes the files of every stored entry, then empties the queues
     * and the table through onDeleteAll.
     */
    public void deleteAllFile() {
        // Stops and releases every mapped downloader, then deletes files for every stored row
        // under the current downloadDir. onDeleteAll then clears the map, the queues except
        // preparingList, and the table.
        for (AliMediaDownloader jniDownloader : downloadInfos.values()) {
            jniDownloader.stop();
            jniDownloader.release();
        }
        for (AliyunDownloadMediaInfo info : DBManager.getAllDl(mContext)) {
            AliDownloaderFactory.deleteFile(getDownloadDir(), info.getVid(), info.getFormat(), info.getQualityIndex());
        }
        if (innerDownloadInfoListener != null) {
            innerDownloadInfoListener.onDeleteAll();
        }
    }

    private void executeDelete(AliyunDownloadMediaInfo downloadMediaInfo) {
        AliMediaDownloader jniDownloader = downloadInfos.get(downloadMediaInfo);
        // Only reachable when called with null directly, since deleteFile already filters null;
        // listeners then get an error with a null info.
        if (downloadMediaInfo == null) {
            if (innerDownloadInfoListener != null) {
                innerDownloadInfoListener.onError(downloadMediaInfo, ErrorCode.ERROR_UNKNOWN_ERROR, mContext.getResources().getString(R.string.alivc_player_delete_failed), null);
            }
            return;
        }
        // Values are read before the downloader is released and unmapped.
        String dir = getDownloadDir();
        String vid = downloadMediaInfo.getVid();
        String format = downloadMediaInfo.getFormat();
        int qualityIndex = downloadMediaInfo.getQualityIndex();

        if (jniDownloader != null) {
            jniDownloader.stop();
            releaseJniDownloader(downloadMediaInfo);
        }

        int ret = AliDownloaderFactory.deleteFile(dir, vid, format, qualityIndex);
        // Return values 11 or 12 only add an error report; the delete still goes on, so onDelete
        // removes the row and queues anyway.
        if (ret == 12 || ret == 11) {
            Log.e(TAG, "deleteFile warning  ret = " + ret);
            if (innerDownloadInfoListener != null) {
                innerDownloadInfoListener.onError(downloadMediaInfo, ErrorCode.ERROR_UNKNOWN_ERROR, mContext.getResources().getString(R.string.alivc_player_delete_failed), null);
            }
        }

        if (innerDownloadInfoListener != null) {
            innerDownloadInfoListener.onDelete(downloadMediaInfo);
        }
        // Also drops any pending bean with the same media id, so a deleted lesson is not prepared
        // again.
        waitedList.remove(downloadMediaInfo);
        waitDownPreList.removeIf(s -> s.getMediaId().equals(downloadMediaInfo.getMediaId()));
        // Refills the slot the deleted item may have held.
        autoDownload();
    }

    /**
     * Binds progress, completion and error callbacks to this info; it runs on every start,
     * replacing the callbacks a reused downloader had before.
     */
    private void setListener(final AliyunDownloadMediaInfo downloadMediaInfo, final AliMediaDownloader jniDownloader) {
        jniDownloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int percent) {
                if (percent == 1) {
                    Log.e(TAG, "onDownloadingProgress内部下载" + " : " + percent);
                }
                if (innerDownloadInfoListener != null) {
                    downloadMediaInfo.setProgress(percent);
                    //设置了进度相关。onProgress跟这里有关系，
                    innerDownloadInfoListener.onProgress(downloadMediaInfo, percent);
                }
            }

            @Override
            public void onProcessingProgress(int percent) {
                // The percent is not forwarded; listeners only learn that the item is in the File
                // stage.
                if (innerDownloadInfoListener != null) {
                    innerDownloadInfoListener.onFileProgress(downloadMediaInfo);
                }
            }
        });

        jniDownloader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Order matters: onCompletion reads the save path from the mapped downloader, so
                // releasing first would unmap it and the completion would never be stored.
                if (innerDownloadInfoListener != null) {
                    innerDownloadInfoListener.onCompletion(downloadMediaInfo);
                }
                releaseJniDownloader(downloadMediaInfo);
            }
        });
        setErrorListener(jniDownloader, downloadMediaInfo);
    }

    /**
     * Fills a free slot from waitedList, or else prepares the next pending bean. Example: mMaxNum
     * 3, two running, waited head A in Wait status: A is started. With three running, or nothing
     * waiting, autoPrepare runs instead.
     */
    private void autoDownload() {

        LogUtils.getInstance().d("dl---autoDownload：downloadingList " + downloadingList.size() + "---mMaxNum " + mMaxNum + "---waitedList " + waitedList.size());

        if (downloadingList.size() < mMaxNum && waitedList.size() > 0) {//starting的数目小于最大下载数，那么取出一个wait中的任务下载
            //下载完毕或异常停止后，查看是否有Wait状态的下载任务
            AliyunDownloadMediaInfo info = waitedList.peek();
            waitedList.remove(info);
            LogUtils.getInstance().d("dl---autoDownload： " + info.getTitle());
            // A head entry no longer in Wait, for example one stopped while waiting, is dropped
            // from the queue without starting, and autoPrepare is not called on this path.
            if (info.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                startDownload(info);
            }
        } else {
            autoPrepare();
        }
    }

    /**
     * Downloaders are unmapped without release here; deleteAllFile releases them before this runs.
     * preparingList is not cleared.
     */
    private void deleteAllMediaInfo() {

        waitDownPreList.clear();
        preparedList.clear();
        waitedList.clear();
        downloadingList.clear();
        stopedList.clear();
        completedList.clear();
        downloadInfos.clear();
    }

    /**
     * Removes every entry equal to the item from each info queue, not just the first, then unmaps
     * its downloader without releasing it; executeDelete releases it beforehand.
     */
    private void deleteMediaInfo(AliyunDownloadMediaInfo downloadMediaInfo) {
        Iterator<AliyunDownloadMediaInfo> iterators1 = preparedList.iterator();
        while (iterators1.hasNext()) {
            AliyunDownloadMediaInfo info = iterators1.next();
            if (info.equals(downloadMediaInfo)) {
                iterators1.remove();
            }
        }

        Iterator<AliyunDownloadMediaInfo> iterators2 = waitedList.iterator();
        while (iterators2.hasNext()) {
            AliyunDownloadMediaInfo info = iterators2.next();
            if (info.equals(downloadMediaInfo)) {
                iterators2.remove();
            }
        }

        Iterator<AliyunDownloadMediaInfo> iterators3 = downloadingList.iterator();
        while (iterators3.hasNext()) {
            AliyunDownloadMediaInfo info = iterators3.next();
            if (info.equals(downloadMediaInfo)) {
                iterators3.remove();
            }
        }

        Iterator<AliyunDownloadMediaInfo> iterators4 = stopedList.iterator();
        while (iterators4.hasNext()) {
            AliyunDownloadMediaInfo info = iterators4.next();
            if (info.equals(downloadMediaInfo)) {
                iterators4.remove();
            }
        }

        Iterator<AliyunDownloadMediaInfo> iterators5 = completedList.iterator();
        while (iterators5.hasNext()) {
            AliyunDownloadMediaInfo info = iterators5.next();
            if (info.equals(downloadMediaInfo)) {
                iterators5.remove();
            }
        }

        downloadInfos.remove(downloadMediaInfo);
    }

    /**
     * Status Wait is set only when the item is newly queued; the item also leaves preparedList and
     * downloadingList.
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
     * The item stays in waitedList if it was there; autoDownload later drops it without starting
     * because its status is no longer Wait.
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
     * Anything left in preparedList blocks setDownVidAuths from starting a prepare;
     * startMediaInfo, waitMediaInfo, stopMediaInfo and errorMediaInfo take items out.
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
     * Leaves the item in downloadingList only, clearing its network-stop code and setting Start.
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
    }

    /**
     * autoDownload runs here, before onCompletion stores the save path.
     */
    private void completedMediaInfo(AliyunDownloadMediaInfo downloadMediaInfo) {
        if (!completedList.contains(downloadMediaInfo) && downloadMediaInfo != null) {
            completedList.add(downloadMediaInfo);
        }
        downloadingList.remove(downloadMediaInfo);
        downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);

        autoDownload();//下载完成自动继续下载。
    }

    /**
     * Marks the item Error, moves it to stopedList, drops pending beans with its media id, stores
     * the row on the calling thread and refills the slot.
     */
    private void errorMediaInfo(AliyunDownloadMediaInfo downloadMediaInfo, ErrorCode code, String msg) {
        LogUtils.getInstance().d("dl---error :" + code + "---msg---" + msg);
        if (downloadMediaInfo == null) return;

        LogUtils.getInstance().d("dl---error2 waitDownPreList:" + waitDownPreList.size());

        if (!stopedList.contains(downloadMediaInfo) && downloadMediaInfo != null) {
            stopedList.add(downloadMediaInfo);
        }
        waitDownPreList.removeIf(s -> s.getMediaId().equals(downloadMediaInfo.getMediaId()));

        preparedList.remove(downloadMediaInfo);
        downloadingList.remove(downloadMediaInfo);
        completedList.remove(downloadMediaInfo);
        waitedList.remove(downloadMediaInfo);
        downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Error);
        downloadMediaInfo.setErrorCode(code);
        downloadMediaInfo.setErrorMsg(msg);

        DBManager.updateDl(mContext, downloadMediaInfo);
        autoDownload();//下载失败，自动加载
    }

    /**
     * Lessons waiting to be prepared. setDownVidAuths keeps at most one bean per media id, and
     * autoPrepare always takes the head.
     */
    private ConcurrentLinkedQueue<AliDlMsgBean> waitDownPreList = new ConcurrentLinkedQueue<>();//等待准备下载的 下载准备列表
    //在调用prepareDownload()时添加，在prepareDownload的onPrepared中移除
    private ConcurrentLinkedQueue<AliDlMsgBean> preparingList = new ConcurrentLinkedQueue<>();//准备中的下载列表 preparingList.add(preDlMsgBean);
    /**
     * Must be empty for setDownVidAuths to start a prepare.
     */
    private ConcurrentLinkedQueue<AliyunDownloadMediaInfo> preparedList = new ConcurrentLinkedQueue<>();//下载准备完成列表
    /**
     * Its size is the running count compared with mMaxNum.
     */
    private ConcurrentLinkedQueue<AliyunDownloadMediaInfo> downloadingList = new ConcurrentLinkedQueue<>();//下载中列表
    private ConcurrentLinkedQueue<AliyunDownloadMediaInfo> completedList = new ConcurrentLinkedQueue<>();//下载完成列表
    /**
     * FIFO of items that had no free slot; autoDownload starts its head when a slot opens.
     */
    private ConcurrentLinkedQueue<AliyunDownloadMediaInfo> waitedList = new ConcurrentLinkedQueue<>();//等待中列表
    /**
     * Filled by stopMediaInfo and errorMediaInfo; startMediaInfo takes items back out.
     */
    private ConcurrentLinkedQueue<AliyunDownloadMediaInfo> stopedList = new ConcurrentLinkedQueue<>();//下载停止列表

    public VidAuth getmVidAuth() {
        return mVidAuth;
    }

    public void setmVidAuth(VidAuth mVidAuth) {
        this.mVidAuth = mVidAuth;
    }

    /**
     * Message passed with ERROR_UNKNOWN_ERROR when a storage check fails, so listeners can tell
     * that case apart by comparing against it.
     */
    public static final String MEMORY_LESS_MSG = "memory_less";
    /**
     * vidType set in prepareDownload; startDownload passes the stored auth to updateSource only
     * for this value.
     */
    public final static int VID_AUTH = 1;

    /**
     * The error is reported first, then the downloader is released and unmapped, so a later
     * startDownload builds a fresh one.
     */
    private void setErrorListener(final AliMediaDownloader jniDownloader, final AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        if (jniDownloader == null || aliyunDownloadMediaInfo == null) {
            return;
        }
        jniDownloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo info) {
                LogUtils.getInstance().d("---");
                if (innerDownloadInfoListener != null) {
                    innerDownloadInfoListener.onError(aliyunDownloadMediaInfo, info.getCode(), info.getMsg(), info.getExtra());
                }
                //退出下载
                if (aliyunDownloadMediaInfo == null) {
                    jniDownloader.release();
                } else {
                    releaseJniDownloader(aliyunDownloadMediaInfo);
                }
            }
        });
    }

    /**
     * Releases and unmaps the item's downloader; does nothing when the item is not mapped.
     */
    private void releaseJniDownloader(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        if (downloadInfos != null && downloadInfos.containsKey(aliyunDownloadMediaInfo)) {
            AliMediaDownloader jniDownloader = downloadInfos.get(aliyunDownloadMediaInfo);
            if (jniDownloader != null) {
                jniDownloader.release();
            }
            downloadInfos.remove(aliyunDownloadMediaInfo);
        }
    }

    public void setDownVidAuths(AliDlMsgBean aliDlMsgBean) {

        // Replacing an older bean with the same media id moves that lesson to the tail of the
        // queue.
        waitDownPreList.removeIf(s -> s.getMediaId().equals(aliDlMsgBean.getMediaId()));
        waitDownPreList.add(aliDlMsgBean);

        LogUtils.getInstance().d("dl---setDownVidAuths: preparingList---" + preparingList.size() + "---preparedList : " + preparedList.size() + "---dlist: " + downloadingList.size() + "---" + aliDlMsgBean.getChildrenDTO().getTitle() + "---waitDownPreList---" + waitDownPreList);

        // Example: nothing preparing, nothing prepared and two of three slots busy, so the head is
        // prepared now; otherwise the bean waits for autoPrepare.
        if (preparingList.size() == 0
                && preparedList.size() == 0
                && downloadingList.size() < mMaxNum) {
            AliDlMsgBean bean = waitDownPreList.peek();
            // The head may be an older bean, not the one just added.
            prepareDownload(bean.getVidAuth(), bean.getMediaId(), bean.getChildrenDTO(), bean);

        }
    }

    /**
     * Queues the stored lesson of this media id with its auth. A lesson not stored yet takes the
     * chapter and course ids set through setMediaChapterId and setCourseSeriesId.
     */
    public void setDownVidAuths(VidAuth vidAuth, String mediaId) {
        // Reusing the stored row keeps the lesson's existing fields.
        AliyunDownloadMediaInfo info = DBManager.getAllDlInfo(mContext, mediaId);
        if (info == null) {
            info = new AliyunDownloadMediaInfo();
            info.setMediaId(mediaId);
            info.setChapterId(mediaChapterId);
            info.setCourseSeriesId(courseSeriesId);
        }
        setDownVidAuths(new AliDlMsgBean(vidAuth, mediaId, info));
    }

    /**
     * Stops and releases every downloader and clears the queues and the map; the network watch and
     * the listener stay, as does this instance.
     */
    public void release() {
        if (preparedList != null)
            preparedList.clear();

        if (preparingList != null)
            preparingList.clear();

        if (waitDownPreList != null)
            waitDownPreList.clear();

        if (downloadingList != null)
            downloadingList.clear();

        if (completedList != null)
            completedList.clear();

        if (waitedList != null)
            waitedList.clear();

        if (downloadInfos != null) {
            for (AliMediaDownloader jniDownloader : downloadInfos.values()) {
                jniDownloader.stop();
                jniDownloader.release();
            }
            downloadInfos.clear();
        }
    }
}
