package unnamed;

/**
 * Binds a fixed argument so a one-argument action can run as a no-argument call.
 */
public final class ArgBoundAction implements uz4 {
    public final wz4 action;
    public final CallbackArgument argument;

    @Override
    public final Object invoke() {
        this.action.invoke(this.argument);
        return zme.a;
    }

    public ArgBoundAction(wz4 action, CallbackArgument argument) {
        this.action = action;
        this.argument = argument;
    }
}
