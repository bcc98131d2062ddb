/*
 * Holds process-wide settings as mutable statics: the ad switch and the vacation value, the ad SDK
 * ids and slot, and the per-channel names, which are set through plain setters.
 */
package com.brilanex.chinese.csix.common;

/**
 * App-wide settings. closeAd, vacation and the per-channel names are filled from the backend's
 * config by LauncherActivity and stay set for the rest of the process.
 */
public class AppConfig {
    /**
     * False by default, so ads are on until the config turns them off.
     */
    public static boolean closeAd;
    /**
     * 0 by default. With 2, the home screen adds its express ad hidden, as HomeTest checks.
     */
    public static int vacation;
    public static String umengAppKey = "6368af49cea090fa8901ae42";
    /** Key of this app's record in the backend's config. */
    public static String appKey = "csix_pinyin";
    /** Ad slot of the splash ad; empty means no slot, so ads stay off. */
    public static String codeId = "887412345";
    public static String ttAppId = "5312345";

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    public static String getAppKey() {
        return appKey;
    }

    /**
     * Returns the current static value, so a change made after the config arrives reaches every ad
     * request made later.
     */
    public static String getCodeId() {
        return codeId;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
