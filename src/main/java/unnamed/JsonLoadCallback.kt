package unnamed

import android.os.Handler
import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import org.json.JSONObject

/**
 * Sets a loaded animation JSON on [view] (cached under [url]) and tells [onComplete] on the main thread; a failed
 * load goes to [onComplete] as an error.
 */
class JsonLoadCallback(
    private val view: LottieAnimationView,
    private val url: String,
    private val onComplete: ResultCallback2<LottieAnimationView>?,
) : JsonDownloadListener {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onSuccess(status: Int, json: JSONObject?) {
        runOnMain {
            if (json == null) {
                onComplete?.onError(IllegalStateException("No animation JSON"), status)
            } else {
                view.setAnimationFromJson(json.toString(), url)
                onComplete?.onSuccess(view)
            }
        }
    }

    override fun onError(error: Exception, status: Int) {
        runOnMain { onComplete?.onError(error, status) }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
