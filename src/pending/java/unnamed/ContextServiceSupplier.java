/*
 * Supplies a service on demand by looking up ServiceEntryPoint for the stored context each time it
 * is invoked; nothing is cached here.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class ContextServiceSupplier implements Function0 {
    public final Context context;

    public ContextServiceSupplier(final Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return EntryPointLookup.get(this.context, ServiceEntryPoint.class).service();
    }
}
