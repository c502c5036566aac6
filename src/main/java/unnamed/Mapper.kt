/*
 * Holds an optional transform from P to T and an untyped value.
 */
package unnamed

internal class Mapper<P, T> {

    var transform: ((P) -> T)? = null
    var value: Any? = null

}
