package unnamed

import android.util.Log

/** The app's log of errors that a screen handles by only recording them. */
object Logger {
    private const val TAG = "DorvaLia"

    fun printLog(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
