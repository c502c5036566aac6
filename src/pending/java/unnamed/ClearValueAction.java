package unnamed;

public final class ClearValueAction implements Supplier2 {
    public final HostState state;

    public ClearValueAction(HostState state) {
        this.state = state;
    }

    /**
     * Sets the held state to null on every call and returns Unit.
     */
    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
