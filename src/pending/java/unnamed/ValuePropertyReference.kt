/*
 * Property reference whose get reads value from its receiver; the receiver must be a
 * ViewModelState, otherwise the cast throws.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference0Impl

class ValuePropertyReference(owner: Any?, ownerOwner: Class<*>?, ownerId: String, ownerIdEx: String, flags: Int) : PropertyReference0Impl(owner, ownerOwner, ownerId, ownerIdEx, flags) {
    override fun get(): Any? {
        return (receiver as ViewModelState<*>).value
    }
}
