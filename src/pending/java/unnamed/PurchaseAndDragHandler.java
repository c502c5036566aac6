/*
 * Function1 with two behaviors chosen by kind. Kind 0 passes a purchase to the command manager's
 * verifyPurchase. Any other kind consumes a drag delta for a lazy list. It negates the incoming
 * float, drops it when the list cannot scroll that way and adds it to scrollToBeConsumed. It then
 * tries to apply the whole-pixel part by shifting the current measure result, and otherwise asks
 * for a remeasure. Finally it updates prefetching from how much the pending amount changed and
 * returns the negated consumed amount.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import com.norlanor.manager.CommonDorvaliaCommandManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseAndDragHandler implements Function1 {
    public final int kind;
    public final Object target;

    public PurchaseAndDragHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {

        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return CommonDorvaliaCommandManager.verifyPurchase((CommonDorvaliaCommandManager) obj2, (Purchase) obj);
            default:
                LazyListScrollState scrollState = (LazyListScrollState) obj2;
                PrefetchScheduler prefetchScheduler = scrollState.prefetchScheduler;
                PrefetchStrategy strategy = scrollState.prefetchStrategy;
                boolean prefetchEnabled = scrollState.prefetchEnabled;
                // The sign is flipped on entry and again on return, so the caller sees consumption
                // in its own direction. For example, an input of 10 becomes a delta of -10 and, if
                // fully consumed, 10 is returned.
                float delta = -((Float) obj).floatValue();
                // A negative delta needs forward scrolling and a positive one needs backward
                // scrolling. At the matching end the delta becomes zero and zero is returned
                // without touching any state.
                if (delta < 0.0f && !scrollState.canScrollForward() || delta > 0.0f && !scrollState.canScrollBackward()) {
                    delta = 0.0f;
                } else {
                    // A leftover pending scroll larger than half a pixel from an earlier call is
                    // raised as an internal error before the new delta is added.
                    if (!(Math.abs(scrollState.scrollToBeConsumed) <= 0.5f)) {
                        InternalErrors.raise("entered drag with non-zero pending scroll");
                    }
                    boolean z = true;
                    scrollState.scrollInProgress = true;
                    // Pending scroll only acts once its magnitude passes half a pixel; smaller
                    // amounts stay pending for later calls.
                    if (Math.abs(scrollState.scrollToBeConsumed += delta) > 0.5f) {
                        float pending = scrollState.scrollToBeConsumed;
                        // Math.round gives whole pixels, so 2.6 gives 3 and -2.4 gives -2.
                        int round = Math.round(pending);
                        // Try to apply the scroll by shifting the current measure result without remeasuring.
                        LazyMeasuredItem shiftedResult = ((LazyMeasuredItem) ((SnapshotMutableState) scrollState.layoutInfoState).getValue()).shiftBy(round, !scrollState.lookahead);
                        if (shiftedResult != null) {
                            // When a lookahead result exists, it must shift by the same amount as
                            // well. If it cannot, the main shift is discarded so that both take
                            // the remeasure path together.
                            LazyMeasuredItem lookaheadResult = scrollState.lookaheadResult;
                            if (lookaheadResult != null) {
                                LazyMeasuredItem shiftedLookahead = lookaheadResult.shiftBy(round, true);
                                if (shiftedLookahead != null) {
                                    scrollState.lookaheadResult = shiftedLookahead;
                                } else {
                                    shiftedResult = null;
                                }
                            }
                        }
                        if (shiftedResult != null) {
                            scrollState.applyMeasureResult(shiftedResult, scrollState.lookahead, true);
                            scrollState.remeasureTrigger.setValue(Unit.INSTANCE);
                            // f2 measures how much scrollToBeConsumed changed while the shifted
                            // result was applied, and that change drives the prefetch direction
                            // below.
                            float f2 = pending - scrollState.scrollToBeConsumed;
                            if (prefetchEnabled) {
                                strategy.getClass();
                                if (!shiftedResult.visibleItems().isEmpty()) {
                                    // z stays true, meaning forward, only when the change is
                                    // negative; a zero or positive change means backward.
                                    if (!(f2 < 0.0f)) {
                                        z = false;
                                    }
                                    int index = PrefetchStrategy.nextIndex(shiftedResult, z);
                                    // The candidate index is used only when it falls between 0 and
                                    // totalItemsCount minus one.
                                    if (index >= 0 && index < shiftedResult.totalItemsCount()) {
                                        // A new index replaces the scheduled prefetch. A change of
                                        // direction first resets the index to -1, then cancels and
                                        // clears the old handle.
                                        if (index != strategy.index) {
                                            if (strategy.forward != z) {
                                                strategy.index = -1;
                                                Prefetcher.Handle handle = strategy.handle;
                                                if (handle != null) {
                                                    handle.cancel();
                                                }
                                                strategy.handle = null;
                                            }
                                            strategy.forward = z;
                                            strategy.index = index;
                                            strategy.handle = prefetchScheduler.schedule(index);
                                        }
                                        if (z) {
                                            EdgeInfo edgeInfo = CollectionUtils.last(shiftedResult.visibleItems());
                                            int padding = shiftedResult.afterContentPadding();
                                            int offset = edgeInfo.getOffset();
                                            // Going forward, the prefetch is marked urgent when
                                            // the space from the viewport end to the last item's
                                            // end plus the after-content padding is smaller than
                                            // the consumed distance. For example, size 100, offset
                                            // 50, padding 0 and viewport end 140 leave 10, so a
                                            // consumed distance of 20 (f2 = -20) makes it urgent.
                                            if (edgeInfo.getSize() + offset + padding - shiftedResult.viewportEndOffset() < -f2) {
                                                Prefetcher.Handle handle = strategy.handle;
                                                if (handle != null) {
                                                    handle.markUrgent();
                                                }
                                            }
                                        } else {
                                            EdgeInfo edgeInfo = CollectionUtils.first(shiftedResult.visibleItems());
                                            // Going backward, the prefetch is urgent when the part
                                            // of the first item lying before the viewport start is
                                            // smaller than the consumed distance.
                                            if (shiftedResult.viewportStartOffset() - edgeInfo.getOffset() < f2) {
                                                Prefetcher.Handle handle = strategy.handle;
                                                if (handle != null) {
                                                    handle.markUrgent();
                                                }
                                            }
                                        }
                                    }
                                }
                                // lastDelta records the change whenever prefetching is enabled,
                                // even when no items were visible.
                                strategy.lastDelta = f2;
                            }
                        } else {
                            // The shift failed, so a full remeasure is requested if a handle is
                            // attached. The rest mirrors the shifted path but reads layoutInfo
                            // instead of a shifted result.
                            RemeasureHandle remeasureHandle = scrollState.remeasureHandle;
                            if (remeasureHandle != null) {
                                remeasureHandle.requestRemeasure();
                            }
                            float f3 = pending - scrollState.scrollToBeConsumed;
                            LayoutInfo layoutInfo = scrollState.layoutInfo();
                            if (prefetchEnabled) {
                                strategy.getClass();
                                if (!layoutInfo.visibleItems().isEmpty()) {
                                    if (!(f3 < 0.0f)) {
                                        z = false;
                                    }
                                    int index = PrefetchStrategy.nextIndex(layoutInfo, z);
                                    if (index >= 0 && index < layoutInfo.totalItemsCount()) {
                                        if (index != strategy.index) {
                                            if (strategy.forward != z) {
                                                strategy.index = -1;
                                                Prefetcher.Handle handle = strategy.handle;
                                                if (handle != null) {
                                                    handle.cancel();
                                                }
                                                strategy.handle = null;
                                            }
                                            strategy.forward = z;
                                            strategy.index = index;
                                            strategy.handle = prefetchScheduler.schedule(index);
                                        }
                                        if (z) {
                                            EdgeInfo edgeInfo = CollectionUtils.last(layoutInfo.visibleItems());
                                            int padding = layoutInfo.afterContentPadding();
                                            int offset = edgeInfo.getOffset();
                                            if (edgeInfo.getSize() + offset + padding - layoutInfo.viewportEndOffset() < -f3) {
                                                Prefetcher.Handle handle = strategy.handle;
                                                if (handle != null) {
                                                    handle.markUrgent();
                                                }
                                            }
                                        } else {
                                            EdgeInfo edgeInfo = CollectionUtils.first(layoutInfo.visibleItems());
                                            if (layoutInfo.viewportStartOffset() - edgeInfo.getOffset() < f3) {
                                                Prefetcher.Handle handle = strategy.handle;
                                                if (handle != null) {
                                                    handle.markUrgent();
                                                }
                                            }
                                        }
                                    }
                                }
                                strategy.lastDelta = f3;
                            }
                        }
                    }
                    // More than half a pixel still unconsumed is removed from the delta and
                    // cleared. For example, a delta of -10 with -3 left over becomes -7, so the
                    // caller gets 7 for an input of 10.
                    if (!(Math.abs(scrollState.scrollToBeConsumed) <= 0.5f)) {
                        delta -= scrollState.scrollToBeConsumed;
                        scrollState.scrollToBeConsumed = 0.0f;
                    }
                }
                return Float.valueOf(-delta);
        }
    }
}
