package unnamed

import android.content.Intent

object KotlinLittles {
    /** Puts [value] under [key] unless it is null or empty, so an extra already there stays. */
    @JvmStatic
    fun putNonEmptyExtra(intent: Intent, key: String, value: String?) {
        if (!value.isNullOrEmpty()) {
            intent.putExtra(key, value)
        }
    }
}
