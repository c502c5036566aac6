/*
 * Keeps a global layout listener on a view only while that view is attached to a window, and runs
 * a block on every layout pass. attachedViewEffect passes the composition's view and density to
 * bindAttachedView. There, a DisposableEffect builds one AttachedViewEffectLambda. That object
 * registers for attach-state changes when it is constructed. It then adds or removes the layout
 * listener on attach and detach, and records this in its attached flag, which the dispose step
 * also reads.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density

/** Runs a block on global layouts of the composition's view. */
object AttachedViewHelper {
    /**
     * Runs [block] on every global layout of the current view while it is attached to a window.
     */
    @Composable
    fun attachedViewEffect(
        block: () -> Unit
    ) {
        bindAttachedView(LocalView.current, LocalDensity.current, block)
    }

    @Composable
    fun bindAttachedView(
        view: View,
        density: Density,
        block: () -> Unit
    ) {
        // The effect is keyed on view and density, so a change to either one disposes the old
        // listener object before a new one is built.
        DisposableEffect(view, density) {
            val hostView = AttachedViewEffectLambda(view, block)
            onDispose {
                val listenerView = hostView.view
                // The layout listener is removed only if it was added, as the shared flag records.
                if (hostView.attached) {
                    listenerView.viewTreeObserver.removeOnGlobalLayoutListener(hostView)
                    hostView.attached = false
                }
                listenerView.removeOnAttachStateChangeListener(hostView)
            }
        }
    }

    class AttachedViewEffectLambda(
        val view: View,
        val block: () -> Unit
    ) : View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
        var attached: Boolean = false

        init {
            view.addOnAttachStateChangeListener(this)
            if (!attached && view.isAttachedToWindow) {
                view.viewTreeObserver.addOnGlobalLayoutListener(this)
                attached = true
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (!attached) {
                return
            }
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            attached = false
        }
        
        override fun onViewAttachedToWindow(v: View) {
            if (!attached) {
                if (view.isAttachedToWindow) {
                    view.viewTreeObserver.addOnGlobalLayoutListener(this)
                    attached = true
                }
            }
        }

        override fun onGlobalLayout() {
            block()
        }
    } 
}
