package unnamed

/**
 * TransitionUtils' member that the app does not call: a copy of Compose animation's vector copy, merged into the
 * app's object by the shrinker; kept out of the build.
 */
object TransitionUtilsParts {

    fun cloneWithItems(source: TaggedValue): TaggedValue {
        val copy = source.newVector()

        // The loop is bounded by the copy's size, so source elements past that size are not
        // copied.
        val count = copy.size()
        var i = 0
        while (i < count) {
            val anObject = source.get(i)
            copy.set(anObject, i)
            ++i
        }

        return copy
    }
}
