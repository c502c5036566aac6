package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R

/**
 * The today's-cards list (TodayCardMainView): the rows MainItemBuilder lays out in the home order, each shown by its
 * holder. A new [data] redraws the whole list.
 */
class TodayCardAdapter(
    val context: Context,
    /** Reloads the today's cards. */
    val reload: () -> Unit,
    /** Opens the message-like sheet (member id, profile image, candy count). */
    val showMessageLike: Function3<Any?, Any?, Any?, Any?>,
    /** Sends a member's rating (member id, score). */
    val rateUser: (Int, Float) -> Unit,
    /** Opens the workplace verification page. */
    val openWorkplace: Function0<*>,
) : RecyclerView.Adapter<ViewHolderBase>() {

    var data: MainItemBuilder = MainItemBuilder(context)
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.items.size

    override fun getItemViewType(position: Int): Int = when (data.items[position]) {
        is ItemStates.MoreCardsLabelItem -> TYPE_LABEL
        is ItemStates.LiveCardItem -> TYPE_LIVE
        is ItemStates.LiveUserCardItem -> TYPE_LARGE
        is ItemStates.NativeAdCardItem -> TYPE_LARGE
        is ItemStates.ProfileCardItem -> TYPE_HEADER
        is ItemStates.NoCardItem -> TYPE_PHOTO
        // The check-in pool and permission rows have no holder yet (PurchaseViewHolder, the pool's, is not joined).
        else -> throw IllegalStateException("No row for " + data.items[position].javaClass.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_LABEL -> DetailViewHolder(inflater.inflate(R.layout.item_today_card_label, parent, false))
            TYPE_LIVE -> MainLiveUserViewHolder(
                LiveCardBinding(inflater.inflate(R.layout.item_main_live_card, parent, false) as ConstraintLayout)
            )
            TYPE_LARGE -> HomeCardViewHolder(TodayLargeCardBinding.inflate(inflater, parent))
            TYPE_HEADER -> RemainTimeViewHolder(RemainTimeBinding(inflater.inflate(R.layout.item_remain_time, parent, false)))
            TYPE_PHOTO -> LargeUserPhotoCardViewHolder(ItemLargeUserPhotoCardBinding.inflate(inflater, parent)) { idx, image, candy ->
                showMessageLike(idx, image, candy)
            }
            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        holder.setData(data.items[position])
        holder.bind()
    }

    override fun onViewAttachedToWindow(holder: ViewHolderBase) {
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolderBase) {
        holder.onDetach()
    }

    companion object {
        const val TYPE_LABEL = 1
        const val TYPE_LIVE = 2
        const val TYPE_LARGE = 3
        const val TYPE_HEADER = 4
        const val TYPE_PHOTO = 5
    }
}
