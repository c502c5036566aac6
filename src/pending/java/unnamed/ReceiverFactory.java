/*
 * A LazyStorage.LazyValue whose reentry always yields EmptyValue.INSTANCE with false, ignoring
 * hasMatchingStreamRef; storage and provider go unchanged to the superclass.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ReceiverFactory extends LazyStorage.LazyValue<Object> {
    @Override
    public final LazyStorage.ReentryResult<Object> onReentry(boolean hasMatchingStreamRef) {
        return new LazyStorage.ReentryResult<>(EmptyValue.INSTANCE, false);
    }

    public ReceiverFactory(LazyStorage scopeRegistry, Function0 provider) {
        super(scopeRegistry, provider);
    }
}
