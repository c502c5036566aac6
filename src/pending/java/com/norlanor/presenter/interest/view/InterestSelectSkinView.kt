/*
 * Shows one selectable skin option, with its icon and candy count, from an InterestSelectData. The
 * init block inflates the layout, checks four children in order and builds the binding, calling
 * ErrorReporter with the first missing ID if one is absent. setData stores the count in
 * candyValue, loads the icon, writes the count text and then shows the candy layout only for a
 * positive count.
 */
package com.norlanor.presenter.interest.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.DorvaLia.R
import unnamed.DataSetter
import unnamed.ErrorReporter
import unnamed.ImageOptions
import unnamed.InterestSelectData
import unnamed.InterestSelectSkinBinding
import unnamed.ModifierChain
import unnamed.RadiusStep
import unnamed.ScaleStep
import unnamed.ViewBinder
import unnamed.loadImageWithDefaults

class InterestSelectSkinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), DataSetter<InterestSelectData?> {

    private val binding: InterestSelectSkinBinding

    /**
     * Holds the candyCount from the last setData call with non-null data, starting at zero; it is
     * set before the image work, so it updates even when a later step throws.
     */
    var candyValue = ZERO

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_interest_select_skin, this, false)
        addView(view)
        var missingId = R.id.image_icon
        binding = run {
            val imageIcon = ViewBinder.findChildViewById(R.id.image_icon, view) as AppCompatImageView?
            if (imageIcon != null) {
                missingId = R.id.layout_skin_candy
                val candyLayout = ViewBinder.findChildViewById(R.id.layout_skin_candy, view) as LinearLayout?
                if (candyLayout != null) {
                    missingId = R.id.layout_skin_select
                    val skinSelectLayout = ViewBinder.findChildViewById(R.id.layout_skin_select, view) as FrameLayout?
                    if (skinSelectLayout != null) {
                        missingId = R.id.text_skin_candy
                        val candyText = ViewBinder.findChildViewById(R.id.text_skin_candy, view) as TextView?
                        if (candyText != null) {
                            return@run InterestSelectSkinBinding(
                                view as FrameLayout,
                                imageIcon,
                                candyLayout,
                                skinSelectLayout,
                                candyText
                            )
                        }
                    }
                }
            }
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            throw NullPointerException()
        }
    }

    override fun setData(data: InterestSelectData?) {
        val binding = binding
        data ?: return
        val image = data.image
        val candyCount = data.candyCount
        try {
            candyValue = candyCount

            // ScaleStep and RadiusStep are chained into one transform for the load;
            // setImageResource then sets the same resource id directly on the view.
            val options = ImageOptions().transform(ModifierChain(ScaleStep(1), RadiusStep(20)), true)
            loadImageWithDefaults(binding.imageIcon, image, { it.apply(options) }, 2)

            binding.imageIcon.setImageResource(image)
            binding.candyText.text = "$candyCount"
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure above returns early, so candyLayout keeps its previous visibility.
            return
        }
        with(binding.candyLayout) {
            try {
                // INVISIBLE keeps the layout's space, so surrounding views do not shift; e.g. a
                // count of 0 or below hides the layout and 3 shows it.
                visibility = if (candyCount > ZERO) {
                    VISIBLE
                } else {
                    INVISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val ZERO = 0
    }
}
