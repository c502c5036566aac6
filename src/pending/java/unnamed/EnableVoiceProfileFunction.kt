/*
 * Callable reference that, when invoked, writes true under the voice-profile preference key on its
 * receiver view model and clears voiceProfilePrompt.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class EnableVoiceProfileFunction(arity : Int, receiver : Any?, owner : Class<*>, name : String, signature : String, flags : Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val profileViewModel = receiver as ProfileViewModel2
        profileViewModel.prefs.putBoolean("is_hear_user_profile_voice", true)
        val state = profileViewModel.state
        // update retries the copy until it is stored atomically.
        state.update { it.copy(voiceProfilePrompt = null) }
    }
}
