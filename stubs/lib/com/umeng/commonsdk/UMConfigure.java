package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's analytics SDK (served, but its classes fail the JVM's bytecode verifier
 * under Robolectric; the analytics service is not rebuilt): keeps the key and channel it is given.
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;
    private static boolean initialized;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        initialized = true;
        Log.i("UMConfigure", "analytics on for " + appKey + " / " + channel);
    }
}
