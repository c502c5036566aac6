/*
 * Predicts how far and how long a fling travels from its starting velocity. splineDeceleration
 * takes the log of 0.35 times the absolute velocity divided by friction times the density-scaled
 * coefficient. flingInfo puts that log through two exponentials based on DECELERATION_RATE to get
 * a distance and a duration.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

class FlingCalculator(
    private val friction: Float,
    private val density: ScreenDensity,
) {
    private val physicalCoefficient: Float =
        density.density * 386.0878f * 160.0f * 0.84f

    fun flingInfo(initialVelocity: Float): FlingInfo {
        val durationU = splineDeceleration(initialVelocity)
        val decelMinusOne = FlingConstants.DECELERATION_RATE - 1.0
        val distance =
            (exp(FlingConstants.DECELERATION_RATE / decelMinusOne * durationU) *
                    (friction * physicalCoefficient)).toFloat()
        // The exponential gives seconds, and multiplying by 1000 gives the milliseconds stored in
        // FlingInfo.
        val durationMillis = (exp(durationU / decelMinusOne) * 1000.0).toLong()
        return FlingInfo(initialVelocity, distance, durationMillis)
    }

    private fun splineDeceleration(velocity: Float): Double {
        // Because of abs, velocities of -800 and 800 give the same distance and duration.
        // FlingInfo still keeps the sign of the original velocity.
        val inflexionPoint = ((abs(velocity) * 0.35f).toDouble() / (friction * physicalCoefficient))
        return ln(inflexionPoint)
    }

    data class FlingInfo(
        val initialVelocity: Float,
        val distance: Float,
        val duration: Long
    )
}
