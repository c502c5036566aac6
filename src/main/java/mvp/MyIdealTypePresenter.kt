package mvp

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.marker.MarkerDetail
import com.norlanor.dorvalia.data.entity.marker.MarkerMeta
import com.norlanor.dorvalia.data.entity.marker.MarkerMoreCard
import contract.MyIdealTypeView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.HttpPaymentRequiredException
import unnamed.MarkerRepository
import unnamed.mapError

/**
 * The ideal-type screen's logic for one marker: shows the marker's cards and its prices as they arrive, and buys
 * more cards. The screen cancels its loads through [disposables].
 */
class MyIdealTypePresenter(val markerType: Int, val markerIdx: Int) {
    var view: MyIdealTypeView? = null
    val markerRepository = MarkerRepository()
    val disposables = CompositeDisposable()

    /** The More button waits while the marker loads: its price comes with the marker's meta. */
    fun showLoading() {
        view?.disableMoreButton()
    }

    /**
     * One reply of the marker's load: its cards (MarkerDetail) or its prices and situation (MarkerMeta). A failed
     * reply shows the server's message.
     */
    fun showCards(response: BaseModelV2<*>) {
        val view = view ?: return
        val data = response.data
        if (!response.isResponseSuccessful() || data == null) {
            view.showError(response.message)
            return
        }
        when (data) {
            is MarkerDetail -> {
                view.setToolbarTitle(data.title)
                view.showCards(data.tip, data.tipStyleList, data.cards)
                view.loadBackgroundImage(data.backgroundImage)
                // An expired marker gets no more cards: the More button goes and the user is asked about pushes.
                view.updateEmptyState(data.isExpired, data.isExpired)
            }
            is MarkerMeta -> {
                view.setTip(data.situation)
                view.showPoints(data.points)
                view.setMoreTitle(data.points.moreTitle)
                view.resetCandyButton()
            }
        }
    }

    /** The load failed as a whole (both sources). */
    fun showCachedCards(error: Throwable) {
        error.printStackTrace()
        showFailure(error)
    }

    /**
     * Buys more cards of the marker: the new cards are appended, then the marker's meta is read again for the
     * new prices. The button stays off while the purchase runs.
     */
    fun loadMore() {
        view?.trackInteractions()
        disposables.add(
            markerRepository.api.getMoreCards(markerType, markerIdx)
                .doOnSubscribe { view?.disableMoreButton() }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { showMoreCards(it); markerRepository.cachedCards(markerType, markerIdx, false) }
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { view?.resetCandyButton() }
                .subscribe({ showCards(it) }, { showFailure(it) })
        )
    }

    private fun showMoreCards(response: BaseModelV2<MarkerMoreCard>) {
        val view = view ?: return
        val data = response.data
        if (!response.isResponseSuccessful() || data == null) {
            view.showError(response.message)
            return
        }
        view.setMoreTitle(data.moreTitle)
        view.appendCards(data.newCards)
    }

    /** A lack of candy shows the server's candy prompt; any other failure its message. */
    private fun showFailure(error: Throwable) {
        val view = view ?: return
        when (val mapped = mapError(error)) {
            is HttpPaymentRequiredException -> view.showNotEnoughCandy(mapped.details)
            else -> view.showError(mapped.message)
        }
    }
}
