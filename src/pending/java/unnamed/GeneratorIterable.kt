/*
 * Creates a new generator iterator from producer on each iterator() call.
 */
package unnamed

class GeneratorIterable(val producer: Function2<Any?, Any?, Any?>) : IterableProvider<Any> {

    override fun iterator(): Iterator<Any> = generatorIterator(producer)
}
