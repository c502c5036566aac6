/*
 * Converts colors through two fixed column-major 3×3 matrices. Encoding applies toXyzMatrix, then
 * TransferFunctions.transfer per channel, then fromXyzMatrix. Decoding clamps, applies
 * fromXyzInverseMatrix, cubes each channel and applies toXyzInverseMatrix. The array methods
 * rewrite their argument in place, while the scalar methods repeat the same arithmetic inline:
 * packOutput gives the first two decoded components and computeFirstComponent gives the third.
 */
package unnamed

internal class RgbXyzConverter(
    name: String, id: Long,
    transferParameters: Int
) : ColorSpace2(name, id, transferParameters) {

    /**
     * Mutates and returns the caller's array, so a caller that needs the input afterwards must
     * pass a copy.
     */
    override fun encodeColor(v: FloatArray): FloatArray {
        ColorMath.transform(toXyzMatrix, v)
        v[0] = TransferFunctions.transfer(v[0])
        v[1] = TransferFunctions.transfer(v[1])
        v[2] = TransferFunctions.transfer(v[2])
        ColorMath.transform(fromXyzMatrix, v)
        return v
    }

    /**
     * Channel 0 is bounded to 0..1 and every other index to -0.5..0.5, matching the clamps in the
     * decode paths.
     */
    override fun getChannelMin(channel: Int): Float {
        return if (channel == 0) 0.0f else -0.5f
    }

    /**
     * Uses the same math as decodeColor, on scalars; for example, r=2 and g=-1 are clamped to 1
     * and -0.5 first. The low word is masked because a negative second component, such as -1.0f
     * with bits 0xBF800000, sign-extends to 0xFFFFFFFFBF800000 and would otherwise overwrite the
     * high word.
     */
    override fun packOutput(r: Float, g: Float, b: Float): Long {
        val rr = if (r < 0.0f) 0.0f else if (r > 1.0f) 1.0f else r
        val rg = if (g < -0.5f) -0.5f else if (g > 0.5f) 0.5f else g
        val rb = if (b < -0.5f) -0.5f else if (b > 0.5f) 0.5f else b
        val vx = fromXyzInverseMatrix
        val ir = vx[0] * rr + vx[3] * rg + vx[6] * rb
        val ig = vx[1] * rr + vx[4] * rg + vx[7] * rb
        val ib = vx[2] * rr + vx[5] * rg + vx[8] * rb
        val br = ir * ir * ir
        val bg = ig * ig * ig
        val bb = ib * ib * ib
        val vx1 = toXyzInverseMatrix
        val vr = vx1[0] * br + vx1[3] * bg + vx1[6] * bb
        val vg = vx1[1] * br + vx1[4] * bg + vx1[7] * bb
        // First component in the high 32 bits, second in the low 32 bits
        return (java.lang.Float.floatToRawIntBits(vr).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(vg).toLong() and 0xffffffffL)
    }

    override fun getChannelMax(channel: Int): Float {
        return if (channel == 0) 1.0f else 0.5f
    }

    /**
     * Clamping before the cube keeps inputs inside the channel bounds, so v[0]=1.3 decodes exactly
     * as v[0]=1.0 would.
     */
    override fun decodeColor(v: FloatArray): FloatArray {
        v[0] = if (v[0] < 0.0f) 0.0f else if (v[0] > 1.0f) 1.0f else v[0]
        v[1] = if (v[1] < -0.5f) -0.5f else if (v[1] > 0.5f) 0.5f else v[1]
        v[2] = if (v[2] < -0.5f) -0.5f else if (v[2] > 0.5f) 0.5f else v[2]
        ColorMath.transform(fromXyzInverseMatrix, v)
        v[0] = v[0] * v[0] * v[0]
        v[1] = v[1] * v[1] * v[1]
        v[2] = v[2] * v[2] * v[2]
        ColorMath.transform(toXyzInverseMatrix, v)
        return v
    }

    /**
     * Returns the third output of the decode path, the one that packOutput leaves out.
     */
    override fun computeFirstComponent(r: Float, g: Float, b: Float): Float {
        val rr = if (r < 0.0f) 0.0f else if (r > 1.0f) 1.0f else r
        val rg = if (g < -0.5f) -0.5f else if (g > 0.5f) 0.5f else g
        val rb = if (b < -0.5f) -0.5f else if (b > 0.5f) 0.5f else b
        val vx = fromXyzInverseMatrix
        val ir = vx[0] * rr + vx[3] * rg + vx[6] * rb
        val ig = vx[1] * rr + vx[4] * rg + vx[7] * rb
        val ib = vx[2] * rr + vx[5] * rg + vx[8] * rb
        val br = ir * ir * ir
        val bg = ig * ig * ig
        val bb = ib * ib * ib
        val vr = toXyzInverseMatrix
        return vr[2] * br + vr[5] * bg + vr[8] * bb
    }

    /**
     * Performs encodeColor's steps on scalars without touching an array, then hands the three
     * results, alpha and the target space to ColorConnector.connect.
     */
    override fun convertToColorSpace(
        r: Float,
        g: Float,
        b: Float,
        a: Float,
        colorSpace: ColorSpace2
    ): Long {
        val vx = toXyzMatrix
        val ir = vx[0] * r + vx[3] * g + vx[6] * b
        val ig = vx[1] * r + vx[4] * g + vx[7] * b
        val ib = vx[2] * r + vx[5] * g + vx[8] * b
        val br = TransferFunctions.transfer(ir)
        val bg = TransferFunctions.transfer(ig)
        val bb = TransferFunctions.transfer(ib)
        val vr = fromXyzMatrix
        val vg = vr[0] * br + vr[3] * bg + vr[6] * bb
        val vb = vr[1] * br + vr[4] * bg + vr[7] * bb
        val va = vr[2] * br + vr[5] * bg + vr[8] * bb
        return ColorConnector.connect(vg, vb, va, a, colorSpace)
    }

    companion object {
        @JvmField
        val toXyzMatrix = ColorMath.multiply(
            floatArrayOf(
                0.818933f, 0.032984544f, 0.0482003f,
                0.36186674f, 0.9293119f, 0.26436627f,
                -0.12885971f, 0.03614564f, 0.6338517f
            ),
            ColorMath.adaptation(
                Illuminant.D50, floatArrayOf(
                    0.964212f, 1.0f, 0.8251883f
                ), floatArrayOf(
                    0.95042855f, 1.0f, 1.0889004f
                )
            )
        )
        @JvmField
        val fromXyzMatrix = floatArrayOf(
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f
        )
        @JvmField
        val toXyzInverseMatrix = ColorMath.invert(toXyzMatrix)
        @JvmField
        val fromXyzInverseMatrix = ColorMath.invert(fromXyzMatrix)
    }

}
