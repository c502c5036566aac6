package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

/**
 * The sologram feed screen's list: one row a post (picture, text, tags), then [LoadingItem] while more posts may
 * come ([EmptyItem] while they load).
 */
class SologramPostAdapter(private val callback: ItemActionCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any>()

    /** Takes the screen's posts; true when the list was empty before (the first load). */
    fun registerDataInit(): Boolean {
        val first = items.isEmpty()
        items.clear()
        items.addAll(callback.rows())
        if (callback.hasMore()) items.add(LoadingItem)
        notifyDataSetChanged()
        return first
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        is SologramEntity.DetailFeed -> 0
        LoadingItem -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view: View = when (viewType) {
            0 -> LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(ImageView(context).apply { adjustViewBounds = true })
                addView(TextView(context))
                addView(TextView(context))
            }
            1 -> ProgressBar(context)
            else -> View(context)
        }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feed = items[position] as? SologramEntity.DetailFeed ?: return
        val row = holder.itemView as LinearLayout
        Glide.with(row).load(feed.contentUrl).into(row.getChildAt(0) as ImageView)
        (row.getChildAt(1) as TextView).text = feed.content
        (row.getChildAt(2) as TextView).text = feed.tags?.normal.orEmpty().joinToString(" ") { "#$it" }
    }
}
