/*
 * Disposing clears the target's value by setting it to null.
 */
package unnamed

class ListenerDisposable4(
    val target: ValueHolder
) : Disposable4 {
    override fun dispose() {
        (target as MultiValueState).setValue(null)
    }
}
