package listener

import androidx.recyclerview.widget.GridLayoutManager
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity

/** The ideal-type list's two columns: a card takes one, any other row of the adapter both. */
class CardSpanSizeLookup(private val activity: MyIdealTypeActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (activity.adapter.getItemViewType(position) == CARD_VIEW_TYPE) 1 else 2

    private companion object {
        /** UserCardAdapter's view type of a card. */
        const val CARD_VIEW_TYPE = 1
    }
}
