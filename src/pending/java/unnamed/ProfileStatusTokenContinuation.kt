/*
 * Fetches an access token from facebookTalkOAuthManager in a coroutine on the given scope and
 * passes it to viewModel.connectFacebookTalk; no error is shown when fetching fails, and
 * cancelling the scope stops the work.
 */
package unnamed

import com.norlanor.presenter.main.component.ProfileStatusView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

internal fun ProfileStatusView.verifyFacebookToken(scope: CoroutineScope) {
    scope.launch {
        // Cancellation is passed on; any other failure just skips the token.
        val result = try {
            Result.success(facebookTalkOAuthManager.getAccessToken())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onSuccess { token ->
            viewModel.connectFacebookTalk(token)
        }
    }
}
