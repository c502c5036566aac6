/*
 * An action that first marks the refresh state dismissed through InputMbtiScreenKt, then changes
 * the second character of the text state.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleSecondCharAction implements Function0 {
    public final HostState refreshState;
    public final HostState textState$delegate;

    public ToggleSecondCharAction(HostState hostState, HostState hostState2) {
        this.refreshState = hostState;
        this.textState$delegate = hostState2;
    }

    // Switches the second letter between "N" and "X".
    @Override
    public final Object invoke() {
        InputMbtiScreenKt.markDismissed(this.refreshState);
        HostState textState = this.textState$delegate;
        // Only the range 1 to 2 is replaced, and any letter there other than N becomes N, e.g.
        // "EXTJ" becomes "ENTJ" and "ENTJ" becomes "EXTJ". Text shorter than two characters makes
        // substring throw.
        textState.setValue(((String) textState.getValue()).substring(1, 2).equals("N") ? StringUtils3.replaceRange((String) textState.getValue(), 1, 2, "X").toString() : StringUtils3.replaceRange((String) textState.getValue(), 1, 2, "N").toString());
        return Unit.INSTANCE;
    }
}
