/*
 * Each call to getCurrentKeyframe creates a new ListPagingSourceImpl over the inherited value,
 * which must be a List.
 */
package unnamed;

import java.util.List;

public final class ListDataSourceFactory extends MultiValueState {
    public ListDataSourceFactory(Object obj, int value) {
        super(obj, value);
    }

    @Override
    public final KeyframeAnimation<Integer, Integer> getCurrentKeyframe() {
        return new ListPagingSourceImpl(((List)this.value));
    }
}
