/*
 * Blocks acquaintances through the repository and emits Next only after that call returns, so a
 * throw there skips the event.
 */
package unnamed

class BlockAcquaintanceClickNextCoroutine(private val viewModel: BlockAcquaintanceViewModel) {
    suspend operator fun invoke() {
        viewModel.repository.blockAcquaintances()
        viewModel._navEvent.emit(BlockAcquaintanceEvent.Next)
    }
}
