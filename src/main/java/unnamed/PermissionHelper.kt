package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * An activity's runtime permission requests: [request] asks for the permissions not granted yet (or answers at once
 * when all are), and the activity hands its permission results to [handleResult], which tells the waiting listener.
 */
class PermissionHelper(private val activity: Activity) {
    fun interface Listener {
        fun onResult(granted: Boolean)
    }

    private val pending = HashMap<Int, Listener>()
    private var nextRequestCode = 0x4000

    /** [rationale], when given, is shown before asking again for a permission the user refused once. */
    fun request(listener: Listener, rationale: String?, permissions: Array<String>) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            listener.onResult(true)
            return
        }
        if (rationale != null && missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            android.widget.Toast.makeText(activity, rationale, android.widget.Toast.LENGTH_LONG).show()
        }
        val requestCode = nextRequestCode++
        pending[requestCode] = listener
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    /** Runs [granted] once all [permissions] are granted (asking for them when needed), else [denied]. */
    fun runWithPermissions(granted: Runnable, denied: Runnable, permissions: Array<String>) {
        request({ if (it) granted.run() else denied.run() }, null, permissions)
    }

    /** Asks for [permissions] and hands [callback] the request code and each permission's result (0: granted). */
    fun request(requestCode: Int, callback: (Int, PendingActionQueue.ReadOnlyIntMap) -> Unit, vararg permissions: String) {
        request({ _ -> callback(requestCode, PendingActionQueue.ReadOnlyIntMap(permissions.associateWith { ContextCompat.checkSelfPermission(activity, it) })) }, null, arrayOf(*permissions))
    }

    fun handleResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val listener = pending.remove(requestCode) ?: return
        listener.onResult(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }
}
