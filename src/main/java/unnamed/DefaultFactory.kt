package unnamed

import android.os.Handler
import android.os.Looper

/** Makes the application's handler on the main looper. */
class DefaultFactory : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
