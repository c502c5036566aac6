/*
 * Callable reference bound to a SearchViewModel that selects a chip by its content string,
 * replacing the selected list in the view model's chip state atomically.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.myprofile.ChipItem
import com.norlanor.dorvalia.data.entity.myprofile.plus

class RemoveChipFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val content = p1 as String
        val viewModel = this.receiver as SearchViewModel
        val state = viewModel.chipState
        // Puts the chosen chip first, dropping any chip with the same content
        while (true) {
            val current = state.value as ChipListState
            val item = ChipItem(content, true)
            val remaining = ArrayList<ChipItem>()
            // Example: selected [a, b, c] with content b leaves remaining [a, c].
            for (chip in current.selected) {
                if (chip.content != content) {
                    remaining.add(chip)
                }
            }
            val list = item.plus(remaining)
            // compareAndSet fails if another update landed after current was read; the loop then
            // rebuilds from the fresh state, so that change is not lost. items is carried over
            // unchanged.
            if (state.compareAndSet(current, ChipListState(current.items, list))) {
                break
            }
        }
        return Unit
    }
}
