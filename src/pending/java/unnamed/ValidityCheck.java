/*
 * Returns TRUE for any item except VoiceChatBase instances; for those, throw null raises a
 * NullPointerException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ValidityCheck implements Function1 {
    @Override
    public final Object invoke(Object item) {
        if (item instanceof VoiceChatBase) {
            new Ref.ObjectRef<>().value = null;
            throw null;
        }
        return Boolean.TRUE;
    }
}
