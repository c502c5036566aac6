/*
 * A SimpleFunctionImpl whose copy, bind and session operations all return this same instance, so
 * deriving a changed function yields the unchanged receiver. Its builder drops every setter
 * argument, and build() returns the enclosing object. bindCandidateBase casts its arguments and
 * forwards to bindCandidate, which also returns this. Dependencies are ignored, the function is
 * never suspend, and no user data is found for any key.
 */
package unnamed

class NoOpBuilderSession(
    parent: DeclarationContainer,
    context: SimpleFunction,
    session: Annotations,
    builderInference: Name,
    substitutor: CallableMember.Kind,
    initialTypeInfo: SourceElement,
) : SimpleFunctionImpl(parent, context, session, builderInference, substitutor, initialTypeInfo) {
    /**
     * Discards the given dependencies without storing anything.
     */
    override fun setDependencies(dependencies: Collection<out CallableMember>) {}

    /**
     * Always reports non-suspend, whatever was passed to the constructor.
     */
    override val isSuspend: Boolean get() = false

    /**
     * A new builder object is created on every read, and each setter returns it so chained calls
     * still work, but none of them changes state.
     */
    override val builder: CopyableFunction.Builder<SimpleFunction>
        get() = object : CopyableFunction.Builder<SimpleFunction> {
            override fun setTypeParameters(parameters: List<*>?): CopyableFunction.Builder<SimpleFunction> = this

            override fun setVisibility(visibility: Visibility): CopyableFunction.Builder<SimpleFunction> = this

            // Returns the enclosing session itself rather than a copy, so the build result is
            // identical to the receiver.
            override fun build(): CopyableFunction = this@NoOpBuilderSession

            override fun setValueSource(source: ValueSource?): CopyableFunction.Builder<SimpleFunction> = this

            override fun setSubstitution(substitution: TypeSubstitution2): CopyableFunction.Builder<SimpleFunction> = this

            override fun setCopyOverrides(): CopyableFunction.Builder<SimpleFunction> = this

            override fun setAdditionalAnnotations(annotations: Annotations): CopyableFunction.Builder<SimpleFunction> = this

            override fun setSignatureChange(): CopyableFunction.Builder<SimpleFunction> = this

            override fun setModality(modality: Modality): CopyableFunction.Builder<SimpleFunction> = this

            override fun setPreserveSourceElement(): CopyableFunction.Builder<SimpleFunction> = this

            override fun setDropOriginalInContainingParts(): CopyableFunction.Builder<SimpleFunction> = this

            override fun setOwner(owner: DeclarationContainer): CopyableFunction.Builder<SimpleFunction> = this

            override fun setDispatchReceiverParameter(parameter: ReceiverParameter?): CopyableFunction.Builder<SimpleFunction> = this

            override fun setKind(kind: CallableMember.Kind): CopyableFunction.Builder<SimpleFunction> = this

            override fun setHiddenToOvercomeSignatureClash(): CopyableFunction.Builder<SimpleFunction> = this

            override fun setHiddenForResolutionEverywhereBesideSupercalls(): CopyableFunction.Builder<SimpleFunction> = this

            override fun setReturnType(type: TypeRef): CopyableFunction.Builder<SimpleFunction> = this

            override fun setName(name: Name): CopyableFunction.Builder<SimpleFunction> = this

            override fun setOriginal(): CopyableFunction.Builder<SimpleFunction> = this
        }

    /**
     * Casts item to DeclarationContainer and z to Visibility, and any other runtime type throws
     * ClassCastException before bindCandidate runs.
     */
    override fun bindCandidateBase(item: Declaration, candidate: Modality?, z: VisibilityBase, kind: CallableMember.Kind): CallableMember {
        return bindCandidate(item as DeclarationContainer, candidate, z as Visibility, kind)
    }

    override fun bindCandidate(item: DeclarationContainer, candidate: Modality?, substitutor: Visibility, kind: CallableMember.Kind): SimpleFunction {
        // Don't bind candidate
        return this
    }

    /**
     * Ignores every argument and hands back this instance as the new session.
     */
    override fun createSession(
        session: Annotations,
        kind: CallableMember.Kind,
        parent: DeclarationContainer,
        original: CopyableFunction?,
        name: Name?,
        source: SourceElement?,
    ): FunctionImpl = this

    /**
     * No user data is ever attached, so every key lookup yields null.
     */
    override fun <V> findCapability(ability: Callable.UserDataKey<V>): V? = null
}
