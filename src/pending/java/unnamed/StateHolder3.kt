/*
 * Gets and attaches an s75 state. defaultHandler returns a new DefaultHandler on each call.
 */
package unnamed

interface StateHolder3 {
    fun getState(): s75
    fun attachState(state: s75)
    fun defaultHandler(): ObserverFactory = DefaultHandler()
}
