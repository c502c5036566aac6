package unnamed;
import kotlin.jvm.functions.Function1;

public final class ValidityCheck implements Function1 {
    @Override
    public final Object invoke(Object item) {
        // Items that are not VoiceChatBase, null included, always yield TRUE.
        if (item instanceof VoiceChatBase) {
            new ValueHolder4<>().value = null;
            throw null;
        }
        return Boolean.TRUE;
    }
}
