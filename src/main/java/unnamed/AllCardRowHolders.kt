package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R

// The rows of the all-card list (CardListAdapter) other than the interested letters row.

/** allcard_tip_to_you_view_holder: the to-you guide with its close button. */
class ToolTipToYouBinding(
    val root: ConstraintLayout,
    val cancel: AppCompatImageView,
    val container: ConstraintLayout,
    val toolTipText: TextView,
)

/** The to-you guide (AllCardItem.ToolTipToYou); its close button hides it for good ([onClose]). */
class AllCardTipToYouViewHolder(val binding: ToolTipToYouBinding, val onClose: (() -> Unit)?) : BaseViewHolder<Any>(binding.root) {
    init {
        binding.cancel.setOnClickListener { onClose?.invoke() }
    }

    override fun setData(data: Any?) {
        val item = data as? AllCardItem.ToolTipToYou ?: return
        binding.toolTipText.text = item.description.ifEmpty { item.toolTip }
    }
}

/**
 * A list's head (AllCardItem.ToolTip): title, icon, description and count; on the to-me list the
 * foreigner filter ([onFilter] with the new setting) and the "open all cards" button ([onOpenAll]
 * with the last card's update time).
 */
class AllCardTipViewHolder(
    val binding: AllCardTipViewHolderBinding,
    val onFilter: (Boolean) -> Unit,
    val onOpenAll: (String) -> Unit,
) : BaseViewHolder<Any>(binding.rootView) {
    private var item: AllCardItem.ToolTip? = null

    init {
        binding.filterButton.setOnClickListener { onFilter(binding.filterButton.isChecked) }
        binding.openAllCardToMe.setOnClickListener {
            val tip = item ?: return@setOnClickListener
            if (tip.isEnableOpenAllCardToMe) onOpenAll(tip.lastUpdateTime)
        }
        binding.toolTipQuestion.setOnClickListener {
            val tip = item ?: return@setOnClickListener
            if (tip.toolTip.isNotEmpty()) Toaster(context).show(tip.toolTip)
        }
    }

    override fun setData(data: Any?) {
        val tip = data as? AllCardItem.ToolTip ?: return
        item = tip
        binding.toolTipTitle.setText(tip.title)
        binding.toolTipImage.setImageResource(tip.icon)
        binding.toolTipDescription.text = tip.description
        binding.toolTipDescription.visibility = if (tip.description.isEmpty()) View.GONE else View.VISIBLE
        binding.toolTipQuestion.visibility = if (tip.toolTip.isEmpty()) View.GONE else View.VISIBLE
        binding.cardCount.text = tip.count.toString()
        val filter = tip.filter
        binding.filterLayout.visibility = if (filter != null && filter.isVisible) View.VISIBLE else View.GONE
        binding.filterButton.isChecked = filter?.isSet == true
        binding.openAllCardToMe.visibility = if (tip.isOpenAllCardToMe) View.VISIBLE else View.GONE
        binding.openAllCardToMe.isEnabled = tip.isEnableOpenAllCardToMe
    }
}

/** allcard_more_view_holder (the "more" row) and holder_allcard_empty (the empty list's line). */
class MoreViewHolderBinding(val root: ViewGroup, val more: TextView)

/** The "more" row (AllCardItem.More): asks for the next page of its list ([onMore] with the list type). */
class MoreViewHolder(val binding: MoreViewHolderBinding, val onMore: ((String) -> Unit)?) : BaseViewHolder<Any>(binding.root) {
    private var type = ""

    init {
        binding.more.setOnClickListener { onMore?.invoke(type) }
    }

    override fun setData(data: Any?) {
        type = (data as? AllCardItem.More)?.type ?: return
    }
}

/**
 * A card of the to-me (tab 1) or to-you (tab 2) list. A card not in full mode is dimmed with the
 * candy it costs to open; a click reports (card idx, unread, tag, to me) to [onCard].
 */
abstract class AllCardTabViewHolder(
    val binding: HolderAllcardToYouCardBinding,
    val onCard: (Int, Boolean, String, Boolean) -> Unit,
    private val toMe: Boolean,
) : BaseViewHolder<Any>(binding.root) {
    private var card: com.norlanor.dorvalia.data.entity.card.allcard.AllCardToMeToYou? = null

    init {
        binding.root.setOnClickListener {
            val c = card ?: return@setOnClickListener
            onCard(c.idx, c.isNew, c.idx.toString(), toMe)
        }
    }

    override fun setData(data: Any?) {
        val (candy, c) = when (data) {
            is AllCardItem.ToMeCard -> data.candy to data.card
            is AllCardItem.ToYouCard -> data.candy to data.card
            else -> return
        }
        card = c
        binding.profileImage.loadImage(c.photoUrl)
        binding.cardDay.text = c.date
        binding.cardVoice.visibility = if (c.isVoice) View.VISIBLE else View.INVISIBLE
        binding.cardStatus.visibility = if (c.isNew) View.VISIBLE else View.INVISIBLE
        val closed = c.mode != AllCardMode.MODE_FULL.mode
        binding.profileDimLayout.visibility = if (closed) View.VISIBLE else View.GONE
        binding.cardOpenCandy.text = candy.toString()
        binding.cardOpenCandy.visibility = if (closed && candy > 0) View.VISIBLE else View.GONE
    }
}

class AllCardTab1ViewHolder(binding: HolderAllcardToYouCardBinding, onCard: (Int, Boolean, String, Boolean) -> Unit) :
    AllCardTabViewHolder(binding, onCard, true)

class AllCardTab2ViewHolder(binding: HolderAllcardToYouCardBinding, onCard: (Int, Boolean, String, Boolean) -> Unit) :
    AllCardTabViewHolder(binding, onCard, false)

/** holder_allcard_divider: a plain band. */
class DividerViewHolderBinding(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): DividerViewHolderBinding =
            DividerViewHolderBinding(inflater.inflate(R.layout.holder_allcard_divider, parent, false))
    }
}

/** A divider (AllCardItem.Divider): its height in dp and its colour. */
class AllCardDividerViewHolder(val binding: DividerViewHolderBinding) : BaseViewHolder<Any>(binding.root) {
    override fun setData(data: Any?) {
        val divider = data as? AllCardItem.Divider ?: return
        binding.root.layoutParams = binding.root.layoutParams.apply { height = DimensionUtils.dpToPx(divider.size, context).toInt() }
        binding.root.setBackgroundColor(Color.parseColor(divider.color))
    }
}
