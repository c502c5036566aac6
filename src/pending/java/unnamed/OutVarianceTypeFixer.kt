/*
 * Maps each captured type constructor to its own projection, rewriting star projections as
 * out-projections of the same type. Any other key gets no substitution.
 */
package unnamed

internal class OutVarianceTypeFixer : kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution() {
    override fun get(key: kotlin.reflect.jvm.internal.impl.types.TypeConstructor): kotlin.reflect.jvm.internal.impl.types.TypeProjection? {
        // Keys that aren't CapturedTypeConstructor give null. When projection.isStarProjection holds, OUT_VARIANCE is forced.
        val captured = key as? kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor ?: return null
        if (captured.getProjection().isStarProjection()) {
            val variance = kotlin.reflect.jvm.internal.impl.types.Variance.OUT_VARIANCE
            val type = captured.getProjection().type
            return kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl(variance, type)
        }
        // Projections that are not stars come back as the same object, with their variance
        // unchanged.
        return captured.getProjection()
    }
}
