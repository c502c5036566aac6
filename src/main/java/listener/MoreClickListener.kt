package listener

import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity

/** The ideal-type screen's More button (its confirmed tap, with the candy it costs): buys more cards. */
class MoreClickListener(private val activity: MyIdealTypeActivity) : (Int) -> Unit {
    override fun invoke(needCandy: Int) {
        activity.presenter.loadMore()
    }
}
