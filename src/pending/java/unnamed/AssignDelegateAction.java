package unnamed;

public final class AssignDelegateAction implements Supplier2 {
    public final ComposePredictiveBackHandler handler;
    public final TwoArgFunction onBack;

    public AssignDelegateAction(ComposePredictiveBackHandler handler, TwoArgFunction onBack) {
        this.handler = handler;
        this.onBack = onBack;
    }

    /**
     * Replaces the handler's current back callback. Repeating the call with the same onBack
     * changes nothing.
     */
    @Override
    public final Object invoke() {
        this.handler.currentOnBack = this.onBack;
        return Unit.INSTANCE;
    }
}
