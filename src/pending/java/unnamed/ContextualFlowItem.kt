package unnamed

/**
 * Exposes a flow item's index, its shown-item count and its value to layout scopes. The index and
 * the count are read from the provider on demand through LazyIntValue, and each carries a message
 * for the case where it is read too early. The item value comes from the shared ItemState
 * instance.
 */
class ContextualFlowItem(
    itemProvider: ContextualFlowItemProvider
) : ColumnScope, FlowLayoutScope {
    val itemState: ItemState = ItemState.INSTANCE

    val itemProvider: ContextualFlowItemProvider = itemProvider

    /**
     * The item index is the provider's getLayoutInfo result, computed only when it is first
     * needed.
     */
    val lazyItemIndex: LazyIntValue = LazyIntValue(message = "Lazy item is not yet initialized") {

        itemProvider.getLayoutInfo()
    }

    val lazyShownItemCount: LazyIntValue
    init {
        lazyShownItemCount = LazyIntValue(message = "Accessing shownItemCount before it is set. Are you calling this in the Composition phase, rather than in the draw phase? Consider our samples on how to use it during the draw phase or consider using ContextualFlowRow/ContextualFlowColumn which initializes this method in the composition phase.") {

            itemProvider.getShownItemCount()
        }
    }

    override val shownItemCount: Int
        get() = lazyShownItemCount.value

    override val itemValue: ItemValue
        get() = itemState.itemValue

    override val itemIndex: Int
        get() = lazyItemIndex.value
}
