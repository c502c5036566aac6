/*
 * A factory that builds a new EventStore2 on every get() call. Each one gets a fresh config and
 * cache, the shared dependency from EventStoreDependencyFactory's holder, and a repository taken
 * from its provider at call time.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public final class EventStoreProviderFactory implements Factory {
    public final Provider<EventStoreRepository> repositoryProvider;
    public final Provider<String> stringProvider;

    public EventStoreProviderFactory(Provider<EventStoreRepository> repositoryProvider, Provider<String> stringProvider) {
        this.repositoryProvider = repositoryProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public final Object get() {
        // The string provider is passed unresolved, so EventStore2 decides when, and how often, to
        // read it.
        return new EventStore2(
                new EventStoreConfig(),
                new EventStoreCache(),
                (EventStoreDependency) EventStoreDependencyFactory.InstanceHolder.INSTANCE.get(),
                repositoryProvider.get(),
                stringProvider
        );
    }
}
