/*
 * Skin tile for a selection list. setData shows a SkinItem's image and candy cost. select and
 * deselect show or hide a marker view. The tile keeps no selection flag of its own, so the
 * marker's visibility is its only record of being selected.
 */
package com.DorvaLia.ui.components.interest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.DorvaLia.R

import app.core.base.view.DataView
import app.core.databinding.LayoutInterestSelectSkinBinding
import app.core.ui.widget.interest.Selectable
import app.core.ui.widget.interest.SkinItem

class InterestSelectSkinView(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr, 0),
    DataView<SkinItem>,
    Selectable {

    val binding: LayoutInterestSelectSkinBinding

    init {
        LayoutInflater.from(context).inflate(
            R.layout.layout_interest_select_skin,
            this,
            false
        ).apply(::addView).run {
            binding = LayoutInterestSelectSkinBinding.bind(this)
        }
    }

    override fun select() {
        binding.layoutInterestSelectSkinSelect.run {
            // The animation is assigned as the marker becomes visible, so the marker fades in;
            // deselect hides it at once without animation.
            animation = AnimationUtils.loadAnimation(context, R.anim.alpha_show_animation)
            visibility = View.VISIBLE
        }
    }

    override fun deselect() {
        // INVISIBLE keeps the marker's space, so the tile's layout does not change between states.
        binding.layoutInterestSelectSkinSelect.visibility = View.INVISIBLE
    }

    override fun setData(item: SkinItem?) {
        // A null item leaves whatever the tile showed before.
        if (item != null) {
            binding.layoutInterestSelectSkinBackground.setImageResource(item.imageResId)
            binding.layoutInterestSelectSkinCandyValue.text = item.candyCount.toString()
            // The cost badge shows only for positive counts; a count of 0 hides it, though the
            // value text is still set to "0".
            if (item.candyCount > 0) binding.layoutInterestSelectSkinNecessaryCandy.visibility = View.VISIBLE
            else binding.layoutInterestSelectSkinNecessaryCandy.visibility = View.INVISIBLE
        }
    }
}
