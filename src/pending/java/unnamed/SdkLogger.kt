/*
 * Keeps an in-memory log of recent messages through a lazily created shared instance, but only in
 * debug builds. Each entry is timestamped and prefixed with its level symbol.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList

class SdkLogger {
    private val debugEnabled = BuildConfig.DEBUG
    private val buffer = lazy { LinkedList<String>() }
    private val dateFormat = lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS") }

    companion object {
        val instance by lazy { SdkLogger() }

        fun info(message: Any?) {
            instance.log(message, LogLevel.I)
        }

        fun error(message: Throwable) {
            instance.log(message, LogLevel.E)
        }

        private fun SdkLogger.log(message: Any?, level: LogLevel) {
            val messageWithLevel = "${level.symbol} $message"
            if (debugEnabled && level >= LogLevel.I) {
                buffer.value.run {
                    add(dateFormat.value.run { format(Date()) } + " " + messageWithLevel)
                    // Adding a 101st entry polls the oldest one, so at most 100 entries remain.
                    if (size > 100) {
                        poll()
                    }
                }
            }
        }
    }
}
