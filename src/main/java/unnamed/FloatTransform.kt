/*
 * Declares a mapping from one Float to another, for implementers to supply.
 */
package unnamed

interface FloatTransform {

    fun transform(value: Float): Float

    fun transformOr(value: Float, default: Float) = default

}
