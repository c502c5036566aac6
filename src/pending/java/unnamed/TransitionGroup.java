package unnamed;

public final class TransitionGroup extends androidx.transition.TransitionSet {
    /**
     * mPlayTogether is cleared (sequential ordering), then three children are added in this order.
     */
    public TransitionGroup() {
        mPlayTogether = false;
        addTransition(new androidx.transition.Fade(2));
        addTransition(new androidx.transition.ChangeBounds());
        addTransition(new androidx.transition.Fade(1));
    }
}
