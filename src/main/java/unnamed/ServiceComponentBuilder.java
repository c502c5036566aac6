/*
 * Builds a component that holds only the singleton bindings: service() ignores its argument, and
 * build() passes no retained or activity component.
 */
package unnamed;

import android.app.Service;

/** Builds the component of one service on the singleton bindings. */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final ProviderComponent singletonComponent;

    public ServiceComponentBuilder(ProviderComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public ServiceComponent build() {
        // With both nulls, the built component's dispatch can read only singleton bindings.
        return new ServiceComponent(singletonComponent, null, null);
    }
}
