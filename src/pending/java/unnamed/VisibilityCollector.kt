/*
 * Starts or stops the painter's current drawable as the lifecycle crosses STARTED. A null
 * drawable, or one that is not Animatable, is left alone.
 */
package unnamed

import android.graphics.drawable.Animatable
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

class VisibilityCollector(
    private val painter: GlidePainter
) : FlowCollector<Lifecycle.State> {
    override suspend fun emit(value: Lifecycle.State) {
        // STARTED and RESUMED count as visible; INITIALIZED, CREATED and DESTROYED stop the
        // animation.
        val isVisible = value.isAtLeast(Lifecycle.State.STARTED)
        val animatable = painter.drawable.value as? Animatable
        if (isVisible) {
            animatable?.start()
        } else {
            animatable?.stop()
        }
    }
}
