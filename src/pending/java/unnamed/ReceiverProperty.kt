/*
 * Reads the bound receiver as a ViewModelState and returns its value; any other receiver throws
 * ClassCastException.
 */
package unnamed

internal class ReceiverProperty(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override operator fun get(): Any? = (receiver as ViewModelState).value
}
