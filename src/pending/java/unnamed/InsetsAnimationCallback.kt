package unnamed

import android.os.Build
import android.view.View

/**
 * Passes 1 to the base callback unless holder is frozen. This is evaluated once at construction.
 */
class InsetsAnimationCallback(
    val holder: InsetsHolder
) : WindowInsetsAnimation2.Callback(
    if (!holder.isFrozen) 1 else 0
), Runnable, WindowInsetsListener, View.OnAttachStateChangeListener {
    /**
     * Insets last seen by onApplyWindowInsets, held until onEnd or run() applies them, then
     * cleared.
     */
    var latestInsets: WindowInsets2? = null
    var animating = false
    var deferred = false

    /**
     * Both flags stay set until onEnd or run() clears them (onStart clears animating), which
     * blocks the direct update in onApplyWindowInsets.
     */
    override fun onPrepare(animation: WindowInsetsAnimation2) {
        animating = true
        deferred = true
    }

    override fun onStart(
        animation: WindowInsetsAnimation2,
        bounds: WindowInsetsAnimation2.Bounds
    ): WindowInsetsAnimation2.Bounds {
        animating = false
        return bounds
    }

    override fun onProgress(
        insets: WindowInsets2,
        list: List<WindowInsetsAnimation2>
    ): WindowInsets2 {
        InsetsHolder.update(holder, insets)
        // A frozen holder consumes the insets, so they do not propagate further.
        return if (holder.isFrozen) WindowInsets2.CONSUMED else insets
    }

    /**
     * Resets both flags. Pending insets are applied only for a positive duration and are dropped
     * either way.
     */
    override fun onEnd(animation: WindowInsetsAnimation2) {
        animating = false
        deferred = false
        val insets = latestInsets
        if (animation.impl.durationMillis > 0 && insets != null) {
            val insetsImpl = insets.impl
            holder.statusBarsState.update(
                PlatformInsetsConverter.convert(
                    insetsImpl.getInsets(8)
                )
            )
            holder.insetsState.update(PlatformInsetsConverter.convert(insetsImpl.getInsets(8)))
            InsetsHolder.update(holder, insets)
        }
        latestInsets = null
    }

    override fun onApplyWindowInsets(v: View, f: WindowInsets2): WindowInsets2 {
        latestInsets = f
        holder.insetsState.update(PlatformInsetsConverter.convert(f.impl.getInsets(8)))

        if (animating) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                // On API 30 the insets are handled later in run()
                v.post(this)
            }
        } else {
            // While deferred is set, status bar insets wait for run() or onEnd.
            if (!deferred) {
                holder.statusBarsState.update(
                    PlatformInsetsConverter.convert(
                        f.impl.getInsets(8)
                    )
                )

                InsetsHolder.update(holder, f)
            }
        }
        return if (holder.isFrozen) WindowInsets2.CONSUMED else f
    }

    override fun onViewAttachedToWindow(v: View) {
        // Requests a fresh insets pass so latestInsets is filled after attach.
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {}


    override fun run() {
        // Acts only between onPrepare and onStart: clears both flags and applies insets captured
        // since then.
        if (animating) {
            animating = false
            deferred = false
            latestInsets?.let { insets ->
                holder.statusBarsState.update(
                    PlatformInsetsConverter.convert(
                        insets.impl.getInsets(
                            8
                        )
                    )
                )
                InsetsHolder.update(holder, insets)
                latestInsets = null
            }
        }
    }
}
