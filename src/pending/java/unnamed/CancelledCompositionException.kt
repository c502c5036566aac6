package unnamed

import androidx.compose.runtime.internal.PlatformOptimizedCancellationException

/**
 * Signals that a coroutine scope was cancelled because it left the composition.
 */
class CancelledCompositionException :
    PlatformOptimizedCancellationException("The coroutine scope left the composition")
