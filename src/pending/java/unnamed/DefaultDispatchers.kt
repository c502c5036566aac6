package unnamed

internal object DefaultDispatchers {

    @JvmField
    val systemProp = LazyValue2(SystemPropFactory)

    @JvmField
    val alternateSystemProp = LazyValue2(AlternateSystemPropFactory)

    /**
     * Runs once, on first access to the object. The three values it builds are discarded.
     */
    init {
        // Created only for the side effects of their construction
        LazyValue2(ConcurrentCacheFactory)
        LazyValue2(DefaultDispatcherFactory)
        LazyValue2(CoroutineSchedulerFactory)
    }
}
