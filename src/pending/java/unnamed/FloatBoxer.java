/*
 * Unboxes a Float into a new BaselineShift; a null input fails at getClass.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class FloatBoxer implements Function1 {
    @Override
    public final Object invoke(Object o) {
        o.getClass();
        float floatValue = (Float) o;
        return new BaselineShift(floatValue);
    }
}
