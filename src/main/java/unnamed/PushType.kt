package unnamed

/**
 * The kinds of push the app acts on (PushData.pushType), by the "type" number the push carries, and
 * the "command" its notification opens the app with. The server's type numbers are not in the tree:
 * each kind carries the number of its command.
 */
enum class PushType(val type: Int, val command: Int) {
    PUSH_TYPE_CHOICE(CommandType.COMMAND_CHOICE.command, CommandType.COMMAND_CHOICE.command),
    PUSH_TYPE_1VS1_CHAT(CommandType.COMMAND_FRIEND_FROM_PUSH.command, CommandType.COMMAND_FRIEND_FROM_PUSH.command),
    PUSH_TYPE_INTERESTED_EACH(CommandType.COMMAND_INTERESTED.command, CommandType.COMMAND_INTERESTED.command),
}
