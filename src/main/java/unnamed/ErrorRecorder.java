/*
 * A one-argument function whose kind field picks what it does. Kind 0 does nothing, and any other
 * kind sends the argument to Crashlytics as a recorded exception.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorRecorder implements Function1 {
    public final int kind;

    public ErrorRecorder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                // For any non-zero kind the argument must be a Throwable, or this cast throws
                // ClassCastException.
                Throwable error = (Throwable)value;
                FirebaseCrashlytics.getInstance().recordException(error);
                return Unit.INSTANCE;
            }
        }
    }
}
