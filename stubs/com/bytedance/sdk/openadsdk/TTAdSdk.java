// Stand-in for the Pangle ad SDK, which no reachable registry serves: init answers success, later on the main thread,
// as every answer of the stand-in comes.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }

    /**
     * Context and config are ignored and fail is never called, unlike the real SDK on a failed
     * init.
     */
    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        later(new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
