/*
 * Holds four packed Long colour values and compares them field by field with Color2.valueEquals.
 */
package unnamed

class ColorQuad(
    val first: Long,
    val second: Long,
    val third: Long,
    val fourth: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ColorQuad) {
            return false
        }
        return Color2.valueEquals(this.first, other.first) &&
            Color2.valueEquals(this.second, other.second) &&
            Color2.valueEquals(this.third, other.third) &&
            Color2.valueEquals(this.fourth, other.fourth)
    }

    override fun hashCode(): Int {
        // Combines the raw Long hashes of the first three fields through HashCombiner.mix with
        // factor 31, then adds the fourth field's hash.
        val result = HashCombiner.mix(HashCombiner.mix(first.hashCode() * 31, 31, second), 31, third)
        return fourth.hashCode() + result
    }
}
