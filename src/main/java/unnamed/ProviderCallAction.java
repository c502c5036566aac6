/*
 * Deferred callback that, when invoked, casts the handler's view-model listener to
 * VoiceChatViewModel2 and passes it the stored call event through onCallEvent.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderCallAction implements Function0 {
    public final VoiceChatCallHandler provider;
    public final CallEvent item;

    public ProviderCallAction(final VoiceChatCallHandler provider, final CallEvent item) {
        this.provider = provider;
        this.item = item;
    }

    @Override
    public Object invoke() {
        ((VoiceChatViewModel2) this.provider.getViewModelListener()).onCallEvent(this.item);
        // Returning Unit satisfies Function0; the cast above throws ClassCastException if the
        // listener is another type.
        return Unit.INSTANCE;
    }
}
