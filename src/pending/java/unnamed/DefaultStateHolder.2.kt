package unnamed

/**
 * A single top-level instance, built from DefaultValueProvider(0).
 */
val cache =
    CompositionValue(DefaultValueProvider(0))
