/*
 * Function1 picked by type. Type 0 prints a throwable's stack trace, records it with Firebase
 * Crashlytics and returns Unit.INSTANCE. Any other type chains two b calls on a DataNode, with
 * ImageOptions2.G() then ImageOptions2.H(), and returns the result.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler3 implements Function1 {
    public final int type;

    public ErrorHandler3(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.type) {
            case 0:
                Throwable e = (Throwable) t;
                // A null input throws NullPointerException here, before anything is printed or
                // recorded.
                e.getClass();
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                return Unit.INSTANCE;
            default:
                DataNode dataNode = (DataNode) t;
                dataNode.getClass();
                return dataNode.b(ImageOptions2.G()).b(ImageOptions2.H());
        }
    }
}
