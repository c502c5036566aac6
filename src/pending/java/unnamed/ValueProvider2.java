/*
 * Function0 that returns the same stored value on every call and computes nothing.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ValueProvider2 implements Function0 {
    public final ProvidedValue value;
    public ValueProvider2(ProvidedValue obj) {
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
