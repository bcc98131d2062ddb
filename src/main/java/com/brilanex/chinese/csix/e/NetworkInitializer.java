/*
 * Builds an OkHttp client with 10-second connect and read timeouts and passes it, together with
 * the base_url string resource, to o.init.
 */
package com.brilanex.chinese.csix.e;

import android.content.Context;

import com.brilanex.chinese.csix.R;

import java.util.concurrent.TimeUnit;

import i.f.i.o;
import okhttp3.OkHttpClient;

/**
 * Sets up the HTTP client that the screens post their requests through.
 */
public class NetworkInitializer {

    public static void initNetwork(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        o.init(client, context.getString(R.string.base_url));
    }
}
