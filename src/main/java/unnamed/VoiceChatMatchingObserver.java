/*
 * On each emitted item, whatever its value, sends a request for the profile held by the fragment's
 * view model, using the profile's user index and a situation string.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatProfile;

import io.reactivex.functions.Consumer;

public final class VoiceChatMatchingObserver implements Consumer<Object> {
    public final VoiceChatFinishFragment fragment;

    public VoiceChatMatchingObserver(VoiceChatFinishFragment voiceChatFinishFragment) {
        this.fragment = voiceChatFinishFragment;
    }

    @Override
    public final void accept(Object obj) {
        VoiceChatProfile voiceChatProfile = this.fragment.getViewModel().getProfile();
        // With no profile in the view model, nothing is sent.
        if (voiceChatProfile != null) {
            int userIdx = voiceChatProfile.getUserIdx();
            VoiceChatViewModel2 viewModel = this.fragment.getViewModel();
            String situation;
            // The profile is read again here. Its own situation is used when present; otherwise
            // the fragment's fast-matching flag picks FAST_MATCHING_OPEN or NORMAL_OPEN.
            VoiceChatProfile rereadProfile = this.fragment.getViewModel().getProfile();
            if (rereadProfile == null || (situation = rereadProfile.getSituation_()) == null) {
                situation = this.fragment.getFastMatchingFlag() ? OpenSituation.FAST_MATCHING_OPEN.getSituation() : OpenSituation.NORMAL_OPEN.getSituation();
            }
            viewModel.sendRequest(userIdx, situation);
        }
    }
}
