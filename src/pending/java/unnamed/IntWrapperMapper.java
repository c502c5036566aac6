/*
 * Maps an Integer argument to a new FontWeight holding that value.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class IntWrapperMapper implements Function1 {

    @Override
    public final Object invoke(final Object obj) {
        return new FontWeight((((Integer)obj).intValue()));
    }
}
