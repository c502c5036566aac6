package com.norlanor.presenter.sologram.main.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import databinding.ViewSologramProfileSearchAppbarBinding
import com.DorvaLia.api.models.card.UserProfile

class SologramProfileSearchAppbar constructor(
    context: Context,
    attributeSet: AttributeSet?
): ConstraintLayout(context, attributeSet, DEFAULT_STYLE) {
     var onBackButtonClick: ((View) -> Unit)? = null
     var onReportButtonClick: ((UserProfile, viewType: Int) -> Unit)? = null
     var onBlockUserClick: ((Int, UserProfile, viewType: Int) -> Unit)? = null
     val binding: ViewSologramProfileSearchAppbarBinding
     var profileSearchQuery: String = ""

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, then added by hand, so the layout root becomes a child of
        // this view.
        val view = inflater.inflate(R.layout.view_sologram_profile_search_appbar, this, false)
        addView(view)

        // The binding wraps the inflated child, not this view. It is set in init, so it exists
        // before any caller can reach it.
        binding = ViewSologramProfileSearchAppbarBinding.bind(view)
    }

    companion object {
        /**
         * 0 means no default style attribute is applied.
         */
        const val DEFAULT_STYLE = 0
    }
}
