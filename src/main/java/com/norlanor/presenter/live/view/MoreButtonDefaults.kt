package com.norlanor.presenter.live.view

/** MoreButton's listeners until the screen sets its own: a finished more request or countdown does nothing more. */
object DefaultMoreDataListener : () -> Unit {
    override fun invoke() {}
}

object DefaultOnRemainFinished : () -> Unit {
    override fun invoke() {}
}
