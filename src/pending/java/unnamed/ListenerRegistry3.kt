/*
 * Holds a copy-on-write set of permission listeners and one volatile TrustAgent reference.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArraySet

class ListenerRegistry {
    val listeners = CopyOnWriteArraySet<TrustPermissionListener>()
    @Volatile var listener: TrustAgent? = null
}
