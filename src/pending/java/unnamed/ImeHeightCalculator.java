/*
 * Layout callback that records the given node and derives two inset values. It stores the node in
 * keyboardState and writes the upper half of its packed size to topInsetSink. It then measures the
 * anchor view's visible window frame, shrunk by offset at both ends, against the node's window
 * rectangle. The larger free span above or below the node goes to bottomInsetSink, never below
 * zero.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImeHeightCalculator implements Function1 {
    public final ViewHolder anchor;
    public final HostState keyboardState;
    public final int offset;
    public final PagerState topInsetSink;
    public final PagerState bottomInsetSink;

    public ImeHeightCalculator(ViewHolder anchor, int offset, HostState keyboardState,
                               PagerState topInsetSink, PagerState bottomInsetSink) {
        this.anchor = anchor;
        this.offset = offset;
        this.keyboardState = keyboardState;
        this.topInsetSink = topInsetSink;
        this.bottomInsetSink = bottomInsetSink;
    }

    @Override
    public final Object invoke(Object arg) {
        LayoutNode layout = (LayoutNode) arg;
        keyboardState.setValue(layout);
        // Takes the upper 32 bits of the packed size as an int; e.g. a packed value of (300 << 32)
        // | 500 gives 300.
        int top = (int) (layout.getSize() >> 32);
        topInsetSink.setIntValue(top);

        Rect frame = new Rect();
        ViewHolder holder = anchor;
        View view = holder.view;
        view.getWindowVisibleDisplayFrame(frame);
        int frameTop = frame.top;
        int frameBottom = frame.bottom;

        LayoutNode node = (LayoutNode) keyboardState.getValue();
        // A null or detached node uses RawParams.EMPTY in place of its window rectangle.
        RawParams rect = (node != null && node.isAttached()) 
            ? OffsetFactory.fromOffsetAndSize(node.localToWindow(0L), DensityUtils.toSize(node.getSize())) 
            : RawParams.EMPTY;

        int off = offset;
        int upper = frameTop + off;
        int lower = frameBottom - off;

        float rectTop = rect.top;
        int gap;

        // Larger of the free space above and below the node inside the visible frame.
        if (rectTop > frameBottom || rect.bottom < frameTop) {
            gap = lower - upper;
        } else {
            // Example: frame 0..2000 with offset 50 gives upper 50 and lower 1950; a node spanning
            // 800..1000 yields max(750, 950) = 950.
            gap = DensityHelper2.roundToInt(Math.max(rectTop - upper, lower - rect.bottom));
        }

        // Negative space, as when twice the offset exceeds the frame height, is clamped to zero.
        int result = Math.max(gap, 0);
        bottomInsetSink.setIntValue(result);
        return Unit.INSTANCE;
    }
}
