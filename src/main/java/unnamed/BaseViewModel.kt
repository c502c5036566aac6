/*
 * Base for screen view models: Rx subscriptions gather in one composite that is cleared with the
 * model, and launched work runs in the model's coroutine scope.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job as LaunchedJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

  val disposables = CompositeDisposable()

  private val events = MutableSharedFlow<ScreenEvent>()

  val eventFlow = events.asSharedFlow()

  override fun onCleared() {
    disposables.clear()
  }

  fun launchWork(work: suspend () -> Unit): LaunchedJob {
    return viewModelScope.launch {
      work()
    }
  }

  /**
   * The flow has no replay or buffer, so an event emitted while nobody collects is dropped.
   */
  suspend fun emitEvent(event: ScreenEvent) {
    events.emit(event)
  }

}
