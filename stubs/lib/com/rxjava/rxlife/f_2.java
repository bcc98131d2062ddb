package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the HTTP stand-in's call (see i.f.i.o): sent off the main thread, the answer
 * delivered on it, dropped once the bound owner is destroyed.
 */
public final class f_2<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;
    private final Request request;
    private final Class<T> type;
    private h_2 scope;

    public f_2(OkHttpClient client, Request request, Class<T> type) {
        this.client = client;
        this.request = request;
        this.type = type;
    }

    /** Binds the call to a lifecycle scope. */
    public f_2<T> g(h_2 scope) {
        this.scope = scope;
        return this;
    }

    /** Sends the request; the observer gets g(answer) then b(), or onError. */
    public void a(e.a.a.g.a<T> observer) {
        if (d.b.a.a.debug) {
            Log.d("HTTP", request.method() + " " + request.url());
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> observer.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + request.url());
                    }
                    T value = new Gson().fromJson(body, type);
                    deliver(() -> {
                        observer.g(value);
                        observer.b();
                    });
                } catch (Exception e) {
                    deliver(() -> observer.onError(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(Runnable result) {
        MAIN.post(() -> {
            // Unlike RxLife, which disposes the chain once the owner is destroyed, this stub lets
            // the request run to its end and only drops the result when it reaches the main
            // thread.
            if (scope == null || scope.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                result.run();
            }
        });
    }
}
