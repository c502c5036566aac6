/*
 * A no-argument function whose behaviour depends on kind. Kind 0 calls select on a ChoiceAdapter's
 * host. Kind 1 calls NewSignUpProfileActivity.trackEvent with "workplace" and then selects index 5
 * on the sign-up view model. Kind 2 computes the bounds of the current text selection in root
 * coordinates, or null. Any other kind returns a SlideAnimation built from a BoundsHolder's width.
 * target must have the type its kind expects, or invoke throws ClassCastException.
 */
package unnamed;

import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchableSupplier implements Function0 {
    /**
     * Chosen once at construction; invoke switches on it every time.
     */
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind.
     */
    public final Object target;

    /**
     * The activity argument is not kept; only the view model is stored, with kind fixed to 1.
     */
    public SwitchableSupplier(NewSignUpProfileActivity activity, NewSignUpProfileViewModel viewModel) {
        this.kind = 1;
        this.target = viewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ChoiceAdapter) target).host.select();
                // Kinds 0 and 1 return Unit, since their effect is the call itself.
                return Unit.INSTANCE;
            case 1:
                NewSignUpProfileViewModel viewModel = (NewSignUpProfileViewModel) target;
                NewSignUpProfileActivity.trackEvent(viewModel, "workplace");
                // Index 5 is selected only after the event has been tracked.
                viewModel.selectIndex(5);
                return Unit.INSTANCE;
            case 2: {
                TextSelectionManager selectionManager = (TextSelectionManager) target;
                SelectableRegistry registry = selectionManager.registry;
                ((ObservableState) selectionManager.invalidationState).getValue();
                Unit unit = Unit.INSTANCE;
                // Null is returned if there is no selection, the container layout is null or
                // detached, or no selectable has a subselection.
                if (selectionManager.getSelection() != null) {
                    LayoutHandle containerLayout = selectionManager.containerLayout;
                    if (containerLayout != null && containerLayout.isAttached()) {
                        // Selectables come back sorted for the container layout. Only those with
                        // an entry in getSubselections are paired with their range, and that order
                        // is kept.
                        ArrayList selectables = registry.sortSelectables(selectionManager.requireContainerLayout());
                        ArrayList arrayList = new ArrayList<>(selectables.size());
                        List pairs = arrayList;
                        int size = selectables.size();
                        for (int i2 = 0; i2 < size; i2++) {
                            SelectableItem it = (SelectableItem) selectables.get(i2);
                            SelectionRange range = (SelectionRange) registry.getSubselections().get(it.getSelectableId());
                            ValuePair pair = range == null ? null : new ValuePair<>(it, range);
                            if (pair != null) {
                                arrayList.add(pair);
                            }
                        }
                        int size2 = arrayList.size();
                        // keep only the first and the last selected item
                        if (size2 != 0 && size2 != 1) {
                            // One match stays as it is; two or more become [first, last]. A middle
                            // selectable therefore never widens the bounds.
                            pairs = ArrayUtils.listOf(new Object[]{AddressUtils.first(pairs), AddressUtils.last(pairs)});
                        }
                        // From here pairs holds one or two entries.
                        if (!pairs.isEmpty()) {
                            // Inside this block pairs is non-empty, so bounds is always computed
                            // by the loop below.
                            boolean empty = pairs.isEmpty();
                            BoundsRect emptyBounds = SelectionGeometry.EMPTY_BOUNDS;
                            BoundsRect bounds;
                            if (empty) {
                                bounds = emptyBounds;
                            } else {
                                int count = pairs.size();
                                // Starting at the infinities lets the first mapped corner set each
                                // bound. If no pair contributes, because every range is collapsed
                                // or lacks a layout, the bounds stay infinite.
                                float minX = Float.POSITIVE_INFINITY;
                                float minY = Float.POSITIVE_INFINITY;
                                float maxX = Float.NEGATIVE_INFINITY;
                                float maxY = Float.NEGATIVE_INFINITY;
                                for (int i3 = 0; i3 < count; i3++) {
                                    ValuePair entry = (ValuePair) pairs.get(i3);
                                    SelectableItem selectable = (SelectableItem) entry.first;
                                    SelectionRange selection = (SelectionRange) entry.second;
                                    int startOffset = selection.start.offset;
                                    int endOffset = selection.end.offset;
                                    // A collapsed range, where start equals end, covers no
                                    // characters and adds nothing.
                                    if (startOffset != endOffset) {
                                        LayoutHandle selectableLayout = selectable.getLayoutHandle();
                                        if (selectableLayout != null) {
                                            int firstOffset = Math.min(startOffset, endOffset);
                                            // The end offset is exclusive, so the last covered
                                            // character is max minus 1. For example, 3..7 measures
                                            // characters 3 and 6, while 5..6 measures only 5.
                                            // Reversed ranges work the same through min and max.
                                            int lastOffset = Math.max(startOffset, endOffset) - 1;
                                            int[] offsets;
                                            if (firstOffset == lastOffset) {
                                                offsets = new int[]{firstOffset};
                                            } else {
                                                offsets = new int[]{firstOffset, lastOffset};
                                            }
                                            int length = offsets.length;
                                            float right = Float.NEGATIVE_INFINITY;
                                            float left = Float.POSITIVE_INFINITY;
                                            float bottom = Float.NEGATIVE_INFINITY;
                                            float top = Float.POSITIVE_INFINITY;
                                            // This is the union of the first and last character
                                            // boxes, in the selectable's own coordinates.
                                            for (int i4 = 0; i4 < length; i4++) {
                                                BoundsRect box = selectable.getBoundingBox(offsets[i4]);
                                                left = Math.min(left, box.left);
                                                top = Math.min(top, box.top);
                                                right = Math.max(right, box.right);
                                                bottom = Math.max(bottom, box.bottom);
                                            }
                                            // pack (x, y) float pairs into longs
                                            long leftBits = Float.floatToRawIntBits(left);
                                            // x goes in the high 32 bits and y in the low 32,
                                            // which is how the mapped results are unpacked below.
                                            long topLeft = Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32;
                                            long rightBits = Float.floatToRawIntBits(right);
                                            long bottomRight = Float.floatToRawIntBits(bottom) & 0xffffffffL | rightBits << 32;
                                            // Both corners are mapped from the selectable's layout
                                            // into the container's coordinates before being merged
                                            // into the running min and max.
                                            long mappedTopLeft = containerLayout.localPositionOf(selectableLayout, topLeft);
                                            long mappedBottomRight = containerLayout.localPositionOf(selectableLayout, bottomRight);
                                            minX = Math.min(minX, Float.intBitsToFloat((int) (mappedTopLeft >> 32)));
                                            minY = Math.min(minY, Float.intBitsToFloat((int) (mappedTopLeft & 0xffffffffL)));
                                            maxX = Math.max(maxX, Float.intBitsToFloat((int) (mappedBottomRight >> 32)));
                                            maxY = Math.max(maxY, Float.intBitsToFloat((int) (mappedBottomRight & 0xffffffffL)));
                                        }
                                    }
                                }
                                bounds = new BoundsRect(minX, minY, maxX, maxY);
                            }
                            // A result equal to SelectionGeometry.EMPTY_BOUNDS yields null.
                            if (!bounds.equals(emptyBounds)) {
                                // The bounds are clipped to the container's visible area. A
                                // negative width or height after intersect means no overlap, and
                                // null is returned.
                                BoundsRect visible = SelectionGeometry.visibleBounds(containerLayout).intersect(bounds);
                                if (!(visible.right - visible.left < 0.0f) && !(visible.bottom - visible.top < 0.0f)) {
                                    // The rectangle is shifted by the root position of the
                                    // container's local origin (0L packs x 0, y 0) to reach root
                                    // coordinates.
                                    BoundsRect rootBounds = visible.translate(containerLayout.localToRoot(0L));
                                    float bottomEdge = rootBounds.bottom;
                                    AccessibilityKey<HandleInfo> selectionHandleInfoKey = SelectionHandleInfoKt.selectionHandleInfoKey;
                                    // The value passed for the bottom is the root bottom plus 100,
                                    // so a bottom of 250 is passed as 350. The other float
                                    // arguments are 0, with the flag 7.
                                    return BoundsRect.copy(rootBounds, 0.0f, 0.0f, 0.0f, bottomEdge + 100.0f, 7);
                                }
                            }
                        }
                    }
                }
                return null;
            }
            default:
                // Every kind other than 0, 1 and 2 lands here, using the holder's width as a long.
                long width = ((BoundsHolder) target).getWidth();
                return new SlideAnimation(width);
        }
    }

    /**
     * Generic constructor. target must be a ChoiceAdapter for kind 0, a NewSignUpProfileViewModel
     * for 1, a TextSelectionManager for 2, and a BoundsHolder otherwise.
     */
    public SwitchableSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
