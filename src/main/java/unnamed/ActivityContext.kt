@file:JvmName("ActivityContextKt")

package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/** The activity (or other lifecycle owner) behind this context, unwrapping context wrappers; null when there is none. */
fun Context.findLifecycleOwner(): LifecycleOwner? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is LifecycleOwner) return current
        current = current.baseContext
    }
    return null
}
