/*
 * Provides boundary navigation built on two abstract offset lookups, a one-dimensional barcode
 * renderer that scales a subclass bit pattern into a BitMatrix, and Retrofit callback handling
 * that routes results to deliverResult. The double-boundary methods succeed only when two
 * boundaries follow one another. onResponse delivers a non-null body directly; otherwise it builds
 * an API error from the error body and passes it to onFailure, which unwraps it and delivers it.
 * Most other members are abstract hooks or empty listener methods that subclasses override.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.InputEvent;

import com.google.zxing.WriterException;
import com.kakao.sdk.common.model.ApiErrorCause;
import com.kakao.sdk.common.model.ApiErrorResponse;
import com.kakao.sdk.network.ExceptionWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Combines boundary lookup, barcode encoding and Retrofit callback handling; subclasses supply the
 * boundaries, bit pattern and result delivery.
 */
public abstract class BaseBarcodeWriter implements omf, Callback, LineBreaks {
    public static Context appContext;
    public static final int[] indexSequence = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    public BaseBarcodeWriter() {
    }

    public BaseBarcodeWriter(int i) {
    }

    @Override
    public int nextDoubleBoundary(int i) {
        // Returns the first boundary after i only if a further boundary follows it. Example: with
        // boundaries at 5 and 9, a call from 0 gets 5, then checks that 9 follows, and returns 5.
        // With only 5, it returns -1.
        int boundary = nextBoundary(i);
        if (boundary == -1) {
            return -1;
        }
        if (nextBoundary(boundary) == -1) {
            return -1;
        }
        return boundary;
    }
    @Override
    public int findPrevBoundary(int i) {
        return prevBoundary(i);
    }
    @Override
    public int findNextBoundary(int i) {
        return nextBoundary(i);
    }

    @Override
    public int prevDoubleBoundary(int i) {
        // Mirrors nextDoubleBoundary in the backward direction, so the boundary returned must have
        // another boundary before it.
        int boundary = prevBoundary(i);
        if (boundary == -1) {
            return -1;
        }
        if (prevBoundary(boundary) == -1) {
            return -1;
        }
        return boundary;
    }

    /**
     * The double-boundary methods treat -1 from these lookups as meaning no boundary.
     */
    public abstract int nextBoundary(int offset);
    public abstract int prevBoundary(int offset);

    @Override
    public com.google.zxing.common.BitMatrix encode(String str, com.google.zxing.BarcodeFormat format, EnumMap enumMap) throws WriterException {
        // Empty contents are logged and give null instead of an exception.
        if (str.isEmpty()) {
            ErrorLogger.error("Found empty contents");
            return null;
        } else {
            int defaultMargin = getDefaultMargin();
            // The margin hint replaces the default. Its value is parsed from toString, so a
            // non-numeric value throws NumberFormatException.
            if (enumMap.containsKey(oz3.MARGIN)) {
                defaultMargin = Integer.parseInt(enumMap.get(oz3.MARGIN).toString());
            }
            boolean[] bitPattern = toBitPattern(str);
            int fullWidth = bitPattern.length + defaultMargin;
            // Width is at least 200 and height is always 200. Example: 67 modules plus margin 10
            // gives 77, width 200, multiple 2, padding (200-134)/2 = 33.
            int outputWidth = Math.max(200, fullWidth);
            int outputHeight = Math.max(1, 200);
            // Integer division, at least 1 because outputWidth >= fullWidth; past 200 columns
            // multiple is 1 and padding is half the margin.
            int multiple = outputWidth / fullWidth;
            // Centres the scaled pattern. The margin only takes part through the integer division
            // that gives multiple.
            int leftPadding = (outputWidth - ((bitPattern.length) * multiple)) / 2;
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.common.BitMatrix(outputWidth, outputHeight);
            int offset = 0;
            for (int index = 0; index < bitPattern.length; index++) {
                if (bitPattern[index]) {
                    // Each true module paints a full-height stripe that is multiple columns wide.
                    matrix.setRegion(offset + leftPadding, 0, multiple, outputHeight);
                }
                // Advances for unset modules too, so gaps keep the same width as bars.
                offset += multiple;
            }
            return matrix;
        }
    }

    /**
     * Subclasses may override this to change the quiet zone used when no MARGIN hint is given.
     */
    public int getDefaultMargin() {
        return 10;
    }

    /**
     * Each true element becomes one bar module and each false element becomes a gap of the same
     * width.
     */
    public abstract boolean[] toBitPattern(String str);

    public abstract CopyableModifier createSelection(TypeRef typeRef);

    public abstract void setMode(int mode);

    public abstract Object loadSuspend(g35 request, Continuation continuation);

    public abstract void reset();

    public abstract void setLabel(int i2, String str);

    public abstract float getFloatValue(m4c target);

    public abstract void setWidth(m4c target, float f);

