/*
 * Each get call builds a new ContextService from the holder's current value, cast to Context, plus
 * a fresh ServiceConfig and ServiceState.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceProvider implements InstanceProvider {
    public final ValueHolder contextSource;

    public ContextServiceProvider(ValueHolder contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object get() {
        return new ContextService((Context) this.contextSource.value, new ServiceConfig(), new ServiceState());
    }
}
