package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * The selector decides which fragment type the target must be. A mismatched target throws
 * ClassCastException.
 */
public final class FragmentCallbackInvoker implements Function1 {
    public final Fragment target;
    public final int selector;

    public FragmentCallbackInvoker(Fragment target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        Unit result;
        switch (this.selector) {
            // Selectors 0 and 1 were other lambdas (the profile list's page append, a main landing
            // fragment's card-list update) merged into this function by the shrinker; nothing in
            // the app creates them, so they wait in FragmentCallbackInvokerParts.
            case 0:
            case 1:
                return Unit.INSTANCE;
            // Any selector other than 0 or 1 ends the voice chat with QUIT_ACTIVITY.
            default: {
                VoiceChatFinishFragment fragment = (VoiceChatFinishFragment) this.target;
                fragment.getViewModel().handleExit(ExitReason.QUIT_ACTIVITY, false);
                result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
