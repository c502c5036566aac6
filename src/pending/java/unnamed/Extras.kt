/*
 * Maps typed keys to values and compares instances by their map contents. Builder collects entries
 * in insertion order, and EMPTY is built from a fresh Builder, so it has no entries.
 */
package unnamed

public class Extras(data: Map<Extras.Key<*>, Any?>) {
    private final val data: Map<Extras.Key<*>, Any?> = data

    public class Builder {
        internal final val data: MutableMap<Extras.Key<*>, Any?> = LinkedHashMap()

    }

    public class Key<out T : Any?>(value: T) {
        private final val value: T = value

    }

    public companion object {
        public final val EMPTY: Extras = Extras(Builder().data.toImmutableMap())

    }

    /**
     * Distinct instances with equal maps are equal, and hashCode follows the same map.
     */
    public override fun equals(other: Any?): Boolean = this === other || other is Extras && this.data == other.data

    public override fun hashCode(): Int = this.data.hashCode()

    public override fun toString(): String = "Extras(data=${this.data})"
}
