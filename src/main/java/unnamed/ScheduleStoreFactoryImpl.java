package unnamed;

/**
 * The singleton ScheduleStore.Factory (id 103): each create() gets the preferences and feature
 * flags current at that moment plus the caller's profile index.
 */
public final class ScheduleStoreFactoryImpl implements ScheduleStore.Factory {
    public final ProviderComponent.ProviderFactory<?> provider;

    public ScheduleStoreFactoryImpl(ProviderComponent.ProviderFactory<?> provider) {
        this.provider = provider;
    }

    @Override
    public ScheduleStore create(String profileIdx) {
        ProviderComponent component = provider.owner;
        return new ScheduleStore(component.appContext.get(), component.featureFlagState.get(), profileIdx);
    }
}
