package unnamed

import org.json.JSONObject

/** Gets a downloaded JSON file (a Lottie animation): the HTTP status with the JSON, or the failure with its code. */
interface JsonDownloadListener {
    fun onSuccess(status: Int, json: JSONObject?)

    fun onError(error: Exception, status: Int)
}
