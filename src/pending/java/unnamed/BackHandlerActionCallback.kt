/*
 * Forwards each action to a lambda that must be assigned beforehand.
 */
package unnamed

class BackHandlerActionCallback(owner: ActionOwner) : ActionCallback(owner) {
    lateinit var action: () -> Unit

    override fun onAction() {
        action()
    }
}
