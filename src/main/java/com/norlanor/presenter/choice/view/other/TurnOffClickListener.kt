package com.norlanor.presenter.choice.view.other

import android.view.View

/** The turned-off choice screen's button (kind 0): turns the choice tab back on. */
class TurnOffClickListener(private val view: ChoiceTurnOffView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        ChoiceTurnOffView.subscribeToTurnOff(view)
    }
}
