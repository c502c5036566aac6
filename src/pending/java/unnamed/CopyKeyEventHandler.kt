/*
 * Handles key events that map to the copy shortcut by calling copy and returning true; every other
 * event returns false.
 */
package unnamed

class CopyKeyEventHandler(
    val copyAction: SelectionManager,
) : Function1<KeyEventHolder, Boolean> {

    override fun invoke(event: KeyEventHolder): Boolean {
        return if (KeyMappings.get(event.event) == ShortcutCommand.COPY) {
            copyAction.copy()
            true
        } else {
            false
        }
    }
}
