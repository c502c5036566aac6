package unnamed

import android.app.Activity
import com.norlanor.presenter.interest.view.InterestBackgroundSkinView
import com.norlanor.presenter.interest.view.InterestForegroundSkinView

/** Dresses the received-letter screen in a letter's skin: both layers get the same skin's art. */
class LetterSkinSelector(
    val host: Activity,
    private val foregroundView: InterestForegroundSkinView,
    private val backgroundView: InterestBackgroundSkinView,
) {
    fun select(skin: String) {
        val data = InterestSkinData.of(skin)
        backgroundView.setData(data)
        foregroundView.setData(data)
    }
}
