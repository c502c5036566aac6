package unnamed

import android.app.Activity

/**
 * Gets the main screen's permission results. The screen asks for its permissions through an
 * activity-result launcher, and nothing in the tree asks through this dispatcher, so no result
 * has a receiver here.
 */
class PermissionDispatcher(private val activity: Activity) {
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }
}
