/*
 * A reflective getter whose get casts the receiver to HostState and returns its value; any other
 * receiver throws ClassCastException.
 */
package unnamed

class ValueReference(receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) : ReflectiveMethodGetter(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        val state = receiver as HostState
        return state.value
    }

}
