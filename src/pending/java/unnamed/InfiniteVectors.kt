/*
 * Holds shared vectors of one to four dimensions filled with positive or negative infinity, plus a
 * factory for float animatables that use the float converter.
 */
package unnamed

object InfiniteVectors {
    /**
     * Object properties, so every access returns the same vector instance rather than a new one.
     */
    val maxVector = Vector1D(Float.POSITIVE_INFINITY)
    val maxVector2 = Vector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    val maxVector3 = Vector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    val maxVector4 = Vector4D(
        Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY
    )
    val minVector = Vector1D(Float.NEGATIVE_INFINITY)
    val minVector2 = Vector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
    val minVector3 = Vector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
    val minVector4 = Vector4D(
        Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY
    )

    /**
     * Each call builds a new animatable starting at initialValue.
     */
    fun floatAnimatable(initialValue: Float) = AnimatableValue(initialValue, VectorConverters.floatConverter, 0.01f)
}
