/*
 * An RxJava Action that puts the holder's candy button back into a usable state: enabled, state
 * reset and scale restored. It reads view and binding through the holder when it runs, so both
 * must be set by then.
 */
package unnamed;

import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity;
import com.DorvaLia.ui.RoundCandyButton;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonResetAction implements Action {
    public final MyIdealTypeHolder holder;

    public ButtonResetAction(MyIdealTypeHolder myIdealTypeHolder) {
        this.holder = myIdealTypeHolder;
    }

    @Override
    public final void run() {
        MyIdealTypeActivity myIdealTypeActivity = this.holder.view;
        if (myIdealTypeActivity == null) {
            // Kotlin's throwUninitializedPropertyAccessException always throws, naming the missing
            // field, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        MyIdealTypeBinding binding = myIdealTypeActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RoundCandyButton roundCandyButton = binding.candyButton;
        roundCandyButton.setEnabled(true);
        roundCandyButton.resetState();
        // Both axes go back to 1.0, undoing any scaling still left on the button.
        roundCandyButton.setScaleX(1.0f);
        roundCandyButton.setScaleY(1.0f);
        if (this.holder.view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }
}
