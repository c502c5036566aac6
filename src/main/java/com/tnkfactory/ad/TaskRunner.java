/*
 * Runs a Callable on one background thread and delivers its result to a callback on the Android
 * main thread. The executor is single-threaded, so submitted tasks run one at a time, in the order
 * they were submitted.
 */
package com.tnkfactory.ad;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ExceptionUtil;

public class TaskRunner {

	public interface Callback<R> {
		void onComplete(R result);
	}

	public final ExecutorService executor = Executors.newSingleThreadExecutor();
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <R> void executeAsync(Callable<R> callable, Callback<R> callback) {
        executor.execute(() -> {
            final R result;
            try {
                result = callable.call();
            } catch (Exception e) {
            	// If the callable throws, no callback is posted. The return is required because
            	// result was never assigned on this path.
            	ExceptionUtil.rethrow(e);

                return;
            }

            mainHandler.post(() -> callback.onComplete(result));
        });
    }
}
