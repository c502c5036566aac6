/*
 * Row models, hand-built view bindings and holders for a choice list made of a title row, one row
 * per user and a footer row. Each holder's setData writes its item into its binding's views. The
 * user and footer holders take their tap handling as a function from whoever builds them;
 * CrossChoiceItemAction and CrossChoiceMoreAction match those signatures. The aliases let the
 * other choice lists reuse these models, holders and layouts under their own names.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.choice.Choice

/** The title of the choice history below a choice list: its title, badge and description. */
data class ChoiceHistoryItem(val title: String, val titleBadge: String, val description: String) : ChoiceListItem()

/** One user of the choice history. */
data class ChoiceUserItem(val user: Choice.User) : ChoiceListItem()

/** The row after the history. */
object ChoiceFooterItem : ChoiceListItem()

// The select list (ChoiceSelectViewAdapter) and the waiting list (ChoiceAdapter) name the same rows so.
typealias CrossChoiceHeaderItem = ChoiceHistoryItem
typealias ChoiceBottomListItem = ChoiceHistoryItem
typealias CrossChoiceItemData = ChoiceUserItem
typealias ChoiceSelectListItem = ChoiceUserItem
typealias CrossChoiceMoreItem = ChoiceFooterItem
typealias ChoiceHistoryListItem = ChoiceFooterItem
typealias ChoiceBottomViewHolder = CrossChoiceHeaderHolder
typealias ChoiceSelectViewHolder = CrossChoiceItemHolder
/**
 * This alias means a select row inflates item_cross_choice_item, the same layout as a cross-choice
 * user row.
 */
typealias ItemChoiceSelectBinding = ItemCrossChoiceItemBinding
typealias ChoiceHistoryViewHolder = CrossChoiceMoreHolder
typealias ItemChoiceHistoryBinding = ItemCrossChoiceMoreBinding

/**
 * The title, badge and description go into textTitle1, textTitle2 and textTitle3, in that order.
 */
class CrossChoiceHeaderHolder(private val binding: ItemCrossChoiceHeaderBinding) : BaseViewHolder<ChoiceHistoryItem>(binding.root) {
    override fun setData(data: ChoiceHistoryItem?) {
        // A null item returns before any view is touched, so the views keep whatever the holder
        // showed last.
        val item = data ?: return
        binding.textTitle1.text = item.title
        binding.textTitle2.text = item.titleBadge
        binding.textTitle3.text = item.description
    }
}

/** The views of layout item_cross_choice_item. */
class ItemCrossChoiceItemBinding(val root: View, val image: ImageView, val nickname: TextView, val desc: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean = false): ItemCrossChoiceItemBinding {
            // attachToParent defaults to false, leaving the RecyclerView to add the row itself.
            val view = inflater.inflate(R.layout.item_cross_choice_item, parent, attachToParent)
            // requireViewById throws when an id is missing, so a layout that lost one of these
            // views fails here at inflation rather than later during a bind.
            return ItemCrossChoiceItemBinding(view, view.requireViewById(R.id.cross_choice_image),
                view.requireViewById(R.id.cross_choice_nickname), view.requireViewById(R.id.cross_choice_desc))
        }
    }
}

/**
 * onClick receives the tapped view and the user that the row shows.
 */
open class CrossChoiceItemHolder(private val binding: ItemCrossChoiceItemBinding, private val onClick: (View, Choice.User) -> Unit) :
    BaseViewHolder<ChoiceUserItem>(binding.root) {
    override fun setData(data: ChoiceUserItem?) {
        val item = data ?: return
        binding.image.loadImage(item.user.thumbnail)
        binding.nickname.text = item.user.nickname
        binding.desc.text = item.user.desc()
        // The listener is set again on every bind, so a recycled row reports the user it shows
        // now, not an earlier one.
        binding.root.setOnClickListener { onClick(it, item.user) }
    }
}

/** The views of layout item_cross_choice_more. */
class ItemCrossChoiceMoreBinding(val root: View, val moreText: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean = false): ItemCrossChoiceMoreBinding {
            val view = inflater.inflate(R.layout.item_cross_choice_more, parent, attachToParent)
            // Only the more text view is looked up; the holder puts its listener on the root
            // instead.
            return ItemCrossChoiceMoreBinding(view, view.requireViewById(R.id.cross_choice_more))
        }
    }
}

open class CrossChoiceMoreHolder(binding: ItemCrossChoiceMoreBinding, private val onClick: (View) -> Unit) :
    BaseViewHolder<ChoiceFooterItem>(binding.root) {
    /**
     * The footer item carries no data, so even a null argument just sets the tap listener.
     */
    override fun setData(data: ChoiceFooterItem?) = scheduleRefresh()

    /** The row binds no data; it only (re)joins its tap. */
    fun scheduleRefresh() {
        // Each call replaces the previous listener with the same onClick.
        itemView.setOnClickListener(onClick)
    }
}
