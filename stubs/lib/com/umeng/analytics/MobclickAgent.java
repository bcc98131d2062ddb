package com.umeng.analytics;

/** Stand-in for Umeng's analytics SDK (see com.umeng.commonsdk.UMConfigure). */
public final class MobclickAgent {
    private static PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
