package unnamed

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.bumptech.glide.Glide
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

/**
 * The sologram feed screen's list: the posts the screen has loaded ([ItemActionCallback.rows]), the recent reactions
 * on them when the screen shows the member's own posts ([showReactions]; a tap opens the reacting member's profile),
 * then a [LoadingItem] while more may come ([EmptyItem] once the next page is asked for).
 */
class SologramFeedAdapter(private val callback: ItemActionCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<Any> = mutableListOf()

    private var initialized = false

    /** Takes in the screen's posts; true the first time posts arrive (the screen then scrolls to the top). */
    fun registerDataInit(): Boolean {
        val rows = callback.rows() ?: return false
        items.clear()
        items.addAll(rows)
        if (rows.isNotEmpty()) items.add(LoadingItem)
        notifyDataSetChanged()
        val first = !initialized && rows.isNotEmpty()
        if (first) initialized = true
        return first
    }

    /** Puts [reactions] after the posts (before the trailing loading row), in place of those shown before. */
    fun showReactions(reactions: List<ReactionItem>) {
        items.removeAll { it is ReactionItem }
        val end = if (items.lastOrNull() === LoadingItem) items.lastIndex else items.size
        items.addAll(end, reactions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SologramEntity.DetailFeed -> 0
        LoadingItem -> 1
        is ReactionItem -> 3
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            0 -> LayoutInflater.from(parent.context).inflate(R.layout.item_sologram_feed_post, parent, false)
            1 -> ProgressBar(parent.context)
            3 -> TextView(parent.context)
            else -> View(parent.context)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (items[position] as? ReactionItem)?.let { reaction ->
            (holder.itemView as TextView).text = reaction.reactionMessage
            holder.itemView.setOnClickListener { callback.onReaction(reaction) }
            return
        }
        val feed = items[position] as? SologramEntity.DetailFeed ?: return
        val view = holder.itemView
        Glide.with(view).load(feed.contentUrl).into(view.requireViewById<ImageView>(R.id.sologram_feed_post_picture))
        view.requireViewById<TextView>(R.id.sologram_feed_post_content).text = feed.content
        view.requireViewById<TextView>(R.id.sologram_feed_post_tags).apply {
            text = callback.tagText(feed)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
