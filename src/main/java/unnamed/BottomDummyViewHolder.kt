package unnamed

import android.widget.FrameLayout

/** The live grid's bottom row: space under the last cards, so the more button covers none of them; it shows no data. */
class BottomDummyViewHolder(val root: FrameLayout) : BaseViewHolder<Any>(root) {
    override fun setData(data: Any?) {
    }
}
