/*
 * Static helpers over the MyDatabase singleton's DAOs for login, user info, downloaded videos,
 * course and chapter download records, and watch history. Every method calls
 * MyDatabase.getInstance(context) and hands off to one DAO method, with nothing cached here, so
 * each getter queries again. The login and user tables are read as single-record stores: getLogin
 * and getUser return the first row or null, and their string getters return "" when no row exists.
 * Course download lists are filtered by the current user's id from getUserId.
 */
package com.torvaro.comment.db;

import android.content.Context;

import java.util.List;
import java.util.Objects;

/**
 * 数据库辅助
 */

public class DBManager {

    //登录
    public static void insertLogin(Context context, LoginEntity loginEntity) {
        // isLogin, getLogin and the token getters read whatever rows this writes, taking the first
        // as the current login.
        MyDatabase.getInstance(context).loginDao().insertLogins(loginEntity);
    }

    public static boolean isLogin(Context context) {
        // True when at least one login row exists; all rows are loaded only to be counted.
        return MyDatabase.getInstance(context).loginDao().getAllLogin().size() > 0;
    }
    public static void delLogin(Context context) {
         // After this, isLogin is false and getToken, getRefreshToken and getCorpId return "".
         MyDatabase.getInstance(context).loginDao().deleteAll();
    }
    public static void updateLogin(Context context,LoginEntity loginEntity) {
         MyDatabase.getInstance(context).loginDao().updateLogin(loginEntity);
    }

    /**
     * Returns the first row the DAO gives back, or null when the table is empty, which callers
     * must check.
     */
    public static LoginEntity getLogin(Context context) {
        List<LoginEntity> loginEntities =MyDatabase.getInstance(context).loginDao().getAllLogin();
        if (loginEntities.size() > 0) {
            return loginEntities.get(0);
        } else {
            return null;
        }
    }

    /**
     * Queries twice, once for the null check and once for the value; requireNonNull throws if the
     * row is deleted between the two reads. Example: after delLogin, this returns "".
     */
    public static String getToken(Context context){
        if (getLogin(context)!=null){
            return Objects.requireNonNull(getLogin(context)).getToken();
        }else {
            return "";
        }
    }

    /**
     * Follows getToken: "" with no login row, otherwise the stored refresh token.
     */
    public static String getRefreshToken(Context context){
        if (getLogin(context)!=null){
            return Objects.requireNonNull(getLogin(context)).getRefreshToken();
        }else {
            return "";
        }
    }

    /**
     * Follows getToken: "" with no login row, otherwise the stored corp id.
     */
    public static String getCorpId(Context context){
        if (getLogin(context)!=null){
            return Objects.requireNonNull(getLogin(context)).getCorpId();
        }else {
            return "";
        }
    }




    //用户信息

    public static void insertUserInfo(Context context,UserInfoEntity userInfoEntity) {
        MyDatabase.getInstance(context).userInfoDao().insertUsers(userInfoEntity);
    }

    public static void delUserInfo(Context context) {
         MyDatabase.getInstance(context).userInfoDao().deleteAll();
    }
    public static void updateUserInfo(Context context,UserInfoEntity userInfoEntity) {
         MyDatabase.getInstance(context).userInfoDao().updateUser(userInfoEntity);
    }


    /**
     * Same first-row-or-null rule as getLogin, applied to the user table.
     */
    public static UserInfoEntity getUser(Context context) {
        List<UserInfoEntity> userInfoEntities =MyDatabase.getInstance(context).userInfoDao().getAllUsers();
        if (userInfoEntities.size() > 0) {
            return userInfoEntities.get(0);
        } else {
            return null;
        }
    }

    /**
     * This and the user getters below query the user table twice, like getToken, and return ""
     * when no user row exists.
     */
    public static String getUserAddress(Context context){
        if (getUser(context)!=null){
            return Objects.requireNonNull(getUser(context)).getAddress();
        }else {
            return "";
        }
    }

    public static String getPhone(Context context){
        if (getUser(context)!=null){
            return Objects.requireNonNull(getUser(context)).getPhone();
        }else {
            return "";
        }
    }

    public static String getNickName(Context context){
        if (getUser(context)!=null){
            return Objects.requireNonNull(getUser(context)).getNickName();
        }else {
            return "";
        }
    }
    public static String getIcon(Context context){
        if (getUser(context)!=null){
            return Objects.requireNonNull(getUser(context)).getIcon();
        }else {
            return "";
        }
    }

    /**
     * getAllDlBkInfo uses this id as its filter. With no user row it passes "", so only course
     * rows stored with an empty uid match.
     */
    public static String getUserId(Context context){
        if (getUser(context)!=null){
            return Objects.requireNonNull(getUser(context)).getId();
        }else {
            return "";
        }
    }

    public static String getWX(Context context){
        if (getUser(context)!=null){
            return Objects.requireNonNull(getUser(context)).getWx();
        }else {
            return "";
        }
    }

    //视频下载列表
    public static List<AliyunDownloadMediaInfo> getAllDl(Context context) {
        return MyDatabase.getInstance(context).downloadDao().getAllDownload();
    }
    public static List<AliyunDownloadMediaInfo> getAllDlBySort(Context context) {
        return MyDatabase.getInstance(context).downloadDao().getAllDownloadBySort();
    }


