/*
 * Computes a lower and an upper approximation of a type that may contain captured types, returned
 * as a Pair2 of lower then upper. approximateCapturedType checks three shapes in order: flexible
 * types are split into their bounds and recombined, captured constructors are replaced by their
 * projection's bounds, and parameterised types have each argument approximated recursively. For
 * the last shape each argument becomes a BoundsPair, and substituteProjections turns those pairs
 * back into projections on the original type. A type that fits none of the shapes is its own lower
 * and upper approximation.
 */
package unnamed

import java.util.ArrayList

object CapturedTypeApproximator
{
    @JvmStatic
    fun approximateCapturedType(
        type: CachedHashType
    ): Pair2<CachedHashType>? {
        if (type.unwrap() is FlexibleTypeRef) {
            // Each bound is approximated on its own; the result's lower is a flexible type made
            // from the lowers of both approximations, and its upper likewise from their uppers. A
            // null from a nested call fails here with NullPointerException.
            val lowerBounds = approximateCapturedType(TypeUtilsKt2.lowerBound(type))!!
            val upperBounds = approximateCapturedType(TypeUtilsKt2.upperBound(type))!!
            return Pair2(
                ValueProvider4.inheritEnhancement(
                    KotlinTypeFactory.flexibleType(
                        TypeUtilsKt2.lowerBound(lowerBounds.lower),
                        TypeUtilsKt2.upperBound(upperBounds.lower)
                    ), type
                ),
                ValueProvider4.inheritEnhancement(
                    KotlinTypeFactory.flexibleType(
                        TypeUtilsKt2.lowerBound(lowerBounds.upper),
                        TypeUtilsKt2.upperBound(upperBounds.upper)
                    ), type
                )
            )
        }
        val capturedTypeConstructor = type.getConstructor()
        // A captured constructor carries the projection it captured, and the projected type keeps
        // the captured type's nullability; for example, a nullable capture of in String gives
        // lower String? and upper Any?.
        if (type.getConstructor() is ClassLiteralValue) {
            val projection = (capturedTypeConstructor as ClassLiteralValue).getProjection()
            val bounds = TypeUtils.makeNullableIfNeeded(projection.getType(), type.isMarkedNullable())
            when (projection.getProjectionKind()) {
                Variance.IN_VARIANCE -> {
                    return Pair2(bounds, BuiltInsUtils.builtIns(type).getNullableAnyType())
                }
                Variance.OUT_VARIANCE -> {
                    return Pair2(
                        TypeUtils.makeNullableIfNeeded(
                            BuiltInsUtils.builtIns(type).getNothingType(),
                            type.isMarkedNullable()
                        )!!,
                        bounds
                    )
                }
                else -> {
                    // Only in and out projections are handled; any other kind is reported through
                    // ErrorReporter.fail and the method returns null.
                    ErrorReporter.fail(projection, "Only nontrivial projections should have been captured, not: ")
                    return null
                }
            }
        }
        // Arguments must be present and match the constructor's parameters one for one; if not,
        // control falls through to the identity pair.
        if (type.getArguments().isNotEmpty() && type.getArguments().size == capturedTypeConstructor.getParameters().size) {
            val lowerArguments = ArrayList<BoundsPair>()
            val upperArguments = ArrayList<BoundsPair>()
            val typeArguments = type.getArguments()
            val parameters = capturedTypeConstructor.getParameters()
            for (pair in CollectionUtils.zip(typeArguments, parameters)) {
                val projection = (pair as Pair<*, *>).first as TypeProjection?
                val parameter = pair.second as TypeParameter
                val variance = parameter.getVariance()
                if (variance == null) {
                    TypeSubstitutor.reportNull(35)
                    throw NullPointerException()
                }
                if (projection == null) {
                    TypeSubstitutor.reportNull(36)
                    throw NullPointerException()
                }
                val substitutor = TypeSubstitutor.EMPTY
                val projectionKind: Variance
                // A star projection counts as out; any other argument combines the parameter's
                // declared variance with the projection kind.
                if (projection.isStarProjection()) {
                    projectionKind = Variance.OUT_VARIANCE
                    if (projectionKind == null) {
                        TypeSubstitutor.reportNull(37)
                        throw NullPointerException()
                    }
                } else {
                    projectionKind = TypeSubstitutor.combine(variance, projection.getProjectionKind())
                }

                // Each effective variance maps to a range: invariant T gives (T, T), in T gives
                // (T, Any?), and out T gives (Nothing, T).
                val bounds = when (projectionKind) {
                    Variance.INVARIANT -> BoundsPair(parameter, projection.getType()!!, projection.getType()!!)
                    Variance.IN_VARIANCE -> BoundsPair(
                        parameter,
                        projection.getType()!!,
                        DescriptorUtils.builtIns(parameter).getNullableAnyType()!!
                    )
                    Variance.OUT_VARIANCE -> BoundsPair(
                        parameter,
                        DescriptorUtils.builtIns(parameter).getNothingType(),
                        projection.getType()!!
                    )
                    else -> {
                        Assertions2.noWhenBranchMatched()
                        return null
                    }
                }

                if (projection.isStarProjection()) {
                    // Star projections are passed along unchanged.
                    lowerArguments.add(bounds)
                    upperArguments.add(bounds)
                    continue
                }

                // Both ends are approximated again so that captured types nested inside the
                // argument's bounds are removed as well.
                val lowerApproximation = approximateCapturedType(bounds.lower)!!
                val lowLow = lowerApproximation.lower
                val lowHigh = lowerApproximation.upper
                val upperApproximation = approximateCapturedType(bounds.upper)!!
                val highLow = upperApproximation.lower
                val highHigh = upperApproximation.upper
                val boundsParameter = bounds.parameter
                // The lower list gets the narrowest range, from the upper of the lower
                // approximation to the lower of the upper one, and the upper list gets the widest,
                // lowLow to highHigh; with no nested captures, (String, Any?) goes into both lists
                // unchanged.
                lowerArguments.add(BoundsPair(boundsParameter, lowHigh, highLow))
                upperArguments.add(BoundsPair(boundsParameter, lowLow, highHigh))
            }

            // The lower bound collapses to Nothing when any lower argument has a lower bound that
            // is not a subtype of its upper bound.
            val lowerIsNothing = lowerArguments.any {
                !TypeChecker.DEFAULT.isSubtypeOf(it.lower, it.upper)
            }

            // Inconsistent narrowed ranges turn only the lower result into Nothing; the upper
            // result is substituted in every case.
            return Pair2(
                if (lowerIsNothing)
                    BuiltInsUtils.builtIns(type).getNothingType()
                else
                    substituteProjections(type, lowerArguments),
                substituteProjections(type, upperArguments)
            )
        }

        return Pair2(type, type)
    }

