/*
 * Kotlin callback that pairs the source fixed at construction with each incoming value in a new
 * CombinedValueHolder. It stores that pair into the holder's policy state, which is cast to
 * SnapshotMutableState.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowValueUpdater implements Function1 {
    public final MeasurePolicyDelegate holder;
    public final ValueHolder5 source;

    public FlowValueUpdater(MeasurePolicyDelegate measurePolicyDelegate, ValueHolder5 valueHolder5) {
        this.holder = measurePolicyDelegate;
        this.source = valueHolder5;
    }

    @Override
    public final Object invoke(Object obj) {
        ValueHolder5 value = (ValueHolder5) obj;
        CombinedValueHolder combined = new CombinedValueHolder(this.source, value);
        ((SnapshotMutableState) this.holder.policyState).setValue(combined);
        return Unit.INSTANCE;
    }
}
