package unnamed;

public final class EventStoreProviderFactory implements lb4 {
    public final rma<EventStoreRepository> repositoryProvider;
    public final rma<String> stringProvider;

    public EventStoreProviderFactory(rma<EventStoreRepository> repositoryProvider, rma<String> stringProvider) {
        this.repositoryProvider = repositoryProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * Each get builds a new EventStore2 with its own config and cache. The repository is resolved
     * now, but stringProvider is passed along unresolved.
     */
    @Override
    public final Object get() {
        return new EventStore2(
                new EventStoreConfig(),
                new EventStoreCache(),
                (EventStoreDependency) EventStoreDependencyFactory.InstanceHolder.INSTANCE.get(),
                repositoryProvider.get(),
                stringProvider
        );
    }
}
