package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Utility class to handle checking Activity status.
 */
object ActivityUtils {
    /**
     * Activity is tested first because an Activity is itself a ContextWrapper. Wrappers are
     * unwrapped recursively, and null or any other context counts as not alive.
     */
    @JvmStatic
    fun isContextAlive(context: Context?): Boolean {
        if (context is Activity) {
            return !context.isDestroyed
        } else if (context is ContextWrapper) {
            return isContextAlive(context.baseContext)
        }
        return false
    }

    fun isFragmentAlive(fragmentActivity: FragmentActivity): Boolean {
        return !fragmentActivity.isDestroyed
    }

    /**
     * Does nothing for null or non-Activity contexts.
     */
    fun startActivitySafely(context: Context?, intent: Intent) {
        if (context != null && context is Activity) {
            context.startActivity(intent)
        }
    }

    /**
     * Returns false without starting anything for null or non-Activity contexts. Returns true once
     * the request is sent.
     */
    fun startActivityForResultSafely(requestCode: Int, context: Context?, intent: Intent): Boolean {
        if (context == null) {
            return false
        }
        if (context !is Activity) {
            return false
        }
        context.startActivityForResult(intent, requestCode)
        return true
    }


    /**
     * Starts [intent] from [activity] with [data] as its extras; [isClearTop] clears the activities
     * above an existing instance of the target, [isFinishPrevious] finishes [activity].
     */
    fun launchActivity(activity: Activity, intent: Intent, isFinishPrevious: Boolean, isClearTop: Boolean, data: Bundle) {
        intent.putExtras(data)
        if (isClearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        if (isFinishPrevious) activity.finish()
    }

    /** The activity behind [context], unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current = context
        while (current is ContextWrapper && current !is Activity) current = current.baseContext
        return current as? Activity
    }
}
