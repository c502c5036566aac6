package unnamed

import com.google.firebase.Firebase
import com.google.firebase.app
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** The Lottie animations loaded by URL: in memory by file name, and as files in the app's cache directory. */
class LottieCache(val cacheDir: File) {
    val jsonCache: MutableMap<String, JSONObject> = ConcurrentHashMap()

    companion object {
        @JvmStatic
        val instance: LottieCache by lazy {
            LottieCache(File(Firebase.app.applicationContext.cacheDir, "lottie").apply { mkdirs() })
        }
    }
}
