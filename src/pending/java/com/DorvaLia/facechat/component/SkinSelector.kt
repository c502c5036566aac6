/*
 * Horizontal, snapping picker of face chat skins. The constructor installs a centering layout
 * manager and a spacing decoration. initRecyclerView then attaches the adapter, the snap helper
 * and the scroll listener, and setSkinData fills the adapter and sizes the edge offsets so the
 * first and last items can reach the middle of the screen. compositeDisposable and
 * onItemClickListener must be assigned before either call, since the lazy adapter reads them when
 * it is created. scrollToItem jumps to a position and records it in the scroll listener.
 */
package com.DorvaLia.facechat.component

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseViewHolder
import c5.ButtonBinding
import com.DorvaLia.R
import com.norlanor.Global
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.DimensionUtils
import unnamed.ViewFinder
import e5.ErrorHandler
import e5.RxViewClicks
import h5.ItemClickConsumer
import h5.SnapScrollListenerFactory
import i5.FaceChatSkin
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import unnamed.ViewCompatWriter
import v4.SnapScrollListener

class SkinSelector : ConstraintLayout {

    private val binding: ButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_face_chat_skin_selector, this)
        // As in the skin view, missingId makes the exception name the first missing child.
        var missingId = R.id.rv_face_chat_skin_selector_list
        val list = ViewFinder.findChildViewById(R.id.rv_face_chat_skin_selector_list, this) as RecyclerView?
        val circle = if (list != null) {
            missingId = R.id.v_face_chat_skin_selector_circle
            ViewFinder.findChildViewById(R.id.v_face_chat_skin_selector_circle, this)
        } else {
            null
        }
        if (list == null || circle == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = ButtonBinding(this, list, circle, 9)
    }

    /**
     * Declared after init, so it is built after the binding exists; the constructor body runs
     * after all initializers and can rely on both.
     */
    private val spacingDecoration = SpacingDecoration(
        DimensionUtils.dpToPx(6, context).toInt(),
        DimensionUtils.dpToPx(4, context).toInt()
    )
    lateinit var compositeDisposable: CompositeDisposable

    private val skinAdapter by lazy { SkinAdapter(compositeDisposable, onItemClickListener) }

    lateinit var pageChangeListener: (Pair<Int, FaceChatSkin?>) -> Unit

    lateinit var onItemClickListener: (position: Int) -> Unit

    /**
     * Read from Global.instance, so the offsets use the full display width, not this view's width.
     */
    private val displayMetrics: DisplayMetrics = Global.instance.resources.displayMetrics

    private val snapPagerScrollListener: SnapScrollListener by lazy(SnapScrollListenerFactory(this))

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        binding.rvFaceChatSkinSelectorList.layoutManager = SkinLayoutManager(context)
        binding.rvFaceChatSkinSelectorList.addItemDecoration(spacingDecoration)
    }

    fun scrollToItem(position: Int?) {
        position?.let {
            val layoutManager = binding.rvFaceChatSkinSelectorList.layoutManager

            if (layoutManager is LinearLayoutManager) {
                // LinearLayoutManager aligns the decorated start, which for a middle item lies
                // horizontalSpacing before the item. Subtracting it puts the item's own left edge
                // at startOffset, where item 0 rests. Example: startOffset 432 and
                // horizontalSpacing 18 give an offset of 414.
                layoutManager.scrollToPositionWithOffset(it, spacingDecoration.startOffset - spacingDecoration.horizontalSpacing)
            }

            snapPagerScrollListener.mCurrentPosition = it
        }
    }

    fun initRecyclerView() {
        binding.rvFaceChatSkinSelectorList.adapter = skinAdapter
        snapPagerScrollListener.snapHelper.attachToRecyclerView(binding.rvFaceChatSkinSelectorList)
        binding.rvFaceChatSkinSelectorList.addOnScrollListener(snapPagerScrollListener)
    }

    fun setSkinData(items: List<FaceChatSkin>) {
        val oldItems = skinAdapter.displayItems

        // List equality compares contents, and displayItems is the adapter's own list, so an
        // identical list skips the rebind.
        if (oldItems == items) return

        if (items.isEmpty()) {
            binding.rvFaceChatSkinSelectorList.visibility = GONE
            binding.vFaceChatSkinSelectorCircle.visibility = GONE
            // An empty list hides the whole selector and clears the adapter so no stale thumbnails
            // stay bound.
            visibility = GONE
            skinAdapter.items.clear()
            skinAdapter.notifyDataSetChanged()
        } else {
            with(binding) {
                rvFaceChatSkinSelectorList.visibility = VISIBLE
                vFaceChatSkinSelectorCircle.visibility = VISIBLE
                visibility = VISIBLE
            }

            val displayMetrics = displayMetrics
            val context = context

            val layoutWidthHalf = displayMetrics.widthPixels / 2
            // Example: a width of 1080 px at density 3 gives 540 - 108 = 432 px before the first
            // item and after the last.
            val leftMargin = layoutWidthHalf - DimensionUtils.dpToPx(36, context).toInt()
            spacingDecoration.startOffset = leftMargin

            spacingDecoration.endOffset = layoutWidthHalf - DimensionUtils.dpToPx(36, context).toInt()

            skinAdapter.items.clear()
            skinAdapter.items.addAll(items)
            skinAdapter.notifyDataSetChanged()
        }
    }

    class SpacingDecoration(val horizontalSpacing: Int, val verticalSpacing: Int) :
        RecyclerView.ItemDecoration() {

        var startOffset: Int = 0

        var endOffset: Int = 0

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = RecyclerView.M(view)
            val count = parent.adapter?.itemCount ?: 0

            val hSpacing = horizontalSpacing
            val vSpacing = verticalSpacing

            // Only the first item gets startOffset and only the last gets endOffset; every matched
            // item gets vSpacing above and below. With a single item, position 0 matches first, so
            // it gets startOffset on the left and hSpacing on the right.
            when (position) {
                0 -> outRect.set(startOffset, vSpacing, hSpacing, vSpacing)
                in 1..(count - 2) -> outRect.set(hSpacing, vSpacing, hSpacing, vSpacing)
                count - 1 -> outRect.set(hSpacing, vSpacing, endOffset, vSpacing)
            }
        }
    }

    class SkinLayoutManager(context: Context) :
        LinearLayoutManager(context) {

        /**
         * setOrientation(0) runs during this initializer and makes the list horizontal; one
         * scroller instance is reused and retargeted on each smooth scroll.
         */
        private val smoothScroller = CenterSmoothScroller(context).also { setOrientation(0) }

        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }

        class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
            // Scrolls so that the target view ends up centered in the list.
            override fun calculateDtToFit(
                vs: Int,
                ve: Int,
                bs: Int,
                be: Int,
                snapPreference: Int
            ): Int {
                // Box center minus view center: with bs 0, be 1080, vs 600 and ve 744 the result
                // is 540 - 672 = -132, which moves the view 132 px left so its center lands at
                // 540.
                return (be - bs) / 2 + bs - ((ve - vs) / 2 + vs)
            }
        }

    }

    class SkinAdapter(
        val compositeDisposable: CompositeDisposable,
        val onItemClickListener: (position: Int) -> Unit,
    ) : RecyclerView.Adapter<BaseViewHolder>() {

        val items = arrayListOf<FaceChatSkin>()
        /**
         * A read-only view of items, not a copy, so it reflects the current contents.
         */
        val displayItems: List<FaceChatSkin> = items

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkinViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_face_chat_skin, parent, false)

            val holder = SkinViewHolder(view)

            // One subscription is made per created holder, not per bind. throttleFirst drops
            // clicks that come within 200 ms of an accepted one, and disposing compositeDisposable
            // stops click handling for every holder.
            RxViewClicks.clicks(view)
                .throttleFirst(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(ItemClickConsumer(this, holder), RxViewClicks.ClickErrorConsumer(ErrorHandler.INSTANCE))
                .also { compositeDisposable.add(it) }

            return holder
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.setData(items[position])
        }

        class SkinViewHolder(itemView: View) : BaseViewHolder(itemView) {

            val thumbnail: CircleImageView = itemView.findViewById(R.id.tv_face_chat_skin_thumbnail)

            override fun onAttach() {}
            override fun onDetach() {}

            /**
             * Null data skips loading and leaves the previous thumbnail; data of another type
             * fails the cast and throws.
             */
            override fun setData(data: Any?) {
                (data as FaceChatSkin?)?.let { skin -> ViewCompatWriter.loadImageWithDefaults(thumbnail, skin.thumbnailUrl, null, 6) }
            }
        }
    }
}
