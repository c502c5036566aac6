/*
 * Keeps Float prices per ProductKey in insertion order; setting an existing key replaces its price
 * in place.
 */
package unnamed

class ProductPriceMap<T> {
    val entries = linkedMapOf<ProductKey, Float>()

    operator fun set(key: ProductKey, value: Float) {
        entries[key] = value
    }
}
