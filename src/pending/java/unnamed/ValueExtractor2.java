/*
 * Returns the value field of the ValueHolder passed as the second argument; a first argument that
 * is not an Environment throws ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class ValueExtractor2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Environment environment;
        ValueHolder remembered;
        environment = (Environment) obj;
        remembered = (ValueHolder) obj2;
        return remembered.value;
    }
}
