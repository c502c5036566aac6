/*
 * Each call looks up the user entry point from the held context and returns what its provide()
 * gives.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class ContextServiceSupplier2 implements Function0 {
    public final Context context;

    public ContextServiceSupplier2(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return EntryPointLookup.get(this.context, UserEntryPoint.class).provide();
    }
}
