/*
 * Shows a mixed list of choice items in a RecyclerView by mapping each item class to a view type
 * from 0 to 4, creating the matching holder for that type and binding the item into it.
 * getItemViewType and onCreateViewHolder must use the same numbering. onBindViewHolder casts the
 * holder back with a safe cast, so a mismatch skips the bind instead of crashing. Nothing here
 * notifies the adapter when the public items list changes. Only the waiting holder gets callbacks
 * from the presenter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ChoiceAdapter(val presenter: ChoiceViewModel) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    val items = arrayListOf<ChoiceListItem>()

    override fun getItemCount() = items.size

    /**
     * An item of any other class makes error throw an IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ChoiceWaitingListItem -> 0
        is ChoiceBottomListItem  -> 1
        is ChoiceSelectListItem  -> 2
        is ChoiceHistoryListItem -> 3
        is TodayChoiceListItem  -> 4
        else                    -> error("Illegal view type")
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = items[position]

        when (item) {
            is ChoiceWaitingListItem -> (holder as? ChoiceWaitingViewHolder)?.setData(item)
            is ChoiceBottomListItem  -> (holder as? ChoiceBottomViewHolder)?.setData(item)
            is ChoiceSelectListItem  -> (holder as? ChoiceSelectViewHolder)?.setData(item)
            is ChoiceHistoryListItem -> (holder as? ChoiceHistoryViewHolder)?.setData(item)
            is TodayChoiceListItem  -> (holder as? TodayChoiceViewHolder)?.setData(item)
            else                    -> error("Illegal view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
            // The waiting holder gets the presenter's getChoiceStatus and getMoreChoice as
            // function references to call back into it.
            0    -> ChoiceWaitingViewHolder(
                    HolderChoiceWaitingBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    presenter::getChoiceStatus,
                    presenter::getMoreChoice
            )
            1    -> ChoiceBottomViewHolder(ItemCrossChoiceHeaderBinding.inflate(LayoutInflater.from(parent.context), parent))
            2    -> ChoiceSelectViewHolder(ItemChoiceSelectBinding.inflate(LayoutInflater.from(parent.context), parent), CrossChoiceItemAction())
            3    -> ChoiceHistoryViewHolder(ItemChoiceHistoryBinding.inflate(LayoutInflater.from(parent.context), parent), ChoiceHistoryListener())
            4    -> TodayChoiceViewHolder(TodayChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            else -> error("Illegal view type")
        }
}
