package hashing

/**
 * Hashes of single values, as the models' hashedValue() lists them.
 */
object HashHelper {
    fun hashString(value: String?): Int = value?.hashCode() ?: 0

    fun hashInt(value: Int): Int = value

    fun hashBoolean(value: Boolean): Int = if (value) 1 else 0

    /** A Hashable by its listed content, anything else by its own hashCode. */
    fun hashHashable(value: Any?): Int = when (value) {
        null -> 0
        is Hashable -> value.hashedValue().hashCode()
        else -> value.hashCode()
    }

    fun hashList(values: List<Hashable>): List<Int> = values.map { hashHashable(it) }
}
