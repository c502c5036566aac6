/*
 * Supplies a view holder for a loading bar row that ignores any item data. Its factory inflates
 * the layout and, except on the first load, replaces the top padding with 8 dp converted to
 * pixels.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.DorvaLia.R

class LoadingBarViewHolder<T : Any>(view: View) : BaseViewHolder<T>(view) {

    override fun setData(data: T?) {
        // do nothing
    }

    object Factory {

        @JvmStatic
        fun create(parent: ViewGroup, isFirstLoading: Boolean): LoadingBarViewHolder<*> {
            val view = parent.inflate(R.layout.view_loading_bar, parent, false)
            if (!isFirstLoading) {
                view.setPadding(view.paddingLeft, ScreenMetrics.DensityHolder.INSTANCE.toPx(8), view.paddingRight, view.paddingBottom)
            }

            return LoadingBarViewHolder<Any>(view)
        }
    }

    companion object {
        const val viewType = 0
    }
}
