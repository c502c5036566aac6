/*
 * Supplies a text style spec through a single read-only property.
 */
package unnamed

interface ValueProvider {
    val textStyle: TextStyleSpec
}
