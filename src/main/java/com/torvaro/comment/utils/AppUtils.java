package com.torvaro.comment.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.define.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 通用工具: device info, input checks (phone, e-mail, ID card), list and string helpers, the
 * search history, the storage paths and the campus (jms) mode.
 */
public class AppUtils {

    private static AppUtils instance;

    /**
     * The corp id that login stores when the account belongs to no campus.
     */
    private static final String DEFAULT_CORP_ID = "123456789";
    private static final String SEARCH_HISTORY_KEY = "search_history";

    /**
     * Elapsed-realtime of the last click that was let through; 0 means none yet.
     */
    private static long lastClickTime = 0;

    private AppUtils() {
    }

    public static AppUtils getInstance() {
        if (null == instance) {
            instance = new AppUtils();
        }
        return instance;
    }

    //设备信息

    /**
     * Keeps the Android id and a short OS description in GlobalDataManager, where getDeviceMsg
     * reads them for the request headers.
     */
    @SuppressLint("HardwareIds")
    public void saveDeviceMsg(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        GlobalDataManager.getInstance().setAndroidId(nullToEmpty(androidId));
        GlobalDataManager.getInstance().setOsMsg(Build.MODEL + " Android " + Build.VERSION.RELEASE);
    }

    /**
     * "AndroidId" or "osMsg". Gives "" before saveDeviceMsg has run or for any other key, since the
     * value goes into a request header, which takes no null.
     */
    public String getDeviceMsg(String key) {
        String value = null;
        if ("AndroidId".equals(key)) {
            value = GlobalDataManager.getInstance().getAndroidId();
        } else if ("osMsg".equals(key)) {
            value = GlobalDataManager.getInstance().getOsMsg();
        }
        return nullToEmpty(value);
    }

    //用户信息

