package unnamed

abstract class ConstantValue<T>(open val value : T) {
    abstract fun transform(sod: ModuleDescriptorBase): CachedHashType

    /**
     * Equal to any ConstantValue with an equal value, whatever its subclass. hashCode likewise uses
     * only value.
     */
    final override fun equals(other: Any?): Boolean {
        if (this !== other) {
            var tmp : Any? = value
            return (tmp == (other  as? ConstantValue<*>)?.value)
        }
        return true
    }

    final override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return value.toString()
    }
}
