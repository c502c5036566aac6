/*
 * A string constant whose transform returns the descriptor container's cachedHashType. Its text
 * form wraps the value in double quotes without escaping it.
 */
package unnamed

class QuotedStringValue(value: String) : ConstantValue<String>(value) {
    override fun transform(descriptor: ModuleDescriptorBase): CachedHashType = descriptor.container.cachedHashType

    override fun toString(): String = StringBuilder().append('"').append(value).append('"').toString()
}
