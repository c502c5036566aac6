/*
 * Chains two substitutions into one: annotations and types pass through the first, then the
 * first's result passes through the second. An argument lookup takes the first's answer and asks
 * the second only when that answer is null.
 */
package unnamed

class CompositeTypeSubstitution(private val first: TypeSubstitution, private val second: TypeSubstitution) :
  TypeSubstitution() {
  /**
   * True when both parts are empty.
   */
  override val isEmpty: Boolean
    get() = first.isEmpty && second.isEmpty

  /**
   * Approximation is requested if either part requests it.
   */
  override fun approximateSuperType(): Boolean = first.approximateSuperType() || second.approximateSuperType()

  override fun destructuringDeclaration(capability: Annotations): Annotations {
    val firstResult = first.destructuringDeclaration(capability)
    return second.destructuringDeclaration(firstResult)
  }

  override fun deleteArgument(capability: KotlinType): TypeProjection? {
    return first.deleteArgument(capability) ?: second.deleteArgument(capability)
  }

  override fun getState(
    type: KotlinType,
    variance: Variance
  ): KotlinType {
    val firstResult = first.getState(type, variance)
    return second.getState(firstResult, variance)
  }
}
