package unnamed;

/**
 * Adapts a held callback invoker. The payload must be a CallbackPayload or the cast throws.
 */
public final class FunctionAdapter implements ApplyFunction, FunctionHolder {
    public final Object function;

    public FunctionAdapter(Object function) {
        this.function = function;
    }

    @Override // unnamed.ApplyFunction
    public Object apply(Object payload) {
        return ((JavascriptCallbackInvoker) this.function).invoke((CallbackPayload) payload);
    }
}
