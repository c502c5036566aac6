/*
 * Bridges system callbacks into the host view: configuration changes go to updateConfiguration,
 * memory warnings empty its vector and resource caches, and window focus changes update its
 * focused-window state.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.view.ViewTreeObserver

class ComponentCallbacksBridge(@JvmField val host: ComposeHostView) : ComponentCallbacks2,
    ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onConfigurationChanged(configuration: Configuration) {
        host.updateConfiguration(configuration)
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        val host = this.host
        host.vectorCache.map.clear()
        host.resourceCache.clear()
    }

    override fun onTrimMemory(level: Int) {
        val host = this.host
        // The level is never read, so every trim level clears the same caches as onLowMemory.
        host.vectorCache.map.clear()
        host.resourceCache.clear()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        host.windowInfo.isWindowFocused.value = hasFocus
    }
}
