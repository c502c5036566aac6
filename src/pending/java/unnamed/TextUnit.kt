/*
 * Wraps a packed Long; toString names the three known packed values, else Invalid.
 */
package unnamed

@JvmInline
value class TextUnit(val packedValue: Long) {

    override fun toString(): String = when {
        this == TextUnit(0x0L) -> "Unspecified"
        this == TextUnit(0x100000000L) -> "Sp"
        this == TextUnit(0x200000000L) -> "Em"
        else -> "Invalid"
    }
}
