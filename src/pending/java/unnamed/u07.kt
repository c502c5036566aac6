package unnamed

class u07(
    val layout: PagerState2,
    val reverseLayout: Boolean,
) : s07 {

    /**
     * Distance from one page start to the next, which is the item size plus the spacing.
     */
    override fun a(): Int = layout.layoutInfo().let { it.itemSize() + it.itemSpacing() }

    override fun b(): Float = PagerOffsets.offsetOf(layout.layoutInfo(), layout.itemCount())

    /**
     * The two arguments swap places when reverseLayout is set.
     */
    override fun c(): iy1 = if (reverseLayout) {
        iy1(layout.itemCount(), 1)
    } else {
        iy1(1, layout.itemCount())
    }

    // Picks the main-axis half of the packed viewport size.
    override fun d(): Int = layout.layoutInfo().let {
        // Vertical takes the low 32 bits and horizontal the high 32 bits. For example, a packed
        // value of 0x00000438_00000780 gives 1920 when vertical and 1080 when horizontal.
        if (it.orientation() == d69.Vertical) {
            it.viewportSize() and 0xffffffff
        } else {
            it.viewportSize() shr 32
        }
    }.toInt()

    override fun e(): Float = PagerExtents.extentOf(layout)

    override suspend fun f(index: Int) {
        layout.scroll(we8.Default, PagerScrollToPageCoroutine(layout, index, null))
    }

}
