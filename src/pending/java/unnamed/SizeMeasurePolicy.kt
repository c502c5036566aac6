/*
 * Adapts a PhotoIndexer to FrameTicker, passing five queries straight through; only nextFrame
 * reads the packed constraints. Width orientation measures from maxHeight and keeps that height as
 * the second side, while any other orientation measures from maxWidth and keeps that width. An
 * unbounded kept side becomes 32767.
 */
package unnamed

/**
 * Forwards every query to intrinsics except nextFrame, which chooses a query by orientation and
 * alignment.
 */
class SizeMeasurePolicy(
    val intrinsics: PhotoIndexer,
    val alignment: IntrinsicSize2,
    val orientation: Dimension2
) : FrameTicker {

    override fun indexOfPhoto(preference: Int): Int {
        return intrinsics.indexOfPhoto(preference)
    }

    override fun photoAt(width: Int): Int {
        return intrinsics.photoAt(width)
    }

    override fun countFrom(num: Int): Int {
        return intrinsics.countFrom(num)
    }

    override fun nextFrame(w1440: Long): Placeable2 {
        // Max alignment uses countFrom or rowOf, otherwise photoAt or indexOfPhoto. The chosen
        // result fills the oriented size.
        return if (this.orientation === Dimension2.Width) {
            val width = if (this.alignment === IntrinsicSize2.Max) {
                // The intrinsic width is asked for with maxHeight, not maxWidth, so the result
                // depends on the available height.
                intrinsics.countFrom(Constraints2.maxHeight(w1440))
            } else {
                intrinsics.photoAt(Constraints2.maxHeight(w1440))
            }
            // For example, with a bounded max height of 200 and Max alignment, the placeable is
            // countFrom(200) wide and 200 high.
            SizedPlaceable(
                width,
                if (Constraints2.hasBoundedHeight(w1440)) Constraints2.maxHeight(w1440) else 32767
            )
        } else {
            val height = if (this.alignment === IntrinsicSize2.Max) {
                intrinsics.rowOf(Constraints2.maxWidth(w1440))
            } else {
                intrinsics.indexOfPhoto(Constraints2.maxWidth(w1440))
            }
            // When maxWidth is unbounded, the placeable is 32767 wide, whatever height was
            // measured.
            SizedPlaceable(
                if (Constraints2.hasBoundedWidth(w1440)) Constraints2.maxWidth(w1440) else 32767,
                height
            )
        }
    }

    override fun data(): Any {
        return intrinsics.data()
    }

    override fun rowOf(i1: Int): Int {
        return intrinsics.rowOf(i1)
    }
}
