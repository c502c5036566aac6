/*
 * Tracks one runtime permission's status as Compose state. requestStatus reads the current grant
 * and, when denied, whether the platform suggests showing a rationale. statusState holds that
 * result, and status exposes it to StatusProvider readers.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionState(override val name: String, private val context: Context, private val activity: Activity) : StatusProvider {

    /**
     * Denied carries true when the platform says the request should be explained first.
     */
    fun requestStatus(): PermissionResult =
        if (ContextCompat.checkSelfPermission(
                context, name
            ) == PackageManager.PERMISSION_GRANTED
        )
            PermissionResult.Granted
        else
            PermissionResult.Denied(
                ActivityCompat.shouldShowRequestPermissionRationale(activity, name)
            )

    /**
     * The status is captured when the object is built; the permission request's result sets it
     * again from requestStatus().
     */
    val statusState = mutableStateOf(requestStatus())

    override val status: PermissionResult
        get() = statusState.value
}
