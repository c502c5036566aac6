/*
 * Reacts to each CheckRateData delivered through androidx.lifecycle observation. In the
 * VoiceChatFinishFragment given to the constructor, the rating view gives way to the feedback
 * text, which is then filled with getFeedback. The fragment's binding is read again before each of
 * the three view updates, so it must be set before any value arrives. A null binding throws
 * UninitializedPropertyAccessException.
 */
package unnamed;


import android.view.View;

import androidx.fragment.app.Fragment;

import com.norlanor.dorvalia.data.entity.voicechat.CheckRateData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer of the voice chat finish screen's rating check (type 0); the voice message recorder's
 * timer (type 1) waits in ProfileObserverParts.
 */
public final class ProfileObserver implements androidx.lifecycle.Observer {
    /**
     * Always 0, since the only constructor sets it, and onChanged switches on it.
     */
    public final int type;
    /**
     * Held as a plain Fragment and cast back to VoiceChatFinishFragment in onChanged.
     */
    public final Fragment fragment;

    public ProfileObserver(VoiceChatFinishFragment voiceChatFinishFragment) {
        this.type = 0;
        this.fragment = voiceChatFinishFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                VoiceChatFinishFragment voiceChatFinishFragment = (VoiceChatFinishFragment) this.fragment;
                // A value of another type throws ClassCastException. A null value passes the cast,
                // but it fails at getFeedback after both visibility changes have already run.
                CheckRateData checkRateData = (CheckRateData) obj;
                FragmentVoiceChatFinishBinding fragmentVoiceChatFinishBinding = voiceChatFinishFragment.binding;
                if (fragmentVoiceChatFinishBinding != null) {
                    // The rating view is hidden but keeps its layout space. The feedback text
                    // then turns visible.
                    fragmentVoiceChatFinishBinding.ratingView.setVisibility(View.INVISIBLE);
                    FragmentVoiceChatFinishBinding fragmentVoiceChatFinishBinding2 = voiceChatFinishFragment.binding;
                    if (fragmentVoiceChatFinishBinding2 != null) {
                        fragmentVoiceChatFinishBinding2.feedbackText.setVisibility(View.VISIBLE);
                        FragmentVoiceChatFinishBinding fragmentVoiceChatFinishBinding3 = voiceChatFinishFragment.binding;
                        if (fragmentVoiceChatFinishBinding3 != null) {
                            fragmentVoiceChatFinishBinding3.feedbackText.setText(checkRateData.getFeedback());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            // Not reached, because the call above always throws; this line only
                            // ends the branch for Java's reachability rules.
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Type 1 (a voice message recorder's timer) waits in ProfileObserverParts: nothing
                // creates it.
                return;
        }
    }
}
