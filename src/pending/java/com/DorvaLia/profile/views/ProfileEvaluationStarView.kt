/*
 * Draws a row of five star images whose look comes from two counts, checkedStar and
 * highlightedStar. The starting counts, a fixed-mode flag and a clickable flag are read from XML
 * attributes. In the layout editor, or when there are no attributes, they all stay at zero or
 * false. Each star gets a StarClickListener carrying its zero-based index and this view.
 * setFixedStar later switches the row to a fixed, locked value. updateStarImages must run after
 * any change to the counts for the images to follow.
 */
package com.DorvaLia.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.ValueUpdateCallback
import com.DorvaLia.R
import java.util.concurrent.atomic.AtomicBoolean
import starclicks.StarClickListener
import unnamed.StyleableAttrs
import unnamed.ViewLookup

@Suppress("NAME_SHADOWING")
class ProfileEvaluationStarView(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr, 0) {

    private var valueUpdateCallback: ValueUpdateCallback<Int>? = null

    private val stars = mutableListOf<AppCompatImageView>()

    private val updating = AtomicBoolean(false)
    private val locked = AtomicBoolean(false)

    private var clickable = false
    private var initialCheckedStar = 0
    /**
     * Readable from outside but only written here, from XML or from setFixedStar.
     */
    var checkedStar = 0
        private set
    private var initialHighlightStar = 0
    private var highlightedStar = 0
    private var fixedMode = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_profile_evaluation_star, this, false)
            .let { root ->
                this.addView(root)
                // Fails the same way for any child the inflated layout lacks
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
                val starOne = ViewLookup.findChildViewById(R.id.profile_evaluation_star_1, root) as AppCompatImageView?
                    ?: missingView(R.id.profile_evaluation_star_1)
                val starTwo = ViewLookup.findChildViewById(R.id.profile_evaluation_star_2, root) as AppCompatImageView?
                    ?: missingView(R.id.profile_evaluation_star_2)
                val starThree = ViewLookup.findChildViewById(R.id.profile_evaluation_star_3, root) as AppCompatImageView?
                    ?: missingView(R.id.profile_evaluation_star_3)
                val starFour = ViewLookup.findChildViewById(R.id.profile_evaluation_star_4, root) as AppCompatImageView?
                    ?: missingView(R.id.profile_evaluation_star_4)
                val starFive = ViewLookup.findChildViewById(R.id.profile_evaluation_star_5, root) as AppCompatImageView?
                    ?: missingView(R.id.profile_evaluation_star_5)

                // isInEditMode skips attribute reading in the layout preview; without attrs there
                // is nothing to read.
                if (!isInEditMode && attr != null) {
                    context.obtainStyledAttributes(attr, StyleableAttrs.ProfileEvaluationStarView).apply {
                        clickable = getBoolean(3, false)

                        initialCheckedStar = getInt(
                            0,
                            DEFAULT_STAR
                        )
                        // The initial value and the current value start equal; only the current
                        // one changes afterwards.
                        checkedStar = initialCheckedStar

                        initialHighlightStar = getInt(
                            1,
                            DEFAULT_STAR
                        )

                        highlightedStar = initialHighlightStar

                        fixedMode =
                            getBoolean(2, false)

                        recycle()
                    }
                }

                // The order of this list fixes each star's index, which both updateStarImages and
                // the click listeners rely on.
                stars.add(starOne)
                stars.add(starTwo)
                stars.add(starThree)
                stars.add(starFour)
                stars.add(starFive)

                updateStarImages()
                locked.set(false)
                // Listeners are attached after the first draw, once the list holds all five stars.
                stars.forEachIndexed { index, stat ->
                    stat.setOnClickListener(StarClickListener(index, 1, this))
                }
            }
    }

    private fun updateStarImages() {
        // Each star first gets the highlighted or plain image by its index, then the checked image
        // replaces it when its index is below checkedStar. For example, with highlightedStar 4 and
        // checkedStar 2, stars 0 and 1 are checked, stars 2 and 3 are highlighted and star 4 is
        // plain.
        stars.forEachIndexed { i, v ->
            val star = if (i < highlightedStar) {
                2131232254
            } else {
                2131232253
            }
            v.setImageResource(star)
            if (i < checkedStar) {
                v.setImageResource(2131232252)
            }
        }
    }

    /**
     * Marks the row fixed, locked and not clickable, checks the given number of stars and clears
     * highlighting, since DEFAULT_STAR is 0. A value of 5 or more checks all five stars; 0 or less
     * checks none.
     */
    fun setFixedStar(star: Int) {
        fixedMode = true
        locked.set(true)
        clickable = false
        checkedStar = star
        highlightedStar = DEFAULT_STAR
        updateStarImages()
    }

    /**
     * Only stored here; the view itself does not call it.
     */
    fun setValueUpdateCallback(valueUpdateCallback: ValueUpdateCallback<Int>) {
        this.valueUpdateCallback = valueUpdateCallback
    }

    companion object {
        private const val DEFAULT_STAR = 0
    }
}
