/*
 * Guava Function mapping a SelectableEntry to its value field.
 */
package unnamed;

import com.google.common.base.Function;

public final class ValueSelector2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((SelectableEntry) obj).value;
    }
}
