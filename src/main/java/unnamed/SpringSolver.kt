/*
 * Computes a damped spring's position and velocity after an elapsed time, using the closed-form
 * solution for the overdamped, critically damped or underdamped case as chosen by dampingRatio.
 * The caller sets dampingRatio, omega and target first. computeState works on the offset from
 * target and adds target back at the end. Both results are packed into one Long, with the
 * position's float bits in the high 32 bits and the velocity's in the low 32.
 */
package unnamed

import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

class SpringSolver {

    var dampingRatio = 0f
    var omega = 0.0
    var target = 0f

    fun computeState(position: Float, velocity: Float, deltaTimeSeconds: Long): Long {
        val amount = position - target
        // The elapsed value is divided by 1000, so 16 becomes 0.016 in the time unit that omega
        // uses.
        val deltaTime = deltaTimeSeconds / 1000.0
        var dampedPosition: Double
        var dampedVelocity: Double
        val ratio = dampingRatio
        val ratioValue = ratio.toDouble() * ratio

        val offset = -ratio * omega

        // Overdamped case with two real decay rates, offset ± omega·√(ratio²−1). The coefficients
        // A and B are fitted so that at time zero the position equals amount and the velocity
        // equals velocity.
        if (ratio > 1F) {

            val slopeA = sqrt(ratioValue - 1) * omega
            val slope2 = slopeA + offset

            val slope1 = offset - slopeA
            val B = (velocity - slope1 * amount) / (slope2 - slope1)
            val A = amount - B

            val pow1 = exp(slope1 * deltaTime)
            dampedPosition = A * pow1

            val pow2 = exp(slope2 * deltaTime)
            dampedPosition += B * pow2

            val c1x = pow1 * (A * slope1)
            val c2x = pow2 * (B * slope2)

            dampedVelocity = c1x + c2x
        } else if (ratio == 1F) {

            // Critically damped case: x(t) = (A·t + B)·e^(−omega·t), where B is the starting
            // offset and A = velocity + omega·B, which matches the starting velocity.
            val B = amount
            val A = velocity + (omega * B)

            val _t = -omega * deltaTime
            val exponential = exp(_t)
            dampedPosition = (A * deltaTime + B) * exponential

            val exponentialY = exp(_t)

            dampedVelocity = exponentialY * (A * deltaTime + B) * -omega

            dampedVelocity += exponentialY * A
        } else {

            // Underdamped case: the spring oscillates at omega·√(1−ratio²) inside an
            // e^(−ratio·omega·t) envelope. For example, ratio 0.5 and omega 10 give a frequency of
            // about 8.66.
            val squareRoot = sqrt(1 - ratioValue) * omega

            val beta = -offset * amount + velocity
            val c1 = beta * (1.0 / squareRoot)

            val squareRootAlpha: Double = squareRoot * deltaTime
            val c2x: Double = deltaTime * offset
            val exponential = exp(c2x)

            val trigonometricCos = cos(squareRootAlpha) * amount

            dampedPosition = (sin(squareRootAlpha) * c1 + trigonometricCos) * exponential

            val exponentialY = exp(c2x)

            val trigonometricSin2 = sin(squareRootAlpha) * (-squareRoot * amount)

            dampedVelocity = (cos(squareRootAlpha) * (squareRoot * c1) + trigonometricSin2) * exponentialY +
                    offset * dampedPosition
        }
        dampedPosition += target
        val velocityBits = dampedVelocity.toFloat().toRawBits().toLong()
        val positionBits = dampedPosition.toFloat().toRawBits().toLong()

        // The mask keeps only the low 32 velocity bits, so sign extension of a negative velocity
        // cannot overwrite the position half.
        return velocityBits and 0xFFFFFFFF or (positionBits shl 32)
    }
}
