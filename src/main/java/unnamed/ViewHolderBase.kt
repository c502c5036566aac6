package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that its adapter fills with the row's item (the holders' setData(data: Any?)). */
abstract class ViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** The row's context (its item view's). */
    val context: Context get() = itemView.context

    abstract fun setData(data: Any?)

    /** Draws what setData kept (holders that keep their item first, e.g. BannerCardViewHolder); the adapter calls it after setData. */
    open fun bind() {
    }

    /** The row came into the window (its adapter's onViewAttachedToWindow). */
    open fun onAttach() {
    }

    /** The row left the window. */
    open fun onDetach() {
    }
}
