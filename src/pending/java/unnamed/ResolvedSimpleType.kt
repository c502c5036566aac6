/*
 * Simple type over a constructor, arguments and member scope; refinement, nullability and
 * annotation changes return this type when nothing changes, else a refined or wrapping type.
 */
package unnamed

internal class ResolvedSimpleType(
    override val constructor: TypeConstructor,
    override val arguments: List<TypeProjection>,
    override val isMarkedNullable: Boolean,
    override val delegate: MemberScope,
    private val refiner: (DisposableScope) -> ClassifierRef?
    ) : ClassifierRef() {

  init {
    // Error scopes are rejected unless they are a ThrowingScope.
    if (delegate is ErrorScope && delegate !is ThrowingScope) {
      throw IllegalStateException("SimpleTypeImpl should not be created for error type: $delegate\n$constructor")
    }
  }

  override val annotations: HashTrieMap = HashTrieMap.EMPTY

  /**
   * A null from refiner means no refinement applies, so this type is kept.
   */
  override fun refineAsType(hs: DisposableScope): CachedHashType =
      refiner(hs) ?: this

  override fun refineAsUnwrapped(hs: DisposableScope): CopyableModifier =
      refiner(hs) ?: this

  override fun makeNullableAs(nullable: Boolean): ClassifierRef =
      if (nullable == isMarkedNullable) this else
        if (nullable) NullableSimpleType(this) else NotNullSimpleType(this)

  override fun replaceAnnotations(annotations: HashTrieMap): ClassifierRef =
      if (annotations.isEmpty()) this else AnnotatedSimpleType(this, annotations)
}
