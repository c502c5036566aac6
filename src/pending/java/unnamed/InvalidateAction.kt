/*
 * Calls invalidate on the adapter's host each time it is invoked.
 */
package unnamed

class InvalidateAction(private val composition: ChoiceSelectViewAdapter) : () -> Unit {
    override fun invoke() {
        composition.host.invalidate()
    }
}
