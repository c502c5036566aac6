/*
 * Clears the Glide load tied to `state` when the owning lifecycle stops or is destroyed, but only
 * if isEnabled; creation does nothing.
 */
package unnamed

import android.content.Context

class GlideLifecycleListener(
    @JvmField val context: Context,
    @JvmField val state: ImageState,
    @JvmField val isEnabled: Boolean,
) : LifecycleCallback {

    override fun onCreate() {}

    override fun onStop() {
        if (isEnabled) {
            com.bumptech.glide.Glide.getRetriever(context).get(context).clear(state)
        }
    }

    override fun onDestroy() {
        if (isEnabled) {
            com.bumptech.glide.Glide.getRetriever(context).get(context).clear(state)
        }
    }
}
