package unnamed

public class CoroutineName
protected constructor() : AbstractCoroutineContextElement(Key) {
    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    public companion object Key : CoroutineContext.Key<CoroutineName>

    // With no name stored, every CoroutineName equals every other one.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoroutineName) return false
        return true
    }

    // No name is stored, so every instance shares one hash code.
    override fun hashCode(): Int = 0

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = "CoroutineName(null)"
}
