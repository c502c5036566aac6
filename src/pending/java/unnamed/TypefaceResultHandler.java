/*
 * Passes a font request result to a callback through an executor. A success posts a runnable
 * carrying the retrieved typeface, and a failure posts one carrying the status code. The callback
 * and executor are fixed when the handler is built.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;

public final class TypefaceResultHandler {
    public final TypefaceCompat.ResourcesCallbackAdapter callback;
    public final androidx.core.provider.RequestExecutor.HandlerExecutor executor;

    public TypefaceResultHandler(TypefaceCompat.ResourcesCallbackAdapter callback, androidx.core.provider.RequestExecutor.HandlerExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public final void dispatchResult(final androidx.core.provider.FontRequestWorker.TypefaceResult result) {
        final Typeface typeface;
        final androidx.core.provider.RequestExecutor.HandlerExecutor resultExecutor = this.executor;
        final TypefaceCompat.ResourcesCallbackAdapter resultCallback = this.callback;
        // Status 0 delivers the typeface. Any other status goes to the failure runnable unchanged,
        // and both are posted through the executor.
        if (result.mResult == 0) {
            typeface = result.mTypeface;
            // Returning here stops a success from also posting the failure runnable.
            resultExecutor.execute(new FontRetrievedRunnable(resultCallback, typeface));
            return;
        }
        resultExecutor.execute(new FontFailureRunnable(resultCallback, result.mResult));
    }
}
