package unnamed

import android.util.Log
import io.reactivex.functions.Consumer

/** What a subscription does with its error. */
object RxErrorHandler {
    /** Writes the error to the log and goes on. */
    class Logging : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Log.w("RxErrorHandler", error)
        }
    }

    /** The same logging, under the name the voice message tabs subscribe with. */
    class ErrorLogger : Consumer<Throwable> by Logging()
}
