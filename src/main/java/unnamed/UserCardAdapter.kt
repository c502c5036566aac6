/*
 * Shows a list of UserCard entries, each as a UserCardView with a horizontal list of theme
 * keywords beneath it. Holders are built in onCreateViewHolder, which also routes the card's click
 * and open callbacks to MarkerClick together with this adapter and the holder. A full bind hands
 * the item to the card view and refreshes the nested KeywordAdapter. A partial bind with string
 * payloads triggers single card actions without rebinding. Attaching and detaching holders starts
 * and stops the card animation, and the companion opens a profile screen for a given id.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.marker.ThemeKeywordStyle
import com.norlanor.dorvalia.data.entity.marker.UserCard
import com.norlanor.presenter.rateuser.UserCardView
import com.norlanor.view.StrokeCardView
import com.norlanor.dorvalia.data.entity.TextStyleConfig
import mvp.MarkerParams

/**
 * RecyclerView adapter for [UserCard] items, each with a nested list of theme keywords.
 */
class UserCardAdapter(
    val callback: MarkerParams
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list, read by position during binding and sized by getItemCount; after changing it,
     * callers must notify the adapter before RecyclerView sees the change.
     */
    val items = ArrayList<UserCard>()
    var pendingId: Int? = null
    var pendingTitle: String? = null

    /** The marker's tip and its text styles, as the ideal-type screen last showed them. */
    var tip: String? = null
    var styles: List<TextStyleConfig>? = null

    /** The card last opened (the one its screen returns from), and the candy an open costs. */
    var selectedPosition: Int? = null
    var openPoints: Int = 0

    override fun getItemCount(): Int = items.size

    /**
     * Every position reports view type 1, so every holder is a UserCardViewHolder, which the
     * unchecked casts below rely on.
     */
    override fun getItemViewType(position: Int): Int = 1

    // region onCreateViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_ideal_type_card, parent, false)
        // Listeners are set once per holder and capture the holder, not a position, because the
        // holder is rebound to other items as it is recycled.
        val views = UserCardViewHolder(itemView)

        // --- Set up Listeners and Callbacks ---
        views.binding.userCardView.setOnClickListener {
            MarkerClick.dispatchUserCardViewHolderClick(adapter = this@UserCardAdapter, holder = views)
        }
        // The card view reports the UserCard it opened; the plain and free open callbacks go to
        // separate MarkerClick handlers.
        views.binding.userCardView.setOnSuccessCardOpenCallback { userCard ->
            MarkerClick.dispatchSuccessCardOpenCallback(adapter = this@UserCardAdapter, holder = views, userCard = userCard)
        }
        views.binding.userCardView.setOnSuccessFreeCardOpenCallback { userCard ->
            MarkerClick.dispatchSuccessFreeCardOpenCallback(adapter = this@UserCardAdapter, holder = views, userCard = userCard)
        }

        return views
    }
    // endregion

    // region onBindViewHolder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as UserCardViewHolder
        val item = items[position]
        val binding = viewHolder.binding

        val userCardView = binding.userCardView
        val rvKeywords = binding.recyclerView

        // 1. Bind all data from the item to the high-level UserCardView.
        userCardView.user = item

        // 2. Bind keyword data to the nested RecyclerView.
        val themeKeyword = item.themeKeyword
        // A null theme keyword or an empty list hides the nested list with GONE, so it takes no
        // space, while its adapter keeps its old data.
        if (themeKeyword != null && themeKeyword.keywords.isNotEmpty()) {
            rvKeywords.visibility = View.VISIBLE

            // UserCardViewHolder's init installs a KeywordAdapter, so this cast finds one on every
            // holder this adapter creates.
            val keywordsAdapter = rvKeywords.adapter as? KeywordAdapter
            keywordsAdapter?.let { adapter ->
                // Only update the adapter if the keywords have changed.
                val newKeywords = themeKeyword.keywords
                val newStyle = ThemeKeywordStyle(
                    themeKeyword.backgroundColor,
                    themeKeyword.borderColor,
                    themeKeyword.textColor
                )
                // List hashCode is content-based, so a recycled holder already showing ["a", "b"]
                // skips the update when the new item has the same words. The style is only
                // replaced together with the keywords, so a colour change alone is not applied.
                if (adapter.keywords.hashCode() != newKeywords.hashCode()) {
                    adapter.keywords = newKeywords
                    adapter.style = newStyle
                    // The whole list is swapped, so the nested list is fully redrawn.
                    adapter.notifyDataSetChanged()
                }
            }

        } else {
            rvKeywords.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as UserCardViewHolder
        val views = viewHolder.binding

        // With no payloads, the default implementation runs the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Payloads are applied in order and only act on the card view. Unknown payloads are
        // ignored, and item data is not bound again.
        for (payload in payloads) {
            when (payload) {
                "remove_blur" -> {
                    views.userCardView.hideProfileDim()
                }
                "on_click" -> {
                    views.userCardView.playVideo()
                }
                "on_stop" -> {
                    views.userCardView.stopAnimation()
                }
                "on_start" -> {
                    views.userCardView.startAnimation()
                }
            }
        }
    }
    // endregion

    // region Animation Lifecycle Management
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val viewHolder = holder as UserCardViewHolder
        // Animation runs only while the holder is attached, matching the "on_start" and "on_stop"
        // payloads.
        viewHolder.binding.userCardView.startAnimation()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val viewHolder = holder as UserCardViewHolder
        viewHolder.binding.userCardView.stopAnimation()
    }
    // endregion

    /**
     * A holder for a single user card item. It encapsulates the view hierarchy for one item
     * and provides direct, non-nullable access to all its sub-views via the `binding` property.
     */
    class UserCardViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val binding: RateUserViews

        /**
         * id always holds the last id looked up, so the exception names the first missing view.
         * For example, if recycler_view is absent, the card view is never searched and
         * recycler_view is reported.
         */
        init {
            var id = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(itemView, id)
            val userCardView = if (recyclerView != null) {
                id = R.id.ucv_my_ideal_type_card
                ViewBindings.findChildViewById<UserCardView>(itemView, id)
            } else {
                null
            }
            if (recyclerView == null || userCardView == null) {
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
            }

            // The item layout's root must be a ConstraintLayout; any other root fails this cast.
            binding = RateUserViews(
                itemView as ConstraintLayout,
                recyclerView,
                userCardView
            )

            // This layout manager and its decorations belong to the nested RecyclerView (R.id.recycler_view).
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // Spacing between keyword cards uses 6 dp converted to pixels for this context.
            recyclerView.addItemDecoration(
                SpaceItemDecoration(0, DimensionUtils.dpToPx(6, itemView.context).toInt())
            )
            // Each holder keeps one KeywordAdapter for its lifetime; onBindViewHolder updates it
            // in place.
            recyclerView.adapter = UserCardAdapter.KeywordAdapter()
        }
    }

    class KeywordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: StrokeCardBinding

        init {
            // Same lookup pattern as UserCardViewHolder: the exception names card_view if that is
            // missing, otherwise keyword.
            var id = R.id.card_view
            val cardView = ViewBindings.findChildViewById<StrokeCardView>(view, id)
            val keyword = if (cardView != null) {
                id = R.id.keyword
                ViewBindings.findChildViewById<TextView>(view, id)
            } else {
                null
            }
            if (cardView == null || keyword == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            binding = StrokeCardBinding(view as ConstraintLayout, cardView, keyword)
        }
    }

    class KeywordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var keywords: List<String> = emptyList()
        /**
         * Set by the outer adapter together with keywords; when it is null, no colours are set at
         * all.
         */
        var style: ThemeKeywordStyle? = null

        override fun getItemCount(): Int = keywords.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return KeywordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_keyword_view_holder, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val keyword = keywords[position]
            // Copied to a local so the mutable property can be smart-cast to non-null below.
            val style = style
            with(holder as KeywordViewHolder) {
                val cardView = binding.card
                val textView = binding.text
                textView.text = keyword
                if (style != null) {
                    // An empty colour string leaves that colour unchanged. Color.parseColor throws
                    // IllegalArgumentException for a non-empty string it cannot read.
                    if (style.borderColor.isNotEmpty()) {
                        cardView.setStrokeColor(Color.parseColor(style.borderColor))
                    }
                    if (style.backgroundColor.isNotEmpty()) {
                        cardView.setCardBackgroundColor(Color.parseColor(style.backgroundColor))
                    }
                    if (style.textColor.isNotEmpty()) {
                        textView.setTextColor(Color.parseColor(style.textColor))
                    }
                }
            }
        }
    }

    /**
     * Companion object for the adapter.
     * Contains static helpers and utility functions.
     */
    companion object {
        /**
         * Opens the profile screen for a given marker ID.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun openMarkerProfile(id: Int, context: Context) {
            // ProfileArgs carries the "marker_profile" string and the id into the intent the
            // contract builds.
            val args = ProfileArgs("marker_profile", id)

            val intent = ProfileActivityContract.createIntent(context, args)
            ActivityUtils.startActivityForResultSafely(114, context, intent)
        }
    }
}
