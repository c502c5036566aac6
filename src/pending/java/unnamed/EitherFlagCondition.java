/*
 * Kotlin no-argument predicate that returns true when the first state's Boolean value is true or,
 * failing that, when the second holder's numeric value is above zero.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class EitherFlagCondition implements Function0 {
    public final HostState firstFlag;
    public final ValueHolder3 countFlag;

    public EitherFlagCondition(HostState flag1, HostState flag2) {
        this.firstFlag = flag1;
        this.countFlag = flag2;
    }

    @Override
    public Object invoke() {
        boolean first = ((Boolean)this.firstFlag.getValue()).booleanValue();
        boolean result = true;
        if (!first) {
            Object count = this.countFlag.getValue();
            // Example: first false with count 0 gives false, and first false with count 3 gives
            // true. When first is true, the count is never read.
            if (((Number)count).intValue() <= 0) {
                result = false;
            }
        }

        return Boolean.valueOf(result);
    }
}
