/*
 * Each get call builds a BoundContextService from the context currently in the holder and whatever
 * the service provider returns at that moment.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory implements TypedListener {
    public final ValueHolder contextHolder;
    public final ContextServiceProvider provider;

    public ContextBoundFactory(ValueHolder contextHolder, ContextServiceProvider serviceProvider) {
        this.contextHolder = contextHolder;
        this.provider = serviceProvider;
    }

    @Override
    public final Object get() {
        var context = (Context) this.contextHolder.value;
        var service = this.provider.get();
        return new BoundContextService(context, (ContextService) service);
    }
}
