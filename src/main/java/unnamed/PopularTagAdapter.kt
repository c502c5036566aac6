/*
 * Shows popular tag groups in a list. Each row binds a title and rebuilds a FlexboxLayout of tag
 * chips created in code, and tapping a chip reports its tag string to onTagClick. The adapter
 * gives onTagClick to every holder when it is created, and onBindViewHolder passes the holder's
 * copy on to addTag, which builds one chip per tag.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.DorvaLia.R
import com.google.android.flexbox.FlexboxLayout
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch

class PopularTagAdapter(
    val onTagClick: (tag: String) -> Unit
): ListAdapter<ProfileSearch.PopularTag, PopularTagAdapter.TagViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflaters.inflate(parent, R.layout.item_popular_tag, parent, false)
        return TagViewHolder(view, onTagClick)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = getItem(position)
        holder.titleView.text = item.title
        // Recycled holders still carry the chips of their previous item, so they are cleared
        // first; without this, chips would pile up on every rebind.
        holder.tagsLayout.removeAllViews()
        item.tags.forEach { tag ->
            holder.tagsLayout.addTag(tag, holder.onTagClick)
        }
    }

    class TagViewHolder(view: View, val onTagClick: (tag: String) -> Unit) : RecyclerView.ViewHolder(view) {
        /**
         * Both lookups are forced non-null, so a layout missing either ID fails as soon as the
         * holder is built.
         */
        val tagsLayout: FlexboxLayout = view.findViewById(R.id.flexBoxPopularTag)!!
        val titleView: TextView = view.findViewById(R.id.notoTextViewPopularTagTitle)!!
    }
}

/**
 * Builds one chip: a horizontal LinearLayout with a rounded colored background and the theme's
 * touch feedback as foreground, wrapping a TextView that shows the tag. Each call creates new
 * views and drawables.
 */
private fun FlexboxLayout.addTag(tag: String, onTagClick: (tag: String) -> Unit) {

    val context = this.context
    val textColor = ContextCompat.getColor(context, R.color.profile_search_profile_button_color)
    val bgColor = Color.parseColor("#18448aff")

    // All sizes go through the shared converter; the text size converted here is later applied in
    // pixel units.
    val converter = DimensionConverter.Holder.instance
    val cornerRadius = converter.dpToPxFloat(16)
    val textSize = converter.dpToPxFloat(13)
    val verticalPadding = converter.dpToPx(8)
    val horizontalPadding = converter.dpToPx(12)
    val horizontalMargin = converter.dpToPx(4)
    val topMargin = converter.dpToPx(12)

    val child = LinearLayout(context).apply {
        layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            val horizontal = horizontalMargin
            val vertical = topMargin
            // The side margins space chips apart within a row, the top margin gives each chip room
            // above it, and the bottom margin stays 0.
            setMargins(horizontal, vertical, horizontal, 0)
        }

        orientation = LinearLayout.HORIZONTAL

        background = GradientDrawable().apply {
            setColor(bgColor)
            if (cornerRadius != 0.0f) setCornerRadius(cornerRadius)
            else {
                val radius = cornerRadius
                setCornerRadii(
                    floatArrayOf(
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius
                    )
                )
            }
        }

        setOnClickListener(StringClickListener(tag, onTagClick))

        val typedValue = TypedValue()
        // Resolves the theme's selectableItemBackground attribute to a resource ID, which is used
        // below as the foreground so presses show feedback over the chip background.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            typedValue, true
        )
        foreground = ContextCompat.getDrawable(
            context, typedValue.resourceId
        )
        addView(TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            text = tag

            // COMPLEX_UNIT_PX takes textSize as raw pixels, so the value converted above is not
            // scaled a second time.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            this.setTextColor(textColor)

            val horizontal = horizontalPadding
            val vertical = verticalPadding
            setPadding(
                horizontal, vertical,
                horizontal, vertical
            )

            gravity = Gravity.CENTER_VERTICAL
        })
    }

    addView(child)
}
