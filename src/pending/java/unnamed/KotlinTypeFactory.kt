/*
 * Builds resolved simple types from a type constructor, its arguments, its nullability and its
 * annotations. typeFromDescriptor forwards to typeFromConstructor. typeFromConstructor returns the
 * classifier's default type when nothing needs adding; otherwise it picks a member scope by the
 * kind of classifier and passes it to createTypeWithExpansion. Both create methods wrap the result
 * in an AnnotatedType only when annotations are present. intersectTypes returns the first operand
 * when both are equal.
 */
package unnamed

object KotlinTypeFactory {
    @JvmStatic
    fun intersectTypes(first: ClassifierRef, second: ClassifierRef): CopyableModifier {
        return if (first == second) {
            first
        } else IntersectionType(first, second)
    }

    @JvmStatic
    fun typeFromDescriptor(
        annotations: HashTrieMap<Any, Any>,
        descriptor: Extendable,
        arguments: List<MessageBuilder>
    ): ClassifierRef? {
        // Requests a non-nullable type with no refiner, so typeFromConstructor derives the refiner
        // from the descriptor's module when it needs one.
        return typeFromConstructor(
            annotations,
            descriptor.getTypeConstructor(),
            arguments,
            false,
            null
        )
    }

    @JvmStatic
    fun typeFromConstructor(
        annotations: HashTrieMap<Any, Any>,
        constructor: TypeConstructor,
        arguments: List<MessageBuilder>,
        nullable: Boolean,
        refiner: DisposableScope?,
    ): ClassifierRef? {
        // With no annotations, no arguments, no nullability and a known classifier, the
        // classifier's default type is returned directly.
        if (annotations.isEmpty() && arguments.isEmpty() && !nullable && constructor.getClassifier() != null) {
            return constructor.getClassifier()!!.getDefaultType()
        }

        val classifierOrNull = constructor.getClassifier()
        val classifierMemberScope: MemberScope
        // For ItemData, the scope is the member scope of its expanded type.
        if (classifierOrNull is ItemData) {
            classifierMemberScope = classifierOrNull.getExpandedType().getMemberScope()
        } else if (classifierOrNull is Extendable) {
            // When no refiner is given, one is built for the module that contains the classifier.
            val nullabilityQualifier = refiner ?: run {
                TypeUtilsKt2.marker
                TypeUtilsKt2.refinerFor(DescriptorModules.moduleOf(classifierOrNull))
            }
            // With no arguments, the unsubstituted scope is used, refined when the classifier is a
            // SubstitutableDescriptor. With arguments, a substitution built from the constructor
            // and the arguments is applied first.
            classifierMemberScope = if (arguments.isEmpty()) {
                val substitutable = classifierOrNull as? SubstitutableDescriptor
                substitutable?.getRefinedMemberScope(nullabilityQualifier)
                    ?: classifierOrNull.getUnsubstitutedMemberScope()
            } else {
                val substitution = TypeSubstitution.create(constructor, arguments)
                val substitutable = classifierOrNull as? SubstitutableDescriptor
                substitutable?.refine(substitution, nullabilityQualifier)
                    ?: classifierOrNull.getSubstitutedMemberScope(substitution)
            }
        } else if (classifierOrNull is ClassIds2) {
            // A ClassIds2 classifier gets an error scope named after its identifier.
            classifierMemberScope = ErrorScopes.createErrorScope(
                ErrorScopeKind.SCOPE_FOR_ABBREVIATION_TYPE,
                true,
                classifierOrNull.name.identifier
            )
        } else if (constructor is IntersectionTypeConstructor) {
            // An intersection constructor gets a scope built from all of its component types.
            classifierMemberScope = TypeIntersectionScopes.create(
                "member scope for intersection type",
                constructor.types
            )
        } else {
            // Any other case, including a null classifier on a constructor that is not an
            // intersection, is reported and yields null.
            PairFailure.raise("Unsupported classifier: ", classifierOrNull, " for constructor: ", constructor)
            return null
        }

        return createTypeWithExpansion(
            annotations,
            constructor,
            arguments,
            nullable,
            classifierMemberScope,
            ModelBinder(constructor, arguments, annotations, nullable)
        )
    }

    @JvmStatic
    fun createTypeWithMemberScope(memberScope: MemberScope, annotations: HashTrieMap<Any, Any>, constructor: TypeConstructor, arguments: List<MessageBuilder>, nullable: Boolean): ClassifierRef {
        val type = ResolvedSimpleType(
            constructor, arguments, nullable, memberScope,
            TypeFactoryLambda(memberScope, annotations, constructor, arguments, nullable)
        )

        // An unannotated type is returned bare, so callers cannot assume they get an
        // AnnotatedType.
        return if (annotations.isEmpty()) type else AnnotatedType(type, annotations)
    }

    @JvmStatic
    fun createTypeWithExpansion(
        annotations: HashTrieMap<Any, Any>,
        constructor: TypeConstructor,
        arguments: List<MessageBuilder>,
        nullable: Boolean,
        memberScope: MemberScope,
        refinedTypeFactory: Function1<DisposableScope, ClassifierRef>,
    ): ClassifierRef {
        val type = ResolvedSimpleType(constructor, arguments, nullable, memberScope, refinedTypeFactory)

        return if (annotations.isEmpty()) type else AnnotatedType(type, annotations)
    }
}
