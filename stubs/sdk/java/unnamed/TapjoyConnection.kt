// Stand-in for the Tapjoy offerwall SDK's connection (com.tapjoy:tapjoy-android-sdk, not served by Maven Central; it
// connects to Tapjoy's servers). There is no Tapjoy server, so a connect reports a failure on the main thread, as the
// SDK reports an unreachable server, and the connection never becomes connected.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tapjoy.TJConnectListener
import java.util.Hashtable

class TapjoyConnection {
    /** 0 not connected, 1 connected. */
    @Volatile
    var status = 0

    val isConnected: Boolean
        get() = status == 1

    fun connect(context: Context, options: Hashtable<String, Any?>, listener: TJConnectListener) {
        Handler(Looper.getMainLooper()).post { listener.onConnectFailure(-1, "Tapjoy server unreachable") }
    }

    companion object {
        private val shared = TapjoyConnection()

        @JvmStatic
        fun current(): TapjoyConnection = shared
    }
}
