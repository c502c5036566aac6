/*
 * A single-method callback that takes one value of type T and can be written as a lambda.
 */
package unnamed

fun interface Consumer2<T> {
    fun accept(value: T)
}
