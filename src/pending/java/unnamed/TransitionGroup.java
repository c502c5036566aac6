package unnamed;

public final class TransitionGroup extends bee {
    /**
     * H is cleared, then three children are added in this order.
     */
    public TransitionGroup() {
        H = false;
        N(new pb4(2));
        N(new ke1());
        N(new pb4(1));
    }
}
