package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import java.io.File
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Downloads card videos into the app's cache (java.io.tmpdir, which Android points at the app's cache folder),
 * one at a time, and hands the local path to the listener on the main thread; a video already cached is handed
 * over without downloading.
 */
class VideoDownloadManager {
    /** The download running or last started; the live tab cancels it when it stops. */
    @Volatile
    var task: Future<*>? = null

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun download(url: String, listener: DownloadListener) {
        val dir = File(System.getProperty("java.io.tmpdir"), "video").apply { mkdirs() }
        val file = File(dir, URLUtil.guessFileName(url, null, "video/mp4"))
        if (file.exists()) {
            listener.onDownloaded(STATUS_CACHED, file.path)
            return
        }
        task = executor.submit {
            try {
                val part = File(dir, file.name + ".part")
                URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                part.renameTo(file)
                mainHandler.post { listener.onDownloaded(STATUS_DOWNLOADED, file.path) }
            } catch (e: Exception) {
                mainHandler.post { listener.onError(e, STATUS_FAILED) }
            }
        }
    }

    companion object {
        const val STATUS_CACHED = 0
        const val STATUS_DOWNLOADED = 1
        const val STATUS_FAILED = 2

        @JvmStatic
        val instance by lazy { VideoDownloadManager() }
    }
}
