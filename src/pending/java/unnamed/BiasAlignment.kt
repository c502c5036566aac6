/*
 * Places content of a given size inside a larger space using a bias, where -1 is the start, 0 the
 * center and 1 the end. The two-axis class reads and returns sizes and positions packed into one
 * Long. The nested classes each handle a single Int axis.
 */
package unnamed

data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) :
    Alignment {
    override fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        // Widths are packed in the upper 32 bits, heights in the lower 32 bits
        val spaceW = ((space shr 32).toInt() - (size shr 32).toInt()).toFloat()
        val spaceH = ((space and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt()).toFloat()
        // In right-to-left layouts the horizontal bias is negated, so the start and end sides
        // swap.
        val hBias = if (layoutDirection == LayoutDirection.Ltr) horizontalBias else -horizontalBias
        // For example, a space width of 100, a size of 40 and a bias of 0.5 give spaceW 60 and
        // centerX 30 * 1.5 = 45.
        val centerX = spaceW / 2f * (1f + hBias)
        val centerY = spaceH / 2f * (1f + verticalBias)
        val x = Math.round(centerX)
        val y = Math.round(centerY)
        // The result is packed the same way as the inputs. The mask keeps a negative y from
        // overwriting the upper 32 bits that hold x.
        return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }

    override fun toString(): String {
        return "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }

    data class Horizontal(val bias: Float) : Alignment.Horizontal {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            val centerX = ((space - size).toFloat() / 2f)
            val resolvedBias = if (layoutDirection == LayoutDirection.Ltr) bias else -1 * bias
            return Math.round(centerX * (1 + resolvedBias))
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }
    }

    data class Vertical(val bias: Float) : Alignment.Vertical {
        override fun align(size: Int, space: Int): Int {
            val centerY = ((space - size).toFloat() / 2f)
            // Vertical placement ignores layout direction, so the bias is never mirrored.
            return Math.round(centerY * (1 + bias))
        }

        override fun toString(): String {
            return "Vertical(bias=$bias)"
        }
    }
}
