/*
 * Rewrites types into raw forms: replaceType approximates a type and wraps the result in a
 * TypeProjectionImpl. For the ItemData branch, approximateType erases the upper bound and
 * recurses. For an Extendable classifier it makes the lower and upper views raw separately, each
 * with its own flexibility attributes from the companion object. computeRawBound returns the bound
 * together with a flag that is true only when it expanded the class with erased parameter
 * projections. A flag on either side makes the result a RawFlexibleType; otherwise it is an
 * ordinary flexible type.
 */
package unnamed

private class RawTypeSubstitutor : TypeSubstitution2() {
    private val typeParameterResolver = TypeParameterResolver()
    private val projectionComputer = UpperBoundEraser(typeParameterResolver)

    override fun replaceType(type: CachedHashType): MessageBuilder {
        // Starts from COMMON supertype attributes, but the Extendable branch uses the companion's
        // lower and upper attribute sets instead.
        val newType = approximateType(type, TypeAttributes(SupertypeKind.COMMON))
        return TypeProjectionImpl(newType)
    }

    private fun approximateType(type: CachedHashType, typeAttributes: TypeAttributes): CachedHashType {
        return when (val classifierDescriptor = type.typeConstructor.classifier) {
            is ItemData -> {
                // A type parameter is replaced by its erased upper bound
                approximateType(
                    projectionComputer.eraseUpperBound(classifierDescriptor, typeAttributes.copy(modifyUpperBound = true)),
                    typeAttributes
                )
            }

            is Extendable -> {
                val upperClassifierDescriptor = TypeUtils.upperIfFlexible(type).typeConstructor.classifier
                // The upper view must also have an Extendable classifier; otherwise check throws
                // IllegalStateException with both classifiers in the message.
                check(upperClassifierDescriptor is Extendable) {
                    "For some reason declaration for upper bound is not a class but \"$upperClassifierDescriptor\" while for lower it's \"$classifierDescriptor\""
                }

                val lower = computeRawBound(TypeUtils.lowerIfFlexible(type), classifierDescriptor, lowerTypeAttributes)
                val upper = computeRawBound(TypeUtils.upperIfFlexible(type), upperClassifierDescriptor, upperTypeAttributes)

                when {
                    lower.second || upper.second -> RawFlexibleType(lower.first, upper.first)
                    else -> KotlinTypeFactory.flexibleType(lower.first, upper.first)
                }
            }

            else -> error("Unexpected declaration kind: $classifierDescriptor")
        }
    }

    private fun computeRawBound(type: ClassifierRef, classDescriptor: Extendable, attributes: TypeAttributes): Pair2<ClassifierRef, Boolean> {
        // A type with no type parameters is already its own raw form, so it is returned unchanged
        // and unflagged.
        if (type.typeConstructor.parameters.isEmpty()) {
            return Pair2(type, false)
        }

        // Arrays keep their declaration, constructor, projection kind and nullability, and only
        // the element type is approximated. For example, an array of a type parameter becomes an
        // array of that parameter's erased bound, unflagged.
        if (DeclarationOwner.isArray(type)) {
            val argument = type.typeArguments[0]
            val newType = approximateType(argument.type, attributes)
            return Pair2(
                KotlinTypeFactory.typeFromConstructor(
                    type.declaration, type.typeConstructor, listOf(
                        TypeProjectionImpl(
                            newType,
                            argument.projectionKind
                        )
                    ), type.isMarkedNullable, null
                ), false
            )
        }

        // When isTerminalNode holds, an ERROR_RAW_TYPE error type named after the constructor is
        // returned in place of a raw type.
        if (ColorSpaceUtils.isTerminalNode(type)) {
            return Pair2(ErrorTypeFactory.createErrorType(ErrorCode.ERROR_RAW_TYPE, type.typeConstructor.toString()), false)
        }

        val memberScope = classDescriptor.getMemberScope(this)
        // Each declared parameter of the class gets a projection computed from its erased upper
        // bound, so a class with two parameters gets two arguments. The expanded type keeps the
        // original nullability and is flagged true.
        return Pair2(KotlinTypeFactory.createTypeWithExpansion(type.declaration, classDescriptor.typeConstructor, classDescriptor.typeConstructor.parameters.map {
            typeParameterResolver.computeProjection(
                it, attributes, projectionComputer,
                projectionComputer.eraseUpperBound(it, attributes)
            )
        }, type.isMarkedNullable, memberScope, SessionResultHandler(classDescriptor, this, type, attributes)), true)
    }

    companion object {
        @JvmField
        val lowerTypeAttributes = Strings2.toTypeAttributes(
            SupertypeKind.COMMON
        ).withFlexibility(Flexibility.FLEXIBLE_LOWER_BOUND)

        @JvmField
        val upperTypeAttributes = Strings2.toTypeAttributes(
            SupertypeKind.COMMON
        ).withFlexibility(Flexibility.FLEXIBLE_UPPER_BOUND)
    }
}
