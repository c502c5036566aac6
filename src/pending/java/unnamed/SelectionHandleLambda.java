/*
 * Inspector callback that records a SelectionHandleInfo under the selection-handle key, choosing
 * start or end handle and left or right button from the two stored flags.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandleLambda implements Function1 {
    public final boolean isStartHandle;
    public final boolean isLeftAnchor;
    public final TimeSource2 timeSource;

    public SelectionHandleLambda(TimeSource2 timeSource, boolean isStartHandle, boolean isLeftAnchor) {
        this.isStartHandle = isStartHandle;
        this.isLeftAnchor = isLeftAnchor;
        this.timeSource = timeSource;
    }

    @Override
    public final Object invoke(Object argument) {
        InspectorScope inspectorInfo = (InspectorScope) argument;
        // The clock is read once, so the same value feeds both the info's time field and the
        // comparison on the next line.
        long now = this.timeSource.nowMillis();
        // the last argument is true unless the packed value is the "unspecified" marker
        inspectorInfo.set(SelectionHandleInfoKt.getSelectionHandleInfoKey(), new SelectionHandleInfo(this.isStartHandle ? CursorSelection.SelectionStart : CursorSelection.SelectionEnd, now, this.isLeftAnchor ? MouseButton.Left : MouseButton.Right, (0x7fffffff7fffffffL & now) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
