/*
 * Toggles one chip in the view model's state, refusing to select beyond maxSelectedCount.
 */
package unnamed

/**
 * Function reference that toggles the selection of a chip on the receiving [ChipSelectionViewModel].
 */
class ChipSelectionToggler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<ChipItem, Unit> {
  override fun invoke(item: ChipItem) = with(receiver as ChipSelectionViewModel) {
    // Deselecting is always allowed; selecting needs room, so with max 3 and 3 selected an
    // unselected chip is ignored.
    if (countSelected() < (state.flow.value as ChipSelectionState).maxSelectedCount || item.isSelected) {
      val mutableState = mutableState
      // Compare-and-set retry: if another update replaced the state meanwhile, the copy is rebuilt
      // from the newer value.
      while (true) {
        val previous = mutableState.value
        val state = previous as ChipSelectionState
        val next = state.copy(
            items = state.items.map { chip -> if (chip == item) chip.copy(isSelected = !chip.isSelected) else chip }
        )
        if (mutableState.compareAndSet(previous, next)) break
      }
    }
    Unit
  }
}
