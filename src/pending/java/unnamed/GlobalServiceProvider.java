/*
 * Supplies the event client on each call by reading the EventClientProvider entry point from the
 * Global holder's instance.
 */
package unnamed;

import com.norlanor.Global;
import kotlin.jvm.functions.Function0;

public final class GlobalServiceProvider implements Function0 {
    @Override
    public final Object invoke() {
        Global global = Global.instance;
        Object obj = Global.InstanceHolder.getInstance();
        return ((EventModule.EventClientProvider) EntryPointAccessor.get(obj, EventModule.EventClientProvider.class)).getEventClient();
    }
}
