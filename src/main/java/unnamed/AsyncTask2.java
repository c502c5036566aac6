/*
 * Runs doInBackground on whatever thread executes the worker FutureTask and hands its result to
 * the main thread, where onCancelled or onPostExecute runs and status becomes FINISHED. The
 * Callable marks itself started, lowers its thread priority and posts in a finally block, so a
 * throwing doInBackground still posts, with a null result and cancelled set. The FutureTask's
 * done() posts only when the Callable never started, as when it is cancelled first, and it reports
 * failures through ErrorReporter. All instances share one main-looper Handler, created on first
 * use under the class lock.
 */
package unnamed;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask2<Result> {
    public enum Status {PENDING, RUNNING, FINISHED}
    public final FutureTask<Result> worker;
    public static Handler sHandler;
    public volatile Status status = Status.PENDING;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set as the first step of call(). done() checks it, so the result is posted once: by call()
     * when it ran, otherwise by done().
     */
    public final AtomicBoolean taskInvoked = new AtomicBoolean();

    public AsyncTask2() {
        Callable<Result> mWorker = new Callable<Result>() {
            @Override
            public final Result call() {
                AsyncTask2.this.taskInvoked.set(true);

                Result mResult = null;
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    mResult = doInBackground();
                    Binder.flushPendingCommands();
                } catch (Throwable tr) {
                    cancelled.set(true);
                    // Rethrown so the FutureTask stores the failure; done() then sees it as an
                    // ExecutionException and reports its cause.
                    throw tr;
                } finally {
                    postResult(mResult);
                }
                return mResult;
            }
        };

        worker = new FutureTask<Result>(mWorker) {
            @Override
            public final void done() {
                try {
                    final Result result = get();
                    if (!taskInvoked.get()) {
                        postResult(result);
                    }
                } catch (InterruptedException e) {
                    Log.w("AsyncTask", e);
                } catch (ExecutionException e) {
                    ErrorReporter.report("An error occurred while executing doInBackground()",
                            e.getCause());
                } catch (CancellationException e) {
                    cancelled.set(true);
                    if (!taskInvoked.get()) {
                        postResult(null);
                    }
                } catch (Throwable t) {
                    ErrorReporter.report("An error occurred while executing "
                            + "doInBackground()", t);
                }
            }

        };
    }

    public abstract Result doInBackground();

    public final void postResult(Result result) {
        Handler handler;
        synchronized (AsyncTask2.class) {
            if (sHandler == null) {
                sHandler = new Handler(Looper.getMainLooper());
            }
            handler = sHandler;
        }
        handler.post(new Runnable() {
            @Override
            public final void run() {
                Result mResult = result;
                // The flag is read when this runnable runs on the main thread, so a cancellation
                // recorded after posting but before this point still routes to onCancelled.
                if (cancelled.get()) {
                    onCancelled(mResult);
                } else {
                    onPostExecute(mResult);
                }
                status = Status.FINISHED;
            }
        });
    }

    public void onCancelled(Result result) {
    }

    public void onPostExecute(Result result) {
    }

}
