/*
 * Records whether the last element checked is required yet nullable.
 */
package unnamed

class ElementPresenceTracker(descriptor: SerialDescriptor) {
    var present = false

    val reader = BitMaskSearch(descriptor) { d, i ->
        (!d.isElementOptional(i) && d.getElementDescriptor(i).isNullable).also { present = it }
    }
}
