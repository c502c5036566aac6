/*
 * Validates a nickname and writes the outcome into the view model's UI state flow. Empty or
 * over-long input fails without a network call; otherwise the repository check decides, and every
 * path ends with exactly one state update.
 */
package unnamed

import android.content.Context
import com.DorvaLia.R
import kotlinx.coroutines.flow.update
import retrofit2.HttpException

suspend fun updateNickname(
    nickname: String,
    viewModel: SignUpProfileViewModel,
    token: String,
    context: Context
) {
    val locState = viewModel.uiState
    val repository = viewModel.nicknameRepository

    // Only the error flag changes here; the field keeps its previous error text and value.
    if (nickname.isEmpty()) {
        locState.update {
            it.copy(
                nickname = it.nickname.copy(isError = true)
            )
        }
        return
    }

    // The limit counts UTF-16 units: a 10-character name passes, and 11 fails.
    if (nickname.length > 0xa) { // 10
        val msg = context.getString(R.string.invalid_nickname_length_msg)
        locState.update {
            it.copy(nickname = it.nickname.copy(isError = true, errorText = msg))
        }
        return
    }

    // Only reached for lengths 1 to 10, so the server never sees an empty name.
    val checkResult = repository.checkNickname(token, nickname)
    val result = checkResult.getOrNull()
    // A reply the server rejects shows the server's own message.
    if (checkResult.isSuccess && result != null) {
        if (!result.isSuccessful()) {
            val msg2 = result.getMsg()
            locState.update {
                it.copy(nickname = InputFieldUiState(true, msg2, nickname))
            }
            return
        }
    }

    // A 400 or 401 sets the error flag without any error text.
    val e = checkResult.exceptionOrNull()
    if (e != null && e is HttpException) {
        val code = e.code()
        if (code == 401) {
            locState.update {
                it.copy(nickname = InputFieldUiState(isError = true, value = nickname))
            }
            return
        } else if (code == 400) {
            locState.update {
                it.copy(nickname = InputFieldUiState(isError = true, value = nickname))
            }
            return
        }
    }

    // Any other exception, including other HTTP codes, ends the same way as a 400 or 401.
    if (e != null) {
        locState.update {
            it.copy(nickname = InputFieldUiState(isError = true, value = nickname))
        }
        return
    }

    // Fallback
    locState.update {
        // Reached on an accepted reply, or when a success held a null body.
        it.copy(nickname = InputFieldUiState(value = nickname))
    }
}
