package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

fun Context?.activityOf(): LifecycleOwner? {
    if (this == null) {
        return null
    }
    this.toString()

    // The context itself is the owner
    if (this is LifecycleOwner) return this
    // A wrapper may hold the owner as its base context
    if (this is ContextWrapper) {
        // Only one wrapper level is checked. Any other ContextWrapper returns null without trying
        // unwrap.
        val baseContext = this.baseContext
        return if (baseContext is LifecycleOwner) baseContext
        else null
    }
    // Reached only for contexts that are not a ContextWrapper.
    val unwrapped = ComponentManager.unwrap(this)
    if (unwrapped is LifecycleOwner) return unwrapped
    return null
}
