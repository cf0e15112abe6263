/*
 * Holds the application context, set once through init and read through getContext. Also compares
 * dotted version strings to decide whether an update is required or available.
 */
package com.renneTo.carlogbook.utils;

import android.annotation.SuppressLint;
import android.content.Context;

public final class Utils {

    /**
     * Only the application context is stored, so this static field does not keep an activity
     * alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        // Passing null throws NullPointerException; a second call replaces the stored context.
        Utils.context = context.getApplicationContext();
    }

    /**
     * Compares numbers segment by segment after splitting on '.' or '_': "1.10" against "1.9"
     * gives 1 because 10 - 9 > 0. A non-numeric segment throws NumberFormatException.
     */
    private static int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        // 使用正则匹配，避免容错率差
        String[] version1Array = version1.split("[._]");
        String[] version2Array = version2.split("[._]");
        int minLen = Math.min(version1Array.length, version2Array.length);
        long diff = 0;

        // 先一起比较最短的共有字符串
        for (int i = 0; i < minLen; i++) {
            diff = Long.parseLong(version1Array[i]) - Long.parseLong(version2Array[i]);
            if (diff != 0) {
                break;
            }
        }

        // With equal shared segments, only a nonzero extra segment decides the result, so "1.2"
        // and "1.2.0" compare as equal.
        if (diff == 0) {
            // 如果 version1 数组更长，判断剩下的内容是否存在大于0的，存在则大
            if (version1Array.length > version2Array.length) {
                for (int i = minLen; i < version1Array.length; i++) {
                    if (Long.parseLong(version1Array[i]) > 0) {
                        return 1;
                    }
                }
            } else {
                // 如果 version1 数组更短，判断剩下的内容是否存在大于0的，存在则小
                for (int i = minLen; i < version2Array.length; i++) {
                    if (Long.parseLong(version2Array[i]) > 0) {
                        return -1;
                    }
                }
            }
            return 0;

        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    public static Context getContext() {
        if (context != null) return context;
        // This throws when init has not run, which callers such as SmartTipUtils see as an
        // exception.
        throw new NullPointerException("should be initialized in application");
    }

    public static boolean needUpdate(String currentVersion, String latestVersion,String minVersion){
        // True only when the current version is strictly older than the minimum version.
        return compareVersion(currentVersion,minVersion) < 0;
    }

    public static boolean hasNewVersion(String currentVersion, String latestVersion,String minVersion){
        // True only when the latest version is strictly newer than the current one; "2.0" against
        // "2.0.0" gives false.
        return compareVersion(latestVersion,currentVersion) > 0;
    }
}
