/*
 * Loads the current user's profile voices through the session and replaces the voices list in the
 * view model's state; a failure or null data leaves the state unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.update

class ProfilePreviewFetchContinuation(private val viewModel: StateHolderViewModel) {

    suspend operator fun invoke() {
        val profileVoice = runCatching { viewModel.session.getProfileVoice(viewModel.config.userIdx()).data }
                .getOrNull()

        if(profileVoice != null) viewModel.stateFlow.update { ui ->
            val voices = profileVoice.voiceList.map { voice -> VoiceItem(voice.idx, voice.path) }
            ui.copy(voices = voices)
        }
    }

}
