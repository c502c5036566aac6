/*
 * Looks up accounts for a keyword through the repository inside call and reports the result as an
 * event. It sends not-found when no accounts return, and found otherwise, after starting a
 * re-login user fetch.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norlanor.dorvalia.data.entity.user.FindId
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal fun LoginHomeViewModel.findId(
    keyword: String,
    authReasonType: AuthReasonType,
) = call {
    flow {
        emit(repository.findId(keyword))
    }
        .mapNotNull { it.data }
        .onEach { findId: FindId ->

            if (findId.userAccounts.isEmpty()) {
                sendEvent(LoginHomeViewModel.Event.IdNotFound(authReasonType))
            } else {
                // This is launched separately, so the found event is sent without waiting for the
                // fetch to finish.
                viewModelScope.launch {
                    fetchReLoginUser()
                }
                sendEvent(LoginHomeViewModel.Event.IdFound(findId, authReasonType))
            }
        }
        .catch { error ->
            Firebase.crashlytics.recordException(error)
        }
}
