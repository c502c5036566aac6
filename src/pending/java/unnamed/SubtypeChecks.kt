/*
 * Answers two type questions through a TypeCheckerContext: whether a type, or some supertype
 * reached from it, is certainly not null, and whether a type matches a given constructor.
 * isSubtypeOf borrows the context's supertype deque and visited set, so initialize() must come
 * before the walk and clear() follows it when the walk ends normally.
 */
package unnamed

internal object SubtypeChecks {
    /**
     * Returns true if [subType], or a supertype reached from it through [check], is a
     * non-nullable class type or a definitely not-null type.
     */
    fun isSubtypeOf(
        context: TypeCheckerContext,
        subType: ScopeMarker,
        check: TypeCheckerContext.SupertypeStrategy,
    ): Boolean {
        with(context.typeSystemContext) {
            if (subType.isClassType() && !subType.isMarkedNullable() || subType.isDefinitelyNotNullType()) {
                return true
            }

            context.initialize()
            val deque = context.supertypesDeque!!
            val visited = context.supertypesSet!!
            deque.push(subType)
            while (deque.isNotEmpty()) {
                // More than 1000 distinct visited types ends the walk with a reported error and a
                // false result.
                if (visited.size > 1000) {
                    ErrorReporter.report(
                        StringBuilder("Too many supertypes for type: ").append(subType),
                        ". Supertypes = ",
                        AddressUtils.joinToString(visited, null, null, null, null, 63)
                    )
                    return false
                }
                val current = deque.pop()
                if (visited.add(current)) {
                    // Nullable types are not expanded further
                    var policy: TypeCheckerContext.SupertypeStrategy? =
                        if (current.isMarkedNullable()) TypeCheckerContext.SupertypeStrategy.None else check
                    if (policy == TypeCheckerContext.SupertypeStrategy.None) {
                        policy = null
                    }
                    if (policy == null) continue

                    for (supertype in current.typeConstructor().supertypes()) {
                        val next = policy.transformType(context, supertype)
                        // Each supertype is tested as soon as it is transformed, so a match
                        // returns before the rest are expanded.
                        if (next.isClassType() && !next.isMarkedNullable() || next.isDefinitelyNotNullType()) {
                            context.clear()
                            return true
                        }
                        deque.add(next)
                    }
                }
            }
            context.clear()
            return false
        }
    }

    fun isSubtypeOfClassifier(
        context: TypeCheckerContext,
        subType: ScopeMarker,
        superType: TypeConstructorRef,
    ): Boolean {
        with(context.typeSystemContext) {
            // Order settles edge cases: Nothing matches first, then any nullable type is rejected,
            // and then a stub type matches anything when the context allows it.
            if (subType.isNothing()) return true

            if (subType.isMarkedNullable()) return false

            if (context.isStubTypeEqualsToAnything && subType.isStubType()) return true

            // Only constructor equality is checked here; the supertypes of subType are not
            // searched.
            return areEqualTypeConstructors(subType.typeConstructor(), superType)
        }
    }
}
