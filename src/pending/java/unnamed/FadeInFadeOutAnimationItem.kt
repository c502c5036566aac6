/*
 * Pairs a key with an ItemTransition as a value type whose equality and hash combine both.
 */
package unnamed

internal class FadeInFadeOutAnimationItem<T>(
    key: ItemKey?,
    transition: ItemTransition
) {
    val transition: ItemTransition = transition

    // The key is kept under the item's own type parameter
    @Suppress("UNCHECKED_CAST")
    val key: T = key as T

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeInFadeOutAnimationItem<*>) {
            return false
        }
        // The transition must be the very same instance, while keys only need to be equal.
        return key == other.key && transition === other.transition
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + transition.hashCode()
        return result
    }

    override fun toString(): String {
        return "FadeInFadeOutAnimationItem(key=" + this.key + ", transition=" + this.transition + ")"
    }
}
