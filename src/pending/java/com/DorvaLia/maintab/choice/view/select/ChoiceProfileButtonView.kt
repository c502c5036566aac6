/*
 * A clickable button bound to one user that holds its idx, candy count and opened flag, with its
 * look driven by a three-state machine with one StateHandler per named state.
 * ChoiceMainProfileView writes these fields and picks the state for each user, and clicks go to
 * ProfileButtonClickListener with a ProfileButtonHandler.
 */
package com.DorvaLia.maintab.choice.view.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.databinding.ChoiceProfileButtonBinding
import app.core.maintab.choice.view.select.ProfileButtonClickListener
import app.core.maintab.choice.view.select.ProfileButtonHandler
import app.core.util.state.StateMachine
import unnamed.StateHandler

class ChoiceProfileButtonView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    var userIdx: Int = 0
    var candyCount: Int = 0
    var opened: Boolean = false

    private val binding = ChoiceProfileButtonBinding.inflate(LayoutInflater.from(context), this, true)

    // One handler per button state, keyed by state name
    val stateMachine = StateMachine(
        "profile_init" to StateHandler(0, this),
        "not_opened" to StateHandler(1, this),
        "candy_used" to StateHandler(2, this)
    )

    init {
        val handler = ProfileButtonHandler(this, context)
        // opened still holds its default false here, so construction always enters profile_init;
        // ChoiceMainProfileView.setUserView later moves opened users to candy_used.
        if (opened) {
            stateMachine.transitionTo("candy_used")
        } else {
            stateMachine.transitionTo("profile_init")
        }

        setOnClickListener(ProfileButtonClickListener(this, handler, context))
    }
}
