/*
 * Maps a list of ChoiceListItem subtypes to five kinds of row holder and forwards the holders'
 * clicks to the ChoiceViewModel as ChoiceUiEvent values. ListAdapter uses DiffCallback to work out
 * list changes. The three `when` blocks must stay in step. getItemViewType turns an item's class
 * into a ViewType number, onCreateViewHolder builds a holder for that number, and onBindViewHolder
 * feeds the item to the holder. An item class or number that one block lacks reaches `fail`, which
 * throws IllegalStateException.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import kotlin.error as fail
import unnamed.AllowedAreasItem as EmptyItem
import unnamed.ChoiceEmptyViewHolder as EmptyViewHolder
import unnamed.ChoiceFooterItem as MoreItem
import unnamed.ChoiceHistoryItem as HeaderItem
import unnamed.ChoiceUserItem as ChoiceItem
import unnamed.ChoiceUserViewHolder as ChoiceViewHolder

class ChoiceEmptyViewAdapter(val listener: ChoiceViewModel) :
    ListAdapter<ChoiceListItem, BaseViewHolder<*>>(DiffCallback()) {

    /**
     * The numbers 0 to 4 are what RecyclerView hands back to onCreateViewHolder, so each must be
     * distinct and must match a branch there.
     */
    sealed class ViewType(val viewType: Int) {
        object EmptyViewType : ViewType(0)
        object ItemViewType : ViewType(1)
        object ChoiceViewType : ViewType(2)
        object MoreViewType : ViewType(3)
        object GridViewType : ViewType(4)
    }

    /**
     * The first matching `is` check picks the type: a HeaderItem yields ItemViewType, so 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is EmptyItem -> ViewType.EmptyViewType
            is HeaderItem -> ViewType.ItemViewType
            is ChoiceItem -> ViewType.ChoiceViewType
            is MoreItem -> ViewType.MoreViewType
            is TodayChoiceListItem -> ViewType.GridViewType
            else -> fail("Illegal view type")
        }.viewType
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The `as?` casts give null when the holder does not have the expected class, so a
        // mismatched pair binds nothing instead of throwing.
        when (val item = getItem(position)) {
            is EmptyItem -> (holder as? EmptyViewHolder)?.setData(item)
            is HeaderItem -> (holder as? CrossChoiceHeaderHolder)?.setData(item)
            is ChoiceItem -> (holder as? ChoiceViewHolder)?.setData(item)
            is MoreItem -> (holder as? DataBindingViewHolder)?.bind()
            is TodayChoiceListItem -> (holder as? TodayChoiceViewHolder)?.setData(item)
            else -> fail("Illegal data")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Any number outside 0 to 4 reaches the final `fail` branch.
        return when (viewType) {
            ViewType.EmptyViewType.viewType -> {
                val binding =
                    HolderChoiceEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyViewHolder(binding).apply {
                    // The empty row's "more" click sends OnShowMoreUserClick instead of LoadMore.
                    onMoreClick = { listener.onEvent(ChoiceUiEvent.OnShowMoreUserClick) }
                }
            }
            ViewType.ItemViewType.viewType -> {
                val binding =
                    ItemCrossChoiceHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
                CrossChoiceHeaderHolder(binding)
            }
            ViewType.ChoiceViewType.viewType -> {
                // Each holder event is mapped to one view-model event by its class:
                // VoteChoiceEvent becomes CongratulateChoiceEvent with choice and index,
                // CongratulateListener becomes OnProfileClick, BlockUserButtonClick becomes
                // BlockUserClick, DeleteChoiceListener becomes DeleteChoiceClick, and ReportChoice
                // becomes ReportUserClick.
                ChoiceViewHolder(
                    binding = ChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    listener = {
                        when (it) {
                            is ChoiceListener.VoteChoiceEvent -> listener.onEvent(
                                ChoiceUiEvent.CongratulateChoiceEvent(
                                    it.choice,
                                    it.index
                                )
                            )
                            is ChoiceListener.CongratulateListener -> listener.onEvent(
                                ChoiceUiEvent.OnProfileClick(
                                    it.user
                                )
                            )
                            is ChoiceListener.BlockUserButtonClick -> listener.onEvent(
                                ChoiceUiEvent.BlockUserClick(itemCode = it.itemCode)
                            )
                            is ChoiceListener.DeleteChoiceListener -> listener.onEvent(
                                ChoiceUiEvent.DeleteChoiceClick(choiceId = it.choiceId)
                            )
                            is ChoiceListener.ReportChoice -> listener.onEvent(ChoiceUiEvent.ReportUserClick(it.itemCode))
                        }
                    }
                )
            }
            ViewType.MoreViewType.viewType -> {
                // The footer row's click sends LoadMore, which asks the view model for the next
                // set of items.
                DataBindingViewHolder(
                    binding = MoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    listener = { listener.onEvent(ChoiceUiEvent.LoadMore) }
                )
            }
            ViewType.GridViewType.viewType -> {
                val binding =
                    TodayChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                TodayChoiceViewHolder(binding)
            }
            else -> fail("Illegal view type")
        }
    }
}
