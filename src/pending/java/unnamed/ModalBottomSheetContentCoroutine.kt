/*
 * Suspend lambda that ignores its scope and calls performTransition on the held sheet state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ModalBottomSheetContentCoroutine(private val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.performTransition()
    }
}
