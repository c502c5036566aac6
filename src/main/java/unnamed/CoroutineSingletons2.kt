package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Shared reference to the coroutine suspension marker.
 */
@JvmField
val SUSPENDED: Any = COROUTINE_SUSPENDED
