/*
 * Shows board models in a RecyclerView, choosing the holder kind from each item's viewType.
 * Callers change the public synchronized list directly; every lookup reads it by position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.DorvaLia.R

import java.util.Collections
import java.util.Objects

class ReactionNoticeBoardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<ReactionNoticeBoardRecyclerModel> =
        Collections.synchronizedList(mutableListOf())

    init {
        setHasStableIds(true)
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Stable ids are each item's hashCode widened to Long, so items with equal hash codes share an
     * id.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun getItemCount(): Int = items.count()

    /**
     * The cast expects every created holder to be a BaseViewHolder; any other holder throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<ReactionNoticeBoardRecyclerModel>).setData(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1 gives a loading bar, 3 the header layout, and any other value the notice row.
        return when (viewType) {
            1 -> LoadingBarViewHolder.Factory.create(parent, false)
            3 -> EmptyViewHolder(
                Objects.requireNonNull(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_reaction_notice_tag_under_app_bar,
                        parent,
                        false
                    )
                )
            )
            else -> ReactionNoticeViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_reaction_notice_board,
                    parent,
                    false
                ),
            )
        }
    }
}
