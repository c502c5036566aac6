/*
 * Adapts the more button's Int callback to the event's click listener and passes the more button
 * view; the Int value is not read.
 */
package com.DorvaLia.maintab.choice.view.waiting

import com.DorvaLia.api.models.choice.Choice

class MoreButtonClick(
    item: Choice.ChoiceMoreItem,
    private val view: ChoiceWaitingRemainTimeView,
    private val remainTime: ChoiceWaitingRemainTimeView.RemainTime
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        remainTime.onClickListener.onClick(view.binding.holderChoiceMoreButtonView)
    }
}
