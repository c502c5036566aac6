/*
 * Value provider that supplies itself and keeps its owner reachable.
 */
package unnamed

class SelfProvider(
    val owner: ValueOwner,
) : ValueProvider {
    override fun provideValue(): Any = this
}
