package unnamed

import com.norlanor.dorvalia.data.entity.home.HomeOrder
import com.norlanor.presenter.todaycard.view.TodayCardMainView

/** Lays out the list: the large bonus and today cards, then the sections in the fetched home order, on the main looper; skipped once the data is cleared. */
class HomeOrderApplier(private val mainView: TodayCardMainView, private val order: HomeOrder) : Runnable {
    override fun run() {
        val model = mainView.data ?: return
        val builder = MainItemBuilder(mainView.context)
        builder.addLargeCards(model.largeBonusCards, model.largeTodayCards)
        builder.addOrdered(model, order)
        mainView.cardAdapter.data = builder
        mainView.mainHandler.post(mainView.scrollListener)
    }
}
