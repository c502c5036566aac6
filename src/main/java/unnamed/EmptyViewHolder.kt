/*
 * View holder for any data whose setData ignores it entirely.
 */
package unnamed

import android.view.View

class EmptyViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {

    override fun setData(data: Any?) {
    }
}
