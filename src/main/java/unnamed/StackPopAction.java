/*
 * Runs as an Rx Action on a VoiceListenViewModel: it posts SHOW_ANIMATION to listenEvents, pops
 * the newest matched voice and then sets hasHistory to whether any voices remain.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.voice.MatchedUserVoice;

import io.reactivex.functions.Action;

import java.util.Stack;

public final class StackPopAction implements Action {

    public final VoiceListenViewModel viewModel;

    public StackPopAction(final VoiceListenViewModel voiceListenViewModel) {
        super();
        this.viewModel = voiceListenViewModel;
    }

    @Override
    public final void run() {

        final VoiceListenViewModel viewModel = this.viewModel;

        viewModel.listenEvents.setValue(VoiceListenFragment.ListenEvent.SHOW_ANIMATION);

        final Stack<MatchedUserVoice> matchedVoices = viewModel.matchedVoices;
        // Stack.pop throws EmptyStackException on an empty stack, so at least one voice must be
        // present; with two voices, one remains and hasHistory becomes true.
        matchedVoices.pop();

        // Returns true if the stack is empty.
        final boolean empty = matchedVoices.empty();

        // Invert boolean value
        viewModel.hasHistory.setValue(empty ^ true);
    }
}
