/*
 * Builds a connectivity checker from a Context through a function-reference object shared as
 * INSTANCE. invoke switches to the application context and returns a SystemConnectivityChecker
 * only when a ConnectivityManager exists and ACCESS_NETWORK_STATE is granted. Otherwise, or if
 * constructing that checker throws, it returns FallbackConnectivityChecker.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.FunctionReference

class ConnectivityCheckerFactory(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReference(arity, owner, name, signature, flags), Function1<Any?, Any?> {

  override operator fun invoke(p1: Any?): Any? {
    val scontext = (p1 as Context).applicationContext
    val manager = ContextCompat.getSystemService(scontext, ConnectivityManager::class.java)
    // Zero is the granted result of checkSelfPermission, so any other value skips the system
    // checker.
    if (manager != null &&
      ContextCompat.checkSelfPermission(scontext, Manifest.permission.ACCESS_NETWORK_STATE) == 0
    ) {
      try {
        return SystemConnectivityChecker(manager)
      } catch (e: Exception) {
        // Falls back to the default checker below.
      }
    }
    return FallbackConnectivityChecker
  }

  companion object {
    @JvmField
    val INSTANCE = ConnectivityCheckerFactory(
      1,
      ConnectivityCheckers::class.java,
      "ConnectivityChecker",
      "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;",
      1
    )
  }
}
