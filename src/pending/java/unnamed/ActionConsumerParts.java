package unnamed;

import kotlin.Unit;

/**
 * ActionConsumer's variants 0 to 3: other lambdas (a toggle screen's switch, a value holder, Compose semantics
 * of a label and value, an index sink) merged into the finish screen's consumer by the shrinker; nothing in the
 * app creates the consumer with those variants, and they use classes the tree lacks, so they stay out of the build.
 */
final class ActionConsumerParts {
    static Object invoke(Object target, Object obj, int variant) {
        switch (variant) {
            case 0: {
                ToggleScreen screen = (ToggleScreen) target;
                boolean enabled = (Boolean) obj;
                screen.getController().setEnabled(enabled);
                return Unit.INSTANCE;
            }
            case 1:
                ((ValueHolder) target).value = (StoredValue) obj;
                return Unit.INSTANCE;
            case 2: {
                String text = (String) target;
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
                ((IndexSink) target).accept((Integer) obj);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
