package unnamed;

import com.tnkfactory.ad.off.AdEventHandler;

public final class AdEventRequest implements NoArgFunction {
    @Override
    public final Object invoke() {
        // Returns whatever AdEventHandler.b returns, on every call.
        return AdEventHandler.b();
    }
}
