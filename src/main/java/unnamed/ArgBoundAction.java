/*
 * Wraps a one-argument function and a fixed argument as a no-argument function; every invoke
 * passes that same argument and then returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgBoundAction implements Function0 {
    public final Function1 action;
    public final CallbackArgument argument;

    @Override
    public final Object invoke() {
        this.action.invoke(this.argument);
        return Unit.INSTANCE;
    }

    public ArgBoundAction(Function1 action, CallbackArgument argument) {
        this.action = action;
        this.argument = argument;
    }
}
