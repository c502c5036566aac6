package unnamed

import com.DorvaLia.R
import com.norlanor.presenter.loginhome.LoginHomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

internal fun LoginHomeActivity.findUserIdentity(callback: LoginType, scope: CoroutineScope) {
    scope.launch {
        // With the identity setting off, login is requested with no user id and no lookup is made.
        if (!preferenceManager.identitySetting().isEnabled()) {
            viewModel.requestLogin(null, callback)
            return@launch
        }
        // Cancellation is passed on; any other failure skips the request and is shown to the user.
        val result = try {
            Result.success(loginHomeRepository.fetchUserIdentity(false))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // If the lookup fails, requestLogin is not called for this attempt and a login error shows.
        result.onSuccess { user ->
            viewModel.requestLogin(user.userId, callback)
        }.onFailure {
            toast(R.string.Fail_to_login_due_to_server_error)
        }
    }
}