    public abstract WebViewNoScroll createBuilder();

    public static SharedStateObserver sessionHolder;

    public abstract void applyTypeface(Typeface typeface, boolean z);

    public abstract void addItem(kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor item);
    public abstract void replaceItem(kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor first, kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor second);

    public abstract boolean containsItem(ResultHolder holder);

    public abstract Object getCurrentValue();

    public void onAttempt(int i) {
    }

    /**
     * The getClass calls throw NullPointerException for a null list or a null element.
     */
    public static Object getNonNullItem(int index, ArrayList centralItemS) {
        centralItemS.getClass();
        Object item = centralItemS.get(index);
        item.getClass();
        return item;
    }

    /**
     * Writes alternating runs starting with z at index i and returns the sum of the run lengths.
     * Example: {2,1} from 0 with true gives T,T,F and returns 3.
     */
    public static int fillAlternatingRuns(boolean[] zArr, int i, int[] iArr, boolean z) {
        // zArr must have room for i plus the sum of iArr; otherwise the write throws
        // ArrayIndexOutOfBoundsException. A zero-length run writes nothing but still flips the
        // colour.
        int i2 = 0;
        for (int i3 : iArr) {
            int i4 = 0;
            while (i4 < i3) {
                zArr[i] = z;
                i4++;
                i++;
            }
            i2 += i3;
            z ^= true;
        }
        return i2;
    }

    /**
     * Receives either a body with a null throwable or a null body with a throwable.
     */
    public abstract void deliverResult(Object obj, Throwable th);

    public void onCode(int i) {
    }

    public void onDelay(long j) {
    }

    public void onDuration(long j) {
    }

    public void onMessage(String str) {
    }

    public void onProgress(int i, long j) {
    }

    public void onRange(int i, long j, long j2) {
    }

    public void onLayoutChanged(xzc owner) {
    }

    public void onBytesSent(long j) {
    }

    public void onBytesReceived(long j) {
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Unwraps ExceptionWrapper so the wrapped throwable is what gets delivered.
        if (th instanceof ExceptionWrapper) {
            // getOrigin supplies the throwable that the Kakao network layer wrapped.
            th = ((ExceptionWrapper) th).getOrigin();
        }
        SdkLogger.Companion.getClass();
        ((SdkLogger.Companion) null).error(th);
        deliverResult(null, th);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody errorBody;
        // A non-null body counts as success whatever the HTTP status.
        Object body = response.body();
        if (body != null) {
            SdkLogger.Companion.getClass();
            ((SdkLogger.Companion) null).info(body);
            deliverResult(body, null);
            return;
        }
        HttpException httpException = new HttpException(response);
        Throwable th;
        try {
            retrofit2.Response<?> response2 = httpException.response();
            String str = null;
            // With no error body, str stays null. Gson returns null for null input, so getCode
            // throws, and the catch delivers that exception.
            if (!(response2 == null || (errorBody = response2.errorBody()) == null)) {
                str = errorBody.string();
            }
            ApiErrorResponse apiErrorResponse = (ApiErrorResponse) GsonHolder.gson.fromJson(str, (Type) ApiErrorResponse.class);
            // Looks up the cause from the string form of the numeric error code.
            ApiErrorCause apiErrorCause = (ApiErrorCause) GsonHolder.parse(String.valueOf(apiErrorResponse.getCode()), ApiErrorCause.class);
            // An unrecognised cause falls back to Unknown.
            if (apiErrorCause == null) {
                apiErrorCause = ApiErrorCause.Unknown;
            }
            // The ApiError carries the HTTP status, the resolved cause and the parsed response.
            th = new com.kakao.sdk.common.model.ApiError(httpException.code(), apiErrorCause, apiErrorResponse);
        } catch (Throwable th2) {
            // Any failure while reading or parsing the error body is delivered in place of the
            // ApiError.
            th = th2;
        }
        // Failures go through onFailure so unwrapping and delivery happen in one place.
        onFailure(call, th);
    }

    /**
     * These methods take a Continuation as their last parameter, which is the JVM form of Kotlin
     * suspend functions. The returned Object is either the result or the coroutine suspension
     * marker.
     */
    public abstract Object handleEventSuspend(Uri uri, InputEvent event, Continuation continuation);

    public abstract CachedHashType buildLayout(TypeRef typeRef);

    public abstract Path buildPath(float x1, float y1, float x2, float y2);

    public abstract Object openUriSuspend(Uri uri, Continuation continuation);

    public abstract Object resolveSuspend(huc request, Continuation continuation);

    public abstract Context getHostContext();

    public abstract Object awaitReady(Continuation continuation);

    public void addAllToList(kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor item, Collection collection) {
        // Hands the collection to item as its overridden descriptors.
        item.setOverriddenDescriptors(collection);
    }
}
