/*
 * Pairs an optional start value with a converter between T and V.
 */
package unnamed

class AnimationSpecEntry<T, V : AnimationVector>(
    val startValue: Float?,
    val converter: TwoWayConverter<T, V>
)
