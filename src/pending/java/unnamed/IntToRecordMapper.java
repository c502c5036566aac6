/*
 * Unboxes an Integer and passes it to a new iy3; a null input throws NullPointerException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class IntToRecordMapper implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        p1.getClass();
        return new iy3((int) (Integer)p1);
    }
}
