package unnamed

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's failure paths. The static forms stop the caller with an exception (a bound layout that lacks a
 * required view, a missing value); an instance, used as a task's failure listener, records the failure to
 * Crashlytics and lets the app go on.
 */
class ErrorReporter : OnFailureListener {
    override fun onFailure(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    companion object {
        /** A state that cannot be reached (e.g. a clone of a Cloneable failed). */
        @JvmStatic
        fun report(): Nothing = throw AssertionError()

        /** A required value or view is missing: throws NullPointerException with [message]. */
        @JvmStatic
        fun report(message: String): Nothing = throw NullPointerException(message)

        /** A background job failed: throws [message] with its [cause]. */
        @JvmStatic
        fun report(message: String, cause: Throwable?): Nothing = throw RuntimeException(message, cause)

        @JvmStatic
        fun fail(message: String): Nothing = report(message)

        /** An unexpected [value]: throws AssertionError naming it after [message]. */
        @JvmStatic
        fun fail(value: Any?, message: String): Nothing = throw AssertionError(message + value)

        @JvmStatic
        fun raise(message: String): Nothing = report(message)

        @JvmStatic
        fun throwNullPointer(message: String): Nothing = report(message)

        @JvmStatic
        fun a(message: String): Nothing = report(message)

        /** Records a handled [error] to Crashlytics with the caller's [message] and result [code]. */
        @JvmStatic
        fun reportToCrashlytics(error: Throwable, message: String, code: String) {
            FirebaseCrashlytics.getInstance().run {
                log("$message (code $code)")
                recordException(error)
            }
        }
    }
}
