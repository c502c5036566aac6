/*
 * Single-method contract for supplying a pending result of provided items.
 */
package unnamed

interface FlowProvider {
    fun flow(): PendingResult<ProvidedItem>
}
