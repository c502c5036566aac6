package unnamed

/** The app-wide feature-flag holder the application module provides (ProviderComponent id 48). */
class FeatureFlagProvider

object FeatureFlagProviderFactory {
    @JvmStatic
    fun create(module: AppModule): FeatureFlagProvider = FeatureFlagProvider()
}
