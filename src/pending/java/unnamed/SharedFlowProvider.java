/*
 * Returns the SharedFlowHolder read from SharedFlowHolder.instance on each invoke; the provider
 * itself keeps no state.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class SharedFlowProvider implements Function0 {
    public static final SharedFlowProvider INSTANCE = new SharedFlowProvider();

    @Override
    public final Object invoke() {
        a34 sfp = a34.a_4;
        return (SharedFlowHolder) SharedFlowHolder.instance.getValue();
    }
}
