/*
 * Maps each declared variance to the matching projection variance.
 */
package unnamed

object VarianceConverter {
    /**
     * The when must stay exhaustive, so adding a new DeclaredVariance constant requires adding a
     * branch here.
     */
    fun toVariance(variance: DeclaredVariance): ProjectionVariance = when (variance) {
        DeclaredVariance.INVARIANT -> ProjectionVariance.INV
        DeclaredVariance.IN_VARIANCE -> ProjectionVariance.IN
        DeclaredVariance.OUT_VARIANCE -> ProjectionVariance.OUT
    }
}
