/*
 * Updates text field selection state when the field's layout node is reported. It stores the node
 * on the drag state and its overlay. When enabled, it refreshes toolbar and handle visibility for
 * the current mode and reports the focused rectangle. While isDragging() holds and an input
 * session exists, it forwards the new layout and bounds to that session's target.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionStateUpdater implements Function1 {
    public final DragState viewModel;
    public final boolean enabled;
    public final WindowInfo checker;
    public final TextFieldSelectionManager state;
    public final Payload selection;
    public final OffsetMapping callbacks;

    public SelectionStateUpdater(DragState dragState, boolean enabled, WindowInfo windowInfo, TextFieldSelectionManager textFieldSelectionManager, Payload payload, OffsetMapping offsetMapping) {
        this.viewModel = dragState;
        this.enabled = enabled;
        this.checker = windowInfo;
        this.state = textFieldSelectionManager;
        this.selection = payload;
        this.callbacks = offsetMapping;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutNode decorationCoordinates;
        LayoutNode layoutNode = (LayoutNode) obj;
        DragState dragState = viewModel;
        dragState.handle = layoutNode;
        TextLayoutHolder overlay = dragState.getOverlay();
        if (overlay != null) {
            // The forwarding step below reads innerCoordinates back from the same overlay, so it
            // must be set here first to use this node.
            overlay.innerCoordinates = layoutNode;
        }
        // When disabled, only the coordinates are recorded; the toolbar, handles and input session
        // are left untouched.
        if (enabled) {
            HandleState mode = dragState.getMode();
            HandleState selectionMode = HandleState.Selection;
            TextFieldSelectionManager textFieldSelectionManager = state;
            Payload payload = selection;
            if (mode == selectionMode) {
                // The toolbar shows only if the drag state asks for it and the window has focus;
                // losing focus hides it.
                if ((Boolean) ((SnapshotMutableState) dragState.showFloatingToolbar).getValue() && checker.isWindowFocused()) {
                    textFieldSelectionManager.showSelectionToolbar();
                } else {
                    textFieldSelectionManager.hideSelectionToolbar();
                }
                ((SnapshotMutableState) dragState.showStartHandle).setValue(Boolean.valueOf(SelectionHandles.isHandleVisible(textFieldSelectionManager, true)));
                ((SnapshotMutableState) dragState.showEndHandle).setValue(Boolean.valueOf(SelectionHandles.isHandleVisible(textFieldSelectionManager, false)));
                ((SnapshotMutableState) dragState.showCursorHandle).setValue(Boolean.valueOf(TextRanges.isCollapsed(payload.selection)));
            } else if (dragState.getMode() == HandleState.Cursor) {
                ((SnapshotMutableState) dragState.showCursorHandle).setValue(Boolean.valueOf(SelectionHandles.isHandleVisible(textFieldSelectionManager, true)));
            }
            OffsetMapping offsetMapping = callbacks;
            FocusedRects.notifyFocusedRect(dragState, payload, offsetMapping);
            TextLayoutHolder overlay2 = dragState.getOverlay();
            if (overlay2 != null) {
                ConditionalForwarder conditionalForwarder = dragState.inputSession;
                if (conditionalForwarder != null && dragState.isDragging()) {
                    LayoutNode innerCoordinates = overlay2.innerCoordinates;
                    // Without an attached inner node or decoration coordinates, the session gets
                    // no update.
                    if (innerCoordinates != null && innerCoordinates.isAttached() && (decorationCoordinates = overlay2.decorationCoordinates) != null) {
                        CachedLayoutResult cachedLayoutResult = overlay2.layoutResult;
                        CoordinatesWrapper coordinatesWrapper = new CoordinatesWrapper(innerCoordinates);
                        Bounds windowBounds = CoordinateUtils.boundsInWindow(innerCoordinates);
                        Bounds decorationBounds = innerCoordinates.localBoundingBoxOf(decorationCoordinates, false);
                        // only forward while this session is still the active one
                        if (Intrinsics.areEqual((ConditionalForwarder) conditionalForwarder.owner.activeSession.get(), conditionalForwarder)) {
                            conditionalForwarder.target.updateTextLayoutResult(payload, offsetMapping, cachedLayoutResult, coordinatesWrapper, windowBounds, decorationBounds);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
