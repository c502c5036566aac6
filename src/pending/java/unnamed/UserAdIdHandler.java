/*
 * One-argument callback whose mode picks its behavior. Mode 0 logs the argument as a Throwable
 * under an ad-id update message and returns Unit. Any other mode adds default image options to the
 * given flow builder and returns the builder that with produces.
 */
package unnamed;

import android.util.Log;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UserAdIdHandler implements Function1 {
    public final int mode;

    public UserAdIdHandler(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.mode) {
            case 0: {
                Log.e("TAG", "updateUserAdId: ", (Throwable) p0);
                return Unit.INSTANCE;
            }
            default: {
                FlowBuilder setupFlow = (FlowBuilder) p0;
                // getClass() throws NullPointerException on a null builder, and the later call
                // checks the returned builder the same way.
                setupFlow.getClass();
                FlowBuilder result = setupFlow.with(ImageOptions2.create());
                result.getClass();
                return result;
            }
        }
    }
}
