/*
 * Maps single-bit inset flags to insets rulers, lists the rulers in a fixed order, and places four
 * edge rulers from inset values packed into one Long.
 */
package unnamed

public class PaddingPlacer {
    internal companion object {
        /**
         * Bits 0x01 to 0x80 each map to one ruler; waterfall has no bit.
         */
        val FLAGS_BY_BIT = IntObjectMap<TypedInsetsRuler>(8).apply {
            this[0x01] = InsetsRuler.statusBars
            this[0x02] = InsetsRuler.navigationBars
            this[0x04] = InsetsRuler.captionBar
            this[0x08] = InsetsRuler.ime
            this[0x10] = InsetsRuler.systemGestures
            this[0x20] = InsetsRuler.mandatorySystemGestures
            this[0x40] = InsetsRuler.tappableElement
            this[0x80] = InsetsRuler.displayCutout
        }

        /**
         * This order differs from the bit order: tappableElement comes before systemGestures, ime
         * comes near the end, and waterfall is included.
         */
        val ORDERED_FLAGS = arrayOf<InsetsRuler>(
            InsetsRuler.statusBars,
            InsetsRuler.navigationBars,
            InsetsRuler.captionBar,
            InsetsRuler.tappableElement,
            InsetsRuler.systemGestures,
            InsetsRuler.mandatorySystemGestures,
            InsetsRuler.ime,
            InsetsRuler.waterfall,
            InsetsRuler.displayCutout
        )

        fun placeWithPadding(
            photoAdjuster: PhotoAdjuster,
            placeable: EdgeRulers,
            insets: Long,
            width: Int,
            height: Int
        ) {
            // -1 has every bit set, and for it no ruler is placed.
            if (insets == -1L) return

            // Each edge takes 16 bits, left highest; right and bottom become positions by
            // subtracting from width and height. For example, 0x000A001400050008 with width 100
            // and height 200 gives left 10, top 20, right 95 and bottom 192.
            photoAdjuster.applyTransform(placeable.left, (insets ushr 48 and 0xffffL).toInt())
            photoAdjuster.applyTransform(placeable.top, (insets ushr 32 and 0xffffL).toInt())
            photoAdjuster.applyTransform(placeable.right, width - (insets ushr 16 and 0xffffL).toInt())
            photoAdjuster.applyTransform(placeable.bottom, height - (insets and 0xffffL).toInt())
        }

    }

}
