package unnamed

class GeneratorIterable(val producer: TwoArgFunction) : IterableProvider<Any> {

    /**
     * Each call starts a new iterator over the same producer.
     */
    override fun iterator(): Iterator<Any> = generatorIterator(producer)
}
