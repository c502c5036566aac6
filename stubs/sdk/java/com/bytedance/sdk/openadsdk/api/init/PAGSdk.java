// Stand-in for the Pangle ads SDK (com.pangle.global:pag-sdk, not served by Maven Central; its ads come from
// ByteDance's servers). Initialising needs no server here: it succeeds, reported on the main
// thread as the SDK does.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {
    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
