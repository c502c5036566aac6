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

    public ActionConsumer(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                ToggleScreen screen = (ToggleScreen) this.target;
                boolean enabled = (Boolean) obj;
                screen.getController().setEnabled(enabled);
                return Unit.INSTANCE;
            }
            case 1:
                ((ValueHolder) this.target).value = (StoredValue) obj;
                return Unit.INSTANCE;
            case 2: {
                String text = (String) this.target;
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                SemanticsKey labelKey = SemanticsKeys.labelKey;
                PropertyRef<Object>[] properties = SemanticsDelegates.properties;
                PropertyRef<Object> labelProperty = properties[2];
                // Sets the label to the target text and the value to 0.0F.
                receiver.set(labelKey, text);
                SemanticsKey valueKey = SemanticsKeys.valueKey;
                PropertyRef<Object> valueProperty = properties[11];
                receiver.set(valueKey, 0.0F);
                return Unit.INSTANCE;
            }
            case 3:
                ((IndexSink) this.target).accept((Integer) obj);
                return Unit.INSTANCE;
            default: {
                // The default variant runs a DelayedAction with the integer argument on the main
                // thread 500 ms later, whatever thread invoke runs on.
                DelayedActionHost host = (DelayedActionHost) this.target;
                int value = (Integer) obj;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(host, value), 500L);
                return Unit.INSTANCE;
            }
        }
    }
}
