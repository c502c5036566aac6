/*
 * Download listener that stores each result's season as the holder's springKey under the holder's
 * lock, and reports errors to Crashlytics.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

class StateUpdateListener(
    val holder: SpringHolder
) : DownloadListener {
    override fun onResult(index: Int, item: Any) {
        // An item that is not a SeasonTheme throws ClassCastException here.
        val season = item as SeasonTheme
        synchronized(holder) {
            holder.springKey = season.season
        }
    }

    override fun onError(e: Exception, index: Int) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
