package unnamed

/** Receives the server list that ServerListApi answered (HostCallback). */
typealias HostResultListener = (List<*>) -> Unit

/** Runs when the server list cannot be had. */
typealias FailureAction = () -> Unit

/** Where the developer server switch (UrlInputDialog) reads, lists and stores the app's server. */
interface HostSettingsSource {
    fun getHostUrl(): String

    fun loadHostUrls(listener: HostResultListener, onError: FailureAction)

    fun saveHostUrls(hostUrl: String, sslUrl: String)

    fun getCustomTagHint(): String

    fun getDefaultHostUrls(): List<String>
}
