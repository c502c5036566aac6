package hashing

/**
 * A model that lists the hashes of the fields that make up its content, so two copies with the
 * same content give the same list.
 */
interface Hashable {
    fun hashedValue(): List<Int>
}
