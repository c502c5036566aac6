/*
 * Shared no-argument function that returns a new Handler on the main looper on every invoke.
 */
package unnamed

import android.os.Handler
import android.os.Looper

class MainHandlerProvider(arity: Int) : IntArgLambdaBase(arity), Function0<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

    companion object {
        @JvmField
        val INSTANCE = MainHandlerProvider(0)
    }
}
