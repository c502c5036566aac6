/*
 * Builds an Engine on each get() call by pairing new options and state with objects fetched from
 * three providers given at construction, so the providers decide whether those three parts are
 * shared between Engines.
 */
package unnamed;

public final class EngineProvider implements TypedListener {
    public final ActionCallbackProvider actionCallbackProvider;
    public final EngineSourceProvider sourceProvider;
    public final ExecutorConfigProvider executorConfigProvider;

    public EngineProvider(ActionCallbackProvider actionCallbackProvider, EngineSourceProvider sourceProvider, ExecutorConfigProvider executorConfigProvider) {
        this.actionCallbackProvider = actionCallbackProvider;
        this.sourceProvider = sourceProvider;
        this.executorConfigProvider = executorConfigProvider;
    }

    /**
     * Each call asks all three providers again and builds fresh options and state, so no two
     * Engines share EngineOptions or EngineState.
     */
    @Override
    public final Object get() {
        EngineOptions options = new EngineOptions();
        EngineState state = new EngineState();
        // The provider results are cast without checks, so a provider returning any other type
        // makes get() throw ClassCastException before an Engine is built.
        TransportScheduler actionCallback = (TransportScheduler) this.actionCallbackProvider.get();
        EngineSource source = (EngineSource) this.sourceProvider.get();
        ExecutorConfig executorConfig = (ExecutorConfig) this.executorConfigProvider.get();
        return new Engine(options, state, actionCallback, source, executorConfig);
    }
}
