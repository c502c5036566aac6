/*
 * Runs the flow that block returns in the view model's scope, recording any error the flow throws
 * to Crashlytics.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

fun BaseViewModel.call(block: suspend () -> Flow<*>) {
    viewModelScope.launch {
        block()
            .catch { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
            }
            .launchIn(this)
    }
}
