/*
 * Density scope exposing touch sizing and a suspending pointer-event block runner.
 */
package unnamed

interface PointerInputScope : Density {
    val viewConfiguration: TouchSizing

    suspend fun <R> withPointerInput(block: suspend PointerEventScope.() -> R): R
}