    // Turns each BoundsPair back into a projection, in argument order, and passes that list with
    // the original type to TypeReplacement.replace.
    @JvmStatic
    fun substituteProjections(
        type: CachedHashType,
        projections: ArrayList<BoundsPair>
    ): CachedHashType
    {
        type.getArguments().size
        projections.size
        val result = ArrayList<TypeProjectionImpl>(Iterables.sizeOrDefault(projections, 10))
        for (bounds in projections) {
            val upper = bounds.upper
            val lower = bounds.lower
            val parameter = bounds.parameter
            TypeChecker.DEFAULT.equalTypes(lower, upper)
            // When both ends are equal, or the parameter is declared in, only the lower type is
            // kept; for example, (String, String) becomes a projection of String.
            val projection = if (Equality.areEqual(lower, upper) || parameter.getVariance() == Variance.IN_VARIANCE) {
                TypeProjectionImpl(lower)
            } else if (BuiltIns.isNothing(lower) && parameter.getVariance() != Variance.IN_VARIANCE) {
                TypeProjectionImpl(
                    upper,
                    if (Variance.OUT_VARIANCE == parameter.getVariance()) Variance.INVARIANT else Variance.OUT_VARIANCE
                )
            } else {
                if (upper == null) {
                    BuiltIns.reportNull(141)
                    throw NullPointerException()
                }
                // When upper is Any marked nullable, only the lower end constrains the argument,
                // giving an in projection of lower; for example, (String, Any?) becomes in String.
                if (BuiltIns.isAny(upper) && upper.isMarkedNullable()) {
                    TypeProjectionImpl(
                        lower,
                        if (Variance.IN_VARIANCE == parameter.getVariance()) Variance.INVARIANT else Variance.IN_VARIANCE
                    )
                } else {
                    // Any other range keeps its upper end as an out projection and drops the lower
                    // end.
                    TypeProjectionImpl(
                        upper,
                        if (Variance.OUT_VARIANCE == parameter.getVariance()) Variance.INVARIANT else Variance.OUT_VARIANCE
                    )
                }
            }
            result.add(projection)
        }
        return TypeReplacement.replace(type, result, null, 6)
    }
}
