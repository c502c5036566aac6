/*
 * Displays one selectable tile with a type code and a description, both read from XML attributes.
 * The styled attributes are kept for the view's whole life, and every call to updateViews reads
 * them again. Changing the selection goes through setSelected, which recolours the text and the
 * background. The top or bottom background, and whether the stroke view shows, come from the
 * mbti_b_top flag.
 */
package com.norlanor.presenter.signup.profile.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import unnamed.ProfileBadgeViewStyleable
import unnamed.ViewMbtiTileBinding

class MBTITypeTile(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewMbtiTileBinding
    /**
     * Kept as a field rather than read once, because updateViews reads the top flag, type and
     * description from it on each selection change.
     */
    private val attributes = context.obtainStyledAttributes(attrs, ProfileBadgeViewStyleable.MBTITypeTile)

    init {
        val value = LayoutInflater.from(context).inflate(R.layout.view_mbti_tile, this, false)
        addView(value)
        binding = ViewMbtiTileBinding.bind(value)
        // Assigning isSelected calls the overridden setSelected, so updateViews has already run
        // once before the explicit call below.
        isSelected = attributes.getBoolean(R.styleable.MBTITypeTile_mbti_a_selected, false)
        updateViews()
    }

    /**
     * Returns the text last written from the mbti_c_type attribute. It is empty when that
     * attribute is missing, because a null text shows as an empty string.
     */
    fun getMbtiType() = binding.textType.text.toString()

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateViews()
    }

    private fun updateViews() {
        val isTop = attributes.getBoolean(R.styleable.MBTITypeTile_mbti_b_top, false)

        binding.root.background = if (isTop) {
            AppCompatResources.getDrawable(context, R.drawable.bg_mbti_type_tile_top)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.bg_mbti_type_tile_bottom)
        }

        // The stroke view is shown only for top tiles and removed from layout for bottom ones.
        binding.imageBottomStroke.visibility = if (!isTop) GONE else VISIBLE

        val textColor: Int
        val bgColor: Int
        if (isSelected) {
            textColor = context.getColor(R.color.blue_70)
            bgColor = context.getColor(R.color.blue_10)
        } else {
            textColor = context.getColor(R.color.gray_40)
            bgColor = context.getColor(R.color.gray_5)
        }

        binding.textType.setTextColor(textColor)
        binding.textTypeDescription.setTextColor(textColor)
        // mutate gives this view its own copy of the drawable, so setColor does not tint other
        // views that share the same resource. The cast fails unless both tile background drawables
        // inflate to a GradientDrawable.
        val gradientDrawable = binding.root.background.mutate() as GradientDrawable
        gradientDrawable.setColor(bgColor)
        binding.root.background = gradientDrawable

        binding.textType.text = attributes.getString(R.styleable.MBTITypeTile_mbti_c_type)
        binding.textTypeDescription.text = attributes.getString(R.styleable.MBTITypeTile_mbti_d_description)
    }
}
