/*
 * Loads typefaces from font providers and caches them under a key built from the request ids and
 * an int. loadFontSync does the blocking work: cache lookup, provider query, mapping the status to
 * a result code, typeface creation, and storing successes in typefaceCache. requestFont runs that
 * work either on the caller's thread or on the single-thread executor with a timeout. getFontAsync
 * queues it on the same executor and merges concurrent requests for one key through
 * pendingRequests, which it touches only under lock. Both entry points answer a cache hit at once
 * through the handler's callback executor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontProvider;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.RequestExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FontRequestWorker {
    /**
     * At most one worker thread exists (core 0, maximum 1, unbounded queue), so queued loads run
     * one after another; the thread ends after 10 seconds idle.
     */
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    /**
     * Holds up to 16 typefaces keyed by buildCacheKey strings; past that, LruCache evicts the
     * least recently used entry.
     */
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);
    /**
     * Callbacks waiting for an in-flight getFontAsync load, by cache key; while a key is present,
     * a load for it has already been started.
     */
    public static final SimpleArrayMap<String, ArrayList<Consumer2<FontResult>>> pendingRequests;

    /**
     * Holds either a typeface with resultCode 0, or, from the int constructor, the given code with
     * a null typeface.
     */
    public static final class FontResult {
        public final int resultCode;
        public final Typeface typeface;

        public FontResult(int i) {
            this.typeface = null;
            this.resultCode = i;
        }

        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }
    }

    static {
        RequestExecutor.DefaultThreadFactory threadFactory = new RequestExecutor.DefaultThreadFactory("fonts-androidx", 10);
        LinkedBlockingDeque linkedBlockingDeque = new LinkedBlockingDeque();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, timeUnit, linkedBlockingDeque, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingRequests = new SimpleArrayMap<>();
    }

    /**
     * Example: two requests whose ids are "a" and "b", with i = 400, give "a-400;b-400". An
     * empty list gives "".
     */
    public static String buildCacheKey(int i, List<FontRequest> list) {
        StringBuilder sb = new StringBuilder();
        int i2 = 0;
        while (i2 < list.size()) {
            sb.append(((FontRequest) list.get(i2)).getId());
            sb.append("-");
            sb.append(i);
            i2++;
            if (i2 < list.size()) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    /**
     * str must be the buildCacheKey result for the same list and i, because the typeface is looked
     * up and stored under str.
     */
    public static FontResult loadFontSync(String str, Context context, List<FontRequest> list, int i) {
        Typeface newTypeface;
        LruCache<String, Typeface> cache = typefaceCache;
        androidx.tracing.Trace.beginSection("getFontSync");
        try {
            Typeface typeface = cache.get(str);
            if (typeface != null) {
                return new FontResult(typeface);
            }
            FontsContractCompat.FontFamilyResult familyResult;
            try {
                familyResult = FontProvider.getFontFamilyResult(context, list, null);
            } catch (PackageManager.NameNotFoundException unused) {
                // A missing provider package becomes code -1.
                return new FontResult(-1);
            }
            List<FontsContractCompat.FontInfo[]> list2 = familyResult.getFontsWithFallbacks();
            // Combine the provider status with the first non-zero per-font result
            int resultCode;
            // Worked mapping: status 0 with an empty first font set gives 1; with font codes 0, 0,
            // 2 it gives 2; with a negative font code it gives -3; status 1 gives -2; any other
            // status gives -3. Only 0 goes on to build a typeface.
            int status = familyResult.getStatusCode();
            if (status == 0) {
                // Only the first font set decides the code; the fallback sets are not checked
                // here.
                FontsContractCompat.FontInfo[] fonts = list2.get(0);
                if (fonts == null || fonts.length == 0) {
                    resultCode = 1;
                } else {
                    resultCode = 0;
                    for (FontsContractCompat.FontInfo font : fonts) {
                        int fontResult = font.getResultCode();
                        if (fontResult != 0) {
                            resultCode = fontResult < 0 ? -3 : fontResult;
                            break;
                        }
                    }
                }
            } else if (status == 1) {
                resultCode = -2;
            } else {
                resultCode = -3;
            }
            if (resultCode != 0) {
                return new FontResult(resultCode);
            }
            // Fallback sets are used only from API 29, and only when there is more than one set;
            // otherwise the first set alone builds the typeface.
            if (list2.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                newTypeface = TypefaceCompat.createFromFontInfoWithFallback(context, null, list2, i);
            } else {
                FontsContractCompat.FontInfo[] fonts = list2.get(0);
                newTypeface = TypefaceCompat.createFromFontInfo(context, null, fonts, i);
            }
            // Only a non-null typeface is cached, so a failed load is tried again on the next
            // call; a null typeface becomes -3.
            if (newTypeface != null) {
                cache.put(str, newTypeface);
                return new FontResult(newTypeface);
            }
            return new FontResult(-3);
        } finally {
            // Runs on every return path, including the early cache hit and the -1 return, and
            // closes the section opened above.
            Trace.endSection();
        }
    }

    /**
     * i2 picks the mode: -1 loads on the calling thread, and any other value waits that many
     * milliseconds for the executor. With 0 or another negative value, it gives up at once unless
     * the load is already done. Returns the typeface if it is known by then, else null.
     */
    public static Typeface requestFont(final Context context, final FontRequest request, TypefaceResultHandler typefaceResultHandler, final int i, int i2) {
        final TypefaceCompat.ResourcesCallbackAdapter callback = typefaceResultHandler.callback;
        final RequestExecutor.HandlerExecutor callbackExecutor = typefaceResultHandler.executor;
        // Key for the single request: id "x" with i = 400 gives "x-400".
        final String str = buildCacheKey(i, Collections.unmodifiableList(new ArrayList(Collections.singletonList((FontRequest) Objects.requireNonNull(request)))));
        Typeface typeface = typefaceCache.get(str);
        if (typeface != null) {
            // On a hit, the callback is posted through the handler's executor and the typeface is
            // also returned directly.
            callbackExecutor.execute(new FontRetrievedRunnable(callback, typeface));
            return typeface;
        }
        if (i2 == -1) {
            FontResult result = loadFontSync(str, context, Collections.unmodifiableList(new ArrayList(Collections.singletonList((FontRequest) Objects.requireNonNull(request)))), i);
            typefaceResultHandler.dispatchResult(result);
            return result.typeface;
        }
        // The task rebuilds the same single-request list, so the worker gets the same input and
        // cache key as the synchronous path.
        Callable<FontResult> callable = new Callable<FontResult>() {
            @Override
            public final FontResult call() throws Exception {
                return FontRequestWorker.loadFontSync(str, context, Collections.unmodifiableList(new ArrayList(Collections.singletonList((FontRequest) Objects.requireNonNull(request)))), i);
            }
        };
        try {
            // The executor is shared, so this load waits behind any getFontAsync loads already
            // queued, and that waiting counts against the i2 timeout.
            Future future = executor.submit(callable);
            long j = i2;
            Object value;
            try {
                value = future.get(j, TimeUnit.MILLISECONDS);
            } catch (ExecutionException e5) {
                // A failure inside loadFontSync escapes as an unchecked RuntimeException instead
                // of reaching the callback.
                throw new RuntimeException(e5);
            } catch (InterruptedException e6) {
                throw e6;
            } catch (TimeoutException unused2) {
                // A timeout becomes InterruptedException, so both it and a real interrupt end in
                // the -3 failure callback. The submitted task is not cancelled, so it may still
                // finish and fill the cache for later calls.
                throw new InterruptedException("timeout");
            }
            FontResult fontResult = (FontResult) value;
            typefaceResultHandler.dispatchResult(fontResult);
            return fontResult.typeface;
        } catch (InterruptedException unused) {
            // The failure is posted with code -3 on the callback executor, and the caller gets
            // null.
            callbackExecutor.execute(new FontFailureRunnable(callback, -3));
            return null;
        }
    }

    /**
     * Returns a typeface only on a cache hit; otherwise it returns null, and the result arrives
     * later through the consumer that wraps typefaceResultHandler.
     */
    public static Typeface getFontAsync(Context context, List<FontRequest> list, int i, TypefaceResultHandler typefaceResultHandler) {
        final String cacheKey = buildCacheKey(i, list);
        Typeface typeface = typefaceCache.get(cacheKey);
        if (typeface != null) {
            RequestExecutor.HandlerExecutor callbackExecutor = typefaceResultHandler.executor;
            TypefaceCompat.ResourcesCallbackAdapter callback = typefaceResultHandler.callback;
            callbackExecutor.execute(new FontRetrievedRunnable(callback, typeface));
            return typeface;
        }
        final ju4 consumer = new ju4(typefaceResultHandler);
        // A key already present means a load is running, so this caller joins that list and no
        // second load starts. Only the first caller creates the list and goes on to schedule the
        // work; a new load for the key can start only after the entry is removed.
        synchronized (lock) {
            SimpleArrayMap<String, ArrayList<Consumer2<FontResult>>> pending = pendingRequests;
            ArrayList<Consumer2<FontResult>> arrayList = pending.get(cacheKey);
            if (arrayList != null) {
                arrayList.add(consumer);
                return null;
            }
            ArrayList<Consumer2<FontResult>> arrayList2 = new ArrayList<>();
            arrayList2.add(consumer);
            pending.put(cacheKey, arrayList2);
        }
        ku4 fontLoader = new ku4(cacheKey, context, list, i);
        lu4 replyCallback = new lu4(cacheKey);
        // Replies go to the calling thread's looper, or to the main looper when the calling thread
        // has none.
        Handler handler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        // ReplyRunnable runs fontLoader on the worker thread and posts its result to replyCallback
        // through handler.
        RequestExecutor.ReplyRunnable reply = new RequestExecutor.ReplyRunnable(handler, fontLoader, replyCallback);
        executor.execute(reply);
        return null;
    }
}
