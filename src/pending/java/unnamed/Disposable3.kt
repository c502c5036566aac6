/*
 * A Modifier2.Listener that also exposes a dispose() call.
 */
package unnamed

interface Disposable3 : Modifier2.Listener {
    public fun dispose()
}
