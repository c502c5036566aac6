package com.norlanor.presenter.main.component.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.databinding.MainToolbarBinding
import app.core.ui.image.ImageLoader
import app.core.ui.image.ImageSize
import com.DorvaLia.R
import unnamed.ToolbarClickListener

/**
 * Inflates the layout as a single child and binds to that child, so toolbar views are looked up
 * one level below this view.
 */
class MainToolbarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding: MainToolbarBinding

    init {
        // Passing false for attach lets addView below add the inflated root itself; binding then
        // uses that root, not this.
        val view = LayoutInflater.from(context).inflate(R.layout.main_toolbar, this, false)
        addView(view)
        binding = MainToolbarBinding.bind(view)

        ImageLoader.load(ImageSize.SMALL, binding.profileImage, true)

        // 0: click on the drawer area, 1: click on the chat area
        binding.drawerLayout.setOnClickListener(ToolbarClickListener(0, this))
        binding.chat.setOnClickListener(ToolbarClickListener(1, this))
    }

    /**
     * Tab ids other than 1, 2 and 3 leave the current title unchanged.
     */
    fun setToolbar(currentTabId: Int) {
        when (currentTabId) {
            1 -> {
                binding.tabName.text = resources.getString(R.string.tab_title_card_choice)
            }
            2 -> {
                binding.tabName.text = resources.getString(R.string.tab_title_card_all)
            }
            3 -> {
                binding.tabName.text = resources.getString(R.string.tab_title_playground)
            }
        }
    }
}
