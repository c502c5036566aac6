package unnamed

import android.view.View
import com.norlanor.presenter.live.view.LiveEmptyView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The empty live list's reload click, run on the view's lifecycle (LiveEmptyClickListener): the screen's
 * listener is told, and the button takes clicks again a second later, so a double tap asks once.
 */
class LiveEmptyReloadAction(
    private val emptyView: LiveEmptyView,
    private val listener: View.OnClickListener,
    private val clicked: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onClick(clicked)
        delay(1000L)
        emptyView.clickLock.set(false)
    }
}
