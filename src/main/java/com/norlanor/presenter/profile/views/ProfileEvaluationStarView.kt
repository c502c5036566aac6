/*
 * Draws a five-star rating row in which checkedStar sets the full stars and partialStar sets the
 * half stars, with starting values taken from XML attributes. init inflates the layout, collects
 * the five star images in order, applies the attributes and renders them, then gives each star a
 * StarRatingClickListener that holds its index. setFixedStar pins a whole-star value and clears
 * the half stars.
 */
package com.norlanor.presenter.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.DorvaLia.databinding.ViewProfileEvaluationStarBinding
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ProfileBadgeViewStyleable
import unnamed.StarRatingClickListener

class ProfileEvaluationStarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    @JvmField val starViews = ArrayList<AppCompatImageView>()
    @JvmField val isUpdating = AtomicBoolean(false)
    @JvmField val isFixedLocked = AtomicBoolean(false)

    @JvmField var isReadOnly = false
    @JvmField var checkedStar = 0
    private var partialStar = 0
    @JvmField var isFixed = false

    lateinit var valueUpdateCallback: (Int) -> Unit

    private fun updateStars() {
        // Each star is first set to half or empty, then replaced with a full star when its index
        // is below checkedStar. For example, checkedStar 2 and partialStar 3 give full, full,
        // half, empty, empty, and any checkedStar above 5 fills all five.
        starViews
            .forEachIndexed { index, view ->
                view.setImageResource(if (index < partialStar) R.drawable.ic_evaluation_star_half else R.drawable.ic_evaluation_star_empty)
                if (index < checkedStar) view.setImageResource(R.drawable.ic_evaluation_star_full)
            }
    }

    fun setFixedStar(evaluation: Int) {
        this.isFixed = true
        this.isFixedLocked.set(true)
        this.isReadOnly = false
        this.checkedStar = evaluation
        this.partialStar = 0

        this.updateStars()
    }

    init {
        // The view is inflated without attaching, so the returned view is the layout's own root;
        // it is then added and bound.
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_profile_evaluation_star,
            this,
            false
        )
        view.also(::addView)
        val binding = ViewProfileEvaluationStarBinding.bind(view)
        starViews += binding.profileEvaluationStar1
        starViews += binding.profileEvaluationStar2
        starViews += binding.profileEvaluationStar3
        starViews += binding.profileEvaluationStar4
        starViews += binding.profileEvaluationStar5

        // In the layout editor, or when there are no attributes, every value keeps its default of
        // false or 0.
        if (!isInEditMode && attrs != null) {
            context.obtainStyledAttributes(attrs, ProfileBadgeViewStyleable.PROFILE_EVALUATION_STAR_VIEW).apply {
                isReadOnly = getBoolean(R.styleable.ProfileEvaluationStarView_pes_isReadOnly, false)
                checkedStar = getInt(R.styleable.ProfileEvaluationStarView_pes_checkedStar, 0)
                partialStar = getInt(R.styleable.ProfileEvaluationStarView_pes_partialStar, 0)
                isFixed = getBoolean(R.styleable.ProfileEvaluationStarView_pes_isFixed, false)
                recycle()
            }
        }

        updateStars()
        // Whatever the attributes contained, the lock flag ends init cleared; setFixedStar sets
        // it.
        this.isFixedLocked.set(false)
        starViews.forEachIndexed { index, view -> view.setOnClickListener(StarRatingClickListener(this, index)) }
    }
}
