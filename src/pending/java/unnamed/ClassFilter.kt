/*
 * A sealed filter over functions of an owner. AcceptAll passes every descriptor. RejectAnnotated
 * passes only descriptors that lack FilterAnnotations.rejectedAnnotation.
 */
package unnamed

sealed interface ClassFilter {

    object AcceptAll : ClassFilter {
        override fun accepts(owner: Extendable, descriptor: CopyableFunctionDescriptor) = true
    }

    /**
     * Ignores the owner and decides only from the descriptor's annotations.
     */
    object RejectAnnotated : ClassFilter {
        override fun accepts(owner: Extendable, descriptor: CopyableFunctionDescriptor) =
            !descriptor.annotations.hasAnnotation(FilterAnnotations.rejectedAnnotation)
    }

    /**
     * Whether [descriptor] of [owner] passes this filter.
     */
    fun accepts(owner: Extendable, descriptor: CopyableFunctionDescriptor): Boolean
}
