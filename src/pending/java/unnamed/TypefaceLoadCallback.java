/*
 * Typeface callback that hands the loaded typeface, or the fallback when setMode is called, to a
 * Callback. Both setMode's mode and onTypefaceLoaded's flag are ignored.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceLoadCallback extends TypefaceCallbackBase {
    /**
     * Public and never set here; once a caller sets it true, neither path calls the Callback
     * again.
     */
    public boolean cancelled;
    public final Typeface fallbackTypeface;
    public final Callback callback;

    public interface Callback {
        void apply(Typeface typeface);
    }

    public TypefaceLoadCallback(Callback callback, Typeface typeface) {
        super(0);
        this.fallbackTypeface = typeface;
        this.callback = callback;
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface, boolean z) {
        if (!this.cancelled) {
            this.callback.apply(typeface);
        }
    }

    @Override
    public final void setMode(int i) {
        if (!this.cancelled) {
            this.callback.apply(this.fallbackTypeface);
        }
    }
}
