/*
 * Wraps an already inflated row of five star images. bind casts the given view to its LinearLayout
 * root and finds each star by id, so callers reach the stars as fields instead of repeating
 * lookups.
 */
package com.DorvaLia.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** Binding of layout view_profile_evaluation_star (ProfileEvaluationStarView's five stars), built by hand. */
class ViewProfileEvaluationStarBinding(
    private val rootView: LinearLayout,
    val profileEvaluationStar1: AppCompatImageView,
    val profileEvaluationStar2: AppCompatImageView,
    val profileEvaluationStar3: AppCompatImageView,
    val profileEvaluationStar4: AppCompatImageView,
    val profileEvaluationStar5: AppCompatImageView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The view passed in must be a LinearLayout, or the cast throws ClassCastException. Any
         * missing star id makes requireViewById throw IllegalArgumentException, so a partial
         * layout fails at bind time.
         */
        @JvmStatic
        fun bind(view: View): ViewProfileEvaluationStarBinding = ViewProfileEvaluationStarBinding(
            view as LinearLayout, view.requireViewById(R.id.profile_evaluation_star1),
            view.requireViewById(R.id.profile_evaluation_star2), view.requireViewById(R.id.profile_evaluation_star3),
            view.requireViewById(R.id.profile_evaluation_star4), view.requireViewById(R.id.profile_evaluation_star5)
        )
    }
}
