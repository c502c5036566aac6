/*
 * Declares three suspending text operations: measure, layout and prepare. Each takes the text and
 * a Long constraints value and returns an untyped result.
 */
package unnamed

interface TextLayoutProvider {
    suspend fun measure(text: CharSequence, constraints: Long): Any?
    suspend fun layout(text: CharSequence, constraints: Long): Any?
    suspend fun prepare(text: CharSequence, constraints: Long): Any?
}
