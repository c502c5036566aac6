/*
 * Pairs a ReferenceSource with an atomic ConditionalForwarder reference that starts as null.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

@PagingApi
class ReferenceHolder(@JvmField val source: ReferenceSource) {
    @JvmField
    val reference = AtomicReference<ConditionalForwarder?>(null)
}
