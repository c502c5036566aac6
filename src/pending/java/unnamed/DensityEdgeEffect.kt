/*
 * EdgeEffect subclass that reads the context's density into a Float. Before each pull, absorb or
 * release event is passed on to the platform effect, it resets pullDistance to zero.
 */
package unnamed

import android.content.Context
import android.widget.EdgeEffect

class DensityEdgeEffect(context: Context) : EdgeEffect(context) {
    val density = ContextDensity.from(context).density * 1f
    var pullDistance = 0f

    override fun onPull(deltaDistance: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance, displacement)
    }

    override fun onAbsorb(velocity: Int) {
        pullDistance = 0f
        super.onAbsorb(velocity)
    }

    override fun onRelease() {
        pullDistance = 0f
        super.onRelease()
    }
}
