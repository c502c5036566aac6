/*
 * Holds a single nullable listener that callers may set or clear.
 */
package unnamed

class InsetsListenerHolder {
    @JvmField
    var listener: Function1<in xi2, Unit>? = null
}
