/*
 * Maps an Integer count to a counted user badge. A null input fails when it is unboxed.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class UserBadgeMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Integer count = (Integer) obj;
        return new UserBadge.Counted(count.intValue());
    }
}
