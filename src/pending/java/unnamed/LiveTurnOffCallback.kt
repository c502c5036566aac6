/*
 * Restores the live fragment's controls once the turn-off request ends: on error and on success
 * alike, the more button is shown and the turn-off view is hidden.
 */
package unnamed

import android.view.View
import com.norlanor.dorvalia.data.entity.BaseModel

class LiveTurnOffCallback(
    val owner: LiveFragment
) : ResultCallback2<BaseModel>() {
    /**
     * The error and status are not read.
     */
    override fun onError(error: Exception, status: Int) {
        with(owner.binding) {
            moreButton.visibility = View.VISIBLE
            liveTurnOffView.visibility = View.GONE
        }
    }

    override fun onSuccess(result: BaseModel) {
        with(owner.binding) {
            moreButton.visibility = View.VISIBLE
            liveTurnOffView.visibility = View.GONE
        }
    }
}
