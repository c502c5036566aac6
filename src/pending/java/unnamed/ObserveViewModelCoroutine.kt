/*
 * Coroutine body that collects the activity's verification UI state source with a
 * TimerStateCollector, so every state emitted updates that activity's views.
 */
package unnamed

import com.norlanor.presenter.login.EmailVerificationActivity

import kotlinx.coroutines.CoroutineScope

class ObserveViewModelCoroutine(val activity: EmailVerificationActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState.source.collect(TimerStateCollector<Any>(activity))
    }
}