    /**
     * For a single-object query, Room returns null when no row has this vid, so callers must check
     * the result.
     */
    public static AliyunDownloadMediaInfo getAllDlInfo(Context context,String vid) {
        return MyDatabase.getInstance(context).downloadDao().getDownloadInfo(vid);
    }

    public static void insertDL(Context context,AliyunDownloadMediaInfo downloadMediaInfo) {
        MyDatabase.getInstance(context).downloadDao().insertDownload(downloadMediaInfo);
    }

    public static void updateDl(Context context,AliyunDownloadMediaInfo entity) {
        MyDatabase.getInstance(context).downloadDao().updateDownload(entity);
    }

    public static void delAllDl(Context context) {
        MyDatabase.getInstance(context).downloadDao().deleteAll();
    }

    public static void delOneDl(Context context,AliyunDownloadMediaInfo entity) {
        MyDatabase.getInstance(context).downloadDao().deleteInfo(entity);
    }


    //课程下载
    public static void insertBkInfo(Context context, DlBkinfoEntity bkinfoEntity) {
        MyDatabase.getInstance(context).dlBkinfoDao().insertBkInfo(bkinfoEntity);
    }

    public static List<DlBkinfoEntity> getAllDlBkInfo(Context context) {
        // Scoped to the current account: one user-table read for the id, then the filtered course
        // query.
        return MyDatabase.getInstance(context).dlBkinfoDao().getDlBkListByAccount(getUserId(context));
    }

    /**
     * Unfiltered, so it returns course records of every account stored on the device.
     */
    public static List<DlBkinfoEntity> getAllDlBkInfoNoAccount(Context context) {
        return MyDatabase.getInstance(context).dlBkinfoDao().getDlBkList();
    }


    /**
     * Chapters are read through dlBkinfoDao from download_chapter, matched on bkId in the order
     * the table returns them.
     */
    public static List<DlChapterEntity> getAllChapterByBk(Context context,String bkId) {
        return MyDatabase.getInstance(context).dlBkinfoDao().getDlChapterList(bkId);
    }
    /**
     * Same rows as getAllChapterByBk, ordered by the sort column ascending.
     */
    public static List<DlChapterEntity> getAllChapterByBkBySort(Context context,String bkId) {
        return MyDatabase.getInstance(context).dlBkinfoDao().getDlChapterListBySort(bkId);
    }

    public static void delBKInfo(Context context,DlBkinfoEntity bkinfoEntity) {
        MyDatabase.getInstance(context).dlBkinfoDao().deleteBKInfo(bkinfoEntity);
    }

    public static void updateBkInfo(Context context,DlBkinfoEntity entity) {
        // Goes through the DAO's @Update with the REPLACE conflict strategy.
        MyDatabase.getInstance(context).dlBkinfoDao().updateDownload(entity);
    }

    public static void insertChapter(Context context,DlChapterEntity dlChapterEntity) {
        MyDatabase.getInstance(context).dlChapterDao().insertChapter(dlChapterEntity);
    }
    public static List<AliyunDownloadMediaInfo> getAllDlInfoByChapter(Context context,String chapterId) {
        return MyDatabase.getInstance(context).dlChapterDao().getDlInfoList(chapterId);
    }
    public static List<AliyunDownloadMediaInfo> getAllDlInfoByNetState(Context context,int netState) {
        // The second argument is always Status.Stop; callers choose only netState.
        return MyDatabase.getInstance(context).dlChapterDao().getDlInfoListByNetState(netState, AliyunDownloadMediaInfo.Status.Stop);
    }
    public static List<AliyunDownloadMediaInfo> getAllDlInfoByChapterBySort(Context context,String chapterId) {
        return MyDatabase.getInstance(context).dlChapterDao().getDlInfoListBySort(chapterId);
    }
    public static List<AliyunDownloadMediaInfo> getAllDlInfoByChapterNoStateBySort(Context context,String chapterId,AliyunDownloadMediaInfo.Status status) {
        return MyDatabase.getInstance(context).dlChapterDao().getDlInfoListByNoState(chapterId,status);
    }
    /**
     * Uses the getDlInfoList overload that also takes a status, unlike getAllDlInfoByChapter.
     */
    public static List<AliyunDownloadMediaInfo> getAllDlInfoByChapterStatus(Context context,String chapterId,AliyunDownloadMediaInfo.Status status) {
        return MyDatabase.getInstance(context).dlChapterDao().getDlInfoList(chapterId,status);
    }
    public static void delChapter(Context context,DlChapterEntity dlChapterEntity) {
        MyDatabase.getInstance(context).dlChapterDao().deleteChapter(dlChapterEntity);
    }



    //历史记录
    public static List<WatchHistoryEntity> getAllWatchHistory(Context context) {
        return MyDatabase.getInstance(context).watchHistoryDao().getAllWatchHistory();
    }

    public static void insertHistory(Context context,WatchHistoryEntity watchHistoryEntity) {
        MyDatabase.getInstance(context).watchHistoryDao().insertHistory(watchHistoryEntity);
    }
    public static void delHistory(Context context,WatchHistoryEntity watchHistoryEntity) {
        MyDatabase.getInstance(context).watchHistoryDao().deleteHistory(watchHistoryEntity);
    }
    public static void delAllHistory(Context context) {
        // Removes every watch-history row.
        MyDatabase.getInstance(context).watchHistoryDao().deleteAllHistory();
    }



}
