/*
 * Decides whether an edge effect should absorb a fling by estimating how far the fling would
 * travel from its velocity. That estimate is compared with the current overscroll distance scaled
 * by overScroll.
 */
package unnamed

import android.os.Build
import android.widget.EdgeEffect
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

object EdgeEffectHelper {
    /**
     * Absorbs velocity of a [EdgeEffect] based on total [overScroll] distance and [velocityY].
     */
    fun absorbVelocity(
        edgeEffect: EdgeEffect,
        velocityY: Float,
        overScroll: Float,
        density: Density
    ): Float {
        val physicalCoefficient: Double =
            (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
        val currentTouchUpVelocity: Double = (abs(velocityY) * 0.35f).toDouble()
        val localTouchUpFallTime: Double =
            EdgeConstants.coefficient * physicalCoefficient
        // Together with the exp below, this gives localTouchUpFallTime * (velocity /
        // localTouchUpFallTime)^(numerator / denominator).
        val logVelocity = ln(currentTouchUpVelocity / localTouchUpFallTime)

        // Distance the fling would travel, compared against the current overscroll.
        val flingDistance =
            (exp(EdgeConstants.numerator / EdgeConstants.denominator * logVelocity) *
                localTouchUpFallTime).toFloat()

        val currentDistance =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) overscrollDistance(edgeEffect) else 0f
        // Returns velocityY when the fling is absorbed and 0f otherwise. Below Android S, the
        // current distance is taken as 0.
        return if (flingDistance <= currentDistance * overScroll) {
            val clampedVel: Int = velocityY.toPixels()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                edgeEffect.onAbsorb(clampedVel)
                velocityY
            } else {
                // Before Android S, onAbsorb is called only when the effect has already finished.
                if (edgeEffect.isFinished) edgeEffect.onAbsorb(clampedVel)
                velocityY
            }
        } else {
            0f
        }
    }
}
