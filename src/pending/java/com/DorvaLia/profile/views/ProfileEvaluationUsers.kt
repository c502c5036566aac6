/*
 * Inflates a layout holding three ProfileEvaluationUser views and keeps them in a binding for the
 * caller to fill. Construction throws a NullPointerException naming the resource when any of the
 * three is absent.
 */
package com.DorvaLia.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.AppBarBinding
import com.DorvaLia.R
import unnamed.ViewLookup

class ProfileEvaluationUsers(context: Context, attr:AttributeSet?):
    ConstraintLayout(context, attr, 0) {

    private val binding: AppBarBinding
    private val userList = ArrayList<ProfileEvaluationUser>()

    init {
        // Inflated against this layout without attaching, then added explicitly, the same way as
        // in the single-user view.
        val root = LayoutInflater.from(context).inflate(R.layout.view_profile_evaluation_recommend_users, this, false)
        addView(root)
        // Fails the same way for any child the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val firstUser = ViewLookup.findChildViewById(R.id.recommend_users_first, root) as ProfileEvaluationUser?
            ?: missingView(R.id.recommend_users_first)
        val secondUser = ViewLookup.findChildViewById(R.id.recommend_users_second, root) as ProfileEvaluationUser?
            ?: missingView(R.id.recommend_users_second)
        val thirdUser = ViewLookup.findChildViewById(R.id.recommend_users_third, root) as ProfileEvaluationUser?
            ?: missingView(R.id.recommend_users_third)
        // The three users are passed to the binding in first, second, third order.
        binding = AppBarBinding(root as ConstraintLayout, firstUser, secondUser, thirdUser, 16)
    }
}
