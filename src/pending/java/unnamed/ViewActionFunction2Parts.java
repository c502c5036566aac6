package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewActionFunction2's kinds 0 and 2 and up: other lambdas (a live user row's overlay fade, an older voice listen
 * screen's action button) merged into the feed's error function by the shrinker; nothing in the app creates them,
 * and they use classes the tree lacks (LiveUserViewHolder, LiveUserFadeEndAction, VoiceBinding), so they stay out of
 * the build.
 */
final class ViewActionFunction2Parts {
    static Object invoke(Object target, Object obj, int i) {
        switch (i) {
            case 0:
                LiveUserViewHolder liveUserViewHolder = (LiveUserViewHolder) target;
                liveUserViewHolder.binding.overlay.animate().alphaBy(0.0F).setDuration(500).withEndAction(new LiveUserFadeEndAction(liveUserViewHolder));
                return Unit.INSTANCE;
            default:
                VoiceListenFragment voiceListenFragment = (VoiceListenFragment) target;
                Boolean enabled = (Boolean) obj;
                VoiceBinding voiceBinding = voiceListenFragment.binding;
                // A missing binding always ends in a throw here; the method never returns on this
                // path.
                if (voiceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View actionButton = voiceBinding.actionButton;
                // The argument is unboxed, so a null Boolean throws NullPointerException.
                actionButton.setEnabled(enabled);
                return Unit.INSTANCE;
        }
    }
}
