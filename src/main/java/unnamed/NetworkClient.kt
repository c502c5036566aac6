package unnamed

import okhttp3.OkHttpClient

/** The plain HTTP client of downloads that are not API calls (Lottie animation files). */
class NetworkClient {
    val client: OkHttpClient = OkHttpClient()

    companion object {
        @JvmStatic
        val instance: NetworkClient by lazy { NetworkClient() }
    }
}
