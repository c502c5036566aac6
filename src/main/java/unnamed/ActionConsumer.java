package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The variant selects which target type and argument type are expected; a mismatch throws
 * ClassCastException.
 */
public final class ActionConsumer implements Function1 {
    public final int variant;
    public final Object target;

    public ActionConsumer(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Variants 0 to 3 were other lambdas (a toggle, a value holder, Compose semantics,
                // an index sink) merged into this consumer; nothing creates them, so they wait in
                // ActionConsumerParts.
                return Unit.INSTANCE;
            default: {
                // The default variant (the voice chat finish screen's star rating) runs a
                // FinishRateAction with the integer argument on the main thread 500 ms later,
                // whatever thread invoke runs on.
                VoiceChatFinishFragment host = (VoiceChatFinishFragment) this.target;
                int value = (Integer) obj;
                new Handler(Looper.getMainLooper()).postDelayed(new FinishRateAction(host, value), 500L);
                return Unit.INSTANCE;
            }
        }
    }
}
