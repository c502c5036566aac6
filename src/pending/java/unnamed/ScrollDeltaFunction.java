/*
 * Holds one of two functions, chosen by kind. A nonzero kind handles a Throwable by emitting
 * NETWORK_ERROR from a ConnectionViewModel. Kind 0 consumes a scroll delta for a pager: it carries
 * sub-pixel remainders, clamps the new offset to the pager's bounds, and updates the direction
 * flags. It then shifts the current layout in place or, failing that, moves the page offset
 * fraction and requests a remeasure. It returns the delta it counts as consumed.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollDeltaFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ScrollDeltaFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            ConnectionViewModel viewModel = (ConnectionViewModel) this.target;
            Throwable it = (Throwable) obj;
            // The throwable is not inspected; every failure is reported as a network error.
            viewModel.errorEvents.emit(ConnectionState.ErrorType.NETWORK_ERROR);
            return Unit.INSTANCE;
        }
        PagerState2 pagerState = (PagerState2) this.target;
        float floatValue = ((Float) obj).floatValue();
        long currentOffset = PagerOffsets.currentScrollOffset(pagerState);
        // Whatever the rounding drops is kept in scrollRemainder for the next call. For example,
        // if 0.7 rounds to 1, then -0.3 carries over.
        float f2 = pagerState.scrollRemainder + floatValue;
        long relativeDelta = DensityHelper2.roundToLong(f2);
        pagerState.scrollRemainder = f2 - ((float) relativeDelta);
        // Deltas smaller than 0.0001 in magnitude skip all work and are returned as fully
        // consumed.
        if (!(Math.abs(floatValue) < 0.0001f)) {
            long j = currentOffset + relativeDelta;
            // For example, offset 90 plus delta 20 with maxOffset 100 clamps to 100, giving
            // afterScroll 10 and hasRemainingScroll true.
            long coercedValue = MathUtil.coerceIn(j, pagerState.minOffset, pagerState.maxOffset);
            boolean hasRemainingScroll = j != coercedValue;
            long afterScroll = coercedValue - currentOffset;
            float f = (float) afterScroll;
            pagerState.lastScrollDelta = f;
            // Direction flags change only on real movement, so a zero result keeps the previous
            // direction.
            if (Math.abs(afterScroll) != 0) {
                HostState<Boolean> hostState = pagerState.scrolledForward;
                boolean z = f > 0.0f;
                ((SnapshotMutableState) hostState).setValue(Boolean.valueOf(z));
                HostState<Boolean> hostState2 = pagerState.scrolledBackward;
                boolean z2 = f < 0.0f;
                ((SnapshotMutableState) hostState2).setValue(Boolean.valueOf(z2));
            }
            PagerLayoutResult measureResult = (PagerLayoutResult) ((SnapshotMutableState) pagerState.measureResultState).getValue();
            int i = (int) afterScroll;
            // Content moves opposite to the offset, so the layout is shifted by minus the applied
            // delta.
            PagerLayoutResult layoutResult = measureResult.withScrollDelta(-i);
            if (layoutResult != null) {
                PagerLayoutResult prefetchResult = pagerState.prefetchMeasureResult;
                // The prefetch result must accept the same shift; if it cannot, the in-place path
                // is dropped and a remeasure is used instead.
                if (prefetchResult != null) {
                    PagerLayoutResult prev2 = prefetchResult.withScrollDelta(-i);
                    if (prev2 != null) {
                        pagerState.prefetchMeasureResult = prev2;
                    } else {
                        layoutResult = null;
                    }
                }
            }
            if (layoutResult != null) {
                pagerState.applyMeasureResult(layoutResult, pagerState.measureContext, true);
                pagerState.measurementTrigger.setValue(Unit.INSTANCE);
            } else {
                ScrollPositionHolder scrollPosition = pagerState.scrollPosition;
                PagerState2 owner = scrollPosition.pagerState;
                FloatValueState offsetState = scrollPosition.pageOffsetFraction;
                // The pixel delta is turned into a fraction of one page. For example, 50 with a
                // page-plus-spacing size of 200 adds 0.25, and a zero size adds nothing.
                float f3 = owner.pageSizeWithSpacing() != 0 ? (float) i / owner.pageSizeWithSpacing() : 0.0f;
                float newOffset = ((FloatStateHolder) offsetState).getFloatValue() + f3;
                ((FloatStateHolder) offsetState).setFloatValue(newOffset);
                RemeasureHandle remeasureHandle = (RemeasureHandle) ((SnapshotMutableState) pagerState.remeasurement).getValue();
                if (remeasureHandle != null) {
                    remeasureHandle.requestRemeasure();
                }
            }
            // When the offset was clamped, only the applied part counts as consumed
            if (hasRemainingScroll) {
                floatValue = (float) afterScroll;
            }
        }
        // Without clamping, the original delta is returned, fraction included, since the dropped
        // part is held in scrollRemainder.
        return Float.valueOf(floatValue);
    }
}
