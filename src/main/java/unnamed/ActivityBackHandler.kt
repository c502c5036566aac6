package unnamed

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

/** Back closes [activity] (with no result set: RESULT_CANCELED). */
class ActivityBackHandler(private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}

/** Adds [callback] to this dispatcher for as long as the app runs. */
fun OnBackPressedDispatcher.subscribe(callback: OnBackPressedCallback) = addCallback(callback)
