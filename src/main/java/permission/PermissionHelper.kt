package permission

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import com.gun0912.tedpermission.PermissionBuilder
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermissionUtil
import com.gun0912.tedpermission.provider.TedPermissionProvider
import unnamed.PermissionResult

/**
 * Asks for runtime permissions through TedPermission: [request] names them, [onResult] gets whether all were granted,
 * [onError] a request TedPermission refuses (no permission named), and [start] asks.
 */
class PermissionHelper(private val activity: Activity) {
    private var permissions: Array<out String> = emptyArray()
    private var onResult: (PermissionResult) -> Unit = {}
    private var onError: (Throwable) -> Unit = {}

    fun request(vararg permissions: String) = apply { this.permissions = permissions }

    fun onResult(callback: (PermissionResult) -> Unit) = apply { onResult = callback }

    fun onError(callback: (Throwable) -> Unit) = apply { onError = callback }

    fun start() {
        try {
            Request().setPermissions(*permissions).setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() = onResult(PermissionResult.Granted)

                override fun onPermissionDenied(deniedPermissions: List<String>) = onResult(PermissionResult.Denied(
                    deniedPermissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }))
            }).check()
        } catch (e: IllegalArgumentException) {
            onError(e)
        }
    }

    /** TedPermission's builder; check() runs its request (TedPermissionActivity). */
    private class Request : PermissionBuilder<Request>() {
        fun check() = checkPermissions()
    }

    companion object {
        /** The application, as TedPermission's provider holds it. */
        val appContext: Context
            get() = TedPermissionProvider.context

        /** Opens the app's page of the system settings, where the member grants what was refused. */
        fun openSettings(activity: Activity) = TedPermissionUtil.startSettingActivityForResult(activity)
    }
}
