/*
 * Blends packed ARGB colors in linear light. The red, green and blue channels are decoded with
 * srgbToLinear, mixed through InterpolationUtils.interpolate and re-encoded with linearToSrgb,
 * while alpha is mixed as is. The other helpers work on two 32-bit halves packed into one Long.
 */
package unnamed

import kotlin.math.pow

internal const val SrgbGammaThreshold = 0.04045f

/** Convert sRGB normalized color component to linear space. */
fun srgbToLinear(c: Float): Float {
    // Below the threshold the curve is linear, so 0.02 gives about 0.00155; above it the power
    // segment applies, so 0.5 gives about 0.214.
    return if (c <= SrgbGammaThreshold) {
        c / 12.92f
    } else {
        ((c + 0.055f) / 1.055f).pow(2.4f)
    }
}

/** Convert linear space normalized color component to sRGB space. */
@Suppress("NOTHING_TO_INLINE")
internal fun linearToSrgb(c: Float): Float {
    return if (c <= 0.0031308f) {
        c * 12.92f
    } else {
        (c.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
    }
}

internal fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
    // Equal colors return at once and skip all conversions.
    if (startColor == endColor) {
        return startColor
    }

    // ushr keeps alpha within 0..255 even when the top bit is set, so 0xFF000000 gives 1.0.
    val startA = (startColor ushr 24) / 255.0f
    val endA = (endColor ushr 24) / 255.0f
    val startR = srgbToLinear(((startColor shr 16) and 0xff) / 255f)
    val endR = srgbToLinear(((endColor shr 16) and 0xff) / 255f)
    val startG = srgbToLinear(((startColor shr 8) and 0xff) / 255f)
    val endG = srgbToLinear(((endColor shr 8) and 0xff) / 255f)
    val startB = srgbToLinear((startColor and 0xff) / 255f)
    val endB = srgbToLinear((endColor and 0xff) / 255f)

    val outA = InterpolationUtils.interpolate(endA, startA, fraction, startA)
    val outR = InterpolationUtils.interpolate(endR, startR, fraction, startR)
    val outG = InterpolationUtils.interpolate(endG, startG, fraction, startG)
    val outB = InterpolationUtils.interpolate(endB, startB, fraction, startB)

    // Each channel is rounded and shifted back into its byte, and alpha goes to the top byte
    // without gamma encoding.
    return (Math.round(outA * 255) shl 24) or
            (Math.round(linearToSrgb(outR) * 255) shl 16) or
            (Math.round(linearToSrgb(outG) * 255) shl 8) or
            Math.round(linearToSrgb(outB) * 255)
}

internal fun CachedHashType.isTerminalNode(): Boolean =
    innerType.let { it is LeafNode || (it is FlexibleTypeRef && it.delegate is LeafNode) }

// Adds the packed integer x/y of value2 to the packed float x/y of value1
internal fun addPackedFloats(value1: Long, value2: Long): Long {
    // Example: floats 1.5 and 2.25 in value1 plus integers 2 and -1 in value2 give floats 3.5 and
    // 1.25.
    val add0 = Float.fromBits((value1 shr 32).toInt()) + (value2 shr 32).toInt()
    val add1 = Float.fromBits((value1 and 0xFFFFFFFF).toInt()) + (value2 and 0xFFFFFFFF).toInt()
    return add0.toRawBits().toLong() shl 32 or (add1.toRawBits().toLong() and 0xFFFFFFFF)
}

// Rounds the packed float x/y to packed integers
internal fun roundPackedFloats(value: Long): Long {
    val round0 = Math.round(Float.fromBits((value shr 32).toInt()))
    val round1 = Math.round(Float.fromBits((value and 0xFFFFFFFF).toInt()))
    return round0.toLong() shl 32 or (round1.toLong() and 0xFFFFFFFF)
}
