/*
 * Turns a choice spec and name into a CachedHashType. The Unsupported object throws
 * IllegalArgumentException on every call.
 */
package unnamed

interface ChoiceFactory {

    fun create(spec: ChoiceSpec, name: String, first: Unit, second: Unit): CachedHashType

    /**
     * Factory that rejects every call.
     */
    object Unsupported : ChoiceFactory {
        override fun create(spec: ChoiceSpec, name: String, first: Unit, second: Unit): CachedHashType {
            throw IllegalArgumentException("This method should not be used.")
        }
    }
}
