/*
 * No-argument action with two behaviors by kind: kind 0 returns what a static ad-item helper gives
 * for the target, and any other kind moves focus off the input view on the sign-up profile screen.
 */
package unnamed;

import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import com.tnkfactory.ad.style.ITnkOffAdItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupplierAction implements Function0 {
    public final int kind;

    public final Object target;

    public SupplierAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return ITnkOffAdItem.b((ITnkOffAdItem) obj);
            default:
                SignUpProfileActivity signUpProfileActivity = (SignUpProfileActivity) obj;
                int i = SignUpProfileActivity.DEFAULT_INDEX;
                signUpProfileActivity.getBinding().inputView.clearFocus();
                // Focus is cleared from the input before the holder requests it, which leaves the
                // holder as the focused view.
                signUpProfileActivity.getBinding().focusHolder.requestFocus();
                return Unit.INSTANCE;
        }
    }
}
