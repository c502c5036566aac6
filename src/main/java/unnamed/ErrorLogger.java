package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * Accepts any error and drops it. A non-Throwable argument fails the cast.
 */
public final class ErrorLogger implements Consumer {
    // The error is ignored
    @Override
    public final void accept(Object p0) {
        Throwable it = (Throwable) p0;
        Unit unit = Unit.INSTANCE;
    }

    /** The search splash's carousel timer error (ProfileSearchSplashActivity): dropped like any other. */
    public static void logSplashTimerError(Throwable error) {
    }

    /** VoiceVisualizer's waveform timer error: dropped like any other. */
    public static void logWaveformError(Throwable error) {
    }
}
