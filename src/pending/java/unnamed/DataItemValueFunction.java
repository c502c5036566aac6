/*
 * Guava function that maps each DataItem to its value field; any other input fails the cast.
 */
package unnamed;

import com.google.common.base.Function;

public final class DataItemValueFunction implements Function {

    @Override
    public final Object apply(Object data) {
        return ((DataItem) data).value;
    }
}
