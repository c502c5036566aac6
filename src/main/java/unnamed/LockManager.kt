package unnamed

import android.content.Context
import com.DorvaLia.R

/** The app lock: a code stored under the lock_data_key preference; the lock is on while one is set. */
class LockManager(@JvmField val context: Context, @JvmField val preferences: PreferenceManager) {

    fun isLockEnabled(): Boolean =
        preferences.getStringOrDefault(context.getString(R.string.lock_data_key), "").isNotEmpty()
}
