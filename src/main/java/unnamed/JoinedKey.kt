package unnamed

/**
 * A key made of two values, for use in a HashMap or Set.
 *
 * @property left The left component of the pair.
 * @property right The right component of the pair.
 */
class JoinedKey(
    val left: Int?,
    val right: Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is JoinedKey) && left == other.left && right == other.right
    }

    /**
     * Equal keys still hash equally, because an enum constant equals only itself. A null left or
     * right contributes 0.
     */
    override fun hashCode(): Int {
        // Enums hash by their ordinal instead of their identity hash.
        val rightHash = if (right is Enum<*>) right.ordinal else right.hashCode()
        return left.hashCode() * 31 + rightHash
    }

    override fun toString(): String = "JoinedKey(left=$left, right=$right)"
}
