/*
 * Computes erased upper bounds of type parameters. eraseUpperBound goes through a memoized
 * function keyed on the parameter and its attributes. That function erases each declared bound and
 * intersects the results. When nothing was gathered, it falls back to the default type's upper
 * bound, or else nullable Any. collectErasedBounds does the per-bound work: a class bound has its
 * arguments kept or starred and is projected out, while a type-parameter bound recurses into its
 * own bounds.
 */
package unnamed

public class UpperBoundEraser(public val moduleDescriptor: ModuleDescriptor) {

  /**
   * Built from the module's built-ins on first read, then reused.
   */
  private val defaultUpperBound: Lazy<DefaultBoundType> = lazy {
    moduleDescriptor.builtIns.nullableAnyType
  }

  public fun getErasedUpperBound(typeAttr: TypeAttr): UnwrappedType {
    // The default type's upper bound wins; nullable Any applies only when the attributes have no
    // default type.
    return typeAttr.defaultType?.upperBound() ?: defaultUpperBound.value
  }

  /**
   * Results are cached per DataToEraseUpperBound, so a repeat call with an equal parameter and
   * equal attributes returns the stored type.
   */
  private val erasedBounds: LockBasedStorage.MemoizedFunctionToNotNull<DataToEraseUpperBound, KotlinType> =
    LockBasedStorage("Type parameter upper bound erasure results").createMemoizedFunction(
        fun(data: DataToEraseUpperBound): KotlinType {
      return eraseUpperBoundIfNeeded(data) ?: getErasedUpperBound(data.typeAttr)
    })

  // will return null if there is no need to erase
  private fun eraseUpperBoundIfNeeded(data: DataToEraseUpperBound): KotlinType? {
    val upperBounds = data.typeParameter.getUpperBounds()

    val typeSubstitutor = data.typeAttr.substitution

    // A set, so the same erased type reached from two declared bounds enters the intersection only
    // once.
    val erasedUpperBounds = mutableSetOf<KotlinType>()
    for (upperBound in upperBounds) {
      val upperBoundaErasedBounds =
          collectErasedBounds(typeSubstitutor, listOf(upperBound), data.typeAttr)

      erasedUpperBounds.addAll(upperBoundaErasedBounds)
    }

    // For T : A, B the result is the intersection of the erased forms of A and B.
    return if (erasedUpperBounds.isNotEmpty()) byGenericBounds(erasedUpperBounds) else null
  }

  private fun byGenericBounds(bounds: Set<KotlinType>): KotlinType {
    return IntersectionTypeConstructor(bounds).createType()
  }

  public fun eraseUpperBound(typeParameter: TypeParameterDescriptor, typeAttr: TypeAttr): KotlinType {
    return erasedBounds(DataToEraseUpperBound(typeParameter, typeAttr))
  }

  // Only the first bound of the list is looked at.
  public fun collectErasedBounds(
    typeSubstitutor: TypeSubstitutor,
    bounds: List<KotlinType>,
    typeAttr: TypeAttr
  ): Set<KotlinType> = buildSet {
    val iterator = bounds.iterator()
    if (iterator.hasNext()) {
      val bound = iterator.next()
      // The declared classifier picks the path; a bound whose descriptor is neither a class nor a
      // type parameter adds nothing.
      val boundDescriptor = bound.constructor.declarationDescriptor
      when (boundDescriptor) {
        is ClassDescriptor -> {
          val visitedTypeParameters = typeAttr.visitedTypeParameters
          val unwrapped = bound.innerType()
          val substitutedBound = when (unwrapped) {
            is DynamicType -> {
              // Both ends of a dynamic type are rebuilt by the same argument rule, then
              // recombined.
              var lowerBound = unwrapped.lowerBound
              if (lowerBound.constructor.parameters.isNotEmpty() &&
                  lowerBound.constructor.declarationDescriptor != null) {
                val typeParameters = lowerBound.constructor.parameters
                lowerBound = replaceArgumentsWithDefaults(
                    lowerBound, typeParameters.map { typeParameter ->
                  bound.arguments.getOrNull(typeParameter.index)?.let {
                    // An argument is kept only when its parameter is not being visited and
                    // deleteArgument on its type is non-null. Otherwise, or when the bound lacks
                    // an argument at that index, a star projection of the parameter takes its
                    // place.
                    if (visitedTypeParameters?.contains(typeParameter) != true &&
                        typeSubstitutor.substitution.deleteArgument(it.getType()) != null
                    ) it
                    else StarProjection(typeParameter)
                  } ?: StarProjection(typeParameter)
                })
              }
              var upperBound = unwrapped.upperBound
              if (upperBound.constructor.parameters.isNotEmpty() &&
                  upperBound.constructor.declarationDescriptor != null) {
                val typeParameters = upperBound.constructor.parameters
                upperBound = replaceArgumentsWithDefaults(
                    upperBound, typeParameters.map { typeParameter ->
                  bound.arguments.getOrNull(typeParameter.index)?.let {
                    if (visitedTypeParameters?.contains(typeParameter) != true &&
                        typeSubstitutor.substitution.deleteArgument(it.getType()) != null
                    ) it
                    else StarProjection(typeParameter)
                  } ?: StarProjection(typeParameter)
                })
              }
              lowerBound.upperBoundedByPrimitiveOfDynamic(upperBound)
            }
            is SimpleTypeRef -> {
              // Only a generic type with a declared classifier is rebuilt; any other simple type
              // passes through unchanged.
              if (unwrapped.constructor.parameters.isNotEmpty() &&
                  unwrapped.constructor.declarationDescriptor != null) {
                replaceArgumentsWithDefaults(unwrapped, unwrapped.constructor.parameters.map { typeParameter ->
                  bound.arguments.getOrNull(typeParameter.index)?.let {
                    if (visitedTypeParameters?.contains(typeParameter) != true &&
                        typeSubstitutor.substitution.deleteArgument(it.getType()) != null
                    ) it
                    else StarProjection(typeParameter)
                  } ?: StarProjection(typeParameter)
                })
              } else {
                unwrapped
              }
            }
            else -> throw NoWhenBranchMatchedException()
          }.rewrapWith(unwrapped)

          // The rebuilt bound goes through the substitutor at OUT variance before it is added.
          add(typeSubstitutor.project(substitutedBound, Variance.OUT_VARIANCE))
        }
        is TypeParameterDescriptor -> {
          val visitedTypeParameters: Set<TypeParameterDescriptor>? = typeAttr.visitedTypeParameters
          // An already visited type parameter falls back to the default bound instead of recursing.
          if (visitedTypeParameters != null && boundDescriptor in visitedTypeParameters) {
            add(getErasedUpperBound(typeAttr))
          } else {
            // For T : U and U : Foo, with U not yet visited, the set for T holds the erased form
            // of Foo.
            addAll(collectErasedBounds(
                typeSubstitutor, boundDescriptor.getUpperBounds(), typeAttr))
          }
        }
      }
    }
  }

  /**
   * Cache key for erasedBounds; two keys match when both the parameter and the attributes are
   * equal.
   */
  data class DataToEraseUpperBound(
    val typeParameter: TypeParameterDescriptor,
    val typeAttr: TypeAttr
  ) {
    override fun equals(other: Any?): Boolean {
      if (other !is DataToEraseUpperBound) return false
      return other.typeParameter == typeParameter && other.typeAttr == typeAttr
    }

    // Works out to 32 * typeParameter hash + typeAttr hash.
    override fun hashCode(): Int {
      val hashCode = typeParameter.hashCode()
      return typeAttr.hashCode() + hashCode * 31 + hashCode
    }
  }
}
