/*
 * Function0 whose invoke always throws NullPointerException, as throw null does in Java.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ThrowingThunk implements Function0 {
    @Override
    public final Object invoke() {
        throw null;
    }
}
