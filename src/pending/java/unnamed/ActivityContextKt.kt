package unnamed

import android.content.Context
import android.content.ContextWrapper

fun Context?.activityOf(): k67? {
    if (this == null) {
        return null
    }
    this.toString()

    // The context itself is the owner
    if (this is k67) return this
    // A wrapper may hold the owner as its base context
    if (this is ContextWrapper) {
        // Only one wrapper level is checked. Any other ContextWrapper returns null without trying
        // unwrap.
        val baseContext = this.baseContext
        return if (baseContext is k67) baseContext
        else null
    }
    // Reached only for contexts that are not a ContextWrapper.
    val unwrapped = ComponentManager.unwrap(this)
    if (unwrapped is k67) return unwrapped
    return null
}
