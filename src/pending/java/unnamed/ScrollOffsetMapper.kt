/*
 * Turns an offset into an input for mapper by aligning an offset-by-offset box in the container
 * and measuring from its aligned top to the container bottom.
 */
package unnamed

internal class ScrollOffsetMapper(
    @JvmField val source: ScrollSource<Any?>,
    @JvmField val mapper: (Int) -> Int
) : (Int) -> Int {

    override fun invoke(offset: Int): Int {
        val containerHeight = source.containerSize.height
        val alignedOffset = source.contentAlignment.align(IntSize(offset, offset), source.containerSize, LayoutDirection.Ltr)
        // Example: with bottom alignment, container height 100 and offset 30, aligned y is 70, so
        // mapper gets 30; top alignment gives 100.
        return mapper.invoke(containerHeight - alignedOffset.y)
    }
}
