/*
 * Clears the host state and then opens the phone verification route.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PhoneVerificationAction implements Function0 {
    public final Context context;

    public final HostState state;

    public PhoneVerificationAction(HostState hostState, Context context) {
        this.context = context;
        this.state = hostState;
    }

    @Override
    public final Object invoke() {
        // The state is set to null before navigation starts, so the host is already reset when the
        // new screen opens.
        state.setValue(null);
        ScreenRouter.open(this.context, 12, "user/phone_verification");
        return Unit.INSTANCE;
    }
}
