/*
 * Kotlin callback that reports a Throwable according to the mode fixed at construction, and
 * returns Unit in every mode.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExceptionReporter implements Function1 {
    public final int mode;

    public ExceptionReporter(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable exception = (Throwable) obj;
        // Mode 0 only records to Crashlytics, mode 1 prints the stack trace and records it, and
        // any other mode only prints it.
        switch (this.mode) {
            case 0:
                FirebaseCrashlytics.getInstance().recordException(exception);
                return Unit.INSTANCE;

            case 1:
                exception.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(exception);
                return Unit.INSTANCE;

            default:
                exception.printStackTrace();
                return Unit.INSTANCE;
        }
    }
}
