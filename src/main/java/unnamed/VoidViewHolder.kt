/*
 * View holder for items with no data; setData ignores its argument.
 */
package unnamed

import android.view.View

class VoidViewHolder(itemView: View) : BaseViewHolder<Void>(itemView) {
    override fun setData(data: Void?) {}
}
