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
        // Nested wrappers are walked through their base contexts; if none yields an owner,
        // unwrap is tried below.
        val baseContext = this.baseContext
        if (baseContext is LifecycleOwner) return baseContext
        baseContext.activityOf()?.let { return it }
    }
    // Reached for non-wrapper contexts and for wrappers whose base chain holds no owner.
    val unwrapped = ComponentManager.unwrap(this)
    if (unwrapped is LifecycleOwner) return unwrapped
    return null
}
