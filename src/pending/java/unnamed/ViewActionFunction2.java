package unnamed;

import android.view.View;

import com.norlanor.presenter.sologram.feed.SologramFeedViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kind fixes the target and argument types: 0 is a LiveUserViewHolder, 1 is a
 * SologramFeedViewModel given a Throwable, and any other kind is a VoiceListenFragment given a
 * Boolean.
 */
public final class ViewActionFunction2 implements Function1 {
    public final int kind;
    public final Object target;

    public ViewActionFunction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                LiveUserViewHolder liveUserViewHolder = (LiveUserViewHolder) target;
                liveUserViewHolder.binding.overlay.animate().alphaBy(0.0F).setDuration(500).withEndAction(new LiveUserFadeEndAction(liveUserViewHolder));
                return Unit.INSTANCE;
            case 1:
                ((SologramFeedViewModel) target).error.emit((Throwable) obj);
                return Unit.INSTANCE;
            default:
                VoiceListenFragment voiceListenFragment = (VoiceListenFragment) target;
                Boolean enabled = (Boolean) obj;
                VoiceListenFragmentBinding voiceBinding = voiceListenFragment.binding;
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
