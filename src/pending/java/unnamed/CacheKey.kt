/*
 * Makes a cache key whose equality and hash come from its matcher. Two keys match only when they
 * have the same matcher, keys that matcher counts as equivalent, and equal metadata.
 */
package unnamed

class CacheKey(
    val key: Any?,
    val matcher: KeyMatcher,
    val metadata: Metadata
) {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is CacheKey) return false
        if(this.matcher != other.matcher) return false
        return this.matcher.areEquivalent(this.key, other.key) && this.metadata == other.metadata
    }

    override fun hashCode(): Int {
        var hashCode = this.matcher.hashCode()
        hashCode = 31 * hashCode + this.matcher.hash(this.key)
        hashCode = 31 * hashCode + this.metadata.hashCode()

        return hashCode
    }
}
