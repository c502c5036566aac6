/*
 * Models a dimension that is either unset or a fixed pixel count, with value equality. Every
 * Undefined compares equal to every other Undefined. Two Pixels are equal when their px values
 * match, and a Pixels hashes by px.
 */
package unnamed

internal sealed interface DimensionValue {
    object Undefined : DimensionValue {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Undefined
        }

        override fun hashCode(): Int {
            return -2093724603
        }

        override fun toString(): String {
            return "Undefined"
        }
    }

    class Pixels(val px: Int) : DimensionValue {
        override fun equals(other: Any?): Boolean {
            return other is Pixels && px == other.px
        }

        override fun hashCode(): Int {
            return px.hashCode()
        }

        override fun toString(): String {
            return "Pixels(px=$px)"
        }
    }
}
