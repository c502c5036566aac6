/*
 * Holds an IntObjectMap of TypedValue that clear empties under this object's lock.
 */
package unnamed

import android.util.TypedValue

class TypedValueHolder {
    val values = IntObjectMap<TypedValue>()

    fun clear() = synchronized(this) {
        values.clear()
    }
}
