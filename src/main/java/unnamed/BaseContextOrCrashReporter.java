/*
 * One function object with two behaviours chosen by kind: kind 0 unwraps a Context to its base
 * context, and any other kind prints a Throwable and records it with Crashlytics.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BaseContextOrCrashReporter implements Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object value) {
        Object baseContext = null;
        if (this.kind == 0) {
            Context context = (Context) value;
            context.getClass();
            if (context instanceof ContextWrapper) {
                baseContext = ((ContextWrapper) context).getBaseContext();
            }
            // A Context that is not a ContextWrapper yields null rather than the context itself.
            return baseContext;
        } else {
            Throwable e = (Throwable) value;
            e.getClass();
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return Unit.INSTANCE;
        }
    }

    public BaseContextOrCrashReporter(int kind) {
        this.kind = kind;
    }
}
