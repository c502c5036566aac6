/*
 * Function0 that computes a packed position for one selection handle and wraps it in a
 * TimestampEvent. With no selection or no cursor selection it keeps the default packed value;
 * otherwise the CursorSelection picks the start handle, the end handle or an unsupported cursor
 * case, and SelectionCalculator.computeOffset combines that handle with the packed size read from
 * offset.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class SelectionOffsetLambda implements Function0 {

    public final SelectionManager selectable;
    public final HostState offset;

    public SelectionOffsetLambda(final SelectionManager selectable, final HostState offset) {
        this.selectable = selectable;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        // The packed size is read from the offset state on every call, so each invocation uses the
        // current value.
        final long packedValue = ((PackedSize) this.offset.getValue()).packedValue;
        final SelectionManager selectable = this.selectable;
        final Selection selection = selectable.getSelection();

        // Packed value used when no handle position applies
        long packedValue2 = 9205357640488583168L;
        if (selection != null) {
            final CursorSelection cursorSelection = selectable.getCursorSelection();
            int n;
            // n = -1 marks the absence of a cursor selection and leaves the default packed value
            // in place.
            if (cursorSelection == null) {
                n = -1;
            } else {
                // The switch map turns the enum's ordinal into the case number 1, 2 or 3
                // independent of declaration order.
                n = SelectionCalculator.WhenMappings.$SwitchMap$unnamed$CursorSelection[cursorSelection.ordinal()];
            }
            if (n != -1) {
                if (n != 1) {
                    if (n != 2) {
                        // A mapped value outside 1 to 3 reaches Assertions2.fail and 3 reaches
                        // IllegalState.fail; both paths return null if the fail call returns.
                        if (n != 3) {
                            Assertions2.fail();
                            return null;
                        }
                        IllegalState.fail("SelectionContainer does not support cursor");
                        return null;
                    }
                    // Case 2 measures from the selection's end handle, case 1 below from its start
                    // handle.
                    packedValue2 = SelectionCalculator.computeOffset(selectable, packedValue, selection.end);
                } else {
                    packedValue2 = SelectionCalculator.computeOffset(selectable, packedValue, selection.start);
                }
            }
        }

        return new TimestampEvent(packedValue2);
    }
}
