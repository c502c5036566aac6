/*
 * Collects the flow, discarding every value, and suspends until it completes or fails.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun Flow<Any>.launchInCollect() {
    collect()
}
