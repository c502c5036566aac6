package com.norlanor.presenter.main.component.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.databinding.MainToolbarBinding
import android.view.View
import com.DorvaLia.R
import unnamed.ProfileStatusSize
import unnamed.ToolbarClickListener
import unnamed.loadProfileImage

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

        loadProfileImage(ProfileStatusSize.SMALL, binding.profileImage, true)

        // 0: click on the drawer area, 1: click on the chat area
        binding.drawerLayout.setOnClickListener(ToolbarClickListener(0, this))
        binding.chat.setOnClickListener(ToolbarClickListener(1, this))
    }

    /** The tab whose title shows; -1 until a menu is selected. */
    private var currentMenu = -1

    /** The badge wanted per tab id; the toolbar shows the current tab's. */
    private val badges = HashMap<Int, Boolean>()

    /** Whether the chat area (top right) shows. */
    var chatAreaVisible: Boolean
        get() = binding.chatLayout.visibility == View.VISIBLE
        set(value) {
            binding.chatLayout.visibility = if (value) View.VISIBLE else View.GONE
        }

    /** Shows tab [menuId]'s title, with its badge as [badge] says. */
    fun selectMenu(menuId: Int, badge: Boolean) {
        currentMenu = menuId
        setToolbar(menuId)
        setBadge(menuId, badge)
    }

    /** Marks tab [menuId]'s badge; it shows while that tab is the current one. */
    fun setBadge(menuId: Int, visible: Boolean) {
        badges[menuId] = visible
        binding.tabBadge.visibility = if (badges[currentMenu] == true) View.VISIBLE else View.GONE
    }

    /** The unread chat count on the chat area; a count of 0 or less hides it. */
    fun setBadgeCount(count: Int) {
        val badge = binding.chat.binding.countBadge
        if (count > 0) {
            badge.setCountBadge(count)
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.GONE
        }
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
