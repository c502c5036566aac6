/*
 * Compose Painter that draws whatever Painter is held in its painter state, using the alpha and
 * color filter it was handed. Its state fields are Compose state, so drawing follows their
 * changes. On the first onStart it launches requestTarget.load(requestBuilder) once. onDestroy
 * cancels that job and clears drawable and painter, so a later onStart loads again. From
 * construction it collects the lifecycle state and hands it to VisibilityCollector, which starts
 * or stops an animatable drawable.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class GlidePainter(
    val requestBuilder: FlowBuilder<Drawable>,
    val requestTarget: BaseBarcodeWriter,
    scope: CoroutineScope,
    val lifecycleOwner: LifecycleOwner
) : Painter(), DrawableCallbacks {
    var loadJob: Job? = null
    val status = mutableStateOf(LoadStatus.CLEARED)
    val drawable = mutableStateOf<Drawable?>(null)
    val alpha = mutableStateOf(1f)
    val colorFilter = mutableStateOf<ColorFilter?>(null)
    val painter = mutableStateOf<Painter?>(null)

    // Child of the given scope, running on the main thread
    val scope = CoroutineScope(
        scope.coroutineContext + SupervisorJob(scope.coroutineContext.job) + Dispatchers.Main.immediate
    )

    init {
        // Runs for the life of this scope, and each lifecycle state change is sent to
        // VisibilityCollector.
        scope.launch {
            lifecycleOwner.lifecycle.currentStateFlow
                .collect(VisibilityCollector(this@GlidePainter))
        }
    }

    /**
     * Returning true tells Painter that alpha is handled here, so the base class adds no layer;
     * the value is applied in onDraw.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha.value = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter.value = colorFilter
        return true
    }

    /**
     * Unspecified while no painter is held, so layout does not size to this painter until one
     * arrives.
     */
    override val intrinsicSize: Size
        get() = currentPainter?.intrinsicSize ?: Size.Unspecified

    override fun onStart() {
        (currentPainter as? DrawableCallbacks)?.onStart()

        // The guard stops repeated onStart calls from starting a second load. Only onDestroy
        // clears loadJob.
        if (loadJob == null) {
            loadJob = scope.launch {
                requestTarget.load(requestBuilder)
            }
        }

        // If the lifecycle is below STARTED at this point, the animation is stopped at once;
        // VisibilityCollector restarts it when STARTED is reached.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            (drawable.value as? Animatable)?.stop()
        }
    }

    override fun onStop() {
        (currentPainter as? DrawableCallbacks)?.onStop()
    }

    override fun onDestroy() {
        (currentPainter as? DrawableCallbacks)?.onDestroy()

        // The job is cancelled and then nulled so that the next onStart passes the guard and loads
        // again.
        loadJob?.cancel()
        loadJob = null
        drawable.value = null
        painter.value = null
    }

    override fun DrawScope.onDraw() {
        currentPainter?.apply {
            // Draws at this scope's size. The alpha and filter state are read inside draw, so a
            // change to either triggers a redraw.
            draw(this@onDraw.size, this@GlidePainter.alpha.value, this@GlidePainter.colorFilter.value)
        }
    }

    private val currentPainter: Painter?
        get() = painter.value
}
