package unnamed

/** The "command" a push or a dorvalia:// tab link carries, and the main tab it opens. */
enum class CommandType(val command: Int, val mainTabEnum: MainTab) {
    COMMAND_TODAY(0, MainTab.HOME),
    COMMAND_ALL_CARD(1, MainTab.ALL_CARD),
    COMMAND_FRIEND_FROM_PUSH(2, MainTab.CHAT),
    COMMAND_QUESTION(3, MainTab.HOME),
    COMMAND_CHOICE(4, MainTab.CHOICE),
    COMMAND_LIVE(5, MainTab.HOME),
    COMMAND_TOGETHER(6, MainTab.HOME),
    COMMAND_INTERESTED(7, MainTab.ALL_CARD),
    COMMAND_SETTING(8, MainTab.HOME)
}
