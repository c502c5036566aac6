/*
 * MultiValueState whose animation is a PointKeyframeInterpolator over its value, which must be a
 * List.
 */
package unnamed;

import java.util.List;

public final class ListBhbSource extends MultiValueState {
    @Override
    public final KeyframeAnimation<PointValue, PointValue> createAnimation() {
        return new PointKeyframeInterpolator((List) this.value);
    }

    public ListBhbSource(Object value, int reorder) {
        super(value, reorder);
    }
}
