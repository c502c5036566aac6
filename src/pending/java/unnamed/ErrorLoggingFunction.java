/*
 * Kotlin function whose behavior depends on kind. Kind 0 wraps an Integer argument in an
 * IntValueHolder. Any other kind prints a Throwable's stack trace, records it with Crashlytics and
 * returns Unit.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorLoggingFunction implements Function1
{

    public final int kind;

    public ErrorLoggingFunction(int bitmapPool)
    {
        kind = bitmapPool;
    }

    @Override
    public final Object invoke(Object obj)
    {
        switch (kind)
        {
        case 0:
            // getClass() makes a null argument fail with a NullPointerException before the cast
            // and unboxing.
            obj.getClass();
            int intValue = (Integer)obj;
            return new IntValueHolder(intValue);

        default:
            Throwable throwable = (Throwable)obj;
            throwable.getClass();
            throwable.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(throwable);
            return Unit.INSTANCE;
        }
    }
}
