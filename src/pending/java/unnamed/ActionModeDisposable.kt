/*
 * Disposes the holder's active session and controller, then finishes and clears its action mode.
 */
package unnamed

class ActionModeDisposable(val owner: ActionHolder) : DisposableBase {

    override fun dispose() {
        owner.controller.let {
            it.activeSession?.dispose()
            it.dispose()
        }
        owner.actionMode?.finish()
        owner.actionMode = null
    }
}
