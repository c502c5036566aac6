/*
 * RecyclerView adapter for the people who voice-chatted with the user. One mixed list holds title
 * rows and person rows. Pages are appended through updateItems and addItem, which skip items
 * already present. The view type is taken from each item's class and decides which holder is
 * created and bound. Person holders get the activity.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistory
import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistoryPerson
import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistoryTitle
import com.norlanor.presenter.voicechat.ui.history.VoiceChatHistoryPeopleWithMeActivity

import io.reactivex.disposables.CompositeDisposable

class VoiceHistoryAdapter(val activity: VoiceChatHistoryPeopleWithMeActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds VoiceHistoryTitle and VoiceHistoryPerson objects. Any other type is shown as an empty
     * row.
     */
    val items = ArrayList<Any>()

    /**
     * Cleared, not disposed, when the adapter leaves its RecyclerView.
     */
    val disposables = CompositeDisposable()

    /**
     * Duplicates are detected with equals and ignored. A null position appends the item. For
     * example, with [title, A], adding B goes to index 2 and index 2 is notified.
     */
    fun addItem(position: Int?, item: Any) {
        if (items.contains(item)) {
            return
        }
        position?.let {
            items.add(it, item)
            // A given position shifts later items down. It must lie within 0..size, or
            // ArrayList.add throws.
            notifyItemInserted(it)
            notifyItemChanged(it)
        } ?: run {
            items.add(item)
            notifyItemInserted(items.size-1)
            notifyItemChanged(items.size-1)
        }
    }

    /** Adds a loaded page: the list's title (once) and the people not shown yet. */
    fun updateItems(history: VoiceHistory) {
        addItem(null, VoiceHistoryTitle(history.title))
        history.list.forEach { addItem(null, it) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Person maps to 1 and title to 2. Anything else maps to NOTHING (9999) and gets the empty
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is VoiceHistoryPerson -> ViewType.PERSON.value
            is VoiceHistoryTitle -> ViewType.TITLE.value
            else -> ViewType.NOTHING.value
        }
    }

    /**
     * The item class is checked again before the cast, so a holder paired with another item type
     * is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VoiceChatHistoryViewHolder -> {
                if(items[position] is VoiceHistoryPerson)
                    holder.setData(items[position] as VoiceHistoryPerson)
            }
            is VoiceHistoryTitleViewHolder -> {
                if(items[position] is VoiceHistoryTitle)
                    holder.setData(items[position] as VoiceHistoryTitle)
            }
        }
    }

    /**
     * Any view type other than PERSON or TITLE falls through to VoidViewHolder with the empty
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when {
            viewType == ViewType.PERSON.value -> VoiceChatHistoryViewHolder(
                LayoutInflaters.inflate(
                    parent, R.layout.holder_voice_with_me, parent, false
                ), activity
            )

            viewType == ViewType.TITLE.value -> VoiceHistoryTitleViewHolder(
                LayoutInflaters.inflate(
                    parent, R.layout.holder_voice_title, parent, false
                )
            )

            else -> VoidViewHolder(
                LayoutInflaters.inflate(
                    parent, R.layout.holder_voice_with_nothing, parent, false
                )
            )
        }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposables.clear()
    }

    /**
     * The numbers are the ints that getItemViewType returns and onCreateViewHolder compares.
     */
    enum class ViewType(val value: Int) {
        PERSON(1),
        TITLE(2),
        NOTHING(9999)
    }
}
