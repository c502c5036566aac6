package com.norlanor.presenter.sologram.main

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.FeedRecyclerModel
import unnamed.dpToPx
import unnamed.loadImage

/**
 * SologramMainActivity's grid (its own adapter; the feed screen's list is unnamed.SologramFeedAdapter). Rows are
 * the screen's [items] by [FeedRecyclerModel.viewType]: 0 the feed header (full row), 1 and 2 a post's picture cell,
 * 3 the trailing loading row (full row). A tap on a cell's picture calls [onPictureClick], a long tap
 * [onProfileClick], each with the cell's position.
 */
class SologramFeedAdapter(
    private val onPictureClick: (Int) -> Unit,
    private val onProfileClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<FeedRecyclerModel> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view: View = when (viewType) {
            0 -> LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(ImageView(context), LinearLayout.LayoutParams(dpToPx(48), dpToPx(48)))
                addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            3 -> ProgressBar(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            else -> ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // square cells: a third of the grid's width each
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.width / 3)
            }
        }
        val holder = object : RecyclerView.ViewHolder(view) {}
        if (viewType == 1 || viewType == 2) {
            view.setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onPictureClick) }
            view.setOnLongClickListener {
                holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onProfileClick)
                true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (val view = holder.itemView) {
            is LinearLayout -> item.feedHeader?.let { header ->
                (view.getChildAt(0) as ImageView).loadImage(header.photoUrl)
                (view.getChildAt(1) as TextView).text = header.text
            }
            is ImageView -> view.loadImage(item.feedPicture)
        }
    }
}
