/*
 * Binds one "liked live" row: a count label and a horizontal list of users fed through a diffing
 * adapter, plus an info button that shows a tooltip popup. Clicks and list impressions are
 * reported through EventHelper. The tooltip is built in the second init block, but the click
 * listener set up in the first reads it only at click time, so that listener always uses the
 * inflated popup.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LikedLiveViewHolder(
    private val binding: LikePhotoBinding
) : ViewHolderBase(binding.root) {

    private val ctx get() = binding.root.context

    private val adapter = LikedLiveUserAdapter(LikedLiveUserDiffCallback())

    init {
        binding.recyclerView.run {
            adapter = this@LikedLiveViewHolder.adapter

            addItemDecoration(
                SpacingItemDecoration2(
                    dpToPx(12, ctx).toInt(),
                    dpToPx(12, ctx).toInt(),
                    dpToPx(12, ctx).toInt()
                )
            )
            binding.infoButton.setOnClickListener {
                EventHelper.simpleClick("show popup tooltip", "liked live")

                tooltip.run {
                    // Showing the popup is posted to the button's queue, so it runs after the
                    // current click handling finishes.
                    it.post {
                        this@LikedLiveViewHolder.showAlignTop(it)
                    }
                    // A new interceptor is installed on each click and replaces the previous one;
                    // a touch outside the popup dismisses it and is consumed.
                    setTouchInterceptor(object: View.OnTouchListener{
                        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                            if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                                dismiss()
                                return true
                            }
                            return false
                        }
                    })
                }
            }

            layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
        }
    }

    private var tooltip = PopupWindow(ctx)

    init {
        val tooltipView = ViewLikedLiveTooltipBinding
            .inflate(LayoutInflater.from(binding.root.context)).root
        // This replaces the popup created at declaration. Being focusable and outside-touchable
        // lets outside touches reach the interceptor, and ColorDrawable(0) gives a fully
        // transparent background.
        tooltip = PopupWindow(tooltipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            elevation = 10.0f
            isFocusable = true
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(0))
        }
        // Tapping the tooltip itself also closes it.
        tooltipView.setOnClickListener { _ ->
            tooltip.dismiss()
        }
    }

    override fun setData(data: Any?) {
        val (_, count, items) = data as LikeLiveUserItem? ?: return

        binding.countText.text = count

        // The check happens before submitList, because currentList changes once the new list is
        // committed.
        val changed = adapter.currentList != items
        val commitCallback = Runnable {
            // The impression is logged only when the content changed and the committed list is
            // non-empty; resubmitting an equal list logs nothing.
            if (changed && adapter.itemCount != 0) {
                EventHelper.simpleImpression("show exposure", "liked live")
            }
        }
        adapter.submitList(items, commitCallback)
    }
}
