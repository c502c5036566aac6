/*
 * Handles each nickname edit on EditBasicInfoViewModel. It stores the new text in uiState, cancels
 * any pending check job, then picks a status: tooLong above 10 characters, empty for no characters
 * or for text equal to the "nickname" argument, and otherwise a CheckNicknameBlock launched in
 * viewModelScope. That job is kept in submitJob so the next edit can cancel it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NicknameUpdater(
    private val receiver: EditBasicInfoViewModel
) : Function1<String, Unit> {

    override fun invoke(nickname: String) {
        val state = receiver.uiState
        // Compare-and-set loop: if another writer changed the state between read and write, the
        // copy is rebuilt from the fresh value and retried, so no concurrent update is lost.
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, current.copy(nickname = current.nickname.copy(text = nickname)))) break
        }

        val previousJob = receiver.submitJob
        // Cancelling first means a check started for earlier text is cancelled before a new status
        // or job is set.
        if (previousJob != null) previousJob.cancel(null)

        val length = nickname.length
        // Example: an 11-character nickname sets tooLong with no check, while 10 characters goes
        // on to the other branches.
        if (length > 10) {
            while (true) {
                val current = state.value
                val status = NicknameStatus.tooLong
                if (state.compareAndSet(current, current.copy(nickname = current.nickname.copy(status = status)))) break
            }
        } else if (length == 0) {
            while (true) {
                val current = state.value
                val status = NicknameStatus.empty
                if (state.compareAndSet(current, current.copy(nickname = current.nickname.copy(status = status)))) break
            }
        } else {
            val args = receiver.args
            val bundle = args.bundle
            val savedNickname = bundle.get("nickname")
            // Text equal to the nickname passed in the arguments gets the empty status without any
            // check.
            if (nickname == savedNickname) {
                while (true) {
                    val current = state.value
                    val status = NicknameStatus.empty
                    if (state.compareAndSet(current, current.copy(nickname = current.nickname.copy(status = status)))) break
                }
            } else {
                val scope = receiver.viewModelScope
                val block = CheckNicknameBlock(receiver, nickname, null)
                receiver.submitJob = scope.launch(block = block)
            }
        }
    }
}
