/*
 * Tags each chat list row kind with its own integer view type.
 */
package unnamed

enum class ChatItemType(val viewType: Int) {
    VOICE(1),
    REACTION_HEADER(2),
    REACTION(3),
    DIVIDER(4),
    REACTION_EMPTY(5)
}
