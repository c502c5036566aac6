/*
 * Turns a list of AllCardItem values into RecyclerView rows, and ListAdapter diffs them through
 * AllCardItem.DIFF_CALLBACK. getItemViewType maps each item subtype to a private view-type number.
 * onCreateViewHolder builds the matching holder and hands it the listeners it needs, and
 * onBindViewHolder passes the item to the holder's setData. Exceptions while submitting or
 * building holders are recorded to Crashlytics. A failed holder build falls back to a divider row
 * instead of crashing.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The listeners are only passed on. tabListener and refreshListener go to the interest card
 * holder, itemListener and moreListener to the tooltip holder, and photoListener to both card
 * holders. moreClickListener goes to the more row and emptyListener to the to-you tooltip; these
 * two may be null there.
 */
class CardListAdapter(
    val tabListener: InterestActionListener,
    val itemListener: (String) -> Unit,
    val moreListener: (Boolean) -> Unit,
    val photoListener: (Int, Boolean, String, Boolean) -> Unit,
    val moreClickListener: ((String) -> Unit)? = null,
    val refreshListener: () -> Unit,
    val emptyListener: (() -> Unit)? = null,
) : ListAdapter<AllCardItem, BaseViewHolder<Any>>(AllCardItem.DIFF_CALLBACK) {

    fun submitWithCallback(list: ArrayList<AllCardItem>, onCommitted: () -> Unit) {
        try {
            // Copying gives ListAdapter a new list instance, because resubmitting the instance it
            // already holds is ignored; later changes to the caller's list no longer reach the
            // adapter.
            var list = ArrayList(list)
            submitList(list) { onCommitted.invoke() }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun isToolTipPosition(position: Int): Boolean {
        // The range check comes first because getItemViewType calls getItem, which would fail
        // outside the list; positions such as -1 or the list size return false here.
        return position in currentList.indices && getItemViewType(position) == TOOL_TIP_ITEM
    }

    fun submitCardList(list: List<AllCardItem>, onCommitted: () -> Unit) {
        try {
            var list = ArrayList(list)
            submitList(list, TaskRunner2(onCommitted, 0))
            // This check reads the copy right after submitting, while the diff may still be
            // running, so it does not wait for onCommitted.
            if (list.filterIsInstance<AllCardItem.Interested>().isEmpty()) {
                // With no Interested card in the submitted list, a DispatchRunnable for this adapter is
                // posted to the main thread 500 ms later.
                Handler(Looper.getMainLooper()).postDelayed( DispatchRunnable(this, 0), 500)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list yields FALL_BACK before getItem is touched. Any subtype not listed below
        // also yields FALL_BACK, which onCreateViewHolder turns into a divider row.
        if (currentList.isEmpty()) return FALL_BACK
        return when (getItem(position)) {
            is AllCardItem.ToolTip -> TOOL_TIP_ITEM
            is AllCardItem.ToolTipToYou -> TOOL_TIP_TO_YOU_ITEM
            is AllCardItem.More -> MORE_ITEM
            is AllCardItem.Interested -> INTEREST_ITEM
            is AllCardItem.ToMeCard -> TO_ME_ITEM
            is AllCardItem.ToYouCard -> TO_YOU_ITEM
            is AllCardItem.Empty -> EMPTY_ITEM
            is AllCardItem.Divider -> DIVIDER_ITEM
            else -> FALL_BACK
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val inflater = LayoutInflater.from(parent.context)
        // Each branch that looks up views throws NullPointerException naming the missing id; the
        // catch below records it and returns a divider holder instead.
        return try {
            when (viewType) {
                TOOL_TIP_TO_YOU_ITEM -> {
                    val view = inflater.inflate(R.layout.allcard_tip_to_you_view_holder, parent, false)
                    val cancel = ViewLookup.findChild(R.id.cancel, view) as AppCompatImageView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cancel)}")
                    val layout = view as ConstraintLayout
                    val toolTipText = ViewLookup.findChild(R.id.tool_tip_text, view) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tool_tip_text)}")
                    AllCardTipToYouViewHolder(
                        ToolTipToYouBinding(layout, cancel, layout, toolTipText),
                        emptyListener
                    )
                }

                TOOL_TIP_ITEM -> {
                    val binding = AllCardTipViewHolderBinding.inflate(inflater, parent)
                    AllCardTipViewHolder(binding, moreListener, itemListener)
                }

                MORE_ITEM -> {
                    val view = inflater.inflate(R.layout.allcard_more_view_holder, parent, false)
                    val more = ViewLookup.findChild(R.id.more, view) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.more)}")
                    MoreViewHolder(MoreViewHolderBinding(view as ConstraintLayout, more), moreClickListener)
                }

                INTEREST_ITEM -> {
                    val binding = InterestedCardViewHolderBinding.inflate(inflater, parent)
                    InterestedCardViewHolder(binding, tabListener, refreshListener)
                }

                TO_ME_ITEM -> {
                    // To-me and to-you rows inflate the same binding and differ only in the holder
                    // class that fills it.
                    val binding = HolderAllcardToYouCardBinding.inflate(inflater, parent)
                    AllCardTab1ViewHolder(binding, photoListener)
                }

                TO_YOU_ITEM -> {
                    val binding = HolderAllcardToYouCardBinding.inflate(inflater, parent)
                    AllCardTab2ViewHolder(binding, photoListener)
                }

                EMPTY_ITEM -> {
                    val view = inflater.inflate(R.layout.holder_allcard_empty, parent, false)
                    val title = ViewLookup.findChild(R.id.title, view) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
                    // Only the root view reaches EmptyViewHolder; the title text is set later in
                    // onBindViewHolder.
                    EmptyViewHolder(MoreViewHolderBinding(view as LinearLayout, title).root)
                }

                DIVIDER_ITEM -> {
                    val binding = DividerViewHolderBinding.inflate(inflater, parent)
                    AllCardDividerViewHolder(binding)
                }

                else -> {
                    val binding = DividerViewHolderBinding.inflate(inflater, parent)
                    AllCardDividerViewHolder(binding)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            val binding = DividerViewHolderBinding.inflate(inflater, parent)
            AllCardDividerViewHolder(binding)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<Any>) {
        // The base call runs first, then the holder's own onAttach; the detach override below
        // keeps the same order.
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<Any>) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        // setData runs before the Empty title is set, so for empty rows the message set below is
        // what the title finally shows.
        holder.setData(getItem(position))
        // The empty row's title shows the list's own message (nobody to me / to you yet).
        (getItem(position) as? AllCardItem.Empty)?.let { holder.itemView.findViewById<TextView>(R.id.title)?.setText(it.message) }
    }

    companion object {
        /**
         * View-type numbers used only inside this adapter; 0 is the fallback for empty lists and
         * unknown items.
         */
        private const val FALL_BACK = 0
        private const val TOOL_TIP_ITEM = 1
        private const val TOOL_TIP_TO_YOU_ITEM = 2
        private const val MORE_ITEM = 3
        private const val INTEREST_ITEM = 4
        private const val TO_ME_ITEM = 5
        private const val TO_YOU_ITEM = 6
        private const val EMPTY_ITEM = 7
        private const val DIVIDER_ITEM = 8
    }
}
