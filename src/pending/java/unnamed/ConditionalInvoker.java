package unnamed;

public final class ConditionalInvoker implements Supplier2 {

    public final NavigationHandler handler;
    public final Supplier2 action;

    public ConditionalInvoker(NavigationHandler navigationHandler, Supplier2 supplier2) {
        this.handler = navigationHandler;
        this.action = supplier2;
    }

    @Override
    public final Object invoke() {
        // Runs the action only when the handler's check fails. The check runs on every invocation.
        if (!this.handler.check()) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
