/*
 * Declares a ViewBinder2 that exposes its reaction model and accepts a reaction listener.
 */
package unnamed

interface ReactionHost : ViewBinder2 {
    val reactionModel: AccountType

    fun setReactionListener(listener: (ViewBinder2) -> Unit)
}
