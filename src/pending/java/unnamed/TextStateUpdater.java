/*
 * Handles new text: stores it in the text state, sets the flag state to TRUE, then passes the same
 * string on to the callback.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TextStateUpdater implements Function1 {
    public final Function1 callback;
    public final HostState flagState$delegate;
    public final HostState textState$delegate;

    /**
     * The second constructor argument is the text state and the third is the flag state.
     */
    public TextStateUpdater(Function1 callback1, HostState hostState, HostState hostState2) {
        this.callback = callback1;
        this.textState$delegate = hostState;
        this.flagState$delegate = hostState2;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Null text throws NullPointerException here, before any state changes.
        str.getClass();
        this.textState$delegate.setValue(str);
        this.flagState$delegate.setValue(Boolean.TRUE);
        this.callback.invoke(str);
        return Unit.INSTANCE;
    }
}
