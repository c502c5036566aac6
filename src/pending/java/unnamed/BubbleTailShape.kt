/*
 * Builds a speech-bubble outline as one path: a curved tail is scaled by density and shifted so it
 * centres on tipOffset. A rounded rectangle body is then added, starting just below the tail's
 * height. When the tip side is not TOP, the whole path is flipped vertically and shifted down by
 * the full height so the tail ends up at the bottom. start keeps no state between calls beyond the
 * two constructor values and returns the finished path as a drawable bounds source.
 */
package unnamed

import android.graphics.Matrix
import kotlin.math.cos
import kotlin.math.sin

class BubbleTailShape(
    private val tipSide:   TailSide,
    private val tipOffset: Int,
) : TimedJobStarter {
    /**
     * The tail is drawn pointing up, with the body below it. For a tip on any side other than
     * TOP the whole path is mirrored vertically.
     */
    override fun start(
        size:            Long,
        layoutDirection: LayoutDirection,
        density:         Density,
    ): BoundsSource {

        // Every coordinate below is a dp value multiplied by scale, so the tail keeps the same
        // physical size on any screen density.
        val scale = density.density

        val startX = 4.6718f * scale
        val startY = 1.9923f * scale
        val path = Paths.create().apply {
            moveTo(startX, startY)
            // The curve is symmetric about x = 8 (4.6718 + 11.3282 = 16 and 6.25509 + 9.74491 =
            // 16), and its slightly negative control y values bulge it above y = 0 to round off
            // the tip.
            cubicTo(
                6.25509f  * scale, -0.382632f * scale,
                9.74491f  * scale, -0.382631f * scale,
                11.3282f  * scale, startY,
            )

            // The base runs from x = 16 to x = 0 at y = 9, so the unscaled tail is 16 wide and 9
            // tall.
            lineTo(16f * scale, 9f * scale)

            lineTo(0f * scale, 9f * scale)

            lineTo(
                startX,
                startY,
            )
            close()
        }.also {
            // Centres the tail horizontally on the tip offset; offsets are packed as two floats.
            val tipX = tipOffset.toFloat() - density.toPx(DpSizes.width(BubbleTailDefaults.tailSize)) / 2f
            // The x offset goes in the high 32 bits and y in the low 32 bits. For example,
            // tipOffset 40 with a 16 px tail width gives tipX 32, shifting the tail right by 32
            // and not at all down.
            it.translate(
                (tipX.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL),
            )
        }

        // The body spans the full size but starts at the tail height, so the tail sits directly on
        // top of it.
        val bounds = rectOf(0L, size).copy(
            top = density.toPx(DpSizes.height(BubbleTailDefaults.tailSize)),
        )

        val cornerPx = density.toPx(12f)
        // Putting the same float in both halves gives equal horizontal and vertical radii, and
        // that value is used for all four corners.
        val radius = (cornerPx.toRawBits().toLong() shl 32) or (cornerPx.toRawBits().toLong() and 0xffffffffL)

        addRoundedBounds(
            path,
            RoundedBounds(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom,
                radius,
                radius,
                radius,
                radius,
            ),
        )

        if (tipSide != TailSide.TOP) {
            val matrixValues = MatrixValues.identity()
            // The rotation writes entries up to index 14, so it needs at least 16 entries. With
            // fewer, the matrix stays identity and the path is not flipped.
            if (matrixValues.size >= 16) {
                // Rotates 180 degrees around the x axis.
                val angle = Math.PI
                // cos(π) is -1 and the float of sin(π) is nearly zero, so each pair below is
                // effectively negated. Starting from identity, entries 5 and 10 become about -1,
                // which negates y.
                val cosTheta = cos(angle).toFloat()
                val sinTheta = sin(angle).toFloat()

                val tempX = matrixValues[1] * cosTheta - matrixValues[2] * sinTheta
                val tempY = matrixValues[1] * sinTheta + matrixValues[2] * cosTheta
                matrixValues[1] = tempX
                matrixValues[2] = tempY

                val tempZ1 = matrixValues[5] * cosTheta - matrixValues[6] * sinTheta
                val tempZ2 = matrixValues[5] * sinTheta + matrixValues[6] * cosTheta
                matrixValues[5] = tempZ1
                matrixValues[6] = tempZ2

                val tempZ3 = matrixValues[9] * cosTheta - matrixValues[10] * sinTheta
                val tempZ4 = matrixValues[9] * sinTheta + matrixValues[10] * cosTheta
                matrixValues[9] = tempZ3
                matrixValues[10] = tempZ4

                val tempZ5 = matrixValues[13] * cosTheta - matrixValues[14] * sinTheta
                val tempZ6 = matrixValues[13] * sinTheta + matrixValues[14] * cosTheta
                matrixValues[13] = tempZ5
                matrixValues[14] = tempZ6
            }
            // The matrix is created once and reused on later flips of the same path object.
            if (path.matrix == null) {
                path.matrix = Matrix()
            }
            MatrixUtils.setFrom(path.matrix!!, matrixValues)

            path.internalPath.transform(path.matrix!!)

            // The height comes from the low 32 bits of size. Mirroring moves the shape into
            // roughly -height..0, and shifting down by height brings it back into 0..height.
            val height = Float.fromBits((size and 0xffffffffL).toInt())
            path.translate(
                (0f.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
            )
        }

        return BoundsSource.DrawableSource(path)
    }
}
