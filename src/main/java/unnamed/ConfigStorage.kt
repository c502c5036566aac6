package unnamed

/** The stored settings as the profile screens and view models name them (ProviderComponent's appContext binding). */
typealias ConfigStorage = PreferenceManager
