package unnamed

/** Gets what RemoteConfigReader read or fetched: the value with its status, or the failure. */
interface DownloadListener {
    fun onDownloaded(status: Int, data: Any?)

    fun onError(error: Exception, status: Int)
}
