package unnamed

internal class MutableAttributes : Attributes {

    constructor(attributes: Attributes) : super() {
        // Copies every entry from attributes into this instance's map.
        attributeMap.putAll(attributes.attributeMap)
    }

    constructor() : this(Attributes.Empty)

    override operator fun <T> get(key: Attributes.Key<T>): T? = attributeMap[key] as T?
}
