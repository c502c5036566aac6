/*
 * Loads the profile voices for targetIdx and, only on success, replaces the state's voicePaths
 * with idx and path pairs; a failure leaves state as it was.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.profilevoice.ProfileVoice
import kotlinx.coroutines.flow.update

suspend fun ProfileViewModel.fetchProfileVoice() {
    profileStore.loadValue(targetIdx).onSuccess { response: ProfileVoice ->
        state.update {
            it.copy(voicePaths = response.voiceList.map { voice ->
                ProfileVoiceItem(
                    idx = voice.idx,
                    path = voice.path
                )
            })
        }
    }
}
