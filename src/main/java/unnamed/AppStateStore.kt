package unnamed

import io.reactivex.Single

/** The app-wide state kept in the app's preferences; built once when the application is injected. */
class AppStateStore(val preferenceManager: PreferenceManager) {

    /** How often the notification encouragement after a sent interest is shown at most ([target]) and so far ([current]). */
    data class EncourageCount(val target: Int, val current: Int)

    /** Read when an interest went out while notifications are off. */
    val snackBarInfo: Single<EncourageCount>
        get() = Single.fromCallable {
            EncourageCount(ENCOURAGE_TARGET, preferenceManager.prefs.getInt(KEY_ENCOURAGE_SHOWN, 0))
        }

    /** One more encouragement was shown. */
    fun countEncourageShown() {
        preferenceManager.putInt(KEY_ENCOURAGE_SHOWN, preferenceManager.prefs.getInt(KEY_ENCOURAGE_SHOWN, 0) + 1)
    }

    companion object {
        const val KEY_ENCOURAGE_SHOWN = "interest_encourage_shown"
        /** One encouragement per interval of the long notification schedule. */
        val ENCOURAGE_TARGET = ScheduleStore.longIntervalDays.size
    }
}
