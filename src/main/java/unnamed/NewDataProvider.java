/*
 * Creates and returns a new AppStates.StringStore each time it is invoked.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class NewDataProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new AppStates.StringStore();
    }
}
