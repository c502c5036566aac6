package com.norlanor.presenter.peoplearound.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity

/**
 * One check-in's page of the people-around pager: its users' views sit on a ring around the centre view (PeopleAroundAdapter
 * places them); a tap on a user goes to the user click listener with the check-in and the user.
 */
class PeopleAroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /** The child the users are placed around (circle constraints). */
    val centerViewId: Int = R.id.people_around_center

    var checkinIdx: Int = 0
    var users: List<PeopleAroundEntity.User>? = null
    var userViews: List<View>? = null
    var userClickListener: ((Int, PeopleAroundEntity.User) -> Unit)? = null
        private set

    /** Keeps the listener and sets it on the user views now shown (the adapter sets it again after each bind). */
    fun setOnUserClickListener(listener: (Int, PeopleAroundEntity.User) -> Unit) {
        userClickListener = listener
        val users = users ?: return
        userViews?.forEachIndexed { index, view ->
            val user = users.getOrNull(index) ?: return@forEachIndexed
            view.setOnClickListener { listener(checkinIdx, user) }
        }
    }

    companion object {
        /** Each user's distance from the centre, as a share of the ring's radius, by how many users the page has (1 to 8). */
        @JvmField
        val RADIUS_RATIOS: Array<FloatArray> = Array(8) { FloatArray(it + 1) { 1f } }
    }
}
