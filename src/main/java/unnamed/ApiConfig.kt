package unnamed

/**
 * Base URL of the app's REST API (the shared Retrofit of ProviderComponent). It is the server
 * chosen with the developer server switch, stored as "host_url" in the app's preferences
 * (HostSettingsRepository.saveHostUrls), or the switch's default when none is stored.
 */
object ApiConfig {
    private const val DEFAULT_HOST_URL = "https://host.example/"

    @JvmField
    var baseUrl: String = DEFAULT_HOST_URL

    /** Reads the stored server setting; call before the shared Retrofit is built. */
    @JvmStatic
    fun load(preferences: PreferenceManager) {
        val host = preferences.getPreferences().getString("host_url", null)
        baseUrl = if (host.isNullOrBlank()) DEFAULT_HOST_URL else host.trimEnd('/') + "/"
        GsonProvider.retrofit = GsonProvider.apiRetrofit(preferences)
    }
}