    /**
     * The user record that was stored as JSON under "UserInfoEntity", or null when there is none.
     */
    public UserInfoEntity getUserInfoEntityByKv() {
        String json = MMKVUtils.getInstance().getString("UserInfoEntity");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserInfoEntity.class);
        } catch (Exception e) {
            LogUtils.getInstance().d(e.toString());
            return null;
        }
    }

    /**
     * Campus (jms) mode: the stored login carries a campus's corp id rather than the default one.
     */
    public boolean isjms(Context context) {
        String corpId = DBManager.getCorpId(context);
        return !TextUtils.isEmpty(corpId) && !DEFAULT_CORP_ID.equals(corpId);
    }

    //校验

    public boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public boolean isEmail(String email) {
        return !TextUtils.isEmpty(email)
                && Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$", email);
    }

    /**
     * 18-digit resident ID number: province code, a real birth date not in the future, and the
     * ISO 7064 check character (x may be lower case).
     */
    public static boolean IDCardValidate(String idCard) {
        if (idCard == null || !Pattern.matches("^\\d{17}[\\dXx]$", idCard)) {
            return false;
        }
        int province = Integer.parseInt(idCard.substring(0, 2));
        if (!Arrays.asList(11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37, 41, 42, 43,
                44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91).contains(province)) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        sdf.setLenient(false);
        try {
            Date birth = sdf.parse(idCard.substring(6, 14));
            if (birth == null || birth.after(new Date()) || Integer.parseInt(idCard.substring(6, 10)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return checks[sum % 11] == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * An empty or null end time means no expiry. Otherwise the course is valid while now is before
     * the end time ("yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd" meaning the end of that day, GMT+8). A
     * time in neither form is not treated as expired.
     */
    public boolean isValidTime(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return true;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Date end;
        try {
            end = sdf.parse(endTime);
        } catch (ParseException e) {
            try {
                end = new Date(day.parse(endTime).getTime() + 24 * 60 * 60 * 1000L - 1);
            } catch (ParseException e1) {
                return true;
            }
        }
        return new Date().before(end);
    }

    /**
     * Lets a click through only when at least interval ms have passed since the last one let
     * through; the first click always passes.
     */
    public static boolean isCanClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    //列表和字符串

    /**
     * Same values with the same counts, in any order (the multiple-choice rule). A null list on
     * either side is never equal.
     */
    public boolean listValueIsEqual(List<String> list1, List<String> list2) {
        if (list1 == null || list2 == null || list1.size() != list2.size()) {
            return false;
        }
        List<String> a = new ArrayList<>(list1);
        List<String> b = new ArrayList<>(list2);
        for (String s : a) {
            if (!b.remove(s)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joined with ",".
     */
    public String listToSt(List<String> list) {
        return listToSt(list, ",");
    }

    /**
     * A null list gives "".
     */
    public String listToSt(List<String> list, String separator) {
        if (list == null) {
            return "";
        }
        return TextUtils.join(separator, list);
    }

    /**
     * Split on ","; the list has a fixed size. Null gives an empty list.
     */
    public List<String> splitToList(String st) {
        if (st == null) {
            return Collections.emptyList();
        }
        return Arrays.asList(st.split(","));
    }

    /**
     * Split on ",", leaving out empty parts, so "" gives an empty list.
     */
    public List<String> splitToList1(String st) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(st)) {
            return list;
        }
        for (String s : st.split(",")) {
            if (!TextUtils.isEmpty(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    public String nullToEmpty(String st) {
        return st == null ? "" : st;
    }

    /**
     * Null, empty or "null" (String.valueOf of a null number) gives "0".
     */
    public String nullToZero(String st) {
        return TextUtils.isEmpty(st) || "null".equals(st) ? "0" : st;
    }

    /**
     * Whole number of the text; a decimal is cut to its whole part, anything else gives 0.
     */
    public int stToNum(String st) {
        return (int) stToNumDou(st);
    }

    public long stToLong(String st) {
        if (TextUtils.isEmpty(st)) {
            return 0;
        }
        try {
            return Long.parseLong(st.trim());
        } catch (NumberFormatException e) {
            return (long) stToNumDou(st);
        }
    }

    /**
     * Null, empty or unreadable text gives 0.
     */
    public double stToNumDou(String st) {
        if (TextUtils.isEmpty(st)) {
            return 0;
        }
        try {
            return Double.parseDouble(st.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Drops the last num characters, e.g. the two-letter unit of "12.50MB"; too short gives "".
     */
    public String stringSubEnd(String st, int num) {
        if (st == null || st.length() <= num) {
            return "";
        }
        return st.substring(0, st.length() - num);
    }

    /**
     * 138****5678: the fourth to seventh digits are masked.
     */
    public String setHideTelNumber(String phone) {
        if (phone == null || phone.length() < 7) {
            return nullToEmpty(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    //搜索历史

    /**
     * Newest first; a repeated search moves to the front instead of being listed twice.
     */
    public void saveSearchHistory(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<String> list = getSearchHistory();
        list.remove(key);
        list.add(0, key);
        MMKVUtils.getInstance().put(SEARCH_HISTORY_KEY, new Gson().toJson(list));
    }

    public List<String> getSearchHistory() {
        String json = MMKVUtils.getInstance().getString(SEARCH_HISTORY_KEY);
        List<String> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        return list == null ? new ArrayList<>() : list;
    }

    public void clearHistory() {
        MMKVUtils.getInstance().clear(SEARCH_HISTORY_KEY);
    }

    //路径

    /**
     * Folder of the downloaded course videos.
     */
    public String getCoursePath() {
        return Constants.ROOT_FILEPATH + "/course";
    }

    /**
     * The course folder, created when missing, for the downloader to write into.
     */
    public String getCourseFilePath() {
        File dir = new File(getCoursePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Folder of the downloaded handouts (课件), created when missing.
     */
    public String getKJPath() {
        File dir = new File(Constants.ROOT_FILEPATH + "/kj");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    //其他

    /**
     * Text of a file in assets, or "" when it cannot be read.
     */
    public String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            LogUtils.getInstance().d(e.toString());
        }
        return sb.toString();
    }

    public void closeInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }

    /**
     * Settings shared by the app's H5 pages: scripts, DOM storage, pages fitted to the width, and
     * http content inside https pages.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void webSet(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
}
