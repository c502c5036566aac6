package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * kind 0 ignores its argument. Any other kind needs a Throwable, or a ClassCastException is
 * thrown.
 */
public final class ErrorRecorder implements OneArgFunction {
    public final int kind;

    public ErrorRecorder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0: {
                // Both branches return Unit.
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable)value;
                FirebaseCrashlytics.getInstance().recordException(error);
                return Unit.INSTANCE;
            }
        }
    }
}
