/*
 * Converts colors between CIE Lab and XYZ relative to the white point in WhitePoints, keeping L in
 * 0..100 and a and b in -128..128. Lab to XYZ inverts f per component, cubing above 6/29 and using
 * a linear segment below; XYZ to Lab takes a cube root above (6/29)³, a line below, then clamps.
 * toXyz and toLab rewrite and return the array passed in, while connect and the packed helpers
 * work on separate floats.
 */
package unnamed

/**
 * A CIE Lab color space.
 */
class CieLabColorSpace(
    name: String,
    model: ColorModel,
    id: Int,
) : ColorSpace(
    name = name,
    model = model,
    id = id
) {
    /**
     * Index 0 is L; every other index, including out-of-range ones, gets the a/b range.
     */
    override fun getMinValue(component: Int) = if (component == 0) 0.0f else -128.0f
    override fun getMaxValue(component: Int) = if (component == 0) 100.0f else 128.0f

    /**
     * Packs only X and Y, which depend on L and a alone, so the third argument is never read.
     */
    private fun toUnclampedXYZ(r: Float, g: Float, b: Float): Long {
        val clampedL = r.coerceIn(0.0f, 100.0f)
        val clampedA = g.coerceIn(-128.0f, 128.0f)

        // E.g. L=50, a=0: fy=66/116≈0.569, above 6/29≈0.207, so Y≈0.569³≈0.184 before scaling by
        // the white point.
        val fy = (clampedL + 16.0f) / 116.0f
        val fx = fy + clampedA * 0.002f

        val X = if (fx > 6.0f / 29.0f) {
            fx * fx * fx
        } else {
            (fx - 16.0f / 116.0f) * (3.0f * (6.0f / 29.0f) * (6.0f / 29.0f))
        }

        val Y = if (fy > 6.0f / 29.0f) {
            fy * fy * fy
        } else {
            (fy - 16.0f / 116.0f) * (3.0f * (6.0f / 29.0f) * (6.0f / 29.0f))
        }

        return packFloats(
            X * WhitePoints.whitePointXyz[0],
            Y * WhitePoints.whitePointXyz[1]
        )
    }

    /**
     * Works in place: v enters as Lab, is clamped, and leaves holding XYZ.
     */
    override fun toXyz(v: FloatArray): FloatArray {
        val l = v[0].coerceIn(0.0f, 100.0f)
        val a = v[1].coerceIn(-128.0f, 128.0f)
        val b = v[2].coerceIn(-128.0f, 128.0f)

        v[0] = l
        v[1] = a
        v[2] = b


        val fy = (l + 16.0f) / 116.0f
        val fx = fy + a * 0.002f
        // 0.002 and 0.005 undo the 500 and 200 factors applied in toLab.
        val fz = fy - b * 0.005f

        val X = if (fx > 6.0f / 29.0f) {
            fx * fx * fx
        } else {
            (fx - 16.0f / 116.0f) * (3.0f * (6.0f / 29.0f) * (6.0f / 29.0f))
        }

        val Y = if (fy > 6.0f / 29.0f) {
            fy * fy * fy
        } else {
            (fy - 16.0f / 116.0f) * (3.0f * (6.0f / 29.0f) * (6.0f / 29.0f))
        }

        val Z = if (fz > 6.0f / 29.0f) {
            fz * fz * fz
        } else {
            (fz - 16.0f / 116.0f) * (3.0f * (6.0f / 29.0f) * (6.0f / 29.0f))
        }

        v[0] = X * WhitePoints.whitePointXyz[0]
        v[1] = Y * WhitePoints.whitePointXyz[1]
        v[2] = Z * WhitePoints.whitePointXyz[2]

        return v
    }

    /**
     * Full XYZ needs this and toZ, since the packed value holds only X and Y.
     */
    override fun toXyzPacked(c1: Float, c2: Float, c3: Float) = toUnclampedXYZ(c1, c2, c3)
    /**
     * Z depends only on L and b, so c2 is not read.
     */
    override fun toZ(c1: Float, c2: Float, c3: Float): Float {
        val l = c1.coerceIn(0.0f, 100.0f)
        val b = c3.coerceIn(-128.0f, 128.0f)

        val fy = (l + 16.0f) / 116.0f
        val fz = fy - b * 0.005f

        val Z = if (fz > 6.0f / 29.0f) {
            fz * fz * fz
        } else {
            (fz - 16.0f / 116.0f) * (3.0f * (6.0f / 29.0f) * (6.0f / 29.0f))
        }

        return Z * WhitePoints.whitePointXyz[2]
    }

    override fun toLab(v: FloatArray): FloatArray {
        // Dividing by the white point first maps the white point itself to L=100, a=0, b=0.
        val X = v[0] / WhitePoints.whitePointXyz[0]
        val Y = v[1] / WhitePoints.whitePointXyz[1]
        val Z = v[2] / WhitePoints.whitePointXyz[2]

        val fx = if (X > 6.0f / 29.0f * 6.0f / 29.0f * 6.0f / 29.0f) {
            Math.cbrt(X.toDouble()).toFloat()
        } else {
            // Below (6/29)³≈0.00886 this line inverts the linear segment used in toXyz.
            X * (1.0f / 3.0f * 29.0f / 6.0f * 29.0f / 6.0f) + 4.0f / 29.0f
        }

        val fy = if (Y > 6.0f / 29.0f * 6.0f / 29.0f * 6.0f / 29.0f) {
            Math.cbrt(Y.toDouble()).toFloat()
        } else {
            Y * (1.0f / 3.0f * 29.0f / 6.0f * 29.0f / 6.0f) + 4.0f / 29.0f
        }

        val fz = if (Z > 6.0f / 29.0f * 6.0f / 29.0f * 6.0f / 29.0f) {
            Math.cbrt(Z.toDouble()).toFloat()
        } else {
            Z * (1.0f / 3.0f * 29.0f / 6.0f * 29.0f / 6.0f) + 4.0f / 29.0f
        }
        var L = 116.0f * fy - 16.0f
        var a = 500.0f * (fx - fy)
        var b = 200.0f * (fy - fz)

        // Clamps to the ranges getMinValue and getMaxValue report; e.g. a computed a of 150
        // becomes 128.
        if (L < 0.0f) {
            L = 0.0f
        }

        if (L > 100.0f) {
            L = 100.0f
        }

        if (a < -128.0f) {
            a = -128.0f
        }

        if (a > 128.0f) {
            a = 128.0f
        }

        if (b < -128.0f) {
            b = -128.0f
        }

        if (b > 128.0f) {
            b = 128.0f
        }

        v[0] = L
        v[1] = a
        v[2] = b

        return v
    }

    /**
     * Repeats the toLab steps on separate floats without an array, then passes the clamped Lab,
     * alpha and colorSpace to packColor.
     */
    override fun connect(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace) : Long {
        val X0 = x / WhitePoints.whitePointXyz[0]
        val Y0 = y / WhitePoints.whitePointXyz[1]
        val Z0 = z / WhitePoints.whitePointXyz[2]

        val fx0 = if (X0 > 6.0f / 29.0f * 6.0f / 29.0f * 6.0f / 29.0f) {
            Math.cbrt(X0.toDouble()).toFloat()
        } else {
            X0 * (1.0f / 3.0f * 29.0f / 6.0f * 29.0f / 6.0f) + 4.0f / 29.0f
        }

        val fy0 = if (Y0 > 6.0f / 29.0f * 6.0f / 29.0f * 6.0f / 29.0f) {
            Math.cbrt(Y0.toDouble()).toFloat()
        } else {
            Y0 * (1.0f / 3.0f * 29.0f / 6.0f * 29.0f / 6.0f) + 4.0f / 29.0f
        }

        val fz0 = if (Z0 > 6.0f / 29.0f * 6.0f / 29.0f * 6.0f / 29.0f) {
            Math.cbrt(Z0.toDouble()).toFloat()
        } else {
            Z0 * (1.0f / 3.0f * 29.0f / 6.0f * 29.0f / 6.0f) + 4.0f / 29.0f
        }

        var L = 116.0f * fy0 - 16.0f
        var a = 500.0f * (fx0 - fy0)
        var b = 200.0f * (fy0 - fz0)

        if (L < 0.0f) {
            L = 0.0f
        }

        if (L > 100.0f) {
            L = 100.0f
        }

        if (a < -128.0f) {
            a = -128.0f
        }

        if (a > 128.0f) {
            a = 128.0f
        }

        if (b < -128.0f) {
            b = -128.0f
        }

        if (b > 128.0f) {
            b = 128.0f
        }

        return packColor(L, a, b, alpha, colorSpace)
    }
}
