package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.choice.Choice

/** The empty tab's first row: no choice is left here; whether other areas' users may be shown. */
data class AllowedAreasItem(val allowedOtherAreas: Choice.AllowedOtherAreas) : ChoiceListItem()

/** The views of layout holder_choice_empty. */
class HolderChoiceEmptyBinding(val root: View, val title: TextView, val moreButton: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): HolderChoiceEmptyBinding {
            val view = inflater.inflate(R.layout.holder_choice_empty, parent, attachToParent)
            return HolderChoiceEmptyBinding(view, view.requireViewById(R.id.holder_choice_empty_title),
                view.requireViewById(R.id.holder_choice_empty_more))
        }
    }
}

/** The empty card: its button, while other areas are not yet allowed, asks to show their users ([onMoreClick]). */
class ChoiceEmptyViewHolder(private val binding: HolderChoiceEmptyBinding) : BaseViewHolder<AllowedAreasItem>(binding.root) {
    var onMoreClick: (() -> Unit)? = null

    init {
        binding.moreButton.setOnClickListener { onMoreClick?.invoke() }
    }

    override fun setData(data: AllowedAreasItem?) {
        binding.moreButton.visibility = if (data?.allowedOtherAreas?.isAllowed == false) View.VISIBLE else View.GONE
    }
}

/** What a user row of the empty tab reports; the adapter turns each into a [ChoiceUiEvent]. */
sealed class ChoiceListener {
    data class VoteChoiceEvent(val choice: Choice.User, val index: Int) : ChoiceListener()
    data class CongratulateListener(val user: Choice.User) : ChoiceListener()
    data class BlockUserButtonClick(val itemCode: Int) : ChoiceListener()
    data class DeleteChoiceListener(val choiceId: Int) : ChoiceListener()
    data class ReportChoice(val itemCode: Int) : ChoiceListener()
}

/** A user row of the empty tab: a tap reports the profile click. */
class ChoiceUserViewHolder(binding: ItemCrossChoiceItemBinding, listener: (ChoiceListener) -> Unit) :
    CrossChoiceItemHolder(binding, { _, user -> listener(ChoiceListener.CongratulateListener(user)) })

/** The footer row: a tap asks for more. */
class DataBindingViewHolder(binding: ItemCrossChoiceMoreBinding, listener: () -> Unit) :
    CrossChoiceMoreHolder(binding, { listener() }) {
    fun bind() = scheduleRefresh()
}

typealias ChoiceItemBinding = ItemCrossChoiceItemBinding
typealias MoreItemBinding = ItemCrossChoiceMoreBinding
