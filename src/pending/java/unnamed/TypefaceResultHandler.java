package unnamed;

import android.graphics.Typeface;

public final class TypefaceResultHandler {
    public final tje.a callback;
    public final c3b.b executor;

    public TypefaceResultHandler(tje.a callback, c3b.b executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public final void dispatchResult(final iu4.b result) {
        final Typeface typeface;
        final c3b.b resultExecutor = this.executor;
        final tje.a resultCallback = this.callback;
        // Status 0 delivers the typeface. Any other status goes to the failure runnable unchanged,
        // and both are posted through the executor.
        if (result.b == 0) {
            typeface = result.a;
            resultExecutor.execute(new FontRetrievedRunnable(resultCallback, typeface));
            return;
        }
        resultExecutor.execute(new FontFailureRunnable(resultCallback, result.b));
    }
}
