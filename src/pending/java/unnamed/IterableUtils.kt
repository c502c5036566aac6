/*
 * Helpers that build IterableProvider sequences from an iterator, from a generator function with
 * or without a seed, and by flattening nested sequences.
 */
package unnamed

fun <T> iterableOf(iterator: Iterator<T>): IterableProvider<T> {
    val provider = object : IterableProvider<T> {
        // Every call returns the same captured iterator, so a second traversal finds it already
        // exhausted.
        override fun iterator(): Iterator<T> = iterator
    }
    return OneShotSequence(provider)
}

fun flattenAll(source: IterableProvider<*>): IterableProvider<*> {
    val iteratorOf = IteratorLambda(1)
    // A MappedSequence flattens through its own method instead of being wrapped in another layer.
    if (source is MappedSequence<*, *>) {
        return source.flatten(iteratorOf)
    }
    return FlatMappingSequence(source, IdentityFunction(), iteratorOf)
}

fun <T> generate(nextFunction: () -> T?): IterableProvider<T> {
    val generator = GeneratedSequence(SupplierAdapter(nextFunction), nextFunction)
    return OneShotSequence(generator)
}

fun generate(nextFunction: (Any?) -> Any?, seed: Any?): IterableProvider<*> {
    // A null seed gives the empty provider, and nextFunction is never called.
    if (seed == null) {
        return EmptyIterableProvider
    }
    return GeneratedSequence(nextFunction, SeedFunction(seed, 0))
}
