/*
 * Binds a LandingInfo to a one-argument callback so it can run later as a no-argument function.
 * invoke passes the stored value, drops the callback's result and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgument implements Function0 {
    public final Function1 callback;
    public final LandingInfo landingInfo;

    public InvokeWithArgument(Function1 callback, LandingInfo landingInfo) {
        this.callback = callback;
        this.landingInfo = landingInfo;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.landingInfo);
        return Unit.INSTANCE;
    }
}
