/*
 * Sets up the process-wide Application: MultiDex is installed while the base context is attached,
 * and onCreate then publishes the instance statically and runs one-time library setup in a fixed
 * order before any activity starts.
 */
package com.brilanex.chinese.csix;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.brilanex.chinese.csix.common.AppConfig;
import com.brilanex.chinese.csix.e.NetworkInitializer;
import com.qmuiteam.qmui.arch.d_2;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Assigned only in onCreate, so getContext returns null for any caller that runs before that
     * point.
     */
    private static App instance;

    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here rather than in onCreate so that classes in secondary dex files can be
        // loaded by the time onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers below, so any App.getContext() call made during them gets
        // this instance, not null.
        instance = this;
        d.b.a.a.a(true);
        d_2.d(this);
        NetworkInitializer.initNetwork(this);
        LitePal.initialize(this);
        // Only preInit runs here, with the key from AppConfig and the channel from a string
        // resource.
        UMConfigure.preInit(this, AppConfig.umengAppKey, getString(R.string.channel));
    }
}
