/*
 * A suspend callback that stores the latest Boolean and makes the fragment's indicator view
 * visible or gone to match it.
 */
package unnamed

import android.view.View

class PeopleAroundVisibilityCollector(private val fragment: BasePeopleAroundFragment) : suspend (Boolean) -> Unit {
    var shouldShow = false

    override suspend fun invoke(shouldShow: Boolean) {
        this.shouldShow = shouldShow
        fragment.binding.indicatorView.visibility = if (this.shouldShow) View.VISIBLE else View.GONE
    }
}
