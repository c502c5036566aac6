/*
 * Int wrapper whose equality and hash code both depend on the value alone.
 */
package unnamed

class IntKey(val value : Int) {
    override fun equals(other: Any?): Boolean {
        if (other !is IntKey) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value
    }
}
