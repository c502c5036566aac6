/*
 * Declares, with no implementation, the calls a presenter makes on the screen: texts, card lists,
 * candy and more-button states, empty and error display, background, points and tracking.
 */
package contract

import com.norlanor.dorvalia.data.entity.TextStyleConfig
import com.norlanor.dorvalia.data.entity.marker.Points
import com.norlanor.dorvalia.data.entity.marker.UserCard
import unnamed.CandyNotEnoughResponse

/** The ideal-type screen as its presenter (mvp.MyIdealTypePresenter) drives it. */
interface MyIdealTypeView {
    fun setToolbarTitle(title: String)
    fun setTip(tip: String?)
    fun showNotEnoughCandy(candyNotEnoughResponse: CandyNotEnoughResponse)
    fun resetCandyButton()
    fun disableMoreButton()
    fun setMoreTitle(moreTitle: String)
    fun updateEmptyState(showEmpty: Boolean, showPush: Boolean)
    /**
     * Both lists may be null here, while appendCards takes a non-null list.
     */
    fun showCards(tip: String, styles: List<TextStyleConfig>?, cards: List<UserCard>?)
    fun appendCards(cards: List<UserCard>)
    fun showError(message: String?)
    fun loadBackgroundImage(url: String?)
    fun trackInteractions()
    fun trackImpressions()
    fun showPoints(points: Points)
}
