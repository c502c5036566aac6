/*
 * Kotlin function whose mode picks one of four behaviours. Mode 0 wraps an Integer in IntResult.
 * Mode 1 prints a Throwable, records it with Crashlytics and returns Unit. Mode 2 applies base and
 * then extra image options to a flow builder. Any other mode returns a ValueHolder's value.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function1 {

    public final int mode;

    public MappingFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Integer num = (Integer) obj;
                return new IntResult(num.intValue());
            case 1:
                Throwable th = (Throwable) obj;
                th.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(th);
                return Unit.INSTANCE;
            case 2:
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                FlowBuilder b = flowBuilder.apply(ImageOptions2.baseOptions()).apply(ImageOptions2.extraOptions());
                return b;
            default:
                return ((ValueHolder) obj).value;
        }
    }
}
