/*
 * Guava Function that casts its input to Integer, ignores it, and always returns the value fixed
 * at construction.
 */
package unnamed;

import com.google.common.base.Function;

public final class ConstantFunction implements Function {
    public final int value;

    public ConstantFunction(int value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        Integer num = (Integer) obj;
        return Integer.valueOf(this.value);
    }
}
