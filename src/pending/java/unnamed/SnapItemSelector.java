/*
 * Layout callback that takes a value from this item's measured size, subtracts twice the
 * threshold, and compares the result with half the parent's measured width. When the two lie
 * within the threshold of each other, it reports the item at index through onSelected and scrolls
 * to that page, unless that page is already current.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SnapItemSelector implements Function1 {
    public final float threshold;
    public final int index;
    public final Function2 onSelected;
    public final List items;
    public final SelectedPageState selectedState;

    public SnapItemSelector(float threshold, int index, Function2 onSelected, List items, SelectedPageState selectedState) {
        this.threshold = threshold;
        this.index = index;
        this.onSelected = onSelected;
        this.items = items;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj) {
        PositionedLayout it = (PositionedLayout) obj;
        // The low 32 bits of the packed size are read as a float.
        float f = Float.intBitsToFloat((int) (LayoutNodeUtils.getMeasuredSize(it) & 4294967295L));
        float f2 = this.threshold;
        float f3 = f - (f2 * 2.0f);
        PositionedLayout parent = it.getParent();
        float f4 = (parent != null ? (int) (4294967295L & parent.getMeasuredWidth()) : 0) / 2.0f;
        // Both bounds are exclusive. With threshold 10, a measured value of 120 and a parent width
        // of 200, the check is 100 against (90, 110), which selects; a null parent uses 0 as the
        // midpoint.
        if (f3 > f4 - f2 && f3 < f4 + f2) {
            SelectedPageState pagerState = this.selectedState;
            int i2 = this.index;
            if (pagerState.getCurrentPage() != i2) {
                this.onSelected.invoke(Integer.valueOf(i2), this.items.get(i2));
                pagerState.scrollToPage(i2);
            }
        }
        return Unit.INSTANCE;
    }
}
