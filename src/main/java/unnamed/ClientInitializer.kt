package unnamed

import okhttp3.OkHttpClient

/** Builds the OkHttp client ApiRequest shares (ApiRequest.clientLazy). */
class ClientInitializer : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = OkHttpClient.Builder().build()
}
