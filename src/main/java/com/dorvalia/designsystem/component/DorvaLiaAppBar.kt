/*
 * Custom toolbar view that inflates its layout into itself, copies its title from an XML attribute
 * once at construction, and then passes each setter straight to the bound child views. The back
 * button gets a BackClickListener in init; setBackButtonClickListener replaces it.
 */
package com.dorvalia.designsystem.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import listeners.BackClickListener
import unnamed.Styleables
import unnamed.ViewNdsAppbarBinding
import unnamed.loadImageWithDefaults

class DorvaLiaAppBar(
    context: Context,
    attrs: AttributeSet?
): ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout before the binding is made. JvmField exposes the binding to Java callers as
     * a plain public field.
     */
    @JvmField
    val binding =
        ViewNdsAppbarBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.view_nds_appbar, this, true
            )
        )

    init {
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.APP_BAR_ATTRS)

        binding.buttonBack.setOnClickListener(BackClickListener(context, 1))

        // A missing title attribute yields null, which leaves the title view empty.
        binding.title.text = typedArray.getString(R.styleable.DorvaLiaAppBar_nds_appBarTitle)
        // Recycled as soon as the title is copied; no other member reads this typed array.
        typedArray.recycle()
    }

    fun setAppBarBackgroundColor(@ColorInt color: Int) {
        binding.layout.setBackgroundColor(color)
    }

    fun setBackButtonClickListener(listener: OnClickListener) {
        binding.buttonBack.setOnClickListener(listener)
    }

    fun setBackButtonVisible(visible: Boolean) {
        binding.buttonBack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setProfileImage(imageUrlOrPath: String) {
        binding.profileImage.loadImageWithDefaults(imageUrlOrPath)
    }

    /**
     * Reads back whatever the title view shows, including a title that came from XML.
     */
    var title: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }
}
