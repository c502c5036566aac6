package unnamed;

import androidx.core.graphics.TypefaceCompat;

public final class FontFailureRunnable implements Runnable {
    public final TypefaceCompat.ResourcesCallbackAdapter holder;
    public final int errorCode;

    public FontFailureRunnable(TypefaceCompat.ResourcesCallbackAdapter holder, int errorCode) {
        this.holder = holder;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        // The adapter hands the failure on to its FontCallback when it has one.
        this.holder.onTypefaceRequestFailed(this.errorCode);
    }
}
