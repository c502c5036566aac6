/*
 * Boxes a Number argument into a new IntValue of its int value, so 3.9 becomes 3.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class IntValueFactory implements Function1 {
    @Override
    public final Object invoke(Object it) {
        int value = ((Number) it).intValue();
        return new IntValue(value);
    }
}
