/*
 * View model that exposes a read-only boolean flow over a private mutable one, holds a nullable
 * pending playground value and a one-shot flag, and passes playground fetches straight to the
 * repository.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.playground.PlayGroundItems
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReactiveToggleState(private val repository: ToggleRepository) : BaseViewModel() {
    val pendingValue = MutableStateFlow<PlayGroundItems?>(null)

    private val _enabled = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = _enabled.asStateFlow()
    val initialized = AtomicBoolean(false)

    /** The playground's sections, in the server's order. */
    suspend fun fetchPlayGroundItems(): PlayGroundItems = repository.fetchPlayGroundItems()
}
