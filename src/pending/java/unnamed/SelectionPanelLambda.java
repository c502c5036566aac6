/*
 * Two-argument lambda with two unrelated behaviours picked by kind. Kind 0 is composable content:
 * it emits the wrapped content and, when the selection manager is active, its handles are visible
 * and the selection is not collapsed, draws a start and an end handle, each with its own
 * remembered drag observer, position supplier and pointer handler. Any other kind is a slider
 * callback that forwards both floats to a SliderCallback and stores the first in a FloatHolder.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionPanelLambda implements Function2 {

    /**
     * 0 selects the selection-handle content and any other value the slider callback; content and
     * state are cast to match, so a wrong pairing fails with ClassCastException.
     */
    public final int kind;

    /**
     * A ComposableLambdaImpl for kind 0, a SliderCallback otherwise.
     */
    public final Object content;

    /**
     * The SelectionManager for kind 0, a FloatHolder otherwise.
     */
    public final Object state;

    public SelectionPanelLambda(final int kind, final Object content, final Object state) {
        this.kind = kind;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0: {
                final ComposableLambdaImpl content = (ComposableLambdaImpl) this.content;
                final SelectionManager selectionManager = (SelectionManager) this.state;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                final int changed = (Integer) o2;
                // With no current selection the handle check below evaluates !hiddenByDefault,
                // which is false, so no handles are drawn.
                boolean hiddenByDefault = true;
                // Runs unless changed & 3 is exactly 2; for example 2 skips to the group end while
                // 0 and 3 run the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The wrapped content is emitted first with changed mask 0, so the handles
                    // composed after it come later in composition order.
                    content.invoke(composer, Integer.valueOf(0));
                    // handleVisible is read through its snapshot state, so this composition is
                    // tied to changes of that flag.
                    if (selectionManager.isActive() && (Boolean) ((SnapshotMutableState) selectionManager.handleVisible).getValue()) {
                        final Selection current = selectionManager.getSelection();
                        // A collapsed selection, whose start equals its end, draws no handles.
                        if (current != null ? !Intrinsics.areEqual(current.start, current.end) : !hiddenByDefault) {
                            // Each outcome opens a replace group with its own key so the composer
                            // can tell the handle and no-handle layouts apart; every
                            // startReplaceGroup here has a matching endReplaceGroup.
                            composer.startReplaceGroup(-1736224054);
                            final Selection selection = selectionManager.getSelection();
                            // The selection is fetched again; if it is null at this point an empty
                            // group under its own key is emitted instead of handles.
                            if (selection == null) {
                                composer.startReplaceGroup(2011629175);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(2011629176);
                                composer.startReplaceGroup(-1736222526);
                                // The loop order is fixed: TRUE, the start handle, first and
                                // FALSE, the end handle, second.
                                final List listOf = ArrayUtils.listOf(new Boolean[] { Boolean.TRUE, Boolean.FALSE });
                                final int size = listOf.size();
                                for (int i = 0; i < size; i++) {
                                    final boolean booleanValue = (Boolean) listOf.get(i);
                                    // Remembered slots are consumed in the same order on every
                                    // pass, so each handle keeps its own PointerBlock, supplier
                                    // and handler, rebuilt when its boolean key changes or the
                                    // slot is empty.
                                    final boolean changedStart = composer.changed(booleanValue);
                                    Object o4 = composer.rememberedValue();
                                    final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                                    if (changedStart || o4 == empty) {
                                        o4 = new PointerBlock(booleanValue, selectionManager);
                                        composer.updateRememberedValue(o4);
                                    }
                                    final DragObserver pointerBlock = (DragObserver) o4;
                                    final boolean b2 = composer.changed(booleanValue);
                                    Object o5 = composer.rememberedValue();
                                    if (b2 || o5 == empty) {
                                        // The start handle gets a MultiSourceProvider and the end
                                        // handle a ValueSupplier4, each built from the selection
                                        // manager and the literal shown.
                                        o5 = booleanValue ? new MultiSourceProvider(selectionManager, 4) : new ValueSupplier4(selectionManager, 3);
                                        composer.updateRememberedValue(o5);
                                    }
                                    final Function0 supplier = (Function0) o5;
                                    // The start handle takes the direction of selection.start and
                                    // the end handle that of selection.end.
                                    final ResolvedDirection direction = booleanValue ? selection.start.direction : selection.end.direction;
                                    // Stays 0 when the selection or the handle's layout info is
                                    // missing; otherwise it is the layout's handle offset at that
                                    // handle's offset.
                                    float floatValue2 = 0.0F;
                                    if (booleanValue) {
                                        final Selection selection4 = selectionManager.getSelection();
                                        if (selection4 != null) {
                                            final Selection.Handle start = selection4.start;
                                            final LayoutInfo layoutinfoForHandle = selectionManager.getLayoutInfo(start);
                                            if (layoutinfoForHandle != null) {
                                                floatValue2 = layoutinfoForHandle.getHandleOffset(start.offset);
                                            }
                                        }
                                    } else {
                                        final Selection selection5 = selectionManager.getSelection();
                                        if (selection5 != null) {
                                            final Selection.Handle end = selection5.end;
                                            final LayoutInfo layoutinfoForHandle2 = selectionManager.getLayoutInfo(end);
                                            if (layoutinfoForHandle2 != null) {
                                                floatValue2 = layoutinfoForHandle2.getHandleOffset(end.offset);
                                            }
                                        }
                                    }
                                    // The chosen supplier is wrapped as a LongValueProvider, which
                                    // drawHandle receives as the handle position.
                                    final HandleOffsets.LongValueProvider positionProvider = new HandleOffsets.LongValueProvider(supplier);
                                    final boolean handlesCrossed = selection.handlesCrossed;
                                    // A new pointer handler is made when the remembered
                                    // pointerBlock is a different instance, so it always wraps the
                                    // current observer.
                                    final boolean b5 = composer.changedInstance(pointerBlock);
                                    Object o6 = composer.rememberedValue();
                                    if (b5 || o6 == empty) {
                                        o6 = new SuspendingPointerHandler(pointerBlock);
                                        composer.updateRememberedValue(o6);
                                    }
                                    final PointerInputEventHandler handler = (PointerInputEventHandler) o6;
                                    // The pointerInput modifier attaches this handle's drag
                                    // observer and handler to the drawn handle.
                                    SelectionComposables.drawHandle(positionProvider, booleanValue, direction, handlesCrossed, 0L, floatValue2, PointerInputModifiers.pointerInput(Modifier.Companion, pointerBlock, handler), composer, 0);
                                }
                                // Closes the loop's group and then the group for a present
                                // selection.
                                composer.endReplaceGroup();
                                composer.endReplaceGroup();
                            }
                            // Closes the group opened for the case where handles are shown.
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(2013602667);
                            composer.endReplaceGroup();
                        }
                    } else {
                        // An inactive manager or hidden handles use the same key 2013602667 as a
                        // collapsed selection, so all three cases compose the same empty group.
                        composer.startReplaceGroup(2013602667);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final SliderCallback callback = (SliderCallback) this.content;
                final FloatHolder holder = (FloatHolder) this.state;
                final float floatValue = (Float) o;
                // Both floats reach the callback before holder.value is updated, so during
                // onValueChanged the holder still holds the previous value.
                callback.onValueChanged(floatValue, (Float) o2);
                holder.value = floatValue;
                return Unit.INSTANCE;
            }
        }
    }
}
