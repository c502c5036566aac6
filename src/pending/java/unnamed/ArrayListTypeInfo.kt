/*
 * Type info that reports kotlin.collections.ArrayList as its serial name.
 */
package unnamed

class ArrayListTypeInfo(
    delegate: ElementDescriptor
) : TypeInfo(
    delegate = delegate
) {
    override val serialName: String
        get() = "kotlin.collections.ArrayList"
}
