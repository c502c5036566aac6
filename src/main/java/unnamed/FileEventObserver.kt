package unnamed

import android.os.FileObserver
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A [FileObserver] for files moved into the watched path that forwards each event's path
 * to the registered listeners.
 */
class FileEventObserver(path: String) : FileObserver(path, FileObserver.MOVED_TO) {
    /**
     * Copy-on-write, so listeners can change while onEvent iterates; each pass sees a fixed
     * snapshot.
     */
    @JvmField
    val listeners = CopyOnWriteArrayList<(String?) -> Unit>()

    /**
     * A null path is forwarded unchanged.
     */
    override fun onEvent(event: Int, path: String?) {
        for (listener in listeners) {
            listener(path)
        }
    }

    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        val REGISTRY = LinkedHashMap<Any, Any>()
    }
}
