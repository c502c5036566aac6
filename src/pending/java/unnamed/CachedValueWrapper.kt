/*
 * A CachedValue whose source is the ValueSource given at construction.
 */
package unnamed

class CachedValueWrapper(private val valueSource: ValueSource) : CachedValue() {
    override fun getSource() = valueSource
}
