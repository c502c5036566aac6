/*
 * A no-argument callback that runs one of two actions chosen by the selector given at
 * construction. invoke casts target to the type that action needs, so a target of another type
 * throws ClassCastException.
 */
package unnamed;

import com.norlanor.presenter.together.friends.TogetherFriendsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * selector 0 dismisses and returns TRUE; any other value sets the held state to FALSE and returns
 * Unit.
 */
public final class DismissOrResetAction implements Function0 {
    public final int selector;
    public final Object target;

    public DismissOrResetAction(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.target;
        // Only 0 picks the dismiss branch; every other selector, including negatives, takes the
        // default branch.
        switch (i) {
            case 0:
                ((Dismissible2) obj).dismiss();
                return Boolean.TRUE;
            default:
                HostState hostState = (HostState) obj;
                int i2 = TogetherFriendsActivity.DEFAULT_VALUE;
                hostState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
