package org.litepal;

import android.content.Context;

/** Stand-in for LitePal (not served): keeps the application context for later database use; this app stores nothing in it. */
public final class LitePal {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
