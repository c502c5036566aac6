/*
 * Emits a SendLikeSuccess effect carrying the letter from a coroutine in viewModelScope, since
 * emit suspends.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ProfileViewModel.onSuccessWriteLetter(letter: String) {
    viewModelScope.launch {
        eventChannel.emit(UiEffect.SendLikeSuccess(letter))
    }
}
