package unnamed

/** Switches between a card's two slideshow photos (TransitionUtils.createTransitionAnimator): started, cancelled and reset by the card. */
interface LoopAnimator {
    fun start()

    fun cancel()

    fun reset()
}
