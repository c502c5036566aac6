/*
 * A custom app bar view that inflates its own layout, shows a searched member's picture and
 * nickname, and routes back, report and block button taps to callback properties. Callbacks can be
 * set before or after setUser, because each listener reads the property at tap time. Until setUser
 * runs, no button has a listener.
 */
package com.norlanor.presenter.sologram.main.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import databinding.ViewSologramProfileSearchAppbarBinding
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import unnamed.loadImage

class SologramProfileSearchAppbar constructor(
    context: Context,
    attributeSet: AttributeSet?
): ConstraintLayout(context, attributeSet, DEFAULT_STYLE) {
     var onBackButtonClick: ((View) -> Unit)? = null
     /**
      * The second argument is the feedIdx given to setUser.
      */
     var onReportButtonClick: ((SologramEntity.User, viewType: Int) -> Unit)? = null
     var onBlockUserClick: ((Int, SologramEntity.User, viewType: Int) -> Unit)? = null
     val binding: ViewSologramProfileSearchAppbarBinding
     var profileSearchQuery: String = ""

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so inflate returns the layout's own root, which bind needs;
        // addView then attaches it.
        val view = inflater.inflate(R.layout.view_sologram_profile_search_appbar, this, false)
        addView(view)

        binding = ViewSologramProfileSearchAppbarBinding.bind(view)
    }

    /** The member shown, set by [setUser]. */
    var user: SologramEntity.User? = null
        private set

    /**
     * Shows member [user] (the search result's feed [feedIdx]): picture and nickname; the buttons hand the member
     * and the feed to the callbacks set.
     */
    fun setUser(user: SologramEntity.User, feedIdx: Int) {
        // Stored so callers can read which member is shown; the listeners below capture the user
        // argument directly.
        this.user = user
        binding.sologramProfileSearchThumbnail.loadImage(user.thumbnail)
        binding.sologramProfileSearchNickname.text = user.nickName ?: ""
        binding.sologramProfileSearchBackButton.setOnClickListener { onBackButtonClick?.invoke(it) }
        binding.sologramProfileSearchReportButton.setOnClickListener { onReportButtonClick?.invoke(user, feedIdx) }
        binding.sologramProfileSearchBlockButton.setOnClickListener { onBlockUserClick?.invoke(user.userIdx, user, feedIdx) }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
