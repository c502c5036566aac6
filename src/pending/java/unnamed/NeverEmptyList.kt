/*
 * Wraps a derived list whose isEmpty always reports false, regardless of its contents.
 */
package unnamed

class NeverEmptyList(source: ListSource, transform: ListTransform) : DerivedList(source, transform) {
    override fun isEmpty(): Boolean {
        return false
    }
}
