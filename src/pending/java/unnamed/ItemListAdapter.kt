package unnamed

/**
 * contentLoader is kept as a property and also passed up wrapped in ConstantTypeFunction.
 */
class ItemListAdapter(
    list: List<ConstantValue<*>>,
    val contentLoader: CachedHashType
) : ArrayValue(list, ConstantTypeFunction(contentLoader))
