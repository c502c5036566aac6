/*
 * Delivers a loaded typeface to the adapter's font callback when run.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRetrievedRunnable implements Runnable {
    public final TypefaceLoader.CallbackAdapter callback;

    public final Typeface typeface;

    public FontRetrievedRunnable(TypefaceLoader.CallbackAdapter adapter, Typeface typeface) {
        this.callback = adapter;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        // The callback is read when run is called, not when the runnable is built. If the adapter
        // has no callback by then, the typeface is dropped without a call.
        ResourceUtils.FontCallback callback = this.callback.fontCallback;
        if (callback != null) {
            callback.onFontRetrieved(this.typeface);
        }
    }
}
